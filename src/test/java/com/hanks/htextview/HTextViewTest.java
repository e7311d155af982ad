/*
 * Checks under Robolectric that a tap in the home screen's animation list restarts HTextView's
 * animator on the sticker's text, and that removeCall stops it.
 */
package com.hanks.htextview;

import android.support.v7.widget.RecyclerView;

import com.ixrinia.imagetextmaker.HomePageActivity;
import com.ixrinia.imagetextmaker.R;
import com.ixrinia.imagetextmaker.StickerTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HTextViewTest {

    @Test
    public void animationListReplaysTheStickerTextAnimation() {
        // Robolectric runs the start's animation to its end while it sets the activity up.
        HomePageActivity activity = Robolectric.setupActivity(HomePageActivity.class);
        // The sticker is found in the canvas by its tag; its tv_main is the HTextView under test.
        HTextView text = ((StickerTextView) activity.findViewById(R.id.canvas).findViewWithTag("DraggableViewGroup")).tv_main;
        assertFalse(text.animator.isStarted());

        ((RecyclerView) activity.findViewById(R.id.animationList)).getChildAt(4).performClick();
        // Any item works here, since every animation item replays the same animation.
        assertTrue(text.animator.isRunning());
        // This is the sticker's starting text, left unchanged by the tap.
        assertEquals("helllo hello hello", text.getText().toString());
        text.removeCall();
        // cancel ends the animator, so isRunning turns false.
        assertFalse(text.animator.isRunning());
    }
}
