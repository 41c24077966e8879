/*
 * Static helpers for keyboard, window, view, network, bitmap and file chores, called from screens
 * without creating an instance. The methods take what they need as arguments, except
 * isNetworkAvailable, which reads the application context from AppClass.contextHolder and so needs
 * AppClass.onCreate to have run. The two public static fields are shared global state that none of
 * these methods read or write.
 */
package com.prinono.black_shalit_video.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.widget.NestedScrollView;

import com.prinono.black_shalit_video.classes.AppClass;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public final class AppUtils {

  /**
   * Null until some caller assigns a list.
   */
  public static ArrayList<Integer> selectedIds;
  public static String lastQuery = "";
  public static void showKeyboard(Context context) {
    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    // toggleSoftInput flips the keyboard: if it is already showing, this call hides it.
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
  }

  public static boolean isNetworkAvailable() {
    // Uses the context from AppClass.contextHolder, so it throws NullPointerException if called
    // before AppClass.onCreate.
    ConnectivityManager connectivityManager
        = (ConnectivityManager) AppClass.contextHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

    // A network that is still connecting also counts as available here.
    boolean isConnected = activeNetworkInfo != null && (activeNetworkInfo.isConnected() || activeNetworkInfo.isConnectedOrConnecting());
    if (isConnected) {

      // Only Wi-Fi, mobile, Ethernet and WiMAX count. Any other type, such as Bluetooth or VPN,
      // gives false even when connected.
      switch (activeNetworkInfo.getType()) {
        case ConnectivityManager.TYPE_WIFI:
          isConnected = true;
          break;
        case ConnectivityManager.TYPE_MOBILE:
          isConnected = true;
          break;
        case ConnectivityManager.TYPE_ETHERNET:
          isConnected = true;
          break;
        case ConnectivityManager.TYPE_WIMAX:
          isConnected = true;
          break;
        default:
          isConnected = false;
          break;
      }
    }
    Log.d("", "isConnected : " + isConnected);
    return isConnected;
  }

  public static int dpToPx(Context context, int dp) {
    // Rounds to the nearest pixel: at density 2.625, 10dp gives 26.25 and returns 26.
    return Math.round(dp * context.getResources().getDisplayMetrics().density);
  }

  public static Intent newClearTaskIntent(Activity activity, Class<?> cls) {
    Intent it = new Intent(activity, cls);
    // Together these flags start the target as the root of a fresh task and drop the old task's
    // activities, so Back cannot return to earlier screens.
    it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
        | Intent.FLAG_ACTIVITY_NEW_TASK
        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    return it;
  }

  public static void setOnBottomReachedListener(final NestedScrollView scrollView,
      final Handler.Callback callback) {
    // This method never removes the listener, so it runs on every scroll change of that view tree.
    scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
      @Override
      public void onScrollChanged() {
        View view = scrollView.getChildAt(scrollView.getChildCount() - 1);

        // diff is the content left below the visible area. A child bottom of 2000, a height of 800
        // and scrollY 1200 give 0, which means the end is reached.
        int diff = (view.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()));

        // Only an exact zero fires. The callback gets an empty Message and can fire several times
        // while scroll events keep landing at the bottom.
        if (diff == 0) {
          callback.handleMessage(new Message());
        }
      }
    });
  }

  public static Bitmap scaleDownBitmap(Bitmap bitmap) {
    // Both sides must exceed 1000 pixels; a 3000x800 image is returned unchanged.
    if (bitmap.getWidth() > 1000 && bitmap.getHeight() > 1000) {
      // The longer side becomes 1000 and the other keeps the ratio through integer division:
      // 4000x3000 becomes 1000x750.
      Bitmap scaled = bitmap.getWidth() > bitmap.getHeight() ? BitmapScaler.scaleBitmap(bitmap, 1000, (1000 * bitmap.getHeight()) / bitmap.getWidth(), BitmapScaler.ScaleMode.FIT_INSIDE) :
          BitmapScaler.scaleBitmap(bitmap, (1000 * bitmap.getWidth()) / bitmap.getHeight(), 1000, BitmapScaler.ScaleMode.FIT_INSIDE);
      // The input is recycled only when a scaled copy replaces it, so callers must use the
      // returned bitmap, not the one they passed in.
      bitmap.recycle();
      bitmap = scaled;
    }
    return bitmap;
  }

  public static void makeStatusBarTransparent(Activity activity) {
    // setStatusBarColor needs API 21; older versions keep their default bar.
    if (Build.VERSION.SDK_INT >= 21) {
      Window window = activity.getWindow();
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      // The bar colour only takes effect when system bar backgrounds are drawn and translucent
      // status is off.
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
    }
  }

  /**
   * Logs a Base64 SHA-1 hash of each signing certificate of the hard-coded package. A missing
   * package or digest algorithm is logged, not thrown.
   */
  public static void logKeyHash(Context context) {
    try {
      PackageInfo info = context.getPackageManager().getPackageInfo(
          "com.idocacademy",
          PackageManager.GET_SIGNATURES);
      for (Signature signature : info.signatures) {
        MessageDigest md = MessageDigest.getInstance("SHA");
        md.update(signature.toByteArray());
        Log.e("MY_KEY_HASH:",
            Base64.encodeToString(md.digest(), Base64.DEFAULT));
      }
    } catch (PackageManager.NameNotFoundException e) {
      Log.e("MY_KEY_HASH", "NameNotFoundException");
    } catch (NoSuchAlgorithmException e) {
      Log.e("MY_KEY_HASH", "NoSuchAlgorithmException");
    }
  }

  public static void hideKeyboard(Context context, View focusedView) {
    try {
      // Any failure, such as a null view or no window token, is printed and swallowed, so callers
      // never see an exception.
      InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void copyFile(File src, File dst) throws IOException {
    // dst must have a parent path; getParentFile returns null for a bare file name and this line
    // would throw.
    if (!dst.getParentFile().exists()) {
      dst.getParentFile().mkdirs();
    }
    if (!dst.exists()) {
      dst.createNewFile();
    }
    FileChannel inChannel = null, outChannel = null;
    try {

      inChannel = new FileInputStream(src).getChannel();
      // Opening dst through FileOutputStream truncates any existing content before the copy.
      outChannel = new FileOutputStream(dst).getChannel();
      outChannel.transferFrom(inChannel, 0, inChannel.size());
    } finally {
      if (inChannel != null) {
        inChannel.close();
      }
      if (outChannel != null) {
        outChannel.close();
      }
    }
  }

  public static boolean isVideoFileName(String fileName) {
    // The type is guessed from the file extension alone, never the content. An unknown extension
    // gives null, so the check returns false.
    String type = URLConnection.guessContentTypeFromName(fileName);
    return type != null && type.startsWith("video");
  }
  public static boolean isImageFileName(String fileName) {
    String type = URLConnection.guessContentTypeFromName(fileName);
    return type != null && type.startsWith("image");
  }
}
