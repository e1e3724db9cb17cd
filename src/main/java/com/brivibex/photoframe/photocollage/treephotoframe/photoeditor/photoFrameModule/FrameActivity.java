/*
 * Builds the frame list once in onCreate from the pack folder named by the result extra, sorted by
 * file name, and shows it through an inner adapter that reads that same list. Tapping a cell
 * stores the whole list in preferences and starts PhotoFrameActivity with the tapped position. The
 * index therefore only has meaning against the saved list. The static activity field is
 * overwritten on every creation and keeps the latest instance.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.photoFrameModule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Preference;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.R;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Utils.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the frames of one installed pack, getFilesDir()/Frames/<result>/, in a grid. A tap saves
 * the list for PhotoFrameActivity and opens it with the tapped index as "Pos".
 */
public class FrameActivity extends BaseActivity {

    /**
     * Finished by PhotoFrameActivity when the user leaves the editor.
     */
    public static Activity activity;
    private ArrayList<String> frameList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        activity = this;
        // listFiles returns null when the path is not a readable folder, and the check below then
        // leaves the grid empty.
        File[] files = new File(getFilesDir(), "Frames" + File.separator + getIntent().getStringExtra("result")).listFiles();
        if (files != null) {
            // Files sort by path name, so frame order follows file names as text: frame10 comes
            // before frame2.
            Arrays.sort(files);
            for (File file : files) {
                // The pack's thumbnail is skipped, as in the sticker folders.
                if (!file.getName().contains("thumb")) {
                    frameList.add(file.getAbsolutePath());
                }
            }
        }
        RecyclerView rvFrames = findViewById(R.id.rv_frames);
        rvFrames.setLayoutManager(new GridLayoutManager(this, 3));
        rvFrames.setAdapter(new FrameAdapter());
    }

    class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameHolder> {

        @Override
        public FrameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FrameHolder(LayoutInflater.from(FrameActivity.this).inflate(R.layout.item_frame, parent, false));
        }

        @Override
        public void onBindViewHolder(FrameHolder holder, final int position) {
            // Glide loads each frame from its absolute path, so the adapter holds no bitmaps of
            // its own.
            Glide.with(FrameActivity.this).load(frameList.get(position)).into(holder.iv_frame);
            holder.iv_frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list is saved on every tap, so the stored list is always the one this
                    // screen showed.
                    Preference.saveFramArry(frameList, FrameActivity.this);
                    Intent intent = new Intent(FrameActivity.this, PhotoFrameActivity.class);
                    // Pos indexes the saved list, which matches this adapter's order because both
                    // come from frameList.
                    intent.putExtra("Pos", position);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return frameList.size();
        }

        class FrameHolder extends RecyclerView.ViewHolder {
            ImageView iv_frame;

            FrameHolder(View itemView) {
                super(itemView);
                iv_frame = itemView.findViewById(R.id.iv_frame);
            }
        }
    }
}
