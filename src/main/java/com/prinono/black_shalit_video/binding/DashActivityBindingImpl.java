/*
 * Wires the dashboard layout's click targets to one navigator handler. setNavigator stores the
 * handler, sets dirty bit 0x4 and requests a rebind. executeBindings later takes and clears the
 * dirty bits under the object lock, reuses or creates one listener per action, points each at the
 * current handler, and attaches them to six views. At click time each listener reads
 * handler.this$0 to do one of four things: swap a fragment into the fl_Dash container, open the
 * search screen, open a store page, or start a share chooser. The title, icon and badge setters
 * only store their values.
 */
package com.prinono.black_shalit_video.binding;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.dash.DashActivity;
import com.prinono.black_shalit_video.dash.SearchActivity;
import com.google.android.gms.ads.AdView;

@SuppressWarnings("all")
public final class DashActivityBindingImpl extends DashActivityBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Views located by resource id, mapped to slots 7-11 of the 12-slot bindings array. Slots 0-6
   * are not listed here; the constructor clears the tags of exactly those seven views.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sViewsWithIds.put(R.id.rel_Dash, 7);
      sViewsWithIds.put(R.id.toolbar_Dash, 8);
      sViewsWithIds.put(R.id.img_Dash_menu, 9);
      sViewsWithIds.put(R.id.fl_Dash, 10);
      sViewsWithIds.put(R.id.bannerAdd_Dash, 11);
  }
  /**
   * Listener objects are cached across rebinds, so each view keeps the same listener instance.
   * executeBindings only repoints their value field.
   */
  private DashActivityBindingImpl.ShowFragmentCListener mNavigatorShowFragmentCAndroidViewViewOnClickListener;
  private DashActivityBindingImpl.OpenSearchListener mNavigatorOpenSearchAndroidViewViewOnClickListener;
  private DashActivityBindingImpl.ShowFragmentBListener mNavigatorShowFragmentBAndroidViewViewOnClickListener;
  private DashActivityBindingImpl.RateAppListener mNavigatorRateAppAndroidViewViewOnClickListener;
  private DashActivityBindingImpl.ShowFragmentAListener mNavigatorShowFragmentAAndroidViewViewOnClickListener;
  private DashActivityBindingImpl.ShareAppListener mNavigatorShareAppAndroidViewViewOnClickListener;
  /**
   * Dirty bits: 0x4 means the navigator changed and 0x40 means everything must be rebound. The -1
   * start value is overwritten with 0x40 in the constructor before any pass runs.
   */
  private long mDirtyFlags = -1L;
  private final FrameLayout mboundView4;
  private final FrameLayout mboundView5;
  private final FrameLayout mboundView6;

  public DashActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 12 is the size of the bindings array, one slot for each bound view index from 0 to 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private DashActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (AdView) bindings[11]
        , (DrawerLayout) bindings[0]
        , (FrameLayout) bindings[10]
        , (ImageView) bindings[2]
        , (ImageView) bindings[9]
        , (ImageView) bindings[1]
        , (ImageView) bindings[3]
        , (RelativeLayout) bindings[7]
        , (Toolbar) bindings[8]
        );
    // Tags on the views located by tag are cleared once those views are held in fields.
    this.drawerLayout.setTag(null);
    this.imgTopIcon1.setTag(null);
    this.imgTopIcon3.setTag(null);
    this.imgTopIcon4.setTag(null);
    this.mboundView4 = (FrameLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (FrameLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (FrameLayout) bindings[6];
    this.mboundView6.setTag(null);
    setRootTag(root);
    // 0x40 marks a full rebind
    synchronized(this) {
        mDirtyFlags = 0x40L;
    }
    // The first pass sees 0x40 with no navigator yet, so it takes the null branch and all six
    // views start with null click listeners.
    requestRebind();
  }

  @Override
  public final void setNavigator(DashActivity.DashActivityHandler Navigator) {
    this.mNavigator = Navigator;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    // The flags are copied and zeroed under the lock. A setNavigator that lands during this pass
    // therefore sets a fresh bit and gets its own later pass, so its change is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // The handler is read once, so every listener set in this pass points at the same instance.
    DashActivity.DashActivityHandler navigator = mNavigator;
    // navigator changed (0x4) or full rebind (0x40)
    long navigatorDirty = dirtyFlags & 0x44L;
    OpenSearchListener navigatorOpenSearchAndroidViewViewOnClickListener;
    ShowFragmentBListener navigatorShowFragmentBAndroidViewViewOnClickListener;
    RateAppListener navigatorRateAppAndroidViewViewOnClickListener;
    ShowFragmentAListener navigatorShowFragmentAAndroidViewViewOnClickListener;
    ShareAppListener navigatorShareAppAndroidViewViewOnClickListener;
    ShowFragmentCListener navigatorShowFragmentCAndroidViewViewOnClickListener;

    // Listeners are built only on a dirty pass with a non-null handler. Example: flags 0x4 with a
    // handler give navigatorDirty 0x4, so the listeners are repointed at it. Flags 0x4 with a null
    // handler take the else branch, and every listener becomes null.
    if (navigatorDirty != 0 && navigator != null) {
        // Each block reuses the cached listener, creating and caching it on first use, then sets
        // its value so clicks reach the newest handler.
        navigatorOpenSearchAndroidViewViewOnClickListener = mNavigatorOpenSearchAndroidViewViewOnClickListener;
        if (navigatorOpenSearchAndroidViewViewOnClickListener == null) {
            navigatorOpenSearchAndroidViewViewOnClickListener = new OpenSearchListener();
            mNavigatorOpenSearchAndroidViewViewOnClickListener = navigatorOpenSearchAndroidViewViewOnClickListener;
        }
        navigatorOpenSearchAndroidViewViewOnClickListener.value = navigator;
        if (navigator == null) {
            navigatorOpenSearchAndroidViewViewOnClickListener = null;
        }

        navigatorShowFragmentBAndroidViewViewOnClickListener = mNavigatorShowFragmentBAndroidViewViewOnClickListener;
        if (navigatorShowFragmentBAndroidViewViewOnClickListener == null) {
            navigatorShowFragmentBAndroidViewViewOnClickListener = new ShowFragmentBListener();
            mNavigatorShowFragmentBAndroidViewViewOnClickListener = navigatorShowFragmentBAndroidViewViewOnClickListener;
        }
        navigatorShowFragmentBAndroidViewViewOnClickListener.value = navigator;
        if (navigator == null) {
            navigatorShowFragmentBAndroidViewViewOnClickListener = null;
        }

        navigatorRateAppAndroidViewViewOnClickListener = mNavigatorRateAppAndroidViewViewOnClickListener;
        if (navigatorRateAppAndroidViewViewOnClickListener == null) {
            navigatorRateAppAndroidViewViewOnClickListener = new RateAppListener();
            mNavigatorRateAppAndroidViewViewOnClickListener = navigatorRateAppAndroidViewViewOnClickListener;
        }
        navigatorRateAppAndroidViewViewOnClickListener.value = navigator;
        if (navigator == null) {
            navigatorRateAppAndroidViewViewOnClickListener = null;
        }

        navigatorShowFragmentAAndroidViewViewOnClickListener = mNavigatorShowFragmentAAndroidViewViewOnClickListener;
        if (navigatorShowFragmentAAndroidViewViewOnClickListener == null) {
            navigatorShowFragmentAAndroidViewViewOnClickListener = new ShowFragmentAListener();
            mNavigatorShowFragmentAAndroidViewViewOnClickListener = navigatorShowFragmentAAndroidViewViewOnClickListener;
        }
        navigatorShowFragmentAAndroidViewViewOnClickListener.value = navigator;
        if (navigator == null) {
            navigatorShowFragmentAAndroidViewViewOnClickListener = null;
        }

        navigatorShareAppAndroidViewViewOnClickListener = mNavigatorShareAppAndroidViewViewOnClickListener;
        if (navigatorShareAppAndroidViewViewOnClickListener == null) {
            navigatorShareAppAndroidViewViewOnClickListener = new ShareAppListener();
            mNavigatorShareAppAndroidViewViewOnClickListener = navigatorShareAppAndroidViewViewOnClickListener;
        }
        navigatorShareAppAndroidViewViewOnClickListener.value = navigator;
        if (navigator == null) {
            navigatorShareAppAndroidViewViewOnClickListener = null;
        }

        navigatorShowFragmentCAndroidViewViewOnClickListener = mNavigatorShowFragmentCAndroidViewViewOnClickListener;
        if (navigatorShowFragmentCAndroidViewViewOnClickListener == null) {
            navigatorShowFragmentCAndroidViewViewOnClickListener = new ShowFragmentCListener();
            mNavigatorShowFragmentCAndroidViewViewOnClickListener = navigatorShowFragmentCAndroidViewViewOnClickListener;
        }
        navigatorShowFragmentCAndroidViewViewOnClickListener.value = navigator;
        if (navigator == null) {
            navigatorShowFragmentCAndroidViewViewOnClickListener = null;
        }
    } else {
        navigatorOpenSearchAndroidViewViewOnClickListener = null;
        navigatorShowFragmentBAndroidViewViewOnClickListener = null;
        navigatorRateAppAndroidViewViewOnClickListener = null;
        navigatorShowFragmentAAndroidViewViewOnClickListener = null;
        navigatorShareAppAndroidViewViewOnClickListener = null;
        navigatorShowFragmentCAndroidViewViewOnClickListener = null;
    }
    // Views are touched only when bit 0x4 or 0x40 was set; otherwise the attached listeners stay
    // as they are. Top icons 1, 3 and 4 get share, search and rate; frames 4, 5 and 6 get
    // fragments A, B and C.
    if (navigatorDirty != 0) {
        this.imgTopIcon1.setOnClickListener(navigatorShareAppAndroidViewViewOnClickListener);
        this.imgTopIcon3.setOnClickListener(navigatorOpenSearchAndroidViewViewOnClickListener);
        this.imgTopIcon4.setOnClickListener(navigatorRateAppAndroidViewViewOnClickListener);
        this.mboundView4.setOnClickListener(navigatorShowFragmentAAndroidViewViewOnClickListener);
        this.mboundView5.setOnClickListener(navigatorShowFragmentBAndroidViewViewOnClickListener);
        this.mboundView6.setOnClickListener(navigatorShowFragmentCAndroidViewViewOnClickListener);
    }
  }

  @Override
  public final void setTitleRes(Integer TitleRes) {
    this.mTitleRes = TitleRes;
  }

  @Override
  public final void setIconRes(Integer IconRes) {
    this.mIconRes = IconRes;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == 2) {
      setNavigator((DashActivity.DashActivityHandler) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void setBadgeRes(Integer BadgeRes) {
    this.mBadgeRes = BadgeRes;
  }

  /**
   * Replaces whatever fragment is in fl_Dash with the one DashActivity.getThirdFragment returns
   * for handler.this$0. value is always set before a click, because the listener is attached only
   * when the handler is non-null.
   */
  public static final class ShowFragmentCListener implements View.OnClickListener {
        DashActivity.DashActivityHandler value;

        @Override
        public final void onClick(View arg0) {
                DashActivity.DashActivityHandler handler = value;
                handler.this$0.getSupportFragmentManager().beginTransaction().replace(R.id.fl_Dash, DashActivity.getThirdFragment(handler.this$0)).commit();
        }
    }

  /**
   * Builds a plain-text SEND intent. Its subject is the sharetit string and its body is the sharem
   * string followed by the store details link for this package, each wrapped in newlines. It then
   * opens a system chooser. Any exception is caught, and the click ends without feedback.
   */
  public static final class ShareAppListener implements View.OnClickListener {
        DashActivity.DashActivityHandler value;

        @Override
        public final void onClick(View arg0) {
                DashActivity.DashActivityHandler handler = value;
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", handler.this$0.getString(R.string.sharetit));
                    // Example: if sharem is "Hi" and the package is p, the text extra is
                    // "\nHi\n\n" plus the details link ending in p, then "\n\n".
                    String message = "\n" + handler.this$0.getString(R.string.sharem) + "\n\n";
                    intent.putExtra("android.intent.extra.TEXT",
                            message + "https://play.google.com/store/apps/details?id=" + handler.this$0.getPackageName() + "\n\n");
                    handler.this$0.startActivity(Intent.createChooser(intent, "choose one"));
                } catch (Exception e) {}
        }
    }

  /**
   * Same transaction pattern as the C listener, using getFirstFragment.
   */
  public static final class ShowFragmentAListener implements View.OnClickListener {
        DashActivity.DashActivityHandler value;

        @Override
        public final void onClick(View arg0) {
                DashActivity.DashActivityHandler handler = value;
                handler.this$0.getSupportFragmentManager().beginTransaction().replace(R.id.fl_Dash, DashActivity.getFirstFragment(handler.this$0)).commit();
        }
    }

  public static final class RateAppListener implements View.OnClickListener {
        DashActivity.DashActivityHandler value;

        @Override
        public final void onClick(View arg0) {
                DashActivity.DashActivityHandler handler = value;
                Uri uri = Uri.parse("market://details?id=" + handler.this$0.getPackageName());
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                try {
                    handler.this$0.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(handler.this$0.getApplication(), " unable to find market app", 1).show();
                    return;
                }
        }
    }

  /**
   * Same transaction pattern as the C listener, using getSecondFragment.
   */
  public static final class ShowFragmentBListener implements View.OnClickListener {
        DashActivity.DashActivityHandler value;

        @Override
        public final void onClick(View arg0) {
                DashActivity.DashActivityHandler handler = value;
                handler.this$0.getSupportFragmentManager().beginTransaction().replace(R.id.fl_Dash, DashActivity.getSecondFragment(handler.this$0)).commit();
        }
    }

  /**
   * Starts SearchActivity with an explicit intent from the activity held in handler.this$0.
   */
  public static final class OpenSearchListener implements View.OnClickListener {
        DashActivity.DashActivityHandler value;

        @Override
        public final void onClick(View arg0) {
                DashActivity.DashActivityHandler handler = value;
                handler.this$0.startActivity(new Intent(handler.this$0, SearchActivity.class));
        }
    }
}
