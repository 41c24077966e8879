package com.prinono.black_shalit_video.dash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.TestServer;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Job: the templates tab loads its category row and template grid from the server, reloads and pages. */
@RunWith(RobolectricTestRunner.class)
public class CreateVideoFragmentTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    /** Runs the main looper, frames included, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        TestServer.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** Opens the home screen and taps its templates tab. */
    public static CreateVideoFragment openTemplatesTab() {
        DashActivity dash = Robolectric.buildActivity(DashActivity.class).setup().get();
        View frame = dash.findViewById(R.id.fl_Dash);
        ViewGroup column = (ViewGroup) frame.getParent();
        ((ViewGroup) column.getChildAt(column.indexOfChild(frame) + 1)).getChildAt(1).performClick();
        CreateVideoFragment fragment = (CreateVideoFragment) DashActivity.getSecondFragment(dash);
        waitFor(() -> dash.getSupportFragmentManager().findFragmentById(R.id.fl_Dash) == fragment);
        return fragment;
    }

    public static void waitForLists(CreateVideoFragment fragment, int templates) {
        waitFor(() -> fragment.binding.listView.getAdapter() != null && fragment.binding.gridView.getAdapter() != null
                && fragment.binding.gridView.getAdapter().getItemCount() == templates
                && fragment.binding.gridView.getChildCount() > 0 && fragment.binding.listView.getChildCount() > 0);
    }

    public static RecyclerView categoryRow(CreateVideoFragment fragment) {
        return fragment.binding.listView;
    }

    /** Scrolls to the end of the scroll view; Android tells the scroll listeners when it draws the frame. */
    public static void scrollToEnd(NestedScrollView scroll) {
        scroll.scrollTo(0, scroll.getChildAt(0).getBottom());
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
    }

    /** A pull from the top: the layout calls its refresh listener with TOP once the spinner has slid in,
     *  an animation Robolectric does not draw, so the test makes that call. */
    static void pullDown(SwipyRefreshLayout swipe) {
        SwipyRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(swipe, "mListener");
        swipe.setRefreshing(true);
        listener.onRefresh(SwipyRefreshLayoutDirection.TOP);
    }

    @Test
    public void templatesTabLoadsCategoriesAndGridReloadsAndPages() {
        CreateVideoFragment fragment = openTemplatesTab();
        waitForLists(fragment, 20);
        assertEquals(4, fragment.binding.listView.getAdapter().getItemCount());

        scrollToEnd(fragment.binding.statusScroll);
        scrollToEnd(fragment.binding.statusScroll); // reached again while that page loads: asked once
        waitForLists(fragment, 40);
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(40, fragment.binding.gridView.getAdapter().getItemCount());

        RecyclerView.Adapter<?> categories = fragment.binding.listView.getAdapter();
        fragment.binding.statusScroll.scrollTo(0, 0);
        pullDown(fragment.binding.swipeRefresh);
        waitFor(() -> fragment.binding.listView.getAdapter() != categories);
        waitForLists(fragment, 20);
    }

    @Test
    public void failedFirstLoadShowsTheEmptyLayout() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        CreateVideoFragment fragment = openTemplatesTab();
        waitFor(() -> fragment.binding.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(0, fragment.binding.gridView.getAdapter().getItemCount());
    }
}
