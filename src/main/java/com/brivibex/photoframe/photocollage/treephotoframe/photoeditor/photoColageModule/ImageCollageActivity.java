/*
 * The screen holds a CollageView added in code, three horizontal thumbnail strips (layouts,
 * pattern folders, patterns) and back, save and more-patterns buttons. onCreate starts
 * BitmapWorkerTask, whose result sets bitmapList and the layout strip. collageShap is built only
 * once both the photos and the view size exist, so both onPostExecute and onSizeChanged call
 * setCollageShap, and the one that comes last does the work. Taps change selectedLayout or
 * patternBitmap and then invalidate. Saving draws the view into a bitmap on the UI thread and
 * writes it in SaveImageTask.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.photoColageModule;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.GalleryUtil.GalleryAsyncTask;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.R;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Utils.BaseActivity;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.activity.GalleryActivity;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.photoColageModule.MakeCollagePoint.ImageCollageLayout;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.photoColageModule.MakeCollagePoint.ImageCollageShap;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.photoColageModule.MakeCollagePoint.Shap3;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.photoColageModule.MakeCollagePoint.Shap9;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker.GlobalClass.Constant;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.treeframemodule.Utils.Utility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Collage editor: lays the picked photos out in the layouts of Shap3 or Shap9, draws a pattern
 * behind them and saves the collage as a JPEG.
 */
public class ImageCollageActivity extends BaseActivity {
    /**
     * Static: set from the intent extra on the worker thread and passed to
     * Utility.getScaledBitmapFromId for each photo; it keeps its value after this screen closes.
     */
    public static boolean isScrapBook;
    /**
     * Side in pixels of the layout thumbnails; the layouts are also built at this size so they can
     * be drawn into them.
     */
    static final int THUMB_SIZE = 120;

    Context context;
    CollageView collageView;
    RecyclerView rvLayout, rvPatternCategory, rvPattern;
    /** The decoded photos; photo i goes into cell i. */
    Bitmap[] bitmapList;
    ImageCollageShap collageShap;
    /**
     * Index into collageShap.collageLayoutList. Thumbnails and full-size layouts come from
     * getCollageShap with the same count, so strip position p is full-size layout p.
     */
    int selectedLayout = 0;
    List<PatternItem> patternItems = new ArrayList<>();
    /**
     * Null until a pattern is tapped; until then onDraw fills plain white.
     */
    Bitmap patternBitmap;

    /** The folder of the pattern packs, bundled and downloaded alike. */
    public static String getBackgroundPath(Activity activity) {
        return Constant.getBackgroundPath(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_collage);
        // This closes the gallery screen if it is still open.
        if (GalleryActivity.activity != null) {
            GalleryActivity.activity.finish();
        }
        context = ImageCollageActivity.this;
        // As an inner class it reads this activity's bitmapList, collageShap, selectedLayout and
        // patternBitmap directly.
        collageView = new CollageView(this);
        ((FrameLayout) findViewById(R.id.fl_collage)).addView(collageView);
        rvLayout = findViewById(R.id.rv_collage_layout);
        rvPatternCategory = findViewById(R.id.rv_pattern_category);
        rvPattern = findViewById(R.id.rv_pattern);
        for (RecyclerView rv : new RecyclerView[]{rvLayout, rvPatternCategory, rvPattern}) {
            rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        }
        findViewById(R.id.txt_collage_back).setOnClickListener(v -> onBackPressed());
        // The bitmap is drawn here on the UI thread before execute; only the JPEG writing runs in
        // the background.
        findViewById(R.id.txt_collage_save).setOnClickListener(v -> new SaveImageTask().execute(getSaveImageBitmap()));
        findViewById(R.id.txt_more_pattern).setOnClickListener(v ->
                startActivityForResult(new Intent(context, MorePatternActivity.class), 444));
        // Called before loadPatternCategory, which reads Constant's folder lists. Passing null
        // opens no folder's patterns, since no name equals null.
        Constant.loadStaticBackground(this);
        loadPatternCategory(null);
        // The extras carry the photo ids, their orientations and the scrap-book flag that
        // doInBackground reads.
        new BitmapWorkerTask().execute(getIntent().getExtras());
    }

    /** The layouts for this many photos at the given size, or null when there are none. */
    static ImageCollageShap getCollageShap(int count, int width, int height) {
        // Only counts equal to Shap3.shapeCount or Shap9.shapeCount have layouts; any other count
        // gives null, which BitmapWorkerTask treats as no layout and closes the screen.
        if (count == Shap3.shapeCount) {
            return new Shap3(width, height);
        } else if (count == Shap9.shapeCount) {
            return new Shap9(width, height);
        }
        return null;
    }

