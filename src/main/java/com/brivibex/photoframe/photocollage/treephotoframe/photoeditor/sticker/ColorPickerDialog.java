/*
 * Builds its grid in the constructor, with the adapter started from white, and forwards the tapped
 * colour to the listener that setListener stored. The listener is read only at tap time, so it can
 * be set after construction.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker.fragment.ColorPickerAdapter;

/** A grid of the text colours; a pick goes to the listener and closes the dialog. */
public class ColorPickerDialog extends Dialog {
    InterfaceClass.OnItemSelected listener;

    public ColorPickerDialog(Activity activity) {
        super(activity);
        final ColorPickerAdapter adapter = new ColorPickerAdapter(activity, Color.WHITE);
        GridView gridView = new GridView(activity);
        gridView.setNumColumns(11);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no listener, the tap still closes the dialog and the colour is dropped.
                if (listener != null) {
                    listener.itemSelected(adapter.getItem(position));
                }
                dismiss();
            }
        });
        setContentView(gridView);
    }

    public void setListener(InterfaceClass.OnItemSelected listener) {
        this.listener = listener;
    }
}
