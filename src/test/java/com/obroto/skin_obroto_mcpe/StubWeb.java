package com.obroto.skin_obroto_mcpe;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import server.StaticFileServer;

/**
 * Test side of the stub server: sends the app's https requests to stubs/server/www on 127.0.0.1,
 * those for skins.stub by their path, any other (the config download) to config.json.
 */
public class StubWeb {
    public static final File ROOT = new File("stubs/server/www");
    public static StaticFileServer server;

    public static void start() throws IOException {
        if (server != null) {
            return;
        }
        // The factory is set once a JVM; it reads the port of the server now running.
        if (System.getProperty("stubweb.port") == null) {
            URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    String path = url.getHost().equals("skins.stub") ? url.getPath() : "/config.json";
                    return new URL("http", "127.0.0.1", Integer.getInteger("stubweb.port"), path).openConnection();
                }
            });
        }
        server = new StaticFileServer(ROOT);
        System.setProperty("stubweb.port", String.valueOf(server.port()));
    }

    public static void stop() {
        server.stop();
        server = null;
    }

    /** A SplashActivity that Robolectric built but did not create: onCreate's integrity check refuses. */
    public static SplashActivity splash() {
        return Robolectric.buildActivity(SplashActivity.class).get();
    }

    /** Runs ConfigTask against the stub server and gives the intent it started. */
    public static Intent configuredMainIntent() throws Exception {
        start();
        SplashActivity splash = splash();
        splash.new ConfigTask().execute();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("condition not met in 10 s", condition.getAsBoolean());
    }
}
