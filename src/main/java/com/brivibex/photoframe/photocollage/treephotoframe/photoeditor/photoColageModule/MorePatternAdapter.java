/*
 * Reuses the sticker store's grid and changes only where a pack is stored and what it is called.
 * Packs land in the collage background folder, and items are named Pattern.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.photoColageModule;

import android.app.Activity;
import android.content.Context;

import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Utills;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.adapter.StickerStoreAdapter;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker.moreSticker.DownlaodSticker;

import java.util.List;

/**
 * The pattern store's grid: the sticker store's premium dialog and download, with each pack
 * unzipped into the pattern folder.
 */
public class MorePatternAdapter extends StickerStoreAdapter {

    public MorePatternAdapter(Activity act, List<DownlaodSticker> themeList) {
        super(act, themeList);
    }

    public MorePatternAdapter(Context context) {
        super(context);
    }

    /**
     * Only forwards to Utills, so callers can reach the ad loader through this class.
     */
    public static void loadNativeAdGoogle(Activity activity) {
        Utills.loadNativeAdGoogle(activity);
    }

    /**
     * Sets the unzip target to the collage activity's background path, so patterns share that
     * folder.
     */
    @Override
    protected String getTargetPath(Activity activity) {
        return ImageCollageActivity.getBackgroundPath(activity);
    }

    @Override
    protected String getItemName() {
        return "Pattern";
    }
}
