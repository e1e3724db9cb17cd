package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.R;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker.GlobalClass.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StickerGalleryFragmentTest {

    /** Unpacks the built-in packs and shows the gallery in an activity, as the hosts do. */
    public static StickerGalleryFragment showGallery(AppCompatActivity activity) {
        Constant.loadStaticSticker(activity);
        StickerGalleryFragment fragment = new StickerGalleryFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "myStickerFragmentTag").commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void builtInPacksUnzipAndTheirCategoriesShow() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        StickerGalleryFragment fragment = showGallery(activity);
        for (String pack : new String[]{"Family", "Bird", "Care"}) {
            assertTrue(pack, new File(activity.getFilesDir(), "Sticker/" + pack + "/thumb.png").isFile());
        }

        View root = fragment.getView();
        root.findViewById(R.id.toggle_button).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView categories = root.findViewById(R.id.drawer);
        assertEquals(3, categories.getAdapter().getItemCount());
        assertEquals(3, categories.getChildCount());

        GridView grid = root.findViewById(R.id.gridView);
        assertEquals(3, grid.getAdapter().getCount());
        assertTrue(((String) grid.getAdapter().getItem(0)).contains("/Sticker/Family/"));

        int bird = -1;
        for (int i = 0; i < 3; i++) {
            if (fragment.listFile_foldername[i].getName().equals("Bird")) bird = i;
        }
        categories.findViewHolderForAdapterPosition(bird).itemView.findViewById(R.id.nav_list_image).performClick();
        assertTrue(((String) grid.getAdapter().getItem(0)).contains("/Sticker/Bird/"));
    }
}
