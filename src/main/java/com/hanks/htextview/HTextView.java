package com.hanks.htextview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that shows a new text animated by animateText. While the animator runs, onDraw draws
 * the characters itself; after it, the text is drawn as a plain TextView.
 */
public class HTextView extends TextView {
    // Each character takes this long to grow, and the next one starts CHAR_DELAY later.
    private static final long CHAR_DURATION = 400;
    private static final long CHAR_DELAY = 60;
    private HTextViewType animateType = HTextViewType.SCALE;
    ValueAnimator animator;
    private long elapsed = -1;

    public HTextView(Context context) {
        super(context);
    }

    public HTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimateType(HTextViewType animateType) {
        this.animateType = animateType;
    }

    public void animateText(CharSequence text) {
        removeCall();
        setText(text);
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(CHAR_DELAY * text.length() + CHAR_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // The last frame ends the animation, and the text is drawn plain from then on.
                elapsed = valueAnimator.getAnimatedFraction() < 1 ? valueAnimator.getCurrentPlayTime() : -1;
                invalidate();
            }
        });
        elapsed = 0;
        animator.start();
    }

    /**
     * Stops an animation under way; the text is then drawn plain.
     */
    public void removeCall() {
        if (animator != null) {
            animator.cancel();
        }
        elapsed = -1;
        invalidate();
    }

    /**
     * The scale, 0 to 1, of the character at index i at the current point of the animation.
     */
    float charScale(int i) {
        return Math.max(0f, Math.min(1f, (elapsed - CHAR_DELAY * i) / (float) CHAR_DURATION));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (elapsed < 0 || animateType != HTextViewType.SCALE) {
            super.onDraw(canvas);
            return;
        }
        CharSequence text = getText();
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        float x = getCompoundPaddingLeft();
        float y = getBaseline();
        for (int i = 0; i < text.length(); i++) {
            String c = String.valueOf(text.charAt(i));
            float width = paint.measureText(c);
            float scale = charScale(i);
            canvas.save();
            canvas.scale(scale, scale, x + width / 2, y);
            canvas.drawText(c, x, y, paint);
            canvas.restore();
            x += width;
        }
    }
}
