/*
 * Builds the home screen around one text sticker in the canvas: every change in the edit box is
 * copied into that sticker, and five horizontal picker lists replay its animation, change its
 * colour or font, play a sound or add a picture sticker. The more-apps grid opens the tapped app's
 * link. myFolder fills the static bitmapArrayList before it starts MyFolderActivity, which reads
 * that list, so the list has to be filled first.
 */
package com.ixrinia.imagetextmaker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.ixrinia.imagetextmaker.API_MoreAps.Get_MoreApps;
import com.ixrinia.imagetextmaker.MyFolder.MyFolderActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * The launcher: a canvas with the text sticker, an edit box for its text, the five picker lists,
 * the My Folder button and the more-apps grid.
 */
public class HomePageActivity extends Activity {
    // Thumbnails of the saved entries, in the order MyFolderActivity lists them.
    public static ArrayList<Bitmap> bitmapArrayList = new ArrayList<Bitmap>();
    int[] fontPreviews = {R.drawable.font_1, R.drawable.font_2, R.drawable.font_3};
    int[] soundIcons = {R.drawable.sound_1, R.drawable.sound_2, R.drawable.sound_3};
    /**
     * Sound icons and raw sounds are paired by index: tapping icon n plays sounds[n].
     */
    int[] sounds = {R.raw.sound_1, R.raw.sound_2, R.raw.sound_3};
    /**
     * Tapping the sticker list at position n adds a picture sticker that shows stickers[n].
     */
    int[] stickers = {R.drawable.sticker_1, R.drawable.sticker_2, R.drawable.sticker_3};
    FrameLayout canvas;
    StickerTextView stickerTextView;
    MediaPlayer mediaPlayer;
    Get_MoreApps moreApps = new Get_MoreApps();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        canvas = (FrameLayout) findViewById(R.id.canvas);
        stickerTextView = new StickerTextView(this, 0, 0, this, 1);
        // Centred in the canvas at its own size; see stickerParams.
        canvas.addView(stickerTextView, stickerParams());

