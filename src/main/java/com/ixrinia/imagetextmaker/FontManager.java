/*
 * Keeps a single FontManager and caches each Typeface under its asset path, so the file behind a
 * path is read from the assets only once.
 */
package com.ixrinia.imagetextmaker;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Loads each font from the assets once and hands the same Typeface back after that.
 */
public class FontManager {
    private static FontManager instance;
    private AssetManager assetManager;
    private HashMap<String, Typeface> fonts = new HashMap<String, Typeface>();

    private FontManager(AssetManager assetManager) {
        this.assetManager = assetManager;
    }

    /**
     * Only the first call's AssetManager is stored; later calls return the existing instance and
     * ignore their argument.
     */
    public static FontManager getInstance(AssetManager assetManager) {
        if (instance == null) {
            instance = new FontManager(assetManager);
        }
        return instance;
    }

    public Typeface getFont(String path) {
        Typeface typeface = fonts.get(path);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(assetManager, path);
            fonts.put(path, typeface);
        }
        return typeface;
    }
}
