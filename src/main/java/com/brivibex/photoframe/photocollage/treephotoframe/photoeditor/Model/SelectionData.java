/*
 * Holds one selection as two integer indexes and a file path, each set by the constructor and
 * replaceable through its setter; nothing is checked, so negative indexes or a null path are kept
 * as given.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Model;

public class SelectionData {
    /**
     * Package-private, so classes in this package can read these without the getters.
     */
    int folderIndex;
    int fileIndex;
    String filepath;

    public SelectionData(int folderIndex, int fileIndex, String filepath) {
        this.folderIndex = folderIndex;
        this.fileIndex = fileIndex;
        this.filepath = filepath;
    }

    public int getFolderIndex() {
        return folderIndex;
    }

    public void setFolderIndex(int folderIndex) {
        this.folderIndex = folderIndex;
    }

    public int getFileIndex() {
        return fileIndex;
    }

    public void setFileIndex(int fileIndex) {
        this.fileIndex = fileIndex;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }
}
