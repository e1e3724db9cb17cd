/*
 * Pattern entry that holds either a bundled resource id or a file path, with isFromOnline
 * recording which constructor built it.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.photoColageModule;

public class PatternItem {
    public int resId;
    public String path;
    public boolean isFromOnline = false;

    public PatternItem(int resId) {
        this.resId = resId;
        isFromOnline = false;
    }

    public PatternItem(String path) {
        this.path = path;
        isFromOnline = true;
    }
}
