/*
 * Callback receiving the index of the tapped template image.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.treeframemodule.adapter;

public interface TemplateInterface {
    void TemplateSelect(int position);
}
