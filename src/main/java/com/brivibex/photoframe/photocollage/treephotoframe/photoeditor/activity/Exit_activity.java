/*
 * Exit confirmation screen that reloads the saved app list from preferences and shows it as a
 * two-column grid. Tapping an entry's row or icon opens its link with a view intent. The No button
 * closes only this screen, while Yes closes every activity in the task with this affinity. The
 * static is_gift flag, read and cleared in onCreate, decides whether the top panel shows; back
 * presses are ignored while that panel is visible.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.App;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Model.AppsModel;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Preference;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.R;

import java.util.ArrayList;

public class Exit_activity extends AppCompatActivity {


    Context context;
    RecyclerView gridView;
    ArrayList<AppsModel> appsList;

    LinearLayout iv_top;
    /**
     * When true on entry, onCreate hides the top panel and resets the flag, so it affects one
     * launch only.
     */
    public static boolean is_gift = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_activity);
        context = this;
        iv_top = findViewById(R.id.iv_top);
        appsList = new ArrayList<>();
        // App.appsModels and appsList end up as the same list from preferences; it may be null, in
        // which case the grid gets no adapter.
        App.appsModels = Preference.getArrayList(this);
        appsList = App.appsModels;
        gridView = findViewById(R.id.gridview);
        AppCompatButton btn_yes = findViewById(R.id.btn_yes);
        AppCompatButton btn_no = findViewById(R.id.btn_no);

        // A visible top panel also makes onBackPressed ignore the back key.
        if (!is_gift) {


            iv_top.setVisibility(View.VISIBLE);
        } else {
            is_gift = false;

            iv_top.setVisibility(View.GONE);
        }

        if (appsList != null) {
            categarylist_adapter appsAdapter = new categarylist_adapter(context, appsList);
            // Two columns per row.
            GridLayoutManager mGridLayoutManager = new GridLayoutManager(context, 2);
            gridView.setLayoutManager(mGridLayoutManager);
            gridView.setAdapter(appsAdapter);

        }

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity closes this activity and the activities beneath it that share its
                // affinity, ending the app's task stack.
                finishAffinity();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back only works when the top panel is gone; otherwise the press is swallowed and the
        // user must pick a button.
        if (iv_top.getVisibility() == View.GONE) {
            super.onBackPressed();
        }
    }


    /**
     * Binds each AppsModel to a grid cell: name text, logo image with a loading spinner, and two
     * tap targets that open the same link.
     */
    public class categarylist_adapter extends RecyclerView.Adapter<categarylist_adapter.MyViewHolder> {
        Context context;
        private ArrayList<AppsModel> appsList;

        public categarylist_adapter(Context context, ArrayList<AppsModel> appsList) {

            this.appsList = appsList;
            this.context = context;

        }


        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView iv_appicon;
            LinearLayout lnr_playstore, lnr_main;
            AppCompatTextView tv_appname;
            ProgressBar progressBar;

            public MyViewHolder(View view) {
                super(view);
                iv_appicon = view.findViewById(R.id.iv_appicon);
                tv_appname = view.findViewById(R.id.tv_appname);
                progressBar = view.findViewById(R.id.progress1);
                lnr_main = view.findViewById(R.id.lnr_main);


            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.exit_datalist, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, int position) {
            // The position passed to this bind is captured in the listener, so the tap reads the
            // entry at that index of appsList when clicked.
            holder.lnr_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The stored link is parsed as a URI and handed to any activity that can view
                    // it.
                    Uri uri = Uri.parse(appsList.get(position).getApplink());
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(webIntent);
                }
            });
            holder.tv_appname.setText(appsList.get(position).getAppname());

            // Disk caching is off, so the logo is loaded from its source again rather than from
            // Glide's disk cache.
            RequestBuilder requestBuilder = Glide.with(context)
                    .load(appsList.get(position).getLogo())
                    .diskCacheStrategy(DiskCacheStrategy.NONE);

            // The spinner is hidden on both failure and success; returning false lets Glide still
            // deliver the image or error result to the target.
            requestBuilder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    holder.progressBar.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    holder.progressBar.setVisibility(View.GONE);
                    return false;
                }
            }).into(holder.iv_appicon);

            // The icon gets its own listener with the same action as the row, so a tap on either
            // opens the link.
            holder.iv_appicon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Uri uri = Uri.parse(appsList.get(position).getApplink());
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(webIntent);
                }
            });


        }

        @Override
        public int getItemCount() {
            // Throws if the list passed in is null; the activity only builds the adapter when it
            // is not.
            return appsList.size();
        }


    }

}
