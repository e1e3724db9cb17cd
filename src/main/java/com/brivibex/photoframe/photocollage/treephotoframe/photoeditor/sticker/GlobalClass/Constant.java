package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker.GlobalClass;

import android.app.Activity;
import android.content.Context;

import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker.FileZipOperation;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker.StickerGalleryFragment;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.treeframemodule.TreeFrameActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Constant {

    public final static float UPPER_SIZE_FOR_LOAD = 1500;
    public final static int SAVE_IMAGE_ID = 1543;
    public final static String TAG = TreeFrameActivity.class.getSimpleName();

    public static  float mulX=1;
    public static  float mulY=1;

    public static int displaywidth =0;
    public static int watermark_width =260;
    public static int watermark_height =52;
    public static int RATIO_BUTTON_SIZE=17;
    public static int blurRadius=10;

    public static float screenDensity= 1;

    public static boolean maincollageactivity =false;
    public static List<String> BackgroundCategoryArrayList = new ArrayList<>();
    public static File[] listFile_foldername;
    public static void loadStaticBackground(Context mContext) {
        if (!new File(getBackgroundPath((Activity) mContext) + "/pattern1").exists()) {
            try {
                FileZipOperation.unzip(mContext.getAssets().open("pattern1.zip"), getBackgroundPath((Activity) mContext) + "/pattern1");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (!new File(getBackgroundPath((Activity) mContext) + "/pattern2").exists()) {
            try {
                FileZipOperation.unzip(mContext.getAssets().open("pattern2.zip"), getBackgroundPath((Activity) mContext) + "/pattern2");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (!new File(getBackgroundPath((Activity) mContext) + "/pattern3").exists()) {
            try {
                FileZipOperation.unzip(mContext.getAssets().open("pattern3.zip"), getBackgroundPath((Activity) mContext) + "/pattern3");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static String getBackgroundPath(Activity activity) {

        File file = new File(activity.getFilesDir().getAbsolutePath() + File.separator + "Background");
        if (!file.exists()) {
            file.mkdir();
        }
        return file.getAbsolutePath() + File.separator;
    }

    public static void loadBackgroundCategory(Context mContext) {
        BackgroundCategoryArrayList.clear();
        File dir = new File(getBackgroundPath((Activity) mContext));
        listFile_foldername = dir.listFiles();
        for ( File file : listFile_foldername) {
            BackgroundCategoryArrayList.add(file.getAbsolutePath() + "/thumb.png");
        }
    }


    public static void loadStaticSticker(Context mContext) {
        if (!new File(StickerGalleryFragment.getStickerPath((Activity) mContext) + "/Family").exists()) {
            try {
                FileZipOperation.unzip(mContext.getAssets().open("Family.zip"), StickerGalleryFragment.getStickerPath((Activity) mContext) + "/Family");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (!new File(StickerGalleryFragment.getStickerPath((Activity) mContext) + "/Bird").exists()) {
            try {
                FileZipOperation.unzip(mContext.getAssets().open("Bird.zip"), StickerGalleryFragment.getStickerPath((Activity) mContext) + "/Bird");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (!new File(StickerGalleryFragment.getStickerPath((Activity) mContext) + "/Care").exists()) {
            try {
                FileZipOperation.unzip(mContext.getAssets().open("Care.zip"), StickerGalleryFragment.getStickerPath((Activity) mContext) + "/Care");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
 }
