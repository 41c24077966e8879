/*
 * Binds the status preview screen's save, share and back controls to an event handler from
 * DisplayWhatsAppStatusActivity. setStatusHandler stores the handler and sets dirty bit 0x1.
 * executeBindings takes and clears the bits under the lock, reuses or creates one listener per
 * action, and attaches them to the save button, the share button and the back image. Save copies
 * the status into the file getSavedFile returns and hides the save button. Share sends that same
 * file as a FileProvider URI through a chooser. Back forwards to onBackPressed.
 */
package com.prinono.black_shalit_video.binding;

import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.util.AppUtils;
import com.prinono.black_shalit_video.whatsappstatus.DisplayWhatsAppStatusActivity;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.IOException;

@SuppressWarnings("all")
public final class PreviewWhatsAppStatusBinding extends BasePreviewWhatsAppStatusBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slots 4-7 come from ids. Slots 0-3 hold the root, the back image and the save and share
   * buttons; they are not listed here, and the constructor clears their tags.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sViewsWithIds.put(R.id.exo_PreviewStatusTresningVideo, 4);
      sViewsWithIds.put(R.id.pBar_DisplayWhatsAppStatus, 5);
      sViewsWithIds.put(R.id.img_PreviewStatusTresningVideo, 6);
      sViewsWithIds.put(R.id.bannerAdd_PreviewWhatsAppStatus, 7);
  }
  /**
   * Cached across rebinds; executeBindings only repoints their value field.
   */
  private PreviewWhatsAppStatusBinding.SaveStatusListener mStatusHandlerOnClickSaveAndroidViewViewOnClickListener;
  private PreviewWhatsAppStatusBinding.ShareStatusListener mStatusHandlerOnClickShareAndroidViewViewOnClickListener;
  private PreviewWhatsAppStatusBinding.BackPressListener mStatusHandlerOnClickBackAndroidViewViewOnClickListener;
  /**
   * Bit 0x1 means the handler changed and bit 0x2 means a full rebind. The -1 start value is
   * replaced by 0x2 in the constructor.
   */
  private long mDirtyFlags = -1L;
  private final RelativeLayout mboundView0;
  private final ImageView mboundView1;

  public PreviewWhatsAppStatusBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private PreviewWhatsAppStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (AdView) bindings[7]
        , (PlayerView) bindings[4]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (ImageView) bindings[6]
        , (ProgressBar) bindings[5]
        );
    this.saveButton.setTag(null);
    this.shareButton.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // 0x2 marks a full rebind
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The first pass runs with 0x2 and no handler, so all three controls start with null click
    // listeners.
    requestRebind();
  }

  @Override
  public final void setStatusHandler(DisplayWhatsAppStatusActivity.EventHandler StatusHandler) {
    this.mStatusHandler = StatusHandler;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and zeroed under the lock, so a handler set during the pass raises a
    // new bit for a later pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    DisplayWhatsAppStatusActivity.EventHandler statusHandler = mStatusHandler;
    // Example: flags 0x1 after setStatusHandler give 0x1 here. With a non-null handler the three
    // cached listeners are repointed; with null they all become null.
    long statusHandlerDirty = dirtyFlags & 0x3L;
    SaveStatusListener statusHandlerOnClickSaveAndroidViewViewOnClickListener;
    ShareStatusListener statusHandlerOnClickShareAndroidViewViewOnClickListener;
    BackPressListener statusHandlerOnClickBackAndroidViewViewOnClickListener;

    if (statusHandlerDirty != 0 && statusHandler != null) {
        // Each block reuses the cached listener, creating and caching it on first use, then gives
        // it the current handler.
        statusHandlerOnClickSaveAndroidViewViewOnClickListener = mStatusHandlerOnClickSaveAndroidViewViewOnClickListener;
        if (statusHandlerOnClickSaveAndroidViewViewOnClickListener == null) {
            statusHandlerOnClickSaveAndroidViewViewOnClickListener = new SaveStatusListener();
            mStatusHandlerOnClickSaveAndroidViewViewOnClickListener = statusHandlerOnClickSaveAndroidViewViewOnClickListener;
        }
        statusHandlerOnClickSaveAndroidViewViewOnClickListener.value = statusHandler;
        if (statusHandler == null) {
            statusHandlerOnClickSaveAndroidViewViewOnClickListener = null;
        }

        statusHandlerOnClickShareAndroidViewViewOnClickListener = mStatusHandlerOnClickShareAndroidViewViewOnClickListener;
        if (statusHandlerOnClickShareAndroidViewViewOnClickListener == null) {
            statusHandlerOnClickShareAndroidViewViewOnClickListener = new ShareStatusListener();
            mStatusHandlerOnClickShareAndroidViewViewOnClickListener = statusHandlerOnClickShareAndroidViewViewOnClickListener;
        }
        statusHandlerOnClickShareAndroidViewViewOnClickListener.value = statusHandler;
        if (statusHandler == null) {
            statusHandlerOnClickShareAndroidViewViewOnClickListener = null;
        }

        statusHandlerOnClickBackAndroidViewViewOnClickListener = mStatusHandlerOnClickBackAndroidViewViewOnClickListener;
        if (statusHandlerOnClickBackAndroidViewViewOnClickListener == null) {
            statusHandlerOnClickBackAndroidViewViewOnClickListener = new BackPressListener();
            mStatusHandlerOnClickBackAndroidViewViewOnClickListener = statusHandlerOnClickBackAndroidViewViewOnClickListener;
        }
        statusHandlerOnClickBackAndroidViewViewOnClickListener.value = statusHandler;
        if (statusHandler == null) {
            statusHandlerOnClickBackAndroidViewViewOnClickListener = null;
        }
    } else {
        statusHandlerOnClickSaveAndroidViewViewOnClickListener = null;
        statusHandlerOnClickShareAndroidViewViewOnClickListener = null;
        statusHandlerOnClickBackAndroidViewViewOnClickListener = null;
    }
    // Save and share listeners go to their buttons, and the back listener goes to the image in
    // slot 1. These are touched only on a dirty pass.
    if (statusHandlerDirty != 0) {
        this.saveButton.setOnClickListener(statusHandlerOnClickSaveAndroidViewViewOnClickListener);
        this.shareButton.setOnClickListener(statusHandlerOnClickShareAndroidViewViewOnClickListener);
        this.mboundView1.setOnClickListener(statusHandlerOnClickBackAndroidViewViewOnClickListener);
    }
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
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == 2) {
      setStatusHandler((DisplayWhatsAppStatusActivity.EventHandler) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Delegates to the activity's onBackPressed; value is set whenever this listener is attached.
   */
  public static final class BackPressListener implements View.OnClickListener {
        DisplayWhatsAppStatusActivity.EventHandler value;

        @Override
        public final void onClick(View arg0) {
                value.this$0.onBackPressed();
        }
    }

  public static final class ShareStatusListener implements View.OnClickListener {
        DisplayWhatsAppStatusActivity.EventHandler value;

        @Override
        public final void onClick(View arg0) {
                DisplayWhatsAppStatusActivity.EventHandler handler = value;
                DisplayWhatsAppStatusActivity activity = handler.this$0;
                File file = DisplayWhatsAppStatusActivity.getSavedFile(handler.this$0);
                boolean isImage = DisplayWhatsAppStatusActivity.isImage(file.getAbsolutePath());
                file.getAbsolutePath();
                // getUriForFile throws IllegalArgumentException unless the authority, the package
                // name plus ".provider", names a FileProvider whose paths cover this file. The
                // content URI lets the receiving app read the file without its raw path.
                Uri uri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", file);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType(isImage ? "image/*" : "video/*");
                intent.putExtra("android.intent.extra.SUBJECT", "Hey this is the video subject");
                intent.putExtra("android.intent.extra.TEXT", "Hey this is the video text");
                intent.putExtra("android.intent.extra.STREAM", uri);
                activity.startActivity(Intent.createChooser(intent, "Share Video"));
        }
    }

  /**
   * Copies the status from its source path into the status file. On success the save button is
   * hidden (8 is GONE). On IOException the button stays visible and the user is told.
   */
  public static final class SaveStatusListener implements View.OnClickListener {
        DisplayWhatsAppStatusActivity.EventHandler value;

        @Override
        public final void onClick(View arg0) {
                DisplayWhatsAppStatusActivity.EventHandler handler = value;
                try {
                    // The destination is the same getSavedFile file that the share listener sends,
                    // so share works on the copy made here.
                    AppUtils.copyFile(new File(DisplayWhatsAppStatusActivity.getStatusPath(handler.this$0)),
                            DisplayWhatsAppStatusActivity.getSavedFile(handler.this$0));
                    DisplayWhatsAppStatusActivity.getBinding(handler.this$0).saveButton.setVisibility(8);
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(handler.this$0, "Unable to save status", Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
