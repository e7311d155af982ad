/*
 * Puts an animated HTextView, held by a CustomHypeView, inside the sticker frame and forwards text
 * styling calls to it. The base constructor calls getMainView while it runs. For position 1 that
 * first call builds the container and caches its text view in tv_main. Later calls return tv_main
 * itself. Other positions build nothing, so tv_main stays null and the null-checked setters do
 * nothing.
 */
package com.ixrinia.imagetextmaker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.hanks.htextview.HTextView;
import com.hanks.htextview.HTextViewType;

public class StickerTextView extends StickerView {
    Activity activity;
    CustomHypeView customHypeView;
    /**
     * These fields have no initializers, so values assigned while the superclass constructor runs
     * init are not reset when this constructor continues.
     */
    public HTextView tv_main;

    public int getTextViewWidth() {
        return 0;
    }

    @Override
    public View getMainView(int position) {
        // During construction tv_main is null, so this returns the CustomHypeView that init adds
        // as a child; later calls return the inner HTextView, whose bounds are relative to that
        // container.
        return this.tv_main != null ? this.tv_main : this.initializeView(position);
    }

    public StickerTextView(Context context, int width, int height, Activity activity, int position) {
        super(context, width, height, activity, position);
    }

    public StickerTextView(Context context, AttributeSet attributeSet, int position) {
        super(context, attributeSet, position);
    }

    public StickerTextView(Context context, AttributeSet attributeSet, int defStyleAttr, int position) {
        super(context, attributeSet, defStyleAttr, position);

    }

    /**
     * Only position 1 builds a view; 10, 11 and any other value return the current customHypeView,
     * which is null if none was built yet.
     */
    private CustomHypeView initializeView(int position) {
        if (position != 1) {
            if (position != 10) {
                if (position != 11) {
                    return this.customHypeView;
                }
                return this.customHypeView;
            }

            return this.customHypeView;

        }
        Log.e("ContentValues", "Position animation" + position);
        this.customHypeView = new CustomHypeView(this.getContext());
        this.tv_main = this.customHypeView.hypetextview;
        this.tv_main.setTextColor(Color.parseColor("#FFFFFF"));
        this.tv_main.setTypeface(FontManager.getInstance(this.getContext().getAssets()).getFont("fonts/Lato-Black.ttf"));
        // The text starts as a fixed placeholder shown with the scale animation until setText
        // replaces it.
        this.tv_main.setAnimateType(HTextViewType.SCALE);
        this.tv_main.removeCall();
        this.tv_main.animateText("    ");
        this.tv_main.animateText("helllo hello hello");
        return this.customHypeView;
    }

    @Override
    public void setControlItemsHidden(boolean bl) {
        super.setControlItemsHidden(bl);
    }

    public void setText(String string2) {

        if (this.tv_main != null) {
            this.tv_main.setText(string2);
        }
        // Invalidates the sticker even when there is no text view to change.
        this.invalidate();

    }


    public void setMaxWidth(int width) {

        if (this.tv_main != null) {
            this.tv_main.setMaxWidth(width);
        }

    }

    public String getText() {

        if (this.tv_main != null) {
            return this.tv_main.getText().toString();
        }
        // Null means no text view was built, as for any position other than 1.
        return null;

    }

    public void setTextSize(int n, float f) {

        if (this.tv_main != null) {
            this.tv_main.setTextSize(n, f);
        }

    }

    public void setShadowColor(String string2) {
        if (this.tv_main != null) {
            // A 4 px blur with zero offset draws a glow centered on the glyphs; Color.parseColor
            // throws IllegalArgumentException for a string it cannot parse.
            this.tv_main.setShadowLayer(4.0f, 0.0f, 0.0f, Color.parseColor(string2));

        }

    }

    public void setLineSpacing(int n, float f) {
        if (this.tv_main != null) {
            this.tv_main.setLineSpacing(n, f);

        }

    }

    public static float pixelsToSp(Context context, float f) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Divides by the font-scaled density, e.g. 48 px at scaledDensity 3.0 gives 16 sp.
        return f / displayMetrics.scaledDensity;
    }

    @Override
    public void onScaling(boolean bl) {
        super.onScaling(bl);
    }

    public void setGravity(int n) {

        if (this.tv_main != null) {
            this.tv_main.setGravity(n);
        }

    }

    public void setTextColor(int n) {

        if (this.tv_main != null) {
            this.tv_main.setTextColor(n);
        }

    }

    public void setTypeface(Typeface typeface) {

        if (this.tv_main != null) {
            this.tv_main.setTypeface(typeface);
        }

    }

    public void setMaxLines(int n) {
        if (this.tv_main != null) {
            this.tv_main.setMaxLines(n);

        }

    }

    @Override
    public void setBackgroundColor(int n) {
        // Overridden so only the text view's background is colored, not the frame with its border
        // and icons.
        if (this.tv_main != null) {
            this.tv_main.setBackgroundColor(n);
        }

    }

    public void setShaderView(Shader shader) {
        if (this.tv_main != null) {
            // The shader goes on the text paint, so it fills the glyphs. Invalidating the text
            // view itself redraws it with the shader.
            this.tv_main.getPaint().setShader(shader);
            this.tv_main.invalidate();
        }
    }

    /**
     * Unlike the setters above, this and setPaintFlags do not check tv_main, so they need a
     * sticker built at position 1.
     */
    public void Textopacity(float f) {
        this.tv_main.setAlpha(f);
    }

    public void setPaintFlags(int n) {
        this.tv_main.setPaintFlags(n);
    }
}
