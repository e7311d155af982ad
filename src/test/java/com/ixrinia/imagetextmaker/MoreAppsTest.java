/*
 * Checks the more-apps grid against the local server, its behaviour when nothing answers, and
 * XMLParser.getValue on a missing child.
 */
package com.ixrinia.imagetextmaker;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.ixrinia.imagetextmaker.API_MoreAps.XMLParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.w3c.dom.Element;

import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    @Test
    public void gridShowsTheOtherAppsAndATapOpensOne() throws Exception {
        MoreApps.serve();
        HomePageActivity activity = Robolectric.setupActivity(HomePageActivity.class);
        GridView grid = MoreApps.filled(activity);
        // The server lists two apps; entry 1 is Video Cutter, with its icon URL kept under
        // AppIcon.
        assertEquals(2, grid.getAdapter().getCount());
        TextView second = (TextView) grid.getAdapter().getView(1, null, grid).findViewById(R.id.appName);
        assertEquals("Video Cutter", second.getText().toString());
        assertEquals("http://moreapps.example/icons/app_3.png", activity.moreApps.arraylist.get(1).get("AppIcon"));

        // Clicking position 0 makes the activity start ACTION_VIEW on that entry's AppURL.
        grid.performItemClick(null, 0, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.example.photocollage", intent.getDataString());
    }

    @Test
    public void unreachableServerLeavesTheGridEmpty() throws Exception {
        // Binding port 0 takes a free port; closing it leaves that port with no listener, so the
        // proxy connection is refused.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        HomePageActivity activity = Robolectric.setupActivity(HomePageActivity.class);
        // The grid still receives an adapter, but an empty one.
        assertEquals(0, MoreApps.filled(activity).getAdapter().getCount());
    }

    @Test
    public void missingChildGivesEmptyText() throws Exception {
        XMLParser parser = new XMLParser();
        Element image = (Element) parser.getDomElement("<Images><Image><AppName>A</AppName></Image></Images>")
                .getElementsByTagName("Image").item(0);
        assertEquals("A", parser.getValue(image, "AppName"));
        // getValue returns an empty string for a tag the element lacks, instead of throwing.
        assertEquals("", parser.getValue(image, "AppURL"));
    }
}
