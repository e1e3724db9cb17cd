/*
 * Callback contract that reports a selected effect by its integer position.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.treeframemodule;

public interface EffectSelectListener {

    public void onEffectSelected(int pos);

}
