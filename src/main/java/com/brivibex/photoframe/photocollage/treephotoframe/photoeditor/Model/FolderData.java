/*
 * A mutable holder that pairs a folder path with the list of images in that folder.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Model;

import java.util.ArrayList;

/**
 * One gallery folder: its full parent directory path and its images, newest first.
 */
public class FolderData {
    String folderName;
    /**
     * Starts as an empty list, so getImageData returns null only after setImageData(null); the
     * getter hands out the live list, so a caller's additions change this folder.
     */
    ArrayList<ImageData> imageData = new ArrayList<>();

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public ArrayList<ImageData> getImageData() {
        return imageData;
    }

    public void setImageData(ArrayList<ImageData> imageData) {
        this.imageData = imageData;
    }
}
