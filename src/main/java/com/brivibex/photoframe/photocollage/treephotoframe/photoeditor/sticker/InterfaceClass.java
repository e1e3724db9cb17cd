/*
 * Declares a callback that hands over a picked colour as an int.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker;

public class InterfaceClass {
    public interface OnItemSelected {
        void itemSelected(int color);
    }
}
