/*
 * Looks up the text fragment by a fixed tag and, when it is present, hides the keyboard from its
 * window and removes it.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class TextLibHelper {
    /**
     * Whoever adds the text fragment must use this tag, or removeOnBackPressed never finds it.
     */
    public static final String textFragmentTag = "myTextLibFragmentTag";

    /** Removes the activity's TextLibFragment, hiding the keyboard, and says whether there was one. */
    public boolean removeOnBackPressed(FragmentActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(textFragmentTag);
        if (fragment == null) {
            return false;
        }
        if (fragment.getView() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(fragment.getView().getWindowToken(), 0);
        }
        // Allowing state loss keeps the removal from throwing when back is handled after the
        // activity's state has been saved.
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        return true;
    }
}
