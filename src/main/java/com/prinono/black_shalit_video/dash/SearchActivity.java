/*
 * Searches ready videos as the user types and shows them in a two-column grid, fetching more pages
 * when the grid is scrolled to its end. Each text change resets the offset and stored videos and
 * sends a fresh request; reaching the bottom sends the same request with the current text and the
 * last server offset. Both replies append to videos, rebuild a list with an empty item ahead of
 * each run of up to four videos, and copy it into the one adapter made in onCreate. Replies for
 * text that has changed since are dropped.
 */
package com.prinono.black_shalit_video.dash;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.api.VideoCallback;
import com.prinono.black_shalit_video.api.VideoRequests;
import com.prinono.black_shalit_video.binding.BaseSearchBinding;
import com.prinono.black_shalit_video.util.AppUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public class SearchActivity extends AppCompatActivity {

    private BaseSearchBinding binding;
    /**
     * Server-supplied cursor for the next page; reset to "0" on every non-empty text change.
     */
    String offset = "0";
    /** True while a next-page request is running. */
    boolean pageLoading;
    /**
     * Created once in onCreate and never replaced; each reply clears and refills its videos list.
     */
    DashListAdapter adapter;
    /**
     * Videos for the current text without the empty entries; the padded list is rebuilt from it on
     * each reply.
     */
    ArrayList<VideoItem> videos = new ArrayList<>();
    /**
     * Each slot whose index is a multiple of this gets an empty VideoItem.
     */
    int insertInterval = 5;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        AppUtils.makeStatusBarTransparent(this);
        binding.setHandler(new ClickHandler());
        binding.resultsList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.resultsList.setNestedScrollingEnabled(false);

        // Its click callback only shows a toast.
        adapter = new DashListAdapter(this, new ArrayList<>(), true, "none", new DashListAdapter.VideoSelectListener() {
            @Override
            public void onItemClicked() {
                Toast.makeText(getApplication(), "Item Clicked", Toast.LENGTH_LONG).show();
            }
        });
        // Bound as searchState; the scroll listener reads it back through getSearchState to check
        // the item count.
        binding.setSearchState(adapter);
        // The three visibility values start hidden: messageRes marks a running search, colorRes a
        // running page request, titleRes non-empty text.
        binding.setMessageRes(View.GONE);
        binding.setColorRes(View.GONE);
        binding.setTitleRes(View.GONE);
        binding.resultsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any change of scroll state hides the keyboard.
                AppUtils.hideKeyboard(SearchActivity.this, binding.searchInput);
                // No further vertical scroll together with an idle state means the grid has
                // settled at its end; only then is a page considered.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Log.e("Pagination", "pagination");
                    // No further page is requested until the adapter holds at least 20 items,
                    // empty entries included, nor while a page is loading.
                    final String text = binding.searchInput.getText().toString();
                    if (binding.getSearchState() != null && binding.getSearchState().videos.size() >= 20 && !pageLoading)
                        VideoRequests.launchReadyVideoList(SearchActivity.this, text, "", "", "Portrait", offset, new VideoCallback() {
                            @Override
                            public void showProgress() {
                                // Set here and cleared in hideProgress, so the request is
                                // bracketed and the check above skips overlapping pages.
                                pageLoading = true;
                                binding.setColorRes(View.VISIBLE);
                            }

                            @Override
                            public void onSuccess(JSONObject result) {
                                // A page for text that has changed since is dropped.
                                if (!text.equals(binding.searchInput.getText().toString()))
                                    return;
                                try {
                                    String list = result.getJSONArray("list").toString();
                                    // Read before videos changes, so a reply without "offset"
                                    // throws here and the page is dropped whole.
                                    offset = result.getString("offset");
                                    Type type = new TypeToken<ArrayList<VideoItem>>() {
                                    }.getType();
                                    ArrayList<VideoItem> videoItems = new Gson().fromJson(list, type);
                                    videos.addAll(videoItems);
                                    // Worked example: 8 videos gives (8+3)/4 = 2, so 10 slots. Slots 0
                                    // and 5 are empty and slots 1-4 and 6-9 take videos 0-7. With
                                    // 0 videos the value is raised to 1, so one empty item is
                                    // still added at slot 0 and finalStatuses is never empty.
                                    int ad = (videos.size() + 3) / 4;
                                    if (ad == 0)
                                        ad++;
                                    // an empty item is placed at every insertInterval-th position
                                    ArrayList<VideoItem> finalStatuses = new ArrayList<>();
                                    int missedAds = 0;
                                    for (int i = 0; i < videos.size() + ad; i++) {
                                        if (i % insertInterval == 0) {
                                            finalStatuses.add(new VideoItem());
                                            missedAds++;
                                        } else
                                            finalStatuses.add(videos.get(i - missedAds));
                                    }
                                    if (finalStatuses.size() > 0) {
                                        // The adapter's own list is refilled in place, then
                                        // notifyDataSetChanged redraws every item.
                                        DashListAdapter tmp_adapter = adapter;
                                        tmp_adapter.videos.clear();
                                        tmp_adapter.videos.addAll(finalStatuses);
                                        tmp_adapter.notifyDataSetChanged();
                                    }
                                    // A page that arrives hides the empty layout even if an
                                    // earlier search had shown it.
                                    binding.searchEmptyLayout.setVisibility(View.GONE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // The offset keeps its old value, so the next bottom scroll asks for
                            // the same page again.
                            @Override
                            public void onError() {
                            }

                            @Override
                            public void hideProgress() {
                                pageLoading = false;
                                binding.setColorRes(View.GONE);
                            }
                        });
                }
            }
        });
        // Every edit restarts the search with no delay, so each keystroke sends a request and
        // stale replies are filtered by the text check.
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Empty text sends no request and leaves the earlier results on screen; only the
                // title is hidden.
                if (!s.toString().isEmpty()) {
                    final String text = s.toString();
                    // Offset, stored videos and adapter contents are reset before the request, so
                    // results for the old text go at once.
                    offset = "0";
                    videos.clear();
                    adapter.clearVideos();
                    VideoRequests.launchReadyVideoList(SearchActivity.this, s.toString(), "", "", "Portrait", offset, new VideoCallback() {
                        @Override
                        public void showProgress() {
                            binding.setMessageRes(View.VISIBLE);
                        }

                        @Override
                        public void onSuccess(JSONObject result) {
                            // A reply for text that has changed since is dropped.
                            if (!text.equals(binding.searchInput.getText().toString()))
                                return;
                            try {
                                String list = result.getJSONArray("list").toString();
                                offset = result.getString("offset");
                                Type type = new TypeToken<ArrayList<VideoItem>>() {
                                }.getType();
                                ArrayList<VideoItem> videoItems = new Gson().fromJson(list, type);
                                videos.addAll(videoItems);
                                // Same count as for paging, e.g. 3 videos gives (3+3)/4 =
                                // 1, so 4 slots: slot 0 empty, then videos 0-2.
                                int ad = (videos.size() + 3) / 4;
                                if (ad == 0)
                                    ad++;
                                // an empty item is placed at every insertInterval-th position
                                ArrayList<VideoItem> finalStatuses = new ArrayList<>();
                                int missedAds = 0;
                                for (int i = 0; i < videos.size() + ad; i++) {
                                    if (i % insertInterval == 0) {
                                        finalStatuses.add(new VideoItem());
                                        missedAds++;
                                    } else
                                        finalStatuses.add(videos.get(i - missedAds));
                                }
                                if (finalStatuses.size() > 0) {
                                    DashListAdapter tmp_adapter = adapter;
                                    tmp_adapter.videos.clear();
                                    tmp_adapter.videos.addAll(finalStatuses);
                                    tmp_adapter.notifyDataSetChanged();
                                }
                                binding.searchEmptyLayout.setVisibility(View.GONE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError() {
                            // A failed search shows the empty layout, unless the text has changed
                            // since. A failed page request leaves the screen as it is.
                            if (text.equals(binding.searchInput.getText().toString()))
                                binding.searchEmptyLayout.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void hideProgress() {
                            binding.setMessageRes(View.GONE);
                        }
                    });
                }
                // titleRes follows the text: visible while it is non-empty.
                if (!s.toString().isEmpty()) {
                    binding.setTitleRes(View.VISIBLE);
                } else
                    binding.setTitleRes(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Focus and keyboard are requested at start so typing can begin straight away.
        binding.searchInput.requestFocus();
        AppUtils.showKeyboard(this);
    }

    @Override
    public void onDestroy() {
        // Hidden while the input view still exists, before the superclass tears the activity down.
        AppUtils.hideKeyboard(this, binding.searchInput);
        super.onDestroy();
    }

    /**
     * Static access to the private binding of the given activity.
     */
    public static BaseSearchBinding getBinding(SearchActivity activity) {
        return activity.binding;
    }

    /**
     * Bound as the layout's handler; it exposes only the enclosing activity.
     */
    public final class ClickHandler {
        public final SearchActivity searchActivity = SearchActivity.this;
    }
}
