/*
 * Starts the local more-apps server once per test JVM and points the plain-HTTP proxy settings at
 * it, so the app's more-apps request reaches it; filled then waits for the home grid's adapter to
 * arrive.
 */
package com.ixrinia.imagetextmaker;

import android.os.Looper;
import android.widget.GridView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;

import moreapps.MoreAppsServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: runs the more-apps stand-in and waits for HomePageActivity's grid to fill.
 */
class MoreApps {
    static HttpServer server;

    static void serve() throws Exception {
        if (server == null) {
            server = MoreAppsServer.start(new File("stubs/moreapps"));
        }
        // Set on every call and not only the first, since another test points these properties at
        // a closed port.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    static GridView filled(HomePageActivity activity) throws InterruptedException {
        GridView grid = (GridView) activity.findViewById(R.id.moreAppsGrid);
        // Up to 200 rounds of 25 ms, about five seconds; each round idles the main looper so that
        // posted work runs. The grid is returned even if its adapter is still null.
        for (int i = 0; i < 200 && grid.getAdapter() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return grid;
    }
}
