package com.ixrinia.imagetextmaker;

import android.content.Context;
import android.widget.FrameLayout;

import com.hanks.htextview.HTextView;

/**
 * Holds the animated text view of a text sticker.
 */
public class CustomHypeView extends FrameLayout {
    public HTextView hypetextview;

    public CustomHypeView(Context context) {
        super(context);
        hypetextview = new HTextView(context);
        addView(hypetextview);
    }
}
