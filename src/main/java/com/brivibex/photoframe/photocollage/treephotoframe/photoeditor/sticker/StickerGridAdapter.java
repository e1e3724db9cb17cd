/*
 * Backs a GridView with a list of file paths, one cell per path, each drawn by Glide into a
 * recycled item view. setItems replaces the list reference and does not itself refresh the grid.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

/** The grid of one category's sticker files. It keeps the list it is given, which the gallery refills in place. */
public class StickerGridAdapter extends BaseAdapter {
    Context context;
    List<String> itemList;
    GridView gridView;

    public StickerGridAdapter(Context context, List<String> itemList, GridView gridView) {
        this.context = context;
        this.itemList = itemList;
        this.gridView = gridView;
    }

    void setItems(List<String> itemList) {
        this.itemList = itemList;
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public String getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow items when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled cell when the grid offers one, and Glide replaces its image with the
        // new path's image.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.sticker_grid_item, parent, false);
        }
        Glide.with(context).load(new File(itemList.get(position))).into((ImageView) convertView.findViewById(R.id.sticker_grid_image));
        return convertView;
    }
}
