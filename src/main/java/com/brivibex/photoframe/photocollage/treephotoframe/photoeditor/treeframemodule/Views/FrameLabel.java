/*
 * Small holder for a path, a title and a value, set through its constructors and accessors.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.treeframemodule.Views;

public class FrameLabel {
    private String path;
    /**
     * Public with a getter but no setter, so it is assigned directly; neither constructor sets it,
     * leaving it null until then.
     */
    public String title;
    private String value;

    public FrameLabel() {
    }

    public FrameLabel(String path) {
        this.path = path;
    }

    public String getTitle() {
        return this.title;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
