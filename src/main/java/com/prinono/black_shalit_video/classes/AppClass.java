/*
 * Sets up process-wide services once when the application process starts: both ad SDKs, a default
 * notification channel on Android 8 and later, the static helpers other code reads, a Retrofit
 * client, the downloader and the default Realm database. Other code reaches the network through
 * createApiService, which reads the static retrofit field assigned in onCreate. It and the public
 * static fields therefore depend on onCreate having already run.
 */
package com.prinono.black_shalit_video.classes;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.api.VideoApi;
import com.prinono.black_shalit_video.common.ContextHolder;
import com.prinono.black_shalit_video.common.Empty;
import com.prinono.black_shalit_video.common.Prefs;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class AppClass extends Application {


  /**
   * Holds this object once onCreate has run; stays null before that.
   */
  public static AppClass instance = null;
  private static Retrofit retrofit;
  public static ContextHolder contextHolder = null;
  public static Empty  empty           = null;
  public static Prefs dataStore        = null;
  private       int            startCount      = 0;
  private       boolean        isStarted       = false;

  /**
   * Builds a new VideoApi proxy from the shared Retrofit instance on every call; it throws
   * NullPointerException if called before onCreate assigns retrofit.
   */
  public static VideoApi createApiService()
  {
    return retrofit.create(VideoApi.class);
  }
  @Override
  public void onCreate() {
    super.onCreate();
    String admobAppId = getString(R.string.admob_app_id);

    // Mobile Ads SDK initialization
    MobileAds.initialize(this, admobAppId);

    AudienceNetworkAds.initialize(this);
    // Asks Audience Network to crash on integration errors in debug mode, so setup problems
    // surface while developing.
    AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE);



    // Notification channels exist only from API 26, so older versions skip this block.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // Create channel to show notifications.
      String channelId  = "default";
      String channelName = "Ignite";
      NotificationManager notificationManager =
          (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
      // Notifications posted with channel id "default" land here. Calling
      // createNotificationChannel again with the same id on a later start updates the channel
      // rather than adding a second one.
      NotificationChannel notificationChannel=new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
      notificationChannel.setDescription("Channel description");
      assert notificationManager != null;
      notificationManager.createNotificationChannel(notificationChannel);
    }
    // The static helpers are assigned only here, after the SDK and channel setup, so anything
    // reading them earlier still sees null.
    instance = this;
    dataStore        = new Prefs(this);
    empty            = new Empty();
    contextHolder    = new ContextHolder(this);

    // Each timeout, including the whole call, is one minute; OkHttp fails the request once any of
    // them passes.
    OkHttpClient okHttpClient = new OkHttpClient.Builder()
        .callTimeout(1, TimeUnit.MINUTES)
        .connectTimeout(1, TimeUnit.MINUTES)
        .writeTimeout(1, TimeUnit.MINUTES)
        .readTimeout(1, TimeUnit.MINUTES)
        .build();
    // The base URL can be overridden with the videoapi.base.url system property. Retrofit rejects
    // a base URL that does not end in a slash.
    Gson gson = new Gson();

    // Callbacks go to the main thread (on the JVM Retrofit would call back on OkHttp threads).
    retrofit = new Retrofit.Builder()
        .baseUrl(System.getProperty("videoapi.base.url", "http://videos.example/ws/v1/api/"))
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .callbackExecutor(r -> new Handler(Looper.getMainLooper()).post(r))
        .build();


    // Build the library configuration and apply it to the shared instance
    Context applicationContext = getApplicationContext();
    PRDownloader.initialize(applicationContext, PRDownloaderConfig.newBuilder().setDatabaseEnabled(true).build());

    // Realm.init must come before any other Realm call, including setDefaultConfiguration below.
    Realm.init(getApplicationContext());


    // On a schema change with no migration, deleteRealmIfMigrationNeeded wipes the stored data
    // instead of throwing, so raising schemaVersion starts from an empty database.
    RealmConfiguration realmConfig = new RealmConfiguration.Builder().name("default.realm").schemaVersion(1).deleteRealmIfMigrationNeeded().build();

    Realm.setDefaultConfiguration(realmConfig);
  }
}
