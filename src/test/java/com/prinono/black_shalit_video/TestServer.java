package com.prinono.black_shalit_video;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.file.Paths;
import java.security.Provider;
import java.security.Security;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import javax.net.ssl.SSLContext;

import videoapi.VideoApiServer;

/** Starts the stand-in video API once per JVM, points the app's settings at it, and waits on the main looper. */
public final class TestServer {
    private static VideoApiServer server;

    public static synchronized VideoApiServer start() {
        if (server == null) {
            warmUpJdkTls();
            try {
                server = VideoApiServer.start(0, Paths.get("target", "videoapi-media"));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("javax.net.ssl.trustStore", server.trustStore().toString());
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        }
        System.setProperty("videoapi.base.url", server.apiBaseUrl());
        System.setProperty("webpage.base.url", server.webBaseUrl());
        return server;
    }

    /**
     * Robolectric puts Conscrypt first among the JVM's security providers, and Conscrypt cannot describe the
     * binary-field EC curves that the JDK's TLS (the server's) lists once, when its classes load. Load them once
     * with the JDK's own providers.
     */
    private static void warmUpJdkTls() {
        Provider conscrypt = Security.getProvider("Conscrypt");
        int position = Arrays.asList(Security.getProviders()).indexOf(conscrypt) + 1;
        Security.removeProvider("Conscrypt");
        try {
            SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
            tls.init(null, null, null);
            tls.createSSLEngine();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            if (conscrypt != null) Security.insertProviderAt(conscrypt, position);
        }
    }

    /** Runs the main looper until the condition holds (network replies arrive through it). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private TestServer() {
    }
}
