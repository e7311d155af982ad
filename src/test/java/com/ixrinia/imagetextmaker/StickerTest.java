/*
 * Robolectric tests that start HomePageActivity, find the sticker inside its canvas by tag, and
 * check its starting look, dragging, the scale-and-rotate handle, shader redraw and the edit
 * control's keyboard. setUp builds a fresh activity and sticker for each test. event() builds the
 * synthetic touches, and visibility() reads a control's visibility after finding it by tag.
 */
package com.ixrinia.imagetextmaker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StickerTest {
    HomePageActivity activity;
    StickerTextView sticker;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(HomePageActivity.class);
        sticker = (StickerTextView) activity.findViewById(R.id.canvas).findViewWithTag("DraggableViewGroup");
    }

    static MotionEvent event(int action, float x, float y) {
        // Down time, event time and meta state are all 0, which is enough for the sticker's touch
        // handling.
        return MotionEvent.obtain(0, 0, action, x, y, 0);
    }

    int visibility(String control) {
        return sticker.findViewWithTag(control).getVisibility();
    }

    @Test
    public void stickerAsTheAppMakesIt() {
        assertEquals("helllo hello hello", sticker.getText());
        assertEquals(Color.WHITE, sticker.tv_main.getCurrentTextColor());
        // assertSame needs FontManager to hand back the same Typeface instance it gave the
        // sticker, not an equal copy.
        assertSame(FontManager.getInstance(activity.getAssets()).getFont("fonts/Lato-Black.ttf"), sticker.tv_main.getTypeface());
        // The starting scale of 1.5 is the base that the scale test multiplies.
        assertEquals(1.5f, sticker.getScaleX(), 0);
        assertEquals(View.INVISIBLE, visibility("iv_scale"));
    }

    @Test
    public void angleInEachQuadrant() {
        // Eight points around the centre (50, 50) in 45-degree steps, with y growing downward. For
        // example, i = 2 is offset (0, 10), straight below, and expects 90.
        float[][] offsets = {{10, 0}, {10, 10}, {0, 10}, {-10, 10}, {-10, 0}, {-10, -10}, {0, -10}, {10, -10}};
        for (int i = 0; i < offsets.length; i++) {
            assertEquals(45.0 * i, sticker.coordinateToDegree(50 + offsets[i][0], 50 + offsets[i][1], 50, 50), 1e-9);
        }
    }

    @Test
    public void dragMovesAndShowsControlsOnRelease() {
        float x = sticker.getX(), y = sticker.getY();
        sticker.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 100));
        sticker.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 130, 150));
        assertEquals(View.INVISIBLE, visibility("iv_edit"));
        sticker.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 120, 160));
        // The down at (100, 100) and the last move at (120, 160) give a net displacement of (20,
        // 60), whatever the intermediate move was.
        assertEquals(x + 20, sticker.getX(), 0);
        assertEquals(y + 60, sticker.getY(), 0);
        sticker.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 120, 160));
        assertEquals(View.VISIBLE, visibility("iv_scale"));
        assertEquals(View.VISIBLE, visibility("iv_border"));

        sticker.findViewWithTag("iv_delete").performClick();
        assertEquals(View.INVISIBLE, visibility("iv_delete"));
    }

    @Test
    public void scaleIsClampedHeldAndRotatesRoundTheCentre() {
        Rect rect = new Rect();
        sticker.getGlobalVisibleRect(rect);
        // Integer division truncates the centre to whole pixels. It is in global coordinates, like
        // the raw positions of the events sent to the handle.
        float cx = (rect.left + rect.right) / 2, cy = (rect.top + rect.bottom) / 2;
        View scale = sticker.findViewWithTag("iv_scale");
        // The handle goes down 100 px right of centre, at 0 degrees. Later distances are taken as
        // ratios of this 100 and multiply the scale of 1.5 held at the down.
        scale.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, cx + 100, cy));
        // 1.5 * 2 = 3.0 is past 2.5: the scale stays where it was, the rotation still follows.
        scale.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, cx, cy + 200));
        assertEquals(1.5f, sticker.getScaleX(), 1e-6);
        assertEquals(90f, sticker.getRotation(), 1e-4);
        // 120 / 100 gives 1.2, and 1.5 * 1.2 = 1.8, which lies inside 0.4 to 2.5. The handle now
        // sits 180 degrees round from where it went down.
        scale.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, cx - 120, cy));
        assertEquals(1.8f, sticker.getScaleX(), 1e-6);
        assertEquals(1.8f, sticker.getScaleY(), 1e-6);
        assertEquals(180f, sticker.getRotation(), 1e-4);
        // 1.5 * 0.2 = 0.3 is below 0.4: held at 1.8.
        scale.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, cx + 20, cy));
        assertEquals(1.8f, sticker.getScaleX(), 1e-6);
    }

    @Test
    public void shaderRedrawsTheText() {
        // Drawing the sticker leaves its text view clean; a new shader must mark it for redrawing.
        sticker.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        sticker.setShaderView(new LinearGradient(0, 0, 10, 0, Color.RED, Color.BLUE, Shader.TileMode.CLAMP));
        assertTrue(sticker.tv_main.isDirty());
    }

    @Test
    public void editControlTogglesTheKeyboard() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        sticker.findViewWithTag("iv_edit").performClick();
        // The shadow's soft-input flag shows whether the click asked the input method manager to
        // show the keyboard.
        assertTrue(shadowOf(imm).isSoftInputVisible());
    }
}
