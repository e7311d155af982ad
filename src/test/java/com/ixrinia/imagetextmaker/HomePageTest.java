/*
 * Drives HomePageActivity under Robolectric and checks what each control does: the edit box,
 * colour and font on the sticker text, the locked-font toast, sound playback, picture stickers,
 * the My Folder button, and the adapters' counts, labels and lock icons. Each test starts from a
 * fresh activity built in setUp.
 */
package com.ixrinia.imagetextmaker;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrinia.imagetextmaker.MyFolder.MyFolderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    HomePageActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(HomePageActivity.class);
    }

    /**
     * Clicks the list's child view at that index; only laid-out children exist, so the index must
     * be on screen, and it equals the adapter position only while the list is scrolled to its
     * start.
     */
    void tap(int list, int position) {
        ((RecyclerView) activity.findViewById(list)).getChildAt(position).performClick();
    }

    @Test
    public void editBoxAndColourAndFontSetTheStickerText() {
        ((EditText) activity.findViewById(R.id.editText)).setText("Hi there");
        // The TextWatcher copies the box text into the sticker at once.
        assertEquals("Hi there", activity.stickerTextView.getText());
        tap(R.id.colorList, 2);
        // The third entry of the colors array, as parsed by Color.parseColor.
        assertEquals(0xFFE53935, activity.stickerTextView.tv_main.getCurrentTextColor());
        tap(R.id.fontList, 1);
        Typeface italic = FontManager.getInstance(activity.getAssets()).getFont("fonts/Lato-Italic.ttf");
        // assertSame shows the Typeface came from FontManager's cache: the tap at position 1
        // loaded this same path, and a second request returns that object.
        assertSame(italic, activity.stickerTextView.tv_main.getTypeface());
        // A different path gives a different cached Typeface.
        assertNotSame(italic, FontManager.getInstance(activity.getAssets()).getFont("fonts/Lato-Black.ttf"));
    }

    @Test
    public void lockedFontIsNotApplied() {
        GifListAdapterForFont fonts = (GifListAdapterForFont) ((RecyclerView) activity.findViewById(R.id.fontList)).getAdapter();
        Typeface before = activity.stickerTextView.tv_main.getTypeface();
        // Called directly rather than by a tap, at position 20, the first position the activity
        // refuses.
        fonts.onClickListner.onClick(null, 20);
        assertSame(before, activity.stickerTextView.tv_main.getTypeface());
        // The toast text comes from R.string.font_locked.
        assertEquals("This font is locked", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void soundTapPlaysThatSound() {
        DataSource sound = DataSource.toDataSource("android.resource://com.ixrinia.imagetextmaker/" + R.raw.sound_2);
        // ShadowMediaPlayer needs media info for a data source before it will prepare it; this
        // registers 300 ms of sound with no preparation delay, under the same resource URI that
        // MediaPlayer.create builds for sound_2.
        ShadowMediaPlayer.addMediaInfo(sound, new ShadowMediaPlayer.MediaInfo(300, 0));
        tap(R.id.soundList, 1);
        assertTrue(activity.mediaPlayer.isPlaying());
        // Position 1 of the sound list maps to sounds[1], which is R.raw.sound_2.
        assertEquals(sound, shadowOf(activity.mediaPlayer).getDataSource());
    }

    @Test
    public void stickerTapAddsThatPicture() {
        FrameLayout canvas = (FrameLayout) activity.findViewById(R.id.canvas);
        tap(R.id.stickerList, 2);
        // The canvas already holds the text sticker, so one added picture makes two children.
        assertEquals(2, canvas.getChildCount());
        // getMainView returns the ImageView it cached, so the position argument makes no
        // difference.
        ImageView picture = (ImageView) ((StickerView) canvas.getChildAt(1)).getMainView(0);
        assertEquals(R.drawable.sticker_3, shadowOf(picture.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void myFolderButtonFillsTheThumbnailsAndOpensTheFolder() throws Exception {
        // The folder name here has to match R.string.saveFolderName for myFolder to read it.
        File folder = new File(Environment.getExternalStorageDirectory(), "ImageTextMaker");
        new File(folder, "sub/inner").mkdirs();
        new File(folder, "a.mp4").createNewFile();
        new File(folder, "notes.txt").createNewFile();
        activity.findViewById(R.id.myFolder).performClick();
        // a.mp4 is listed, notes.txt is not, and sub is listed because it holds a folder, so two
        // thumbnails are collected.
        assertEquals(2, HomePageActivity.bitmapArrayList.size());
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyFolderActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void adapterRules() {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.animationList);
        GifListAdapter numbers = (GifListAdapter) list.getAdapter();
        // There are 53 numbered animations; binding position 52 shows 53, so the labels count from
        // one.
        assertEquals(53, numbers.getItemCount());
        GifListAdapter.GifListHolder last = numbers.createViewHolder(list, 0);
        numbers.bindViewHolder(last, 52);
        assertEquals("53", ((TextView) last.itemView.findViewById(R.id.tv_animation_no)).getText().toString());

        // 21 previews make position 20 exist, the first one shown with a lock; position 19 is the
        // last one shown without it.
        int[] previews = new int[21];
        java.util.Arrays.fill(previews, R.drawable.font_1);
        GifListAdapterForFont fonts = new GifListAdapterForFont(previews, activity);
        GifListAdapterForFont.GifListHolder free = fonts.createViewHolder(list, 0), locked = fonts.createViewHolder(list, 0);
        fonts.bindViewHolder(free, 19);
        fonts.bindViewHolder(locked, 20);
        assertEquals(View.INVISIBLE, free.itemView.findViewById(R.id.lockImage).getVisibility());
        assertEquals(View.VISIBLE, locked.itemView.findViewById(R.id.lockImage).getVisibility());

        // A null colour array and an empty one both give zero items.
        assertEquals(0, new GifListAdapterForColor(null, activity).getItemCount());
        assertEquals(0, new GifListAdapterForColor(new String[0], activity).getItemCount());
    }
}
