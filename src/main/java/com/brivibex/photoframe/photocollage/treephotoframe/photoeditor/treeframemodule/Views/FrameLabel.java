package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.treeframemodule.Views;

/**
 * Plain holder. The no-arg constructor leaves path null, and title has no setter, so it is set
 * only through the public field.
 */
public class FrameLabel {
    private String path;
    public String title;
    private String value;

    public FrameLabel() {
    }

    public FrameLabel(String str) {
        this.path = str;
    }

    public String getTitle() {
        return this.title;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String str) {
        this.value = str;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String str) {
        this.path = str;
    }
}
