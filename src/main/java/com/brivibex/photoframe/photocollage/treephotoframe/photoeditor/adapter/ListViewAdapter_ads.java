/*
 * A RecyclerView adapter that shows a list of AppsModel entries as rows with a logo and a name.
 * Each row is inflated from layout_moreaps2. Glide loads the logo and shows the load drawable
 * until the image arrives. Tapping a row opens that entry's app link through an ACTION_VIEW
 * intent.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Model.AppsModel;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.R;

import java.util.ArrayList;
import java.util.List;

public class ListViewAdapter_ads extends RecyclerView.Adapter<ListViewAdapter_ads.ViewHolder> {
    /**
     * Used both by Glide to load logos and to start the view intent when a row is tapped.
     */
    Context AdapterContext;
    /**
     * The list reference passed to the constructor is stored as is, so later edits to it show up
     * after the adapter is notified.
     */
    List<AppsModel> AdapterList;
    ArrayList<Integer> integers = new ArrayList<>();

    public ListViewAdapter_ads(List<AppsModel> adapterList, Context context) {
        this.AdapterContext = context;
        this.AdapterList = adapterList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_moreaps2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        AppsModel item = this.AdapterList.get(position);
        holder.lblAppName.setText(item.getAppname());
        Glide.with(AdapterContext).load(item.getLogo())
                .apply(new RequestOptions().placeholder(R.drawable.load))
                .into(holder.imgApp);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The app link string is parsed into a Uri, and ACTION_VIEW lets the system choose
                // which app handles it.
                Uri uri = Uri.parse(AdapterList.get(position).getApplink());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                AdapterContext.startActivity(intent);
            }
        });
    }

    public int getItemCount() {
        return this.AdapterList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches the logo image view and name text view, found by the imgLogo1 and txtName1 ids in the
     * row layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imgApp;
        final TextView lblAppName;

        public ViewHolder(View v) {
            super(v);
            this.imgApp = v.findViewById(R.id.imgLogo1);
            this.lblAppName = v.findViewById(R.id.txtName1);
        }
    }
}
