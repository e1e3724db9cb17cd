/*
 * Describes one downloadable frame by its title, thumbnail, assets, assets size and version. Its
 * accessors use other names than the fields: getName and setName work on title, getIcon on
 * thumbnail, getZip on assets and getZipSize on assets_size. The fields are also public, so
 * callers can read or change them directly.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Model;

public class DownlaodFrame {

    public String title;
    public String thumbnail;
    public String assets;
    /**
     * Boxed, so it may hold null, and unboxing it then throws NullPointerException.
     */
    public Integer assets_size;
    /**
     * The constructor does not set this, so it stays null until setIs_use is called.
     */
    public String is_use;
    public Integer version;

    public DownlaodFrame(String title, String thumbnail, String assets, Integer assets_size, Integer version) {
        this.title = title;
        this.thumbnail = thumbnail;
        this.assets = assets;
        this.assets_size = assets_size;
        this.version = version;
    }


    public String getName() {
        return title;
    }

    public void setName(String name) {
        this.title = name;
    }

    public String getIcon() {
        return thumbnail;
    }

    public void setIcon(String icon) {
        this.thumbnail = icon;
    }

    public String getZip() {
        return assets;
    }

    public void setZip(String zip) {
        this.assets = zip;
    }

    public Integer getZipSize() {
        return assets_size;
    }

    public void setZipSize(Integer zipSize) {
        this.assets_size = zipSize;
    }

    public String getisIs_use() {
        return is_use;
    }

    public void setIs_use(String is_use) {
        this.is_use = is_use;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

}
