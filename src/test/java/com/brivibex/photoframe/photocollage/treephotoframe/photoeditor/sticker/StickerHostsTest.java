/*
 * Checks that both sticker hosts, TreeFrameActivity and PhotoFrameActivity, add a StickerView to
 * their picture when a gallery item is picked and another when TextStickerActivity returns. A
 * further test drags a sticker, checks that the saved JPEG shows it without handles, and deletes
 * it with its handle. Photos, stickers and the text image are solid-colour PNGs written to the
 * cache by png.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.FragmentActivity;

import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Model.SelectionData;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.R;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.activity.DisplayUtil;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.activity.GalleryActivity;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.activity.StickerView;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.activity.TextStickerActivity;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.photoFrameModule.PhotoFrameActivity;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.treeframemodule.TreeFrameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** A picked sticker and an OK'd text land on the tree-frame and the photo-frame pictures. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerHostsTest {

    static String png(String name, int color) throws Exception {
        // Every image is 120 by 60 of one colour, and a file of the same name is overwritten.
        Bitmap bitmap = Bitmap.createBitmap(120, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /**
     * Counts only direct StickerView children of the picture.
     */
    static int stickers(ViewGroup picture) {
        int count = 0;
        for (int i = 0; i < picture.getChildCount(); i++) {
            if (picture.getChildAt(i) instanceof StickerView) count++;
        }
        return count;
    }

    static void stickerAndTextLandOn(FragmentActivity host, int stickerTab, int textTab, int pictureId) throws Exception {
        ViewGroup picture = host.findViewById(pictureId);
        host.findViewById(stickerTab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StickerGalleryFragment gallery = (StickerGalleryFragment) host.getSupportFragmentManager().findFragmentByTag("myStickerFragmentTag");
        GridView grid = gallery.getView().findViewById(R.id.gridView);
        // Picking grid item 0 adds one sticker as the picture's last child, tagged with that
        // item's path.
        grid.performItemClick(null, 0, 0);
        assertEquals(1, stickers(picture));
        assertEquals(grid.getAdapter().getItem(0), picture.getChildAt(picture.getChildCount() - 1).getTag());

        host.findViewById(textTab).performClick();
        ShadowActivity.IntentForResult text = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(TextStickerActivity.class.getName(), text.intent.getComponent().getClassName());
        Intent result = new Intent().putExtra("MESSAGE", "done").putExtra("BitmapImage", png("text.png", Color.BLUE));
        // Replying with code 2005 and an image path under "BitmapImage" adds the text as a second
        // sticker.
        shadowOf(host).receiveResult(text.intent, 2005, result);
        assertEquals(2, stickers(picture));
    }

    @Test
    public void treeFrameTakesStickersAndText() throws Exception {
        // The tree frame reads its photos from the static selection list, like the collage does.
        GalleryActivity.selectionData = new ArrayList<>();
        GalleryActivity.selectionData.add(new SelectionData(0, 0, png("photo0.png", Color.GREEN)));
        GalleryActivity.selectionData.add(new SelectionData(0, 1, png("photo1.png", Color.RED)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TreeFrameActivity.class)
                .putExtra("photo_id_list", new long[2]).putExtra("photo_orientation_list", new int[2]);
        TreeFrameActivity host = Robolectric.buildActivity(TreeFrameActivity.class, intent).setup().get();
        // Waits up to about five seconds for the photos to be placed before adding stickers.
        for (int i = 0; i < 500 && ((ViewGroup) host.findViewById(R.id.image_unique)).getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        stickerAndTextLandOn(host, R.id.ll_sticker_3d, R.id.ll_text_3d, R.id.main_container_unique);
    }

    @Test
    public void photoFrameTakesStickersAndText() throws Exception {
        // The photo frame screen takes stickers without any intent extras or photo.
        PhotoFrameActivity host = Robolectric.buildActivity(PhotoFrameActivity.class).setup().get();
        stickerAndTextLandOn(host, R.id.txtSticker, R.id.txtStatus, R.id.rlMain);
    }

    static void touch(ViewGroup picture, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        picture.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** A 120 x 60 sticker is shown 160 x 80 (half the 320 px screen), centred; its delete handle is at its top left corner. */
    @Test
    public void aStickerMovesIsSavedWithoutHandlesAndItsDeleteHandleRemovesIt() throws Exception {
        PhotoFrameActivity host = Robolectric.buildActivity(PhotoFrameActivity.class).setup().get();
        ViewGroup picture = host.findViewById(R.id.rlMain);
        host.addSticker(png("sticker.png", Color.BLUE));
        shadowOf(Looper.getMainLooper()).idle();
        // Half the display width, 160 px, is the sticker's shown width, and its height is half of
        // that. left and top are where the sticker's top-left corner lies after the drag below.
        int width = DisplayUtil.getDisplayWidthPixels(host) / 2;
        float left = (picture.getWidth() - width) / 2f + 30, top = (picture.getHeight() - width / 2) / 2f + 20;
        // The drag moves 30 right and 20 down, from a point inside the sticker at its first
        // position.
        touch(picture, MotionEvent.ACTION_DOWN, left + 10, top - 10);
        touch(picture, MotionEvent.ACTION_MOVE, left + 40, top + 10);
        touch(picture, MotionEvent.ACTION_UP, left + 40, top + 10);

        host.findViewById(R.id.fl_save_collage).performClick();
        // Saving runs asynchronously, so the test polls until a result activity has been started.
        for (int i = 0; i < 500 && shadowOf(host).peekNextStartedActivityForResult() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        Bitmap saved = BitmapFactory.decodeFile(shadowOf(host).getNextStartedActivityForResult().intent.getStringExtra("imagePath"));
        // Inside the moved sticker the saved pixel is blue.
        assertTrue(Color.blue(saved.getPixel((int) left + 5, (int) top + 5)) > 200 && Color.red(saved.getPixel((int) left + 5, (int) top + 5)) < 50);
        // Just outside its top-left corner, where the delete handle is drawn on screen, the save
        // shows what lies under the sticker, so no handle was drawn into it.
        assertTrue(Color.green(saved.getPixel((int) left - 4, (int) top - 4)) > 200);

        // A tap inside selects the sticker. The next touch-down at its top-left corner hits the
        // delete handle and removes it.
        touch(picture, MotionEvent.ACTION_DOWN, left + 10, top + 10);
        touch(picture, MotionEvent.ACTION_UP, left + 10, top + 10);
        touch(picture, MotionEvent.ACTION_DOWN, left, top);
        assertEquals(0, stickers(picture));
    }
}
