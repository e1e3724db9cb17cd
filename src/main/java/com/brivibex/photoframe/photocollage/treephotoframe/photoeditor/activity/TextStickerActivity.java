/*
 * Shows a text-styling fragment over the whole screen and passes the styled text back to the
 * activity that started it. onCreate sets the layout, and TextLibHelper swaps a new
 * TextLibFragment into the container and attaches one cached listener. When the user confirms, the
 * listener hides the keyboard and builds a result intent with "MESSAGE" and "BitmapImage" extras.
 * If the device is online and an interstitial ad is loaded, the ad is shown and the result is
 * delivered only after it closes. Otherwise movetonext delivers the result at once, while cancel
 * and back just finish.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.R;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Utills;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker.TextData;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker.TextLibFragment;
import com.google.android.gms.ads.AdListener;

public class TextStickerActivity extends AppCompatActivity {

    RelativeLayout collage_text_view_fragment_container;
    TextLibHelper textLibHelper;
    /**
     * The activity itself, held as a FragmentActivity so it can be passed to the helper, which
     * needs its support fragment manager.
     */
    FragmentActivity activityFragment = this;
    /**
     * Container id that the text fragment is placed into; the same id is looked up for
     * collage_text_view_fragment_container.
     */
    int textFragemntContinerId = R.id.collage_text_view_fragment_container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_sticker);

        collage_text_view_fragment_container = findViewById(R.id.collage_text_view_fragment_container);
        // A freshly created activity has no helper yet, so one is always made here before the
        // fragment is added.
        if (textLibHelper == null) {
            textLibHelper = new TextLibHelper();
        }
        textLibHelper.addCanvasText2(activityFragment, textFragemntContinerId);
    }

    /**
     * Owns the text fragment, the tag it is registered under, and a single listener that is built
     * once and reused.
     */
    public class TextLibHelper {

        TextLibFragment textLibFragment;
        /**
         * The same tag is used when adding the fragment and when looking it up again in
         * createFragmentListener.
         */
        public static final String textFragmentTag = "myTextLibFragmentTag";
        TextLibFragment.TextStyledListener textStyledListener;

        /**
         * With a null activity nothing happens. Otherwise any fragment already in the container is
         * replaced by a new one with empty arguments. commitAllowingStateLoss avoids an exception
         * if the activity's state has already been saved. The listener is attached right after the
         * commit is queued.
         */
        public void addCanvasText2(FragmentActivity fragmentActivity, int fragmentContainId) {

            if (fragmentActivity != null) {

                textLibFragment = new TextLibFragment();
                Bundle bundle = new Bundle();
                textLibFragment.setArguments(bundle);
                fragmentActivity.getSupportFragmentManager()
                        .beginTransaction()
                        .replace(fragmentContainId,
                                textLibFragment,
                                textFragmentTag)

                        .commitAllowingStateLoss();
                textLibFragment.setTextStyledListener(createFragmentListener(fragmentActivity, fragmentContainId));
            }

        }

        /**
         * Returns null when there is no activity. If the fragment field is empty it is recovered
         * by tag. The listener is created only on the first call, and later calls return that same
         * object.
         */
        TextLibFragment.TextStyledListener createFragmentListener(FragmentActivity fragmentActivity, int fragmentContainId) {

            if (fragmentActivity == null) return null;
            FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();

            if (textLibFragment == null) {
                textLibFragment = (TextLibFragment) fragmentManager
                        .findFragmentByTag(textFragmentTag);
            }


            if (textStyledListener == null) {
                textStyledListener = new TextLibFragment.TextStyledListener() {
                    @Override
                    public void onOk(TextData textData, String imageInByte) {
                        // Any exception from hiding the keyboard is printed and ignored, so the
                        // result is still returned.
                        try {
                            hideSoftKeyboard(TextStickerActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Intent intent = new Intent();
                        intent.putExtra("MESSAGE", "done");
                        intent.putExtra("BitmapImage", imageInByte);
                        // Ads are tried only when Utills reports the device online; offline, the
                        // result goes back immediately.
                        if (Utills.isOnline(TextStickerActivity.this)) {
                            Utills.intentclass = null;
                            // The first preloaded interstitial is preferred and the second is used
                            // only if the first is missing or not loaded. In both branches the
                            // result waits for the ad's onAdClosed.
                            if (Utills.interstitial_pre1 != null && Utills.interstitial_pre1.isLoaded()) {
                                Utills.interstitial_pre1.show();
                                Utills.interstitial_pre1.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        super.onAdClosed();
                                        // After the ad closes, both interstitials are asked to
                                        // load again, and then the result is sent.
                                        Utills.FullScreenAdLoad_pre1(TextStickerActivity.this);
                                        Utills.FullScreenAdLoad_pre2(TextStickerActivity.this);
                                        movetonext(intent);
                                    }
                                });
                            } else if (Utills.interstitial_pre2 != null && Utills.interstitial_pre2.isLoaded()) {

                                Utills.interstitial_pre2.show();
                                Utills.interstitial_pre2.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        super.onAdClosed();
                                        Utills.FullScreenAdLoad_pre1(TextStickerActivity.this);
                                        Utills.FullScreenAdLoad_pre2(TextStickerActivity.this);
                                        movetonext(intent);

                                    }
                                });
                            } else {
                                // Online, but no interstitial is ready, so the result is returned
                                // without an ad.
                                movetonext(intent);
                            }
                        } else {
                            movetonext(intent);

                        }
                    }

                    @Override
                    public void onCancel() {
                        // Cancel finishes without calling setResult, so the caller receives no
                        // "MESSAGE" extra.
                        TextStickerActivity.this.finish();

                    }

                };
            }
            return textStyledListener;
        }
    }

    /**
     * Result code 2005 is what the caller must match to read the extras. Any exception from
     * setResult or finish is printed and swallowed.
     */
    public void movetonext(Intent intent) {
        try {
            setResult(2005, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the soft keyboard using the window token of the view that currently has focus, with no
     * extra flags.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                activity.getCurrentFocus().getWindowToken(), 0);
    }

    @Override
    public void onBackPressed() {
        TextStickerActivity.this.finish();
    }

}
