/*
 * Shows an array of drawable resource ids as a list of image tiles and reports which tile was
 * tapped. Each row binds templateImages[position] into its holder's ImageView and forwards that
 * same position on click, so the receiver indexes back into its own copy of the array. The
 * listener is set after construction and is optional; taps do nothing while it is null.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.treeframemodule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.R;

public class TemplateAdapter3D extends RecyclerView.Adapter<TemplateAdapter3D.TemplateHolder> {

    private Context context;
    public TemplateInterface templateInterface;
    private int[] templateImages;

    public TemplateAdapter3D(Context context, int[] templateImages) {
        this.context = context;
        this.templateImages = templateImages;
    }

    public void setTemplateInterface(TemplateInterface templateInterface) {
        this.templateInterface = templateInterface;
    }

    @Override
    public TemplateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new TemplateHolder(LayoutInflater.from(context).inflate(R.layout.item_template_3d, parent, false));
    }

    @Override
    public void onBindViewHolder(TemplateHolder holder, int position) {
        holder.iv_template_3d.setImageResource(templateImages[position]);
        // The listener is replaced on every bind, so a recycled holder reports its newly bound
        // position rather than its old one.
        holder.iv_template_3d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is read at tap time, so a listener set after binding still receives
                // taps.
                if (templateInterface != null) {
                    templateInterface.TemplateSelect(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return templateImages.length;
    }

    public class TemplateHolder extends RecyclerView.ViewHolder {
        final ImageView iv_template_3d;

        public TemplateHolder(View view) {
            super(view);
            // The lookup happens once per holder, not on each bind.
            iv_template_3d = view.findViewById(R.id.iv_template_3d);
        }

    }
}
