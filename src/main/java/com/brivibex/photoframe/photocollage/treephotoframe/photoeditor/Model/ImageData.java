/*
 * A plain mutable record of one gallery image; count changes only through setCount or in steps of
 * one through countadd and countremove, and none of them clamp the value.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Model;

/**
 * One MediaStore image: its file path, _ID and ORIENTATION, and how many times it is picked.
 */
public class ImageData {
    String imagePath;
    boolean selected;
    int count;
    long id;
    /**
     * Holds the raw orientation value copied from the MediaStore row, kept alongside the id so the
     * image can be decoded upright.
     */
    int orientation;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void countadd() {
        count++;
    }

    public void countremove() {
        count--;
    }
}
