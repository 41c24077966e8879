package com.prinono.black_shalit_video;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import videoapi.VideoApiServer;

/** Starts the stand-in video API once per JVM, points the app's settings at it, and waits on the main looper. */
public final class TestServer {
    private static VideoApiServer server;

    public static synchronized VideoApiServer start() {
        if (server == null) {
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
