package com.prinono.black_shalit_video.classes;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.RemoteException;

import com.a.g.a_2$2;
import com.a.h;
import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.api.VideoApi;
import com.prinono.black_shalit_video.common.ContextHolder;
import com.prinono.black_shalit_video.common.Empty;
import com.prinono.black_shalit_video.common.Prefs;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.j;
import com.google.android.gms.internal.ads.dni;
import com.google.android.gms.internal.ads.dno;
import com.google.android.gms.internal.ads.dnu;
import com.google.android.gms.internal.ads.dpa;
import com.google.android.gms.internal.ads.dqd;
import com.google.android.gms.internal.ads.dqe;
import com.google.android.gms.internal.ads.dqt;
import com.google.android.gms.internal.ads.drf;
import com.google.android.gms.internal.ads.drq;
import com.google.android.gms.internal.ads.jn;
import com.google.android.gms.internal.ads.js;
import com.google.android.gms.internal.ads.wq;

import f.o;
import f.s;
import f.s$1;
import f.u;

import io.realm.m;
import io.realm.p;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.c_2;
import okhttp3.w;

public class AppClass extends Application {


  public static AppClass instance = null;
  private static s retrofit;
  public static ContextHolder sessionStore  = null;
  public static Empty  imageScaler     = null;
  public static Prefs dataStore        = null;
  private       int            startCount      = 0;
  private       boolean        isStarted       = false;

  public static VideoApi createApiService()
  {
    s retrofit = AppClass.retrofit;
    u.a(VideoApi.class);
    if (retrofit.f_4) {
      o platform = o.a();
      for ( Method method : VideoApi.class.getDeclaredMethods()) {
        if (!platform.a(method)) {
          retrofit.a(method);
        }
      }
    }
    return (VideoApi) Proxy.newProxyInstance(VideoApi.class.getClassLoader(), new Class<?>[] { VideoApi.class }, new s$1(retrofit, VideoApi.class));
  }
  @Override
  public void onCreate() {
    super.onCreate();
    String admobAppId = getString(R.string.admob_app_id);

    // Mobile Ads SDK initialization, done once under the SDK's lock
    dqd adsManager = dqd.a();
    synchronized (dqd.a) {
      if (adsManager.b == null) {
        try {
          jn.a().a(this, admobAppId);
          dni clientFactory = dnu.b();
          adsManager.b = (dpa) new dno(clientFactory, this).a(this, false);
          adsManager.b.a(new js());
          adsManager.b.a();
          adsManager.b.a(admobAppId, com.google.android.gms.b.b_2.a((Runnable) () -> adsManager.a(this)));
          if (adsManager.c.a != -1 || adsManager.c.b != -1) {
            j requestConfiguration = adsManager.c;
            try {
              adsManager.b.a(new dqt(requestConfiguration));
            } catch (RemoteException e) {
              wq.c("Unable to set request configuration parcel.", e);
            }
          }
          drq.a(this);
          drf<Boolean> initFlag = drq.ck;
          if (!dnu.e().a(initFlag).booleanValue() && !adsManager.b()) {
            wq.c("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
            adsManager.d = new dqe(adsManager);
          }
        } catch (RemoteException e) {
          wq.d("MobileAdsSettingManager initialization failed", e);
        }
      }
    }

    AudienceNetworkAds.initialize(this);
    AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE);



    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // Create channel to show notifications.
      String channelId  = "default";
      String channelName = "Ignite";
      NotificationManager notificationManager =
          (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
      NotificationChannel notificationChannel=new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
      notificationChannel.setDescription("Channel description");
      assert notificationManager != null;
      notificationManager.createNotificationChannel(notificationChannel);
    }
    instance = this;
    dataStore        = new Prefs(this);
    imageScaler      = new Empty();
    sessionStore     = new ContextHolder(this);

    w.a_2 okHttpBuilder = new w.a_2();
    okHttpBuilder.x = c_2.a("timeout", TimeUnit.MINUTES);
    okHttpBuilder.y = c_2.a("timeout", TimeUnit.MINUTES);
    okHttpBuilder.A = c_2.a("timeout", TimeUnit.MINUTES);
    okHttpBuilder.z = c_2.a("timeout", TimeUnit.MINUTES);

    w okHttpClient = new w(okHttpBuilder);
    com.google.b.e_2 gson = new com.google.b.e_2();

    s.a_2 retrofitBuilder     =   new s.a_2();

    u.a("http://videos.example/ws/v1/api/", "baseUrl == null");
    s retrofit;

    okhttp3.s baseUrl = okhttp3.s.e("http://videos.example/ws/v1/api/");
    u.a(baseUrl, "baseUrl == null");
    List<String> pathSegments = baseUrl.d;
    if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
      throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
    }

    retrofitBuilder.c = baseUrl;
    retrofitBuilder.b = u.a((okhttp3.e_2.a_2) u.a(okHttpClient, "client == null"), "factory == null");


    f.a.a.a_2 gsonConverterFactory          = new f.a.a.a_2(gson);
    retrofitBuilder.d.add(u.a(gsonConverterFactory, "factory == null"));


    if (retrofitBuilder.c == null) {
      throw new IllegalStateException("Base URL required.");
    }


    okhttp3.e_2.a_2 callFactory = retrofitBuilder.b;
    if (callFactory == null) {
      callFactory = new w();
    }
    Executor callbackExecutor = retrofitBuilder.f_4;
    if (callbackExecutor == null) {
      callbackExecutor = retrofitBuilder.a.b();
    }

    List callAdapterFactories = new ArrayList<>(retrofitBuilder.e);
    callAdapterFactories.addAll(retrofitBuilder.a.a(callbackExecutor));

    List converterFactories = new ArrayList<>(retrofitBuilder.d.size() + 1 + retrofitBuilder.a.d());
    converterFactories.add(new f.a_2());
    converterFactories.addAll(retrofitBuilder.d);
    converterFactories.addAll(retrofitBuilder.a.c());

    retrofit = new s(
        callFactory, retrofitBuilder.c, Collections.unmodifiableList(converterFactories), Collections.unmodifiableList(callAdapterFactories), callbackExecutor, retrofitBuilder.g);

    AppClass.retrofit = retrofit;


    // Build the library configuration and apply it to the shared instance
    h.a_2 configBuilder = new h.a_2();
    configBuilder.e = true;
    h pie_controlConfig = new h(configBuilder, (byte) 0);
    Context applicationContext = getApplicationContext();
    com.a.e.a_2 sharedConfig = com.a.e.a_2.a();
    sharedConfig.a = pie_controlConfig.a;
    sharedConfig.b = pie_controlConfig.b;
    sharedConfig.c = pie_controlConfig.c;
    sharedConfig.d = pie_controlConfig.d;
    sharedConfig.e = pie_controlConfig.e ? new com.a.b.a_2(applicationContext) : new com.a.b.e_2();
    if (pie_controlConfig.e) {
      com.a.a.a_2.a().a.b().execute(new a_2$2());
    }
    com.a.e.b_2.a();

    m.a(getApplicationContext());


    p.a_2 realmBuilder = new p.a_2();
    if ("default.realm".isEmpty()) {
      throw new IllegalArgumentException("A non-empty filename must be provided");
    }
    realmBuilder.a = "default.realm";
    realmBuilder.c = 1L;
    if (realmBuilder.b != null && realmBuilder.b.length() != 0) {
      throw new IllegalStateException("Realm cannot clear its schema when previously configured to use an asset file by calling assetFile().");
    }
    realmBuilder.d = true;

    m.b(realmBuilder.a());
  }
}
