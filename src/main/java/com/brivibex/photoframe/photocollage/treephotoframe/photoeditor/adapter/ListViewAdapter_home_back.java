/*
 * A RecyclerView adapter that lists AppsModel entries as rows with a logo and a name, inflated
 * from list_item_back. Glide loads each logo with no placeholder image. Tapping a row starts an
 * ACTION_VIEW intent for the entry's app link.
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
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Model.AppsModel;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.R;

import java.util.ArrayList;
import java.util.List;

public class ListViewAdapter_home_back extends RecyclerView.Adapter<ListViewAdapter_home_back.ViewHolder> {
    /**
     * Used both by Glide to load logos and to start the view intent when a row is tapped.
     */
    Context AdapterContext;
    /**
     * The list reference passed to the constructor is stored without copying; its size gives the
     * item count.
     */
    List<AppsModel> AdapterList;
    ArrayList<Integer> integers = new ArrayList<>();

    public ListViewAdapter_home_back(List<AppsModel> adapterList, Context context) {
        this.AdapterContext = context;
        this.AdapterList = adapterList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_back, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        AppsModel item = this.AdapterList.get(position);
        holder.lblAppName.setText(item.getAppname());
        Glide.with(AdapterContext).load(item.getLogo())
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
     * Holds the logo and name views, found by the imgLogo and txtName ids in list_item_back.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imgApp;
        final TextView lblAppName;

        public ViewHolder(View v) {
            super(v);
            this.imgApp = v.findViewById(R.id.imgLogo);
            this.lblAppName = v.findViewById(R.id.txtName);
        }
    }
}