    static Path getCellPath(PointF[] cell) {
        // Joins the cell's points in array order and closes back to the first, so the points must
        // run around the outline; cell[0] must exist.
        Path path = new Path();
        path.moveTo(cell[0].x, cell[0].y);
        for (int i = 1; i < cell.length; i++) {
            path.lineTo(cell[i].x, cell[i].y);
        }
        path.close();
        return path;
    }

    /** Builds the layouts at the collage's size once both the photos and the size are known. */
    void setCollageShap() {
        // Either condition may be missing at call time: from onSizeChanged the photos may still be
        // decoding, and from onPostExecute the view may not be laid out yet.
        if (bitmapList != null && collageView.getWidth() > 0 && collageView.getHeight() > 0) {
            // Built at the view's pixel size, so cell points are in view coordinates; every size
            // change rebuilds it.
            collageShap = getCollageShap(bitmapList.length, collageView.getWidth(), collageView.getHeight());
            collageView.invalidate();
        }
    }

    /** The layout strip: each layout of the count drawn as outlines. */
    void setLayoutStrip(ImageCollageShap thumbShap) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        // 3 px on a 120 px thumbnail; the ImageView then scales the thumbnail to the strip's cell
        // size.
        paint.setStrokeWidth(3);
        List<Bitmap> thumbs = new ArrayList<>();
        for (ImageCollageLayout layout : thumbShap.collageLayoutList) {
            Bitmap thumb = Bitmap.createBitmap(THUMB_SIZE, THUMB_SIZE, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(thumb);
            canvas.drawColor(Color.WHITE);
            for (PointF[] cell : layout.collageLayout) {
                canvas.drawPath(getCellPath(cell), paint);
            }
            thumbs.add(thumb);
        }
        // A new adapter on every call; the anonymous subclass supplies what a tap does.
        rvLayout.setAdapter(new ThumbAdapter(thumbs) {
            @Override
            void onThumbClick(int position) {
                // Only the index changes; the full-size collageShap already holds the same
                // layouts.
                selectedLayout = position;
                collageView.invalidate();
            }
        });
    }

    /**
     * Lists the pattern folders; when selectTitle names one of them, its patterns are listed too.
     */
    void loadPatternCategory(String selectTitle) {
        // Called again on every listing, including when MorePatternActivity returns, before
        // BackgroundCategoryArrayList and listFile_foldername are read.
        Constant.loadBackgroundCategory(this);
        List<Bitmap> thumbs = new ArrayList<>();
        // Category thumbnail i pairs with listFile_foldername[i]; the tap handler indexes the
        // folder array by the thumbnail's position, so both lists must be in the same order.
        for (String thumbPath : Constant.BackgroundCategoryArrayList) {
            // decodeFile gives null for a missing or unreadable file, and that position then shows
            // an empty cell.
            thumbs.add(BitmapFactory.decodeFile(thumbPath));
        }
        rvPatternCategory.setAdapter(new ThumbAdapter(thumbs) {
            @Override
            void onThumbClick(int position) {
                loadPattern(Constant.listFile_foldername[position]);
            }
        });
        // Every folder with a matching name is opened; with duplicate names the last match stays
        // shown, since each loadPattern replaces the list.
        for (int i = 0; i < Constant.listFile_foldername.length; i++) {
            if (Constant.listFile_foldername[i].getName().equals(selectTitle)) {
                loadPattern(Constant.listFile_foldername[i]);
                rvPatternCategory.scrollToPosition(i);
            }
        }
    }

