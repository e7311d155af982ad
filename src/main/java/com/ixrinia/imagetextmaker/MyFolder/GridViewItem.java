package com.ixrinia.imagetextmaker.MyFolder;

import android.graphics.Bitmap;

/**
 * One entry of the saved folder: a video file or a subfolder, with its thumbnail if it has one.
 */
public class GridViewItem {
    private String path;
    private boolean isDirectory;
    private Bitmap image;

    public GridViewItem(String path, boolean isDirectory, Bitmap image) {
        this.path = path;
        this.isDirectory = isDirectory;
        this.image = image;
    }

    public String getPath() {
        return path;
    }
}
