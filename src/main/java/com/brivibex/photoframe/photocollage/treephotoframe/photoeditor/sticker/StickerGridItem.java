/*
 * Plain data holder for one sticker cell, built either from a drawable resource id or from a
 * remote url with an optional id. isOnline tells which kind it is, and selectedItemCount records
 * how often it was picked.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker;

public class StickerGridItem{
    public int resId;
    public String url;
    public String id;
    public int selectedItemCount;
    public String path;
    public boolean isOnline = false;

    public StickerGridItem(int resId){
        this.resId = resId;
        this.selectedItemCount = 0;
        this.isOnline = false;
    }
    public StickerGridItem(int resId, int selectedCount){
        this.resId = resId;
        this.selectedItemCount = selectedCount;
    }

    public StickerGridItem(String url){
        this.url = url;
        this.selectedItemCount = 0;
        this.isOnline = true;
    }

    public StickerGridItem(String url, String id){
        this.url = url;
        this.id = id;
        this.selectedItemCount = 0;
        this.isOnline = true;
    }
}