    /** Lists the patterns of one folder; a tap makes that pattern the background. */
    void loadPattern(File folder) {
        // The field is reused across folders. patternItems and thumbs are filled together, so tap
        // position p reads the path behind thumbnail p.
        patternItems.clear();
        List<Bitmap> thumbs = new ArrayList<>();
        File[] files = folder.listFiles();
        // File compares by path name, so patterns appear in file-name order.
        Arrays.sort(files);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Thumbnails are decoded at half width and height, a quarter of the pixels; the full file
        // is decoded only when it is tapped.
        options.inSampleSize = 2;
        for (File file : files) {
            // The file named thumb.png is skipped, so it never becomes a pattern.
            if (!file.getName().equals("thumb.png")) {
                patternItems.add(new PatternItem(file.getAbsolutePath()));
                thumbs.add(BitmapFactory.decodeFile(file.getAbsolutePath(), options));
            }
        }
        rvPattern.setAdapter(new ThumbAdapter(thumbs) {
            @Override
            void onThumbClick(int position) {
                // Decoded at full size on the UI thread; onDraw tiles it with REPEAT at its pixel
                // size.
                patternBitmap = BitmapFactory.decodeFile(patternItems.get(position).path);
                collageView.invalidate();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 444 is the code that starts MorePatternActivity; it returns the downloaded title.
        if (requestCode == 444 && resultCode == RESULT_OK && data != null) {
            // The returned title is matched against folder names to open that folder's patterns
            // and scroll the category strip to it.
            loadPatternCategory(data.getStringExtra("result"));
        }
    }

    /**
     * Draws the background, then photo i clipped to cell i of the chosen layout in list order,
     * each photo scaled to cover its cell. Layouts with useLine show the background along the cell
     * edges.
     */
    class CollageView extends View {
        /**
         * FILTER_BITMAP_FLAG smooths the photos as they are scaled into their cells.
         */
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        CollageView(Context context) {
            super(context);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            setCollageShap();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // When a shader is set it supplies the colour, so white shows only with no pattern;
            // drawPaint fills the whole canvas, including the areas outside the cells.
            backgroundPaint.setColor(Color.WHITE);
            // A new shader on each draw, tiled from the view's top left corner.
            backgroundPaint.setShader(patternBitmap == null ? null
                    : new BitmapShader(patternBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            backgroundPaint.setStyle(Paint.Style.FILL);
            canvas.drawPaint(backgroundPaint);
            if (collageShap == null) {
                return;
            }
            // Still valid after a resize, because the rebuilt collageShap has the same count and
            // so the same list of layouts.
            ImageCollageLayout layout = collageShap.collageLayoutList.get(selectedLayout);
            List<Path> paths = new ArrayList<>();
            // Stops at the smaller of cell count and photo count, so extra cells keep the
            // background and extra photos are not drawn.
            for (int i = 0; i < layout.collageLayout.size() && i < bitmapList.length; i++) {
                Path path = getCellPath(layout.collageLayout.get(i));
                paths.add(path);
                RectF bounds = new RectF();
                path.computeBounds(bounds, true);
                Bitmap bitmap = bitmapList[i];
                // Cover scaling: the larger ratio fills the cell in both directions and the
                // overflow is clipped. For example, a 1000x500 photo in a 300x300 cell has ratios
                // 0.3 and 0.6, is drawn at 600x300 centred, and loses 150 px on each side.
                float scale = Math.max(bounds.width() / bitmap.getWidth(), bounds.height() / bitmap.getHeight());
                float dw = bitmap.getWidth() * scale;
                float dh = bitmap.getHeight() * scale;
                // save and restore limit the clip to this cell, so the next photo is not clipped
                // by it.
                canvas.save();
                canvas.clipPath(path);
                canvas.drawBitmap(bitmap, null, new RectF(bounds.centerX() - dw / 2, bounds.centerY() - dh / 2,
                        bounds.centerX() + dw / 2, bounds.centerY() + dh / 2), paint);
                canvas.restore();
            }
            // Drawn after all the photos, so the pattern, or white, covers the seams. The stroke
            // is centred on each path, so at density 3 an 18 px line covers 9 px of each
            // neighbouring cell.
            if (layout.useLine) {
                // backgroundPaint is left in STROKE here, which is why onDraw sets FILL again
                // before drawPaint on the next draw.
                backgroundPaint.setStyle(Paint.Style.STROKE);
                backgroundPaint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
                for (Path path : paths) {
                    canvas.drawPath(path, backgroundPaint);
                }
            }
        }
    }

    /** A strip of square thumbnails; a tap calls onThumbClick with the position. */
    abstract class ThumbAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<Bitmap> thumbs;

        ThumbAdapter(List<Bitmap> thumbs) {
            this.thumbs = thumbs;
        }

        abstract void onThumbClick(int position);

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(context);
            // Each cell is a square of R.dimen.collage_strip pixels, and CENTER_CROP fills it from
            // the thumbnail.
            int size = getResources().getDimensionPixelSize(R.dimen.collage_strip);
            imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            imageView.setPadding(6, 6, 6, 6);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ImageView) holder.itemView).setImageBitmap(thumbs.get(position));
            // getAdapterPosition is read at tap time rather than the bound position, so the tap
            // follows the item's current place in the list.
            holder.itemView.setOnClickListener(v -> onThumbClick(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return thumbs.size();
        }
    }

    /**
     * Decodes the picked photos as TreeFrameActivity does, dropping those that fail. With none
     * decoded, or no layout for their count, the screen says so and closes.
     */
    class BitmapWorkerTask extends GalleryAsyncTask<Bundle, Void, Bitmap[]> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(context);
            // Not cancelable, so the user cannot dismiss it while the photos decode.
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.collage_image_loading));
            progressDialog.show();
        }

