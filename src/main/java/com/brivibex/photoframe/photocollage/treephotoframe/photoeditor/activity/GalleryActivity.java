/*
 * Picks photos from the device's MediaStore images, grouped by parent folder, and hands them to
 * TreeFrameActivity or ImageCollageActivity. The cursor loader delivers every image, newest first,
 * and onLoadFinished builds the static folderData list that the one-column folder grid shows.
 * Tapping a folder swaps in a three-column grid of its images backed by CustomImageAdepter. Each
 * tap there appends to three parallel static lists: selectionData, selected_id and
 * list_selectedImage_orientation. The horizontal strip shows these picks and removes them on tap,
 * and the Next button turns the lists into id and orientation arrays for the launch intent,
 * choosing the target screen from intentClass.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.activity;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.GalleryUtil.Constant;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Model.FolderData;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Model.ImageData;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Model.SelectionData;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.R;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Utills;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Utils.BaseActivity;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.photoColageModule.ImageCollageActivity;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.treeframemodule.TreeFrameActivity;
import com.google.android.gms.ads.AdListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class GalleryActivity extends BaseActivity implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Set to the live instance in onCreate; the ad-close callbacks pass it when loading the next
     * ad.
     */
    public static Activity activity;
    /**
     * Compared with TreeFrameActivity.class by the Next button; any other value, null included,
     * takes the collage path.
     */
    public static Class intentClass;
    /**
     * One entry per pick, in pick order. Entry i here matches entry i of selected_id and
     * list_selectedImage_orientation, and every add or remove updates all three at the same index.
     */
    public static ArrayList<SelectionData> selectionData = new ArrayList<>();
    /**
     * isScrapBook changes the pick limits and is forwarded to the next screen. isShape is only
     * forwarded. isEdit makes a single tap open the tree frame screen at once.
     */
    public static boolean isScrapBook = false;
    public static boolean isShape = false;
    public static boolean isEdit = false;
    /**
     * SelectionData entries hold a folder index into this list and an image index into that
     * folder, so they are valid only for the folderData they were made from.
     */
    static ArrayList<FolderData> folderData = new ArrayList<>();
    static MyRecycleviewAdepter myRecycleviewAdepter;
    static TextView tv_title;
    static RecyclerView recyclerView;
    static ArrayList<Long> selected_id = new ArrayList<>();
    static ArrayList<Integer> list_selectedImage_orientation = new ArrayList<>();
    GridView gridView;
    GridView gridview_sub;
    ImageView iv_back;
    AppCompatTextView iv_next;
    /**
     * Result of the per-image folder search in onLoadFinished; true means folderIndex names the
     * folder of the current image.
     */
    Boolean boolean_folder = false;
    /**
     * Pixel gap used for both the horizontal and vertical spacing of both grids.
     */
    int gridSpacing = 5;

    @BindView(R.id.gallery_tool_next)
    RelativeLayout gallery_tool_next;

    @BindView(R.id.footer)
    LinearLayout footer;

    @BindView(R.id.txt_delete_all)
    AppCompatTextView tv_count;

    @BindView(R.id.rel_)
    RelativeLayout rel_;
    @BindView(R.id.loading)
    AppCompatTextView loading;

    CustomImageAdepter customImageAdepter;
    CustomListAdapter customListAdapter;
    /**
     * Cap on picks checked on each tap outside scrapbook mode and by the tree frame path; the
     * collage path checks Constant.MAX_COLLAGE instead.
     */
    int MAX_COLLAGE = 9;
    /**
     * The minimum is exclusive: a count must be strictly greater, so with 1 at least two photos
     * are needed.
     */
    int COLLAGE_IMAGE_LIMIT_MIN = 1;
    int selectedPosition = 0;
    boolean is_ads = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_picker);
        ButterKnife.bind(this);

        // Static fields outlive the activity, so they are reset here; otherwise a new visit would
        // start with the folders and picks of the last one.
        activity = this;
        folderData = new ArrayList<>();
        selectionData = new ArrayList<>();
        selected_id = new ArrayList<>();
        list_selectedImage_orientation = new ArrayList<>();

        setContent();
    }

    private void setContent() {
                // Stays visible until onLoadFinished has built the folder list and hides it.
                loading .setVisibility(View.VISIBLE);

                gridView = findViewById(R.id.gridView);
                gridview_sub = findViewById(R.id.gridView_2);
                recyclerView = findViewById(R.id.recyclerView);
                selectionData = new ArrayList<>();

                // Both grids start with three columns; onLoadFinished later switches the folder
                // grid to one column.
                gridView.setNumColumns(3);
                gridview_sub.setNumColumns(3);

                gridView.setHorizontalSpacing(gridSpacing);
                gridview_sub.setHorizontalSpacing(gridSpacing);


                gridView.setVerticalSpacing(gridSpacing);
                gridview_sub.setVerticalSpacing(gridSpacing);

                tv_title = findViewById(R.id.txt_header);
                iv_back = findViewById(R.id.img_back);
                iv_next = findViewById(R.id.txt_next);

                // Initialize loader
                getLoaderManager().initLoader(0, null, this);

                // Selected photos scroll in one horizontal row under the grids.
                recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                recyclerView.addItemDecoration(new ItemOffsetDecoration(5));

                myRecycleviewAdepter = new MyRecycleviewAdepter();
                recyclerView.setAdapter(myRecycleviewAdepter);
                tv_title.setText("Gallery");

                iv_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same rule as onBackPressed: close the screen from the folder grid,
                        // otherwise go back from a folder's images to the folder grid. Unlike
                        // onBackPressed, this does not re-show the toolbar and footer.
                        if (gridView.getVisibility() == View.VISIBLE) {
                            finish();
                        } else {
                            tv_title.setText("Gallery");
                            gridview_sub.setVisibility(View.GONE);
                            gridView.setVisibility(View.VISIBLE);
                        }
                    }
                });

                iv_next.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        Utills.animationPopUp(iv_next);

                        // Only an exact match with TreeFrameActivity.class uses the 9-photo limit
                        // and the ad flow; every other value takes the collage checks.
                        if (intentClass == TreeFrameActivity.class) {

                            photosSelectFinished();

                        } else {
                            photosSelectFinishedCollage();
                        }


                    }
                });

    }


    /**
     * Asks the media scanner to index the given paths; the completion callback is empty, so the
     * caller is not told when scanning ends.
     */
    void mediascan(String paths[]) {
        MediaScannerConnection.scanFile(GalleryActivity.this, paths, null, new MediaScannerConnection.OnScanCompletedListener() {

            @Override
            public void onScanCompleted(String path, Uri uri) {
            }
        });
    }

    /**
     * Deletes each entry directly inside dir and ignores each delete's boolean result, so an entry
     * that cannot be deleted is left in place without notice.
     */
    void deleteImages(File dir) {
        File[] listFiles = dir.listFiles();
        for (File file : listFiles) {
            file.delete();
        }
    }

    /**
     * Streams src into dst 1024 bytes at a time. The nested finally blocks close out before in,
     * and in is still closed if opening dst throws. FileOutputStream creates dst or truncates an
     * existing file.
     */
    public static void copy(File src, File dst) throws IOException {
        InputStream in = new FileInputStream(src);
        try {
            OutputStream out = new FileOutputStream(dst);
            try {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                // read returns -1 at end of stream, which ends the loop; each pass writes only the
                // len bytes actually read.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /**
     * Asks for all columns of every external image, sorted by DATE_ADDED descending. Each folder's
     * first image, used as its tile thumbnail, is therefore its newest, and folders appear in the
     * order of their newest image.
     */
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(this,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
    }

    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {

        // Results apply only while gridview_sub is gone. A delivery while a folder's images are
        // open is ignored, which leaves folderData, and the indices stored in current picks,
        // unchanged.
        if (gridview_sub.getVisibility() == View.GONE) {
            folderData = new ArrayList<>();
            final int columnIndexData = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            final int id = cursor.getColumnIndex(MediaStore.Images.Media._ID);
            final int orientation = cursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION);


            int folderIndex = 0;

            boolean_folder = false;

            // Each row has its own try, so a bad row is logged and skipped without stopping the
            // rest. A null path, for example, throws on contains.
            while (cursor.moveToNext()) {
                try {
                    String columnReturnedPath = cursor.getString(columnIndexData);

                    // Skip images saved by this app itself
                    if (!columnReturnedPath.contains("TreePhotoFrame/PhotoCollage") &&
                            !columnReturnedPath.contains("TreePhotoFrame/TreeFrame") &&
                            !columnReturnedPath.contains("TreePhotoFrame/PhotoFrame")) {


                        // The folder key is the full parent path, so same-named folders in
                        // different places stay apart. For example, /sdcard/DCIM/Camera/a.jpg gets
                        // the key /sdcard/DCIM/Camera, shown later as Camera.
                        String folderPath = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))).getParentFile().getAbsolutePath();


                        // Linear search through the known folders for each image. On a match,
                        // break leaves boolean_folder true and folderIndex set. With no match the
                        // last pass leaves it false. It is false before the first row, when the
                        // list is still empty.
                        for (int i = 0; i < folderData.size(); i++) {
                            if (folderData.get(i).getFolderName().equals(folderPath)) {
                                boolean_folder = true;
                                folderIndex = i;
                                break;
                            } else {
                                boolean_folder = false;
                            }
                        }


                        if (boolean_folder) {

                            // Builds a new list from the folder's images plus this one and sets it
                            // back, which has the same effect as appending to the folder.
                            ArrayList<ImageData> imageDataList = new ArrayList<>();
                            ImageData imageData = new ImageData();

                            imageData.setImagePath(columnReturnedPath);
                            imageData.setSelected(false);
                            // Count starts at 0; countadd and countremove change it as the image
                            // is picked and unpicked.
                            imageData.setCount(0);
                            imageData.setId(cursor.getLong(id));
                            imageData.setOrientation(cursor.getInt(orientation));


                            imageDataList.addAll(folderData.get(folderIndex).getImageData());
                            imageDataList.add(imageData);
                            folderData.get(folderIndex).setImageData(imageDataList);


                        } else {

                            // The first image seen in a folder creates that folder, so every
                            // folder has at least one image, and index 0 is safe in the folder
                            // tile.
                            ArrayList<ImageData> imageDataList = new ArrayList<>();
                            ImageData imageData = new ImageData();
                            FolderData newFolder = new FolderData();

                            imageData.setImagePath(columnReturnedPath);
                            imageData.setSelected(false);
                            imageData.setCount(0);

                            imageData.setId(cursor.getLong(id));

                            imageData.setOrientation(cursor.getInt(orientation));


                            imageDataList.add(imageData);

                            newFolder.setFolderName(folderPath);
                            newFolder.setImageData(imageDataList);

                            folderData.add(newFolder);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A new adapter reads the rebuilt folderData. One column replaces the three set in
            // setContent, so each folder row spans the full width.
            customListAdapter = new CustomListAdapter();
            gridView.setNumColumns(1);
            tv_title.setText("Gallery");
            gridView.setAdapter(customListAdapter);

            loading.setVisibility(View.GONE);
        }
    }

    /**
     * The adapters read folderData, not the cursor, so nothing needs releasing when the loader
     * resets.
     */
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Override
    public void onBackPressed() {

        // Leaves the screen only from the folder grid; otherwise it shows the toolbar and footer
        // again and returns from a folder's images to the folder grid.
        if (gridView.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
        } else {
            gallery_tool_next.setVisibility(View.VISIBLE);
            footer.setVisibility(View.VISIBLE);
            try {
                tv_title.setText("Gallery");
                gridview_sub.setVisibility(View.GONE);
                gridView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * The minimum toasts show getLimitMin() + 1, so with 1 the message asks for 2, the smallest
     * count accepted.
     */
    public int getLimitMin() {
        return COLLAGE_IMAGE_LIMIT_MIN;
    }

    /**
     * Checks the selection size, copies the parallel lists into arrays for the intent, then opens
     * TreeFrameActivity, after an interstitial if one is ready. Outside scrapbook mode more than
     * MAX_COLLAGE (9) picks are refused, and outside edit mode at least 2 are required; edit mode
     * opens its one tapped image.
     */
    public void photosSelectFinished() {

        // Scrapbook mode skips the upper limit here; only the minimum check below applies to it.
        if (!isScrapBook) {
            if (selectionData.size() > MAX_COLLAGE) {
                Toast.makeText(GalleryActivity.this, "Max 9 Images", Toast.LENGTH_SHORT).show();

                return;
            }
        }

        int count = selectionData.size();
        // Example: with isEdit false, a count of 1 gives 1 <= 1, so the toast appears and nothing
        // launches, while 2 passes. With isEdit true the single tapped image passes.
        if (count <= COLLAGE_IMAGE_LIMIT_MIN && !isEdit) {
            Toast toast = Toast.makeText(this, String.format(getString(R.string.gallery_select_pic_min), getLimitMin() + 1), Toast.LENGTH_LONG);
            // Centers the toast and halves its default offsets.
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, toast.getXOffset() / 2, toast.getYOffset() / 2);
            toast.show();

            return;
        }
        // Copies by index from the parallel lists. This relies on them being at least count long,
        // which holds because every pick and removal touches all three.
        long[] resIds = new long[count];
        for (int i = 0; i < count; i++) {
            resIds[i] = selected_id.get(i);
        }

        int[] resOrientations = new int[count];

        for (int i = 0; i < count; i++) {
            resOrientations[i] = list_selectedImage_orientation.get(i);

        }

        Constant.maincollageactivity = true;





        // Offline, the ad step is skipped and the tree frame screen opens at once.
        if (Utills.isOnline(this)) {

            Utills.intentclass = null;

            // Tries the first loaded ad, then the second, and otherwise launches directly. With an
            // ad shown, the launch happens only in onAdClosed, so the screen opens after the ad is
            // dismissed.
            if (Utills.interstitial_pre1 != null && Utills.interstitial_pre1.isLoaded()) {
                Utills.interstitial_pre1.show();

                // resIds and resOrientations are captured here and used only when the ad
                // closes.
                Utills.interstitial_pre1.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Load the next interstitial.

                        Utills.FullScreenAdLoad_pre1(GalleryActivity.activity);

                        Intent i = new Intent(GalleryActivity.this, TreeFrameActivity.class);
                        i.putExtra("photo_id_list", resIds);
                        i.putExtra("photo_orientation_list", resOrientations);
                        i.putExtra("is_scrap_book", isScrapBook);
                        i.putExtra("is_shape", isShape);
                        // is_start is set only on the tree frame intents; the collage intent does
                        // not carry it.
                        i.putExtra("is_start", 444);
                        startActivity(i);

                        super.onAdClosed();

                        // Clears the shared intent fields in Utills once the launch has been made
                        // from the ad callback.
                        Utills.intentclass = null;
                        Utills.intent = null;
                    }
                });
            } else if (Utills.interstitial_pre2 != null && Utills.interstitial_pre2.isLoaded()) {

                Utills.interstitial_pre2.show();
                Utills.interstitial_pre2.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Load the next interstitial.

                        Utills.FullScreenAdLoad_pre2(GalleryActivity.activity);

                        Intent i = new Intent(GalleryActivity.this, TreeFrameActivity.class);
                        i.putExtra("photo_id_list", resIds);
                        i.putExtra("photo_orientation_list", resOrientations);
                        i.putExtra("is_scrap_book", isScrapBook);
                        i.putExtra("is_shape", isShape);
                        i.putExtra("is_start", 444);
                        startActivity(i);

                        super.onAdClosed();

                        Utills.intentclass = null;
                        Utills.intent = null;
                    }
                });
            } else {


                Intent i = new Intent(this, TreeFrameActivity.class);
                i.putExtra("photo_id_list", resIds);
                i.putExtra("photo_orientation_list", resOrientations);
                i.putExtra("is_scrap_book", isScrapBook);
                i.putExtra("is_shape", isShape);
                i.putExtra("is_start", 444);
                startActivity(i);
            }
        } else {


            Intent i = new Intent(this, TreeFrameActivity.class);
            i.putExtra("photo_id_list", resIds);
            i.putExtra("photo_orientation_list", resOrientations);
            i.putExtra("is_scrap_book", isScrapBook);
            i.putExtra("is_shape", isShape);
            i.putExtra("is_start", 444);
            startActivity(i);
        }

    }


    void photosSelectFinishedCollage() {

        // The collage path takes its limits from Constant: MAX_COLLAGE outside scrapbook mode and
        // MAX_SCRAPBOOK inside it.
        if (!isScrapBook) {
            if (selectionData.size() > Constant.MAX_COLLAGE) {
                Toast.makeText(GalleryActivity.this, "Max 15 Images", Toast.LENGTH_SHORT).show();

                return;
            }
        } else {
            if (isScrapBook && selectionData.size() > Constant.MAX_SCRAPBOOK) {
                Toast.makeText(GalleryActivity.this, "Max 30 Images", Toast.LENGTH_SHORT).show();

                return;
            }


        }


        int count = selectionData.size();
        // Checks Constant.COLLAGE_IMAGE_LIMIT_MIN while the toast shows getLimitMin() + 1 from
        // this class; the two are separate values. Edit mode is not exempt here.
        if (count <= Constant.COLLAGE_IMAGE_LIMIT_MIN) {
            Toast toast = Toast.makeText(this, String.format(getString(R.string.gallery_select_pic_min), getLimitMin() + 1), Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, toast.getXOffset() / 2, toast.getYOffset() / 2);
            toast.show();

            return;
        }
        long[] resIds = new long[count];
        for (int i = 0; i < count; i++) {
            resIds[i] = selected_id.get(i);
        }

        int[] resOrientations = new int[count];

        for (int i = 0; i < count; i++) {
            resOrientations[i] = list_selectedImage_orientation.get(i);

        }




        // Sets the shared Constant scale, density and blur fields to fixed values (1, 1, 1 and 10)
        // on every collage launch.
        Constant.maincollageactivity = true;
        Constant.mulX = 1f;
        Constant.mulY = 1f;
        Constant.screenDensity = 1f;
        Constant.blurRadius = 10;

        // Scrapbook mode goes both into this static field and into the is_scrap_book extra.
        ImageCollageActivity.isScrapBook = isScrapBook;


        Intent i = new Intent(GalleryActivity.this, ImageCollageActivity.class);
        i.putExtra("photo_id_list", resIds);
        i.putExtra("photo_orientation_list", resOrientations);
        i.putExtra("is_scrap_book", isScrapBook);
        i.putExtra("is_shape", isShape);
        startActivity(i);



    }


    /**
     * Lists selectionData in pick order, one thumbnail per pick; tapping the thumbnail or its
     * delete icon removes that pick.
     */
    public class MyRecycleviewAdepter extends RecyclerView.Adapter<MyRecycleviewAdepter.ViewHolder> {

        @Override
        public MyRecycleviewAdepter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.selectimage_item, parent, false);
            return new MyRecycleviewAdepter.ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(MyRecycleviewAdepter.ViewHolder holder, final int position) {

            try {
                // Shows the path saved in SelectionData when the pick was made, not a fresh lookup
                // in folderData.
                Glide.with(getApplicationContext()).load(selectionData.get(position).getFilepath()).into(holder.imageView);

                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Finds the picked ImageData again through the folder and image
                            // indices stored at pick time and lowers its count.
                            ImageData imgData = folderData.get(selectionData.get(position).getFolderIndex()).getImageData().get(selectionData.get(position).getFileIndex());
                            imgData.countremove();

                            // The open image grid is redrawn only when it shows the folder this
                            // pick came from.
                            if (customImageAdepter.getRootPosition() == selectionData.get(position).getFolderIndex()) {
                                customImageAdepter.notifyDataSetChanged();
                            }


                            // Removing the same index from all three lists keeps them aligned.
                            // Later picks shift down by one, and the full refresh below rebinds
                            // every row, so each listener gets its new position.
                            selectionData.remove(position);
                            selected_id.remove(position);
                            list_selectedImage_orientation.remove(position);


                            tv_count.setText("" + selectionData.size());
                            MyRecycleviewAdepter.this.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


                // The delete icon runs the same removal as tapping the thumbnail.
                holder.imageView_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            ImageData imgData = folderData.get(selectionData.get(position).getFolderIndex()).getImageData().get(selectionData.get(position).getFileIndex());
                            imgData.countremove();

                            if (customImageAdepter.getRootPosition() == selectionData.get(position).getFolderIndex()) {
                                customImageAdepter.notifyDataSetChanged();
                            }


                            selectionData.remove(position);
                            selected_id.remove(position);
                            list_selectedImage_orientation.remove(position);

                            tv_count.setText("" + selectionData.size());
                            MyRecycleviewAdepter.this.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return selectionData.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView, imageView_delete;

            ViewHolder(View convertView) {
                super(convertView);
                imageView = convertView.findViewById(R.id.imageView);
                imageView_delete = convertView.findViewById(R.id.imageView_delete);
            }
        }
    }

    /**
     * Shows one row per folder in folderData: its newest image, its last path segment and its
     * image count.
     */
    class CustomListAdapter extends BaseAdapter {
        LayoutInflater layoutInflater;
        SparseBooleanArray mSparseBooleanArray;
        int poscount = 0;

        CustomListAdapter() {
            this.layoutInflater = LayoutInflater.from(getApplicationContext());
            this.mSparseBooleanArray = new SparseBooleanArray();
        }

        public int getCount() {
            return folderData.size();
        }

        /**
         * getItem and getItemId both return the row index itself.
         */
        public Object getItem(int i) {
            return i;
        }

        public long getItemId(int i) {
            return i;
        }

        public View getView(final int i, View view, ViewGroup viewGroup) {
            View row;
            CustomListAdapter.ViewHolder holder;
            // A new row is inflated and its views cached in a holder only when no recycled row is
            // passed in; recycled rows reuse their tag.
            if (view == null) {
                row = layoutInflater.inflate(R.layout.gridimage_item, viewGroup, false);
                holder = new CustomListAdapter.ViewHolder();
                holder.imageView = row.findViewById(R.id.imageView);
                holder.tv_folder_name = row.findViewById(R.id.textView_path);
                holder.textCount = row.findViewById(R.id.textViewCount);
                holder.textContainer = row.findViewById(R.id.grid_item_text_container);
                holder.rel_main = row.findViewById(R.id.rel_main);
                holder.selectedCount = row.findViewById(R.id.textViewSelectedItemCount);
                row.setTag(holder);
            } else {
                row = view;
                holder = (CustomListAdapter.ViewHolder) view.getTag();
            }
            holder.textContainer.setVisibility(View.VISIBLE);

            if (poscount > 3) {
                poscount = 0;
            }

            poscount = poscount + 1;
            // Image 0 is the folder's newest, because of the descending DATE_ADDED sort and the
            // append order in onLoadFinished.
            Glide.with(getApplicationContext()).load(folderData.get(i).getImageData().get(0).getImagePath()).into(holder.imageView);

            try {
                final File file = new File(folderData.get(i).getFolderName());
                // Shows only the last segment of the folder's full path.
                holder.tv_folder_name.setText(file.getName());
                holder.textCount.setText("(" + folderData.get(i).getImageData().size() + ")");
                holder.rel_main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            gallery_tool_next.setVisibility(View.VISIBLE);
                            footer.setVisibility(View.VISIBLE);
                            // Each tap builds a new CustomImageAdepter for folder i, so picks made
                            // in other folders stay only in the parallel lists and in each image's
                            // count.
                            selectedPosition = i;
                            customImageAdepter = new CustomImageAdepter(i);
                            gridView.setVisibility(View.GONE);
                            tv_title.setText(file.getName());
                            gridview_sub.setAdapter(customImageAdepter);
                            gridview_sub.setVisibility(View.VISIBLE);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            return row;
        }
        class ViewHolder {
            ImageView img_select;
            ImageView imageView;
            LinearLayout rel_main;
            TextView selectedCount;
            View textContainer;
            AppCompatTextView textCount;
            TextView textPath;
            TextView tv_count,tv_folder_name;
        }
    }

    /**
     * Grid of the images in the one folder fixed by rootPosition at construction; each tap either
     * picks the image or, in edit mode, opens it.
     */
    class CustomImageAdepter extends BaseAdapter {

        private LayoutInflater mInflater;
        int rootPosition;


        int getRootPosition() {
            return this.rootPosition;
        }

        CustomImageAdepter(int rootPosition) {
            this.rootPosition = rootPosition;
            this.mInflater = LayoutInflater.from(GalleryActivity.this);
        }

        /**
         * Reads folderData live, so the count changes if that folder's image list is replaced.
         */
        public int getCount() {
            return folderData.get(rootPosition).getImageData().size();
        }

        public Object getItem(int position) {
            return folderData.get(rootPosition).getImageData().get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View view, ViewGroup parent) {
            View v = view;
            CustomImageAdepter.ViewHolder holder;
            if (view == null) {
                v = this.mInflater.inflate(R.layout.gridimage_subitem, parent, false);
                holder = new CustomImageAdepter.ViewHolder();

                holder.imageView = v.findViewById(R.id.imageView);
                holder.lv_selected = v.findViewById(R.id.img_select);
                holder.textPath = v.findViewById(R.id.textView_path);
                holder.textCount = v.findViewById(R.id.textViewCount);
                holder.textContainer = v.findViewById(R.id.grid_item_text_container);
                holder.cardview = v.findViewById(R.id.cardview);
                holder.rel_main = v.findViewById(R.id.rel_main);
                holder.selectedCount = v.findViewById(R.id.textViewSelectedItemCount);
                v.setTag(holder);
            } else {
                holder = (CustomImageAdepter.ViewHolder) v.getTag();
            }

            // The item layout's text container and tick are hidden, and padding and corner radius
            // set, the first time a view is set up. On recycled views the container is already
            // gone, so this is skipped.
            if (holder.textContainer.getVisibility() == View.VISIBLE) {
                holder.textContainer.setVisibility(View.GONE);
                holder.lv_selected.setVisibility(View.GONE);
                holder.rel_main.setPadding(3, 3, 3, 3);
                holder.cardview.setRadius(16f);
            }

            try {
                Glide.with(GalleryActivity.this).load(folderData.get(rootPosition).getImageData().get(position).getImagePath()).into(holder.imageView);
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {

                            if (isEdit) {
                                // In edit mode only the tapped image is selected and opened right away
                                selected_id = new ArrayList<>();
                                selectionData = new ArrayList<>();
                                list_selectedImage_orientation = new ArrayList<>();


                                ImageData imgData = folderData.get(rootPosition).getImageData().get(position);
                                imgData.countadd();


                                long id = imgData.getId();
                                selected_id.add(id);

                                list_selectedImage_orientation.add(imgData.getOrientation());

                                selectionData.add(new SelectionData(rootPosition, position, imgData.getImagePath()));
                                photosSelectFinished();

                            } else {
                                if (!isScrapBook) {
                                    // With >=, a tap when 9 photos are already picked is refused,
                                    // so at most 9 are held. Scrapbook mode has no cap here; only
                                    // the finishing checks limit it.
                                    if (selectionData.size() >= MAX_COLLAGE) {
                                        Toast.makeText(GalleryActivity.this, "Max 15 Images", Toast.LENGTH_SHORT).show();

                                        return;
                                    }
                                }

                                // No check for an earlier pick: tapping the same image again adds
                                // another entry to all three lists and raises its count again.
                                ImageData imgData = folderData.get(rootPosition).getImageData().get(position);
                                imgData.countadd();

                                long id = imgData.getId();
                                selected_id.add(id);

                                list_selectedImage_orientation.add(imgData.getOrientation());

                                selectionData.add(new SelectionData(rootPosition, position, imgData.getImagePath()));
                                tv_count.setText("" + selectionData.size());
                                // Sets the tick drawable on this cell only; the grid does not
                                // redraw other cells.
                                holder.lv_selected.setImageDrawable(getResources().getDrawable(R.drawable.icon_select));
                                myRecycleviewAdepter.notifyDataSetChanged();
                                // Scrolls the strip toward its end, where the newest pick was
                                // appended.
                                recyclerView.smoothScrollToPosition(selectionData.size());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            return v;
        }

        class ViewHolder {
            CardView cardview;
            ImageView imageView, lv_selected;
            RelativeLayout rel_main;
            TextView selectedCount;
            View textContainer;
            TextView textCount, textPath;
            TextView tv_count;
        }

    }

    /**
     * Gives every thumbnail in the strip the same offset on all four sides. With the 5 passed in
     * setContent, neighbours end up 10 pixels apart and the outer edges get 5.
     */
    public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
        private int mItemOffset;

        ItemOffsetDecoration(int itemOffset) {
            this.mItemOffset = itemOffset;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
        }
    }
}
