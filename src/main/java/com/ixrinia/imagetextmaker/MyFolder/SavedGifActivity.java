/*
 * Plays one video full screen: a VideoView built in code becomes the content view and starts the
 * file whose path MyFolderActivity stored in a static field before it started this activity.
 */
package com.ixrinia.imagetextmaker.MyFolder;

import android.app.Activity;
import android.os.Bundle;
import android.widget.VideoView;

/**
 * Plays the saved video that MyFolderActivity chose, at MyFolderActivity.savedGifPath.
 */
public class SavedGifActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setVideoPath(MyFolderActivity.savedGifPath);
        videoView.start();
    }
}
