/*
 * A serializable text style whose paint is transient, so only message, position, font path and
 * background values belong to the serialized state. set copies another instance's state in. The
 * font path is kept as a string next to the paint's typeface. The background colour and its alpha
 * are stored apart and combined only in getBackgroundColorFinal.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker.GlobalClass.FontCache;

/**
 * The text being edited: its paint (size, colour and alpha, font, alignment), message, position,
 * font asset path and background colour with its own alpha.
 */
public class TextData extends BaseData {
    /** The background colour stored when the "none" cell is picked: no background. Not -1, which picks the text palette. */
    public static int bgColorSentinel = Color.TRANSPARENT;

    /**
     * Paint is not serializable, so it is excluded from the serialized fields.
     */
    public transient Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public String message = "Preview Text";
    public float xPos, yPos;
    private String fontPath;
    private int backgroundColor = bgColorSentinel;
    private int backgroundAlpha = 255;

    public TextData() {
    }

    public TextData(float textSize) {
        textPaint.setTextSize(textSize);
    }

    /**
     * Paint.set copies the other paint's settings into this instance's own paint rather than
     * sharing the object.
     */
    public void set(TextData other) {
        textPaint.set(other.textPaint);
        message = other.message;
        xPos = other.xPos;
        yPos = other.yPos;
        fontPath = other.fontPath;
        backgroundColor = other.backgroundColor;
        backgroundAlpha = other.backgroundAlpha;
    }

    public String getFontPath() {
        return fontPath;
    }

    public void setTextFont(String fontPath, Context context) {
        // The path is kept so getFontPath can report it later, while FontCache.get turns it into
        // the typeface set on the paint.
        this.fontPath = fontPath;
        textPaint.setTypeface(FontCache.get(context, fontPath));
    }

    /** Takes the colour, keeping the text's alpha, and returns the colour applied. */
    public int setTextColor(int color) {
        // setColor also replaces alpha with the colour's own, so the old alpha is read first and
        // put back: 0x80FF0000 on text with alpha 200 gives 0xC8FF0000.
        int alpha = textPaint.getAlpha();
        textPaint.setColor(color);
        textPaint.setAlpha(alpha);
        return textPaint.getColor();
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getBackgroundAlpha() {
        return backgroundAlpha;
    }

    public void setBackgroundAlpha(int backgroundAlpha) {
        this.backgroundAlpha = backgroundAlpha;
    }

    /** The background colour with its alpha applied; transparent when none is picked. */
    public int getBackgroundColorFinal() {
        // This test must come first because Color.TRANSPARENT is 0, which the formula below would
        // turn into opaque black at alpha 255.
        if (backgroundColor == bgColorSentinel) {
            return Color.TRANSPARENT;
        }
        // Keeps the RGB bits and puts backgroundAlpha in the top byte: 0xFF2196F3 with alpha 128
        // gives 0x802196F3.
        return (backgroundColor & 0x00FFFFFF) | (backgroundAlpha << 24);
    }
}
