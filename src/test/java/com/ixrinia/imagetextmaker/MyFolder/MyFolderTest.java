/*
 * Exercises MyFolderActivity through the app's own path: each test opens it from
 * HomePageActivity's My Folder button so that bitmapArrayList is filled first. The tests then
 * check which saved entries are listed and in what order, what a tap opens offline and online,
 * which ad slots load for a zero limit, and the thumbnail decode size. The save folder is created
 * under Robolectric's external storage before each test.
 */
package com.ixrinia.imagetextmaker.MyFolder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixrinia.imagetextmaker.HomePageActivity;
import com.ixrinia.imagetextmaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyFolderTest {
    File folder;

    @Before
    public void setUp() {
        folder = new File(Environment.getExternalStorageDirectory(), "ImageTextMaker");
        folder.mkdirs();
    }

    /** Opens My Folder from HomePageActivity's button, as the app does. */
    MyFolderActivity open() {
        HomePageActivity home = Robolectric.setupActivity(HomePageActivity.class);
        home.findViewById(R.id.myFolder).performClick();
        // The intent the button started is passed to the built activity, as the system would pass
        // it.
        return Robolectric.buildActivity(MyFolderActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    static String opened(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity consumes the intent, so a second call returns null until another
        // activity starts; the path is read from the static field that MyFolderActivity sets on a
        // tap.
        return intent == null ? null : intent.getComponent().getClassName() + " " + MyFolderActivity.savedGifPath;
    }

    void tap(MyFolderActivity activity, int position) {
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(position).performClick();
    }

    @Test
    public void savedVideosListAndOpenOffline() throws Exception {
        // c.MP4 and d.gif are not listed because the .mp4 check is case-sensitive. Of the folders,
        // empty holds nothing and is skipped, while full holds e.mp4 and is listed, which gives
        // three entries.
        for (String name : new String[]{"a.mp4", "b.mp4", "c.MP4", "d.gif"}) {
            new File(folder, name).createNewFile();
        }
        new File(folder, "empty").mkdir();
        new File(folder, "full").mkdir();
        new File(folder, "full/e.mp4").createNewFile();
        MyFolderActivity activity = open();
        assertEquals(3, activity.gridItems.size());
        // HomePageActivity collected one thumbnail for each listed entry, so the two counts agree.
        assertEquals(3, HomePageActivity.bitmapArrayList.size());
        List<String> listed = new ArrayList<String>();
        for (File file : folder.listFiles()) {
            if (file.getName().equals("full") || file.getName().endsWith(".mp4")) {
                // Inserting each match at the front reverses the listFiles order, which is the
                // same order that myFolder's backward loop produces.
                listed.add(0, file.getAbsolutePath());
            }
        }
        for (int i = 0; i < listed.size(); i++) {
            assertEquals(listed.get(i), activity.gridItems.get(i).getPath());
        }

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the tap opens the video directly with no interstitial.
        shadowOf(cm).setActiveNetworkInfo(null);
        tap(activity, 1);
        assertEquals(SavedGifActivity.class.getName() + " " + activity.gridItems.get(1).getPath(), opened(activity));
        tap(activity, 1);
        // The second tap also opens straight away while offline.
        assertNotNull(opened(activity));
    }

    @Test
    public void emptyFolderSaysSo() {
        MyFolderActivity activity = open();
        assertEquals("No Video Has been Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.gridItems.size());
    }

    @Test
    public void everySecondTapOnlineShowsTheInterstitialFirst() throws Exception {
        new File(folder, "a.mp4").createNewFile();
        MyFolderActivity activity = open();
        tap(activity, 0);
        String path = activity.gridItems.get(0).getPath();
        assertEquals(SavedGifActivity.class.getName() + " " + path, opened(activity));
        // Online, the first tap opened directly; this second tap shows a dialog and starts nothing
        // until the main looper runs one second on, then opens the same path and the dialog is
        // gone.
        tap(activity, 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(opened(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(SavedGifActivity.class.getName() + " " + path, opened(activity));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void adSlotsLoadOnlyWithALimitAboveZero() {
        // A recCountKey of 0 in mypref sets the limit; with it the rectangle slot stays empty and
        // its indicator is gone, while the native banner slot still gets its AdView and ll_startad
        // shows.
        RuntimeEnvironment.getApplication().getSharedPreferences("mypref", Context.MODE_PRIVATE).edit()
                .putString("recCountKey", "0").commit();
        MyFolderActivity activity = open();
        assertEquals(View.GONE, activity.findViewById(R.id.avi2).getVisibility());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.banner_container)).getChildCount());
        assertEquals(View.GONE, activity.findViewById(R.id.avi).getVisibility());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.native_banner_ad_container)).getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_startad).getVisibility());
    }

    @Test
    public void thumbnailIsDecodedAtAPowerOfTwoSampleSize() throws Exception {
        File image = new File(folder, "big.png");
        FileOutputStream out = new FileOutputStream(image);
        // A 2000 by 2000 PNG decoded for 500 by 500 comes back 1000 wide, which is a sample size
        // of 2.
        Bitmap.createBitmap(2000, 2000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        Bitmap thumbnail = BitmapHelper.decodeBitmapFromFile(image.getAbsolutePath(), 500, 500);
        assertEquals(1000, thumbnail.getWidth());
    }
}
