/*
 * An edit field whose three constructors each call the matching AppCompatEditText constructor and
 * then force Typeface.DEFAULT.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** An EditText in the regular font. */
public class CustomRegularFontEditText extends AppCompatEditText {
    public CustomRegularFontEditText(Context context) {
        super(context);
        setTypeface(Typeface.DEFAULT);
    }

    public CustomRegularFontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Called after super, so the default face replaces any typeface that the layout's
        // attributes or style applied.
        setTypeface(Typeface.DEFAULT);
    }

    public CustomRegularFontEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(Typeface.DEFAULT);
    }
}