        // The sticker's edit control toggles the keyboard for this box.
        EditText editText = (EditText) findViewById(R.id.editText);
        editText.requestFocus();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // After each change the whole box text replaces the sticker's text, so the sticker
                // keeps up with the box.
                stickerTextView.setText(s.toString());
            }
        });

        GifListAdapter gifListAdapter = new GifListAdapter(this);
        gifListAdapter.setOnClickListner(new OnClickListner() {
            @Override
            public void onClick(View view, int position) {
                // Every item replays the same animation on the sticker's current text; the tapped
                // position is not read.
                stickerTextView.tv_main.animateText(stickerTextView.getText());
            }
        });
        setUpList(R.id.animationList, gifListAdapter);

        final String[] colors = getResources().getStringArray(R.array.colors);
        GifListAdapterForColor colorAdapter = new GifListAdapterForColor(colors, this);
        colorAdapter.setOnClickListner(new OnClickListner() {
            @Override
            public void onClick(View view, int position) {
                // The tapped position indexes the colors array; Color.parseColor throws
                // IllegalArgumentException for a string it cannot parse.
                stickerTextView.setTextColor(Color.parseColor(colors[position]));
            }
        });
        setUpList(R.id.colorList, colorAdapter);

        final String[] fonts = getResources().getStringArray(R.array.fonts);
        GifListAdapterForFont fontAdapter = new GifListAdapterForFont(fontPreviews, this);
        fontAdapter.setOnClickListner(new OnClickListner() {
            @Override
            public void onClick(View view, int position) {
                // The same limit as the lock that GifListAdapterForFont shows.
                if (position < 20) {
                    // Fonts load through FontManager's cache, so tapping the same font again
                    // reuses its Typeface rather than reading the asset again.
                    stickerTextView.setTypeface(FontManager.getInstance(getAssets()).getFont(fonts[position]));
                } else {
                    Toast.makeText(HomePageActivity.this, R.string.font_locked, Toast.LENGTH_SHORT).show();
                }
            }
        });
        setUpList(R.id.fontList, fontAdapter);

        GifListAdapterForSound soundAdapter = new GifListAdapterForSound(soundIcons, this);
        soundAdapter.setOnClickListner(new OnClickListner() {
            @Override
            public void onClick(View view, int position) {
                if (mediaPlayer != null) {
                    // The previous player is released before a new one is made, so only one sound
                    // plays at a time and the old player's resources are freed.
                    mediaPlayer.release();
                }
                mediaPlayer = MediaPlayer.create(HomePageActivity.this, sounds[position]);
                mediaPlayer.start();
            }
        });
        setUpList(R.id.soundList, soundAdapter);

        GifListAdapterForSticker stickerAdapter = new GifListAdapterForSticker(stickers, this);
        stickerAdapter.setOnClickListner(new OnClickListner() {
            @Override
            public void onClick(View view, int position) {
                // Copied to a final local so that the anonymous StickerView below can read it.
                final int picture = stickers[position];
                // Each tap adds one more sticker on top of the canvas; earlier stickers stay.
                canvas.addView(new StickerView(HomePageActivity.this, 0, 0, HomePageActivity.this, 0) {
                    ImageView imageView;

                    // Built here, not in a field initializer, since the StickerView constructor
                    // calls it first.
                    @Override
                    public View getMainView(int position) {
                        if (imageView == null) {
                            imageView = new ImageView(getContext());
                            imageView.setImageResource(picture);
                        }
                        return imageView;
                    }
                }, stickerParams());
            }
        });
        setUpList(R.id.stickerList, stickerAdapter);

        GridView moreAppsGrid = (GridView) findViewById(R.id.moreAppsGrid);
        // DownloadXML is handed the grid and this activity; the tap handler below reads the entry
        // at the tapped position of moreApps.arraylist.
        moreApps.new DownloadXML(moreAppsGrid, this).execute();
        moreAppsGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The AppURL value of the tapped entry is opened with ACTION_VIEW, so whatever app
                // handles that URI receives it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(moreApps.arraylist.get(position).get(Get_MoreApps.AppURL))));
            }
        });
    }

    private FrameLayout.LayoutParams stickerParams() {
        // A new LayoutParams object on each call, so every sticker added to the canvas holds its
        // own; all are wrap-content and centred.
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    private void setUpList(int id, RecyclerView.Adapter adapter) {
        RecyclerView recyclerView = (RecyclerView) findViewById(id);
        // Horizontal and not reversed, so position 0 sits at the start of the row.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Fills bitmapArrayList with a thumbnail of each entry MyFolderActivity will list (its .mp4
     * files and the subfolders that hold one or a subfolder, in reverse order of listFiles), then
     * opens it.
     */
    public void myFolder(View view) {
        // Cleared first so that repeated visits do not stack thumbnails from earlier visits.
        bitmapArrayList.clear();
        // The save folder sits at the root of external storage; listFiles gives null when it does
        // not exist or cannot be read, and then the list stays empty but MyFolderActivity still
        // opens.
        File[] files = new File(Environment.getExternalStorageDirectory(), getString(R.string.saveFolderName)).listFiles();
        if (files != null) {
            // Walks from the last entry of listFiles to the first, so the thumbnails come in
            // reverse of the listing order, and MyFolderActivity's list has to match that order.
            for (int i = files.length - 1; i >= 0; i--) {
                if (listed(files[i])) {
                    // For a subfolder, the folder's own path is what gets passed to
                    // createVideoThumbnail.
                    bitmapArrayList.add(ThumbnailUtils.createVideoThumbnail(files[i].getAbsolutePath(), MediaStore.Images.Thumbnails.MINI_KIND));
                }
            }
        }
        startActivity(new Intent(this, MyFolderActivity.class));
    }

    /**
     * A file counts only when its name ends in lowercase .mp4, so c.MP4 does not; a folder counts
     * when one of its direct children is a folder or such a file. Example: a folder holding a.mp4,
     * notes.txt and sub/inner gives two entries, a.mp4 and sub.
     */
    private static boolean listed(File file) {
        if (!file.isDirectory()) {
            return file.getName().endsWith(".mp4");
        }
        for (File inner : file.listFiles()) {
            if (inner.isDirectory() || inner.getName().endsWith(".mp4")) {
                return true;
            }
        }
        return false;
    }
}
