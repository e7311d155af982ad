package com.ixrinia.imagetextmaker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host: the more-apps stand-in runs, the JVM's proxy settings point the
 * app's own URL at it, and HomePageActivity is launched under Robolectric. Prints what the screen
 * then shows. Run it with: mvn test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        MoreApps.serve();
        HomePageActivity activity = Robolectric.setupActivity(HomePageActivity.class);
        GridView grid = MoreApps.filled(activity);
        System.out.println("Sticker text: " + activity.stickerTextView.getText());
        String[] lists = {"Animations", "Colours", "Fonts", "Sounds", "Stickers"};
        int[] ids = {R.id.animationList, R.id.colorList, R.id.fontList, R.id.soundList, R.id.stickerList};
        for (int i = 0; i < ids.length; i++) {
            System.out.println(lists[i] + ": " + ((RecyclerView) activity.findViewById(ids[i])).getAdapter().getItemCount() + " items");
        }
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            System.out.println("More apps: " + ((TextView) cell.findViewById(R.id.appName)).getText());
        }
    }
}
