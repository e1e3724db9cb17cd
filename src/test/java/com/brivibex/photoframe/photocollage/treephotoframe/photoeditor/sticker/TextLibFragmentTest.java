/*
 * Robolectric tests that drive the text-sticker editor only through its views: open starts
 * TextStickerActivity, runs the main looper, finds the TextLibFragment under
 * TextLibHelper.textFragmentTag and keeps its root view and EditText. Each test then clicks
 * buttons and grid cells and reads back the fragment's textDataLocal, the EditText's look, the
 * activity's result or the latest toast. The first test runs its steps in order on one fragment,
 * so later checks lean on choices made by earlier ones.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;

import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.R;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.activity.TextStickerActivity;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker.fragment.FontFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Native graphics mode makes typefaces and bitmap decoding real, which the font check and the OK
 * test's decoded picture rely on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextLibFragmentTest {
    TextStickerActivity activity;
    TextLibFragment fragment;
    View root;
    EditText editText;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(TextStickerActivity.class).setup().get();
        // Runs anything posted during setup before the lookup; if the fragment is not there by
        // then, findFragmentByTag gives null and the next line throws.
        shadowOf(Looper.getMainLooper()).idle();
        fragment = (TextLibFragment) activity.getSupportFragmentManager().findFragmentByTag(TextLibHelper.textFragmentTag);
        root = fragment.getView();
        editText = root.findViewById(R.id.text_lib_edittext);
    }

    /**
     * Calls the grid's item-click listener at once, without a touch or a laid-out cell, passing a
     * null view and the position as both position and id.
     */
    void pick(int gridId, int position) {
        GridView grid = root.findViewById(gridId);
        grid.performItemClick(null, position, position);
    }

    @Test
    public void typingFontColourBackgroundOpacityShadowAndAlignChangeTheText() {
        editText.setText("Hello");
        assertEquals("Hello", fragment.textDataLocal.message);

        assertEquals(View.VISIBLE, root.findViewById(R.id.gridview_font).getVisibility());
        // Positions count from 0, so position 2 is the third font, expected to be fonts/fon3.ttf.
        pick(R.id.gridview_font, 2);
        assertEquals("fonts/fon3.ttf", fragment.textDataLocal.getFontPath());
        assertNotNull(fragment.textDataLocal.textPaint.getTypeface());

        root.findViewById(R.id.text_lib_color).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.gridViewColorContainer).getVisibility());
        GridView colours = root.findViewById(R.id.gridViewColor);
        // The expected colour comes from the adapter rather than a constant, so the check holds
        // for any palette; the cast assumes the items are Integer colours.
        int red = (Integer) colours.getItemAtPosition(1);
        pick(R.id.gridViewColor, 1);
        assertEquals(red, editText.getCurrentTextColor());

        root.findViewById(R.id.text_lib_bg_color).performClick();
        GridView backgrounds = root.findViewById(R.id.gridViewBackgroundColor);
        // This grey is reused below: the opacity check expects its red, green and blue kept under
        // the new alpha.
        int grey = (Integer) backgrounds.getItemAtPosition(5);
        pick(R.id.gridViewBackgroundColor, 5);
        assertEquals(grey, ((ColorDrawable) editText.getBackground()).getColor());

        root.findViewById(R.id.text_lib_opacity).performClick();
        ((SeekBar) root.findViewById(R.id.seekbar_text_color_opacity)).setProgress(128);
        ((SeekBar) root.findViewById(R.id.seekbar_text_background_color_opacity)).setProgress(64);
        // Text alpha follows its seek bar exactly, 128 here; the background becomes argb(64, r, g,
        // b) of the grey picked at position 5.
        assertEquals(128, Color.alpha(editText.getCurrentTextColor()));
        assertEquals(Color.argb(64, Color.red(grey), Color.green(grey), Color.blue(grey)), ((ColorDrawable) editText.getBackground()).getColor());

        root.findViewById(R.id.text_lib_shadow).performClick();
        // Yes sets a shadow radius of 5 and stores true through SaveData; No sets both back,
        // radius 0 and false.
        root.findViewById(R.id.btn_yes).performClick();
        assertEquals(5f, editText.getShadowRadius(), 0f);
        assertTrue(SaveData.getIsshadow(activity));
        root.findViewById(R.id.btn_no).performClick();
        assertEquals(0f, editText.getShadowRadius(), 0f);
        assertFalse(SaveData.getIsshadow(activity));

        root.findViewById(R.id.text_lib_align).performClick();
        // Gravity may carry other bits, so only the centre bits are compared.
        assertEquals(Gravity.CENTER, editText.getGravity() & Gravity.CENTER);
        assertEquals(Paint.Align.CENTER, fragment.textDataLocal.textPaint.getTextAlign());
        // A second tap moves the paint from centre to right alignment.
        root.findViewById(R.id.text_lib_align).performClick();
        assertEquals(Paint.Align.RIGHT, fragment.textDataLocal.textPaint.getTextAlign());
    }

    @Test
    public void okHandsTheTextPictureToTheHost() throws Exception {
        editText.setText("Hi");
        root.findViewById(R.id.text_lib_ok).performClick();
        // Lets the work posted by the OK click run before the finish state and result are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(2005, shadowOf(activity).getResultCode());
        assertEquals("done", shadowOf(activity).getResultIntent().getStringExtra("MESSAGE"));
        // The BitmapImage extra is a file path; the picture read from it must be as wide as the
        // EditText.
        byte[] png = Files.readAllBytes(Paths.get(shadowOf(activity).getResultIntent().getStringExtra("BitmapImage")));
        Bitmap text = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(editText.getWidth(), text.getWidth());
    }

    @Test
    public void fontPanelOkHandsTheTypedTextBack() {
        FontFragment font = new FontFragment();
        TextData[] got = new TextData[1];
        font.setFontChoosedListener(textData -> got[0] = textData);
        // commitNow attaches the fragment at once, so getView is not null on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, font).commitNow();
        ((EditText) font.getView().findViewById(R.id.edittext_font)).setText("Hi");
        font.getView().findViewById(R.id.button_font_ok).performClick();
        assertEquals("Hi", got[0].message);
    }

    @Test
    public void emptyTextAsksForText() {
        // Nothing is typed, so OK must show the enter-text toast and leave the activity running.
        root.findViewById(R.id.text_lib_ok).performClick();
        assertEquals(activity.getString(R.string.canvas_enter_text), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backRemovesTheTextEditorOnlyWhenOneIsOpen() {
        // A fresh helper is enough, as it works on the activity's fragment manager: true and
        // removal while the editor is present, false once it is gone.
        TextLibHelper helper = new TextLibHelper();
        assertTrue(helper.removeOnBackPressed(activity));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(TextLibHelper.textFragmentTag));
        assertFalse(helper.removeOnBackPressed(activity));
    }
}