        @Override
        protected Bitmap[] doInBackground(Bundle... params) {
            Bundle data = params[0];
            // Set before decoding because each call below passes it on.
            isScrapBook = data.getBoolean("is_scrap_book", false);
            long[] idData = data.getLongArray("photo_id_list");
            int[] orientationData = data.getIntArray("photo_orientation_list");
            List<Bitmap> bitmaps = new ArrayList<>();
            if (idData != null) {
                // Math.max with 3 gives one or two photos the same size limit as three.
                int maxSize = Utility.maxSizeForDimension(context, Math.max(idData.length, 3), 1500);
                for (int i = 0; i < idData.length; i++) {
                    // Photo i's file path comes from position i of GalleryActivity.selectionData,
                    // so that list must be in the same order as the ids.
                    Bitmap b = Utility.getScaledBitmapFromId(GalleryActivity.selectionData.get(i).getFilepath(), context,
                            idData[i], orientationData[i], maxSize, isScrapBook);
                    // A failed photo is skipped, so the photos after it move down one cell and the
                    // count can drop to a number with no layout.
                    if (b != null) {
                        bitmaps.add(b);
                    }
                }
            }
            return bitmaps.toArray(new Bitmap[0]);
        }

        @Override
        protected void onPostExecute(Bitmap[] result) {
            try {
                // dismiss can throw once the window that showed the dialog is gone; that exception
                // is ignored so the result is still handled.
                progressDialog.dismiss();
            } catch (Exception e) {

            }
            // Built at thumbnail size to check that a layout exists and to draw the strip; the
            // full-size layouts are built later in setCollageShap.
            ImageCollageShap thumbShap = getCollageShap(result.length, THUMB_SIZE, THUMB_SIZE);
            // The empty case is tested before the null layout, so no photos shows the loading
            // error rather than the no-layout message.
            if (result.length == 0) {
                Toast.makeText(context, getString(R.string.collage_loading_error_message), Toast.LENGTH_SHORT).show();
                finish();
            } else if (thumbShap == null) {
                Toast.makeText(context, getString(R.string.collage_no_layout, result.length), Toast.LENGTH_SHORT).show();
                finish();
            } else {
                // bitmapList is set before setCollageShap, so collageShap is never non-null while
                // bitmapList is null, and onDraw relies on that.
                bitmapList = result;
                setLayoutStrip(thumbShap);
                setCollageShap();
            }
        }
    }

    /** Draws the collage on the main thread, as views must be drawn there. */
    Bitmap getSaveImageBitmap() {
        // Requires the view to be laid out, since createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(collageView.getWidth(), collageView.getHeight(), Bitmap.Config.ARGB_8888);
        // draw runs the same onDraw as the screen, so the saved image matches what is shown, at
        // the view's pixel size.
        collageView.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Writes the collage as a JPEG under directorycollage, then opens SaveImageActivity. */
    private class SaveImageTask extends GalleryAsyncTask<Bitmap, Void, String> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(getString(R.string.collage_saving_message));
            progressDialog.show();
        }

        @Override
        protected String doInBackground(Bitmap... bitmaps) {
            // The file name is the current time in milliseconds, so each save makes a new file;
            // directorycollage is joined by plain concatenation, so the string must begin and end
            // with a path separator.
            String resultPath = Environment.getExternalStorageDirectory().toString()
                    + getString(R.string.directorycollage) + System.currentTimeMillis() + ".jpg";
            // Creates any missing folders; a failure here shows up as the IOException from
            // FileOutputStream below.
            new File(resultPath).getParentFile().mkdirs();
            try {
                OutputStream fOutputStream = new FileOutputStream(resultPath);
                bitmaps[0].compress(Bitmap.CompressFormat.JPEG, 90, fOutputStream);
                fOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            // Recycled only after a successful write; this bitmap was made by getSaveImageBitmap
            // for this save alone.
            bitmaps[0].recycle();
            return resultPath;
        }

        @Override
        protected void onPostExecute(String resultPath) {
            try {
                progressDialog.cancel();
            } catch (Exception e) {

            }
            // A null path means the write failed; the dialog still closes, and nothing opens.
            if (resultPath != null) {
                Intent intent = new Intent(context, SaveImageActivity.class);
                intent.putExtra("imagePath", resultPath);
                // Passes the same relative folder string that built the path.
                intent.putExtra("folder", getString(R.string.directorycollage));
                intent.putExtra("twitter_message", " ");
                intent.putExtra("should_show_ads", false);
                intent.putExtra("show_inter_ad", false);
                startActivityForResult(intent, 1543);
            }
        }
    }
}
