/*
 * Holds one downloadable sticker entry: a title, a thumbnail string, an asset string, an asset
 * size and a usage flag, all public and also reachable through accessors. The accessor names
 * differ from the fields they use: getName/setName use title, getIcon/setIcon use thumbnail,
 * getZip/setZip use asset, and getZipSize/setZipSize use assets_size.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker.moreSticker;

public class DownlaodSticker {

    public  String title;
    public String thumbnail;
    public String asset;
    /**
     * Boxed, so it can hold null; getZipSize returns it as is, and unboxing a null value to an int
     * would throw.
     */
    public Integer assets_size;
    /**
     * The constructor does not set this, so it starts false until setIs_use is called.
     */
    public boolean  is_use;




    public DownlaodSticker(String title, String thumbnail, String asset, Integer assets_size) {
        this.title = title;
        this.thumbnail = thumbnail;
        this.asset = asset;
        this.assets_size = assets_size;
        
    }

    public String getName() {
        return title;
    }

    public void setName(String title) {
        this.title = title;
    }

    public String getIcon() {
        return thumbnail;
    }

    public void setIcon(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getZip() {
        return asset;
    }

    public void setZip(String asset) {
        this.asset = asset;
    }

    public Integer getZipSize() {
        return assets_size;
    }

    public void setZipSize(Integer assets_size) {
        this.assets_size = assets_size;
    }

    public boolean getisIs_use() {
        return is_use;
    }

    public void setIs_use(boolean is_use) {
        this.is_use = is_use;
    }
}
