/*
 * Lists the .mp4 files and non-empty subfolders of the app's save folder on external storage and
 * shows them in a two-column RecyclerView through MyFolderAdapter. A tap stores the item's path in
 * the static savedGifPath, then opens SavedGifActivity. onCreate also starts the rectangle ad and
 * the native banner ad when their limits are above zero. Those limits are stored as strings in the
 * mypref preferences.
 */
package com.ixrinia.imagetextmaker.MyFolder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ixrinia.imagetextmaker.HomePageActivity;
import com.ixrinia.imagetextmaker.OnClickListner;
import com.ixrinia.imagetextmaker.R;
import com.ixrinia.imagetextmaker.IxriniaAdService;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyFolderActivity extends Activity {
    private RecyclerView.LayoutManager mLayoutManager;
    public static final String mypreference = "mypref";
    /**
     * Path of the last tapped item, set before SavedGifActivity starts; it is static, so it
     * outlives this activity instance.
     */
    public static String savedGifPath;
    /**
     * Preference keys for the banner and rectangle ad limits, which are stored as strings.
     */
    public static final String bannerCount = "bannerCountKey";
    public static final String recCount = "recCountKey";
     IxriniaAdService adService = new IxriniaAdService();
    SharedPreferences sharedpreferences;

    RecyclerView recyclerView;
    List<GridViewItem> gridItems;
    private MyFolderAdapter myFolderAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.fragment_list);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);


        // The path is the external storage root, then the folder named by saveFolderName, then a
        // trailing separator.
        setUpRecyclerView(Environment.getExternalStorageDirectory() + File.separator + getString(R.string.saveFolderName) + File.separator + "/");


        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        // Both limits default to "20" when unset. A stored value that is not a number makes
        // parseInt throw here.
        int recLimit = Integer.parseInt(sharedpreferences.getString(recCount, "20"));
        int bannerLimit = Integer.parseInt(sharedpreferences.getString(bannerCount, "20"));

         // A positive limit shows the loading indicator and hands the containers and the limit to
         // the ad service. Zero or less just hides the indicator.
         if (recLimit>0){
               AVLoadingIndicatorView avi2 = (AVLoadingIndicatorView) findViewById(R.id.avi2);
               avi2.smoothToShow();
              LinearLayout container = (LinearLayout) findViewById(R.id.banner_container);
              RelativeLayout layout = (RelativeLayout) findViewById(R.id.rect_re);
              adService.rect_adservice (this,container ,avi2,layout,recLimit);
         }else {AVLoadingIndicatorView avi2 = (AVLoadingIndicatorView) findViewById(R.id.avi2);
             avi2.smoothToHide();}

        if (bannerLimit>0){
            AVLoadingIndicatorView avi = (AVLoadingIndicatorView) findViewById(R.id.avi);
            avi.smoothToShow();
            RelativeLayout nativeAdContainer = (RelativeLayout) findViewById(R.id.native_banner_ad_container);
            LinearLayout ll_spark_ad = (LinearLayout) findViewById(R.id.ll_startad);
            adService.nativeBannerAds(this, nativeAdContainer, avi,ll_spark_ad,bannerLimit);
        }else {AVLoadingIndicatorView avi = (AVLoadingIndicatorView) findViewById(R.id.avi);
            avi.smoothToHide();}


    }

    private void setUpRecyclerView(String folderLocation) {
        gridItems = createGridItems(folderLocation);
        // listFiles gives no order guarantee, so the order of the reversed list depends on the
        // file system.
        Collections.reverse(gridItems);

        // The empty-folder message depends on HomePageActivity.bitmapArrayList, not on gridItems.
        if (HomePageActivity.bitmapArrayList.size() == 0) {
            Toast.makeText(MyFolderActivity.this, "No Video Has been Saved", Toast.LENGTH_SHORT).show();
        }

        myFolderAdapter = new MyFolderAdapter(MyFolderActivity.this, gridItems);
        mLayoutManager = new GridLayoutManager(MyFolderActivity.this, 2);
        recyclerView.setAdapter(myFolderAdapter);
        recyclerView.invalidate();
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        myFolderAdapter.setOnClickListner(new OnClickListner() {
            @Override
            public void onClick(View view, int position) {
                // position indexes gridItems, the same list the adapter was given, so it matches
                // the reversed order shown on screen.
                savedGifPath = gridItems.get(position).getPath();
                Intent intent = new Intent(MyFolderActivity.this, SavedGifActivity.class);
                startActivity(intent);


            }
        });
    }


    /**
     * Subfolders holding at least one accepted entry become folder items without a bitmap; empty
     * ones are left out. Every video gets a thumbnail decoded for 500x500, which may be null.
     */
    private List<GridViewItem> createGridItems(String folderLocation) {
        List<GridViewItem> items = new ArrayList<GridViewItem>();
        File folder = new File(folderLocation);
        // VideoFileFilter keeps only directories and .mp4 files. listFiles returns null when the
        // folder is missing or unreadable, which leaves the list empty.
        File[] files = folder.listFiles(new VideoFileFilter());
        if (files != null)
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                // Accepted entries include nested directories, so a subfolder holding only an
                // empty directory still becomes an item.
                if (file.isDirectory() && file.listFiles(new VideoFileFilter()).length > 0)
                    items.add(new GridViewItem(file.getAbsolutePath(), true, null));

                else if (!file.isDirectory())
                    items.add(new GridViewItem(file.getAbsolutePath(), false, BitmapHelper.decodeBitmapFromFile(file.getAbsolutePath(), 500, 500)));

            }

        return items;
    }

    public void back(View view) {
        finish();
    }

    /**
     * Matches only the lowercase .mp4 suffix, so a file ending in .MP4 is skipped.
     */
    public boolean isVideoFile(String path) {
        if (path.endsWith(".mp4")) {
            return true;
        }
        return false;
    }

    private class VideoFileFilter implements FileFilter {
        @Override
        public boolean accept(File file) {

            return (file.isDirectory() || isVideoFile(file.getAbsolutePath()));
        }
    }

}
