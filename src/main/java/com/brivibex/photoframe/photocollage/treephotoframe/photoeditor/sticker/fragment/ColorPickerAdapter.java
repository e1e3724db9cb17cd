/*
 * Builds a fixed palette of 121 colours for a grid and draws each cell, marking the picked one.
 * The constructor stores the caller's colour at position 0, then appends six hue ramps of 16 steps
 * each and a 24-step grey scale, in an order that depends on whether that first colour is white.
 * getView reads the list and selectedPosition, and notify() updates selectedPosition before asking
 * the grid to redraw, so a selection only shows after notify is called.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.R;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.GalleryUtil.GallerySquareImageView;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerAdapter extends BaseAdapter {
    private Context context;
    /**
     * Backing palette: index 0 holds the constructor's firstColor, and the rest is filled once in
     * the constructor and not changed afterwards by this class.
     */
    private List<Integer> colorList  = new ArrayList<>();
    int color_colum_Width=0;
    /**
     * Position that gets the done mark; 0 means nothing is marked, since position 0 is always the
     * fixed no-colour cell.
     */
    int selectedPosition=0;

    public ColorPickerAdapter(Context applicationContext, int firstColor) {
        this.context = applicationContext;
        colorList.add(firstColor);
        color_colum_Width=(int) applicationContext.getResources().getDimension(R.dimen.color_colum_Width);
        // For Color.WHITE the hue ramps run red, yellow, green, cyan, blue, magenta, back to red,
        // with greys last. Any other value puts the greys first and runs the ramps in reverse.
        if( firstColor == Color.WHITE){

            // Step 16 from 0 stops at 240, giving 16 values, so rising ramps never reach a full
            // 255; falling ramps from 255 end at 15, also giving 16 values.
            for (int i= 0; i <= 255; i+=16){
                int colorR = 255;
                int colorG = i;
                int colorB = 0;
                colorList.add(Color.rgb(colorR,colorG,colorB));
            }
            for (int i= 255; i >= 0; i-=16){
                int colorR = i;
                int colorG = 255;
                int colorB = 0;
                colorList.add(Color.rgb(colorR,colorG,colorB));
            }
            for (int i= 0; i <= 255; i+=16){
                int colorR = 0;
                int colorG = 255;
                int colorB = i;
                colorList.add(Color.rgb(colorR,colorG,colorB));
            }
            for (int i= 255; i >= 0; i-=16){
                int colorR = 0;
                int colorG = i;
                int colorB = 255;
                colorList.add(Color.rgb(colorR,colorG,colorB));
            }
            for (int i= 0; i <= 255; i+=16){
                int colorR = i;
                int colorG = 0;
                int colorB = 255;
                colorList.add(Color.rgb(colorR,colorG,colorB));
            }
            for (int i= 255; i >= 0; i-=16){
                int colorR = 255;
                int colorG = 0;
                int colorB = i;
                colorList.add(Color.rgb(colorR,colorG,colorB));
            }
            // Step 11 from 255 gives 255, 244, and so on down to 2, which is 24 greys; pure black
            // (0) is not included.
            for (int i= 255; i >= 0; i-=11){
                colorList.add(Color.rgb(i, i, i));
            }
        }else{
            for (int i= 255; i >= 0; i-=11){
                colorList.add(Color.rgb(i, i, i));
            }

            for (int i= 255; i >= 0; i-=16){
                int colorR = 255;
                int colorG = 0;
                int colorB = i;
                colorList.add(Color.rgb(colorR,colorG,colorB));
            }
            for (int i= 0; i <= 255; i+=16){
                int colorR = i;
                int colorG = 0;
                int colorB = 255;
                colorList.add(Color.rgb(colorR,colorG,colorB));
            }
            for (int i= 255; i >= 0; i-=16){
                int colorR = 0;
                int colorG = i;
                int colorB = 255;
                colorList.add(Color.rgb(colorR,colorG,colorB));
            }
            for (int i= 0; i <= 255; i+=16){
                int colorR = 0;
                int colorG = 255;
                int colorB = i;
                colorList.add(Color.rgb(colorR,colorG,colorB));
            }
            for (int i= 255; i >= 0; i-=16){
                int colorR = i;
                int colorG = 255;
                int colorB = 0;
                colorList.add(Color.rgb(colorR,colorG,colorB));
            }
            for (int i= 0; i <= 255; i+=16){
                int colorR = 255;
                int colorG = i;
                int colorB = 0;
                colorList.add(Color.rgb(colorR,colorG,colorB));
            }
        }

    }

    @Override
    public int getCount() {
        // For any firstColor this is 1 + 6×16 + 24 = 121.
        return colorList.size();
    }

    @Override
    public Integer getItem(int i) {
        return colorList.get(i);
    }
    @Override
    public long getItemId(int i) {
        // Every position reports id 0, so item ids cannot tell cells apart.
        return 0;
    }
    /**
     * Marks position i and asks the attached view to rebind its cells, so the old mark clears and
     * the new one appears.
     */
    public void notify(int i){
        selectedPosition=i;
        notifyDataSetChanged();
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on each call and the recycled view is ignored, so no mark or
        // colour carries over from another position.
        view  = LayoutInflater.from(context).inflate(R.layout.layout_color, null);
        GallerySquareImageView colorView = view.findViewById(R.id.img_bg);
        GallerySquareImageView markView = view.findViewById(R.id.img_src);
        // Position 0 is always drawn as the no-colour icon on white, whatever colour was stored
        // there.
        if(i == 0){
            markView.setImageResource(R.drawable.color_none);
            colorView.setBackgroundColor(Color.WHITE);
        }else {
            // While selectedPosition is 0, the mark image keeps whatever the layout defines. Only
            // after notify with a nonzero position is each other cell set to either the done mark
            // or transparent.
            if(selectedPosition!=0) {
                if(selectedPosition==i){
                    markView.setImageResource(R.drawable.done_color);
                }else{
                    markView.setImageResource(android.R.color.transparent);
                }
            }
            colorView.setImageResource(android.R.color.transparent);
            colorView.setBackgroundColor(colorList.get(i));
        }
        // The colour view's id becomes its position; for example, cell 5 gets id 5.
        colorView.setId(i);
        return view;
    }
}
