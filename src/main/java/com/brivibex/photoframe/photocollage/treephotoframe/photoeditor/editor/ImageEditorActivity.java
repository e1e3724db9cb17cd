/*
 * Runs the single-photo editor screen. It shows the photo handed over by TreeFrameActivity and
 * lets the user replace, reset, rotate, flip, blur, sharpen, contrast-adjust, overlay or filter
 * it, then returns the edited picture. commonClick dispatches tab taps, and most tools read the
 * bitmap currently shown in mPhotoEditor and write their result back there, so edits stack. Tools
 * driven by a slider or list first snapshot that bitmap into originalBitmap, bitmap_contras or
 * imagebitmap and render from the snapshot. The effect list opens sub-lists whose rows run
 * OverlayTask, TextureTask or EffectTask, and doneEditor publishes the final image through the
 * static resultBitmap.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.editor;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.R;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Utils.BaseActivity;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker.MyAsyncTask;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.treeframemodule.TreeFrameActivity;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.treeframemodule.Views.CustomFrame;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;

public class ImageEditorActivity extends BaseActivity {
    /**
     * Base image for Reset. It is set from TreeFrameActivity when the screen starts and replaced
     * when the user picks a new photo; rotate, flip, sliders and effects never change it.
     */
    public Bitmap currentBitmap;
    /**
     * Static, so the edited picture stays reachable after this activity finishes; only doneEditor
     * sets it.
     */
    public static Bitmap resultBitmap;
    /**
     * Snapshot of the displayed image, taken when the blur, sharpen or overlay tool opens. Slider
     * and overlay results are computed from it, so moving a slider again replaces the previous
     * result instead of compounding it.
     */
    public Bitmap originalBitmap;
    private static int effectIndex;
    /**
     * Snapshot taken when the contrast tool opens; each slider step re-applies contrast to this
     * image rather than to the already adjusted one.
     */
    public static Bitmap bitmap_contras;
    /**
     * Unselected and selected row background colours for the sub-effect lists, read from resources
     * in onCreate.
     */
    int colorDefault;
    int colorSelected;

    /**
     * Snapshot of the displayed image, taken when an effect category is tapped; sub-effect row 0
     * restores it, and every effect task renders from it.
     */
    Bitmap imagebitmap;


    @BindView(R.id.ll_blur_3d)
    LinearLayout llBlur;
    @BindView(R.id.ll_change_photo_3d)
    LinearLayout llChangePhoto;
    @BindView(R.id.ll_contrast_3d)
    LinearLayout llContrast;
    @BindView(R.id.ll_effect_3d)
    LinearLayout llEffect;
    @BindView(R.id.ll_flip_3d)
    LinearLayout llFlip;
    @BindView(R.id.ll_overlay_3d)
    LinearLayout llOverlay;
    @BindView(R.id.ll_reset_3d)
    LinearLayout llReset;
    @BindView(R.id.ll_rotate_3d)
    LinearLayout llRotate;
    @BindView(R.id.ll_sb_blur)
    LinearLayout llSeekBarBlur;
    @BindView(R.id.ll_sb_contrast)
    LinearLayout llSeekBarContrast;
    @BindView(R.id.ll_sb_sharpen)
    LinearLayout llSeekBarSharpen;

    @BindView(R.id.ll_sharpen_3d)
    LinearLayout llSharpen;
    @BindView(R.id.iv_editor)
    ImageView mPhotoEditor;
    @BindView(R.id.rv_overlay)
    RecyclerView mRvOverlay;
    @BindView(R.id.sb_blur)
    SeekBar mSeekBarBlur;
    @BindView(R.id.sb_contrast)
    SeekBar mSeekBarContrast;
    @BindView(R.id.sb_sharpen)
    SeekBar mSeekBarSharpen;

    @BindView(R.id.fl_back_editor)
    FrameLayout fl_back_editor;
    @BindView(R.id.fl_done_editor)
    FrameLayout fl_done_editor;

    @BindView(R.id.gpuimageview)
    GPUImageView gpuimageview;
    @BindView(R.id.lnr_filter)
    LinearLayout lnr_filter;
    @BindView(R.id.lnr_subefcet_container)
    LinearLayout lnr_subefcet_container;
    @BindView(R.id.effect_RecyclerView)
    RecyclerView recyclerViewEffect;
    @BindView(R.id.recyclerView_subeffect)
    RecyclerView recyclerView_subeffect;

    Context context;
    /**
     * Flags passed to setFilterImagecollage. BechAdapter sets them per category: both false for
     * positions 0 to 2, true and false for 3, both true for 4.
     */
    boolean is_effect_4 = false;
    boolean is_effect_5 = false;
    private int commonExtra;
    /**
     * Parallel arrays: index i in img_list and in text_list belong to the same tab, and
     * selectedTabColorSet uses one number to index both (0 is img_photo, 7 is img_blure).
     */
    Integer[] img_list = new Integer[]{R.id.img_photo, R.id.img_reset, R.id.img_effect, R.id.img_rotate, R.id.img_flip, R.id.img_britness, R.id.img_blend, R.id.img_blure};
    Integer[] text_list = new Integer[]{R.id.txt_photo, R.id.txt_reset, R.id.txt_effect, R.id.txt_rotate, R.id.txt_flip, R.id.txt_britness, R.id.txt_blend, R.id.txt_blure};
    BechAdapter effectAdapter;

    public int getLayoutResId() {
        return R.layout.image_editor_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_editor_activity);
        // ButterKnife.bind must follow setContentView, because it looks views up in the inflated
        // layout; loadCurrentImage then relies on the bound mPhotoEditor and gpuimageview.
        ButterKnife.bind(this);
        context = this;
        colorDefault = getResources().getColor(R.color.colorWhite);
        colorSelected = getResources().getColor(R.color.color_selecttab);
        readCommonExtra();
        loadCurrentImage();
        LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewEffect.setLayoutManager(horizontalLayoutManagaer);
        // Five labels, one per icon in BechAdapter; the adapter's item count comes from this
        // array, so it must not be longer than the adapter's icon array.
        String[] name = {"Light", "Black and white", "Texture", "Instagram", "RGB"};
        effectAdapter = new BechAdapter(name, context);
        recyclerViewEffect.setAdapter(effectAdapter);
        recyclerView_subeffect.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    public void readCommonExtra() {
        commonExtra = getIntent().getIntExtra("COMMON", 0);
    }

    public void loadCurrentImage() {
        // Takes the bitmap from TreeFrameActivity's static field and shows it both in the editor
        // view and in the GPU view that applySharpen renders through.
        currentBitmap = TreeFrameActivity.clickebleimagebitmap;
        mPhotoEditor.setImageBitmap(currentBitmap);
        gpuimageview.setImage(currentBitmap);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Dispatches a tab tap by view id. Most cases highlight the tab, hide the other panels and
     * seek bars, and then either change the displayed bitmap at once (flip, rotate, reset) or
     * snapshot it and open a slider or list.
     */
    public void commonClick(View v) {
        switch (v.getId()) {
            case R.id.ll_blur_3d:
                selectedTabColorSet(7);
                setAllLayoutGone();
                deselectAllTabs();
                hideSeekBars();
                llBlur.setSelected(true);
                llSeekBarBlur.setVisibility(View.VISIBLE);
                // Snapshot for the blur slider; the listener blurs this bitmap, not whatever the
                // previous step left on screen.
                originalBitmap = ((BitmapDrawable) mPhotoEditor.getDrawable()).getBitmap();
                mSeekBarBlur.setOnSeekBarChangeListener(new EditSeekBarListener());
                // The panel slides up from 50 px below its final place over 300 ms; the same
                // animation is used for the contrast, overlay and sharpen panels.
                TranslateAnimation translateAnimationBlur = new TranslateAnimation(0, 0, 50, 0);
                translateAnimationBlur.setDuration(300);
                llSeekBarBlur.startAnimation(translateAnimationBlur);
                break;
            case R.id.ll_change_photo_3d:
                selectedTabColorSet(0);
                setAllLayoutGone();
                deselectAllTabs();
                hideSeekBars();
                // Request code 706 is matched in onActivityResult.
                startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 706);
                break;
            case R.id.ll_contrast_3d:
                selectedTabColorSet(5);
                setAllLayoutGone();
                deselectAllTabs();
                hideSeekBars();
                bitmap_contras = ((BitmapDrawable) mPhotoEditor.getDrawable()).getBitmap();
                llContrast.setSelected(true);
                llSeekBarContrast.setVisibility(View.VISIBLE);
                mSeekBarContrast.setOnSeekBarChangeListener(new EditSeekBarListener());
                TranslateAnimation translateAnimationContrast = new TranslateAnimation(0, 0, 50, 0);
                translateAnimationContrast.setDuration(300);
                llSeekBarContrast.startAnimation(translateAnimationContrast);
                break;
            case R.id.ll_effect_3d:
                selectedTabColorSet(2);
                setAllLayoutGone();
                deselectAllTabs();
                hideSeekBars();
                llEffect.setSelected(true);
                lnr_filter.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_flip_3d:
                selectedTabColorSet(4);
                deselectAllTabs();
                hideSeekBars();
                // Flip and rotate take no snapshot and transform whatever is displayed, so
                // repeated taps build up; two flips restore the original orientation.
                mPhotoEditor.setImageBitmap(flipHorizontal(((BitmapDrawable) mPhotoEditor.getDrawable()).getBitmap()));
                break;
            case R.id.ll_overlay_3d:
                selectedTabColorSet(6);
                deselectAllTabs();
                hideSeekBars();
                llOverlay.setSelected(true);
                mRvOverlay.setVisibility(View.VISIBLE);
                originalBitmap = ((BitmapDrawable) mPhotoEditor.getDrawable()).getBitmap();
                mRvOverlay.setHasFixedSize(true);
                mRvOverlay.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                // A new adapter is built on each tap of the overlay tab and reads originalBitmap,
                // which was captured just above.
                OverlayAdapter overlayAdapter = new OverlayAdapter(this);
                mRvOverlay.setAdapter(overlayAdapter);
                overlayAdapter.notifyDataSetChanged();
                TranslateAnimation translateAnimationOverlay = new TranslateAnimation(0, 0, 50, 0);
                translateAnimationOverlay.setDuration(300);
                mRvOverlay.startAnimation(translateAnimationOverlay);
                break;
            case R.id.ll_reset_3d:
                selectedTabColorSet(1);
                deselectAllTabs();
                hideSeekBars();
                mPhotoEditor.setImageBitmap(null);
                // Reset shows currentBitmap, dropping every edit made since that bitmap was last
                // set.
                mPhotoEditor.setImageBitmap(currentBitmap);
                break;
            case R.id.ll_rotate_3d:
                selectedTabColorSet(3);
                deselectAllTabs();
                hideSeekBars();
                // A 90 degree rotation swaps width and height, so an 800x600 bitmap becomes
                // 600x800; four taps return to the starting orientation.
                Matrix matrix = new Matrix();
                matrix.postRotate(90);
                Bitmap bitmap = ((BitmapDrawable) mPhotoEditor.getDrawable()).getBitmap();
                Bitmap bOutput = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
                mPhotoEditor.setImageBitmap(Bitmap.createBitmap(bOutput, 0, 0, bOutput.getWidth(), bOutput.getHeight(), matrix, true));
                break;
            case R.id.ll_sharpen_3d:
                deselectAllTabs();
                hideSeekBars();
                llSharpen.setSelected(true);
                llSeekBarSharpen.setVisibility(View.VISIBLE);
                originalBitmap = ((BitmapDrawable) mPhotoEditor.getDrawable()).getBitmap();
                mSeekBarSharpen.setOnSeekBarChangeListener(new EditSeekBarListener());
                TranslateAnimation translateAnimationSharpen = new TranslateAnimation(0, 0, 50, 0);
                translateAnimationSharpen.setDuration(300);
                mSeekBarSharpen.startAnimation(translateAnimationSharpen);
                break;
            // The effect container's close control also comes here.
            case R.id.hide_effect_container:
                    hideEffectContainer();
                    break;

        }
    }

    public void selectedTabColorSet(int SelectIndex) {
        // Sets every tab's icon tint and label back to white, then colours the chosen one. With
        // SelectIndex 7, the img_blure icon and the txt_blure label get color_selecttab. An index
        // outside 0..7 throws after the reset loop has already run.
        for (int i = 0; i < img_list.length; i++) {
            ImageView img = findViewById(img_list[i]);
            // MULTIPLY with white keeps the icon's own colours, while MULTIPLY with the selected
            // colour tints them.
            img.setColorFilter(ContextCompat.getColor(context, R.color.colorWhite), PorterDuff.Mode.MULTIPLY);
            ((AppCompatTextView) findViewById(text_list[i])).setTextColor(getResources().getColor(R.color.colorWhite));
        }
        ((AppCompatTextView) findViewById(text_list[SelectIndex])).setTextColor(getResources().getColor(R.color.color_selecttab));

        ImageView img = findViewById(img_list[SelectIndex]);
        img.setColorFilter(ContextCompat.getColor(context, R.color.color_selecttab), PorterDuff.Mode.MULTIPLY);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and a null Intent are ignored.
        if (requestCode == 706 && resultCode == RESULT_OK && data != null) {
            try {
                // The _data column of the MediaStore row holds the image's file path, which
                // BitmapScaler.decodeFile then loads.
                String[] filePathColumn = new String[]{"_data"};
                Uri selectedImage = data.getData();
                Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                assert cursor != null;
                String imagePath;
                // The finally block closes the cursor even when reading the column throws; that
                // exception then reaches the outer catch.
                try {
                    cursor.moveToFirst();
                    imagePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                } finally {
                    cursor.close();
                }
                Bitmap selectedImages =  BitmapScaler.decodeFile(imagePath);
                mPhotoEditor.setImageBitmap(selectedImages);
                // Replacing currentBitmap makes Reset return to the newly picked photo rather than
                // the one from TreeFrameActivity.
                currentBitmap = selectedImages;
            } catch (Exception e) {
                // An exception from the query, the path lookup or the decode ends here, and the
                // displayed image is left unchanged.
                Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick({R.id.fl_back_editor})
    public void backEditor() {
        finish();
    }

    @OnClick({R.id.fl_done_editor})
    public void doneEditor() {
        // The result travels in the static resultBitmap, not in the returned Intent, which carries
        // no extras.
        resultBitmap = ((BitmapDrawable) mPhotoEditor.getDrawable()).getBitmap();
        setResult(RESULT_OK, new Intent());
        finish();
    }


    private Bitmap flipHorizontal(Bitmap image) {
        // Scaling x by -1 mirrors the image about its left edge; createBitmap shifts the result
        // back into positive coordinates, so the output keeps the input's size.
        Matrix matrix = new Matrix();
        matrix.preScale(-1.0f, 1.0f);
        return Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, false);
    }

    private void hideSeekBars() {
        // Hides the overlay list and all three slider panels; the filter list and the sub-effect
        // container are left to setAllLayoutGone.
        mRvOverlay.setVisibility(View.GONE);
        llSeekBarContrast.setVisibility(View.GONE);
        llSeekBarBlur.setVisibility(View.GONE);
        llSeekBarSharpen.setVisibility(View.GONE);
    }

    private void deselectAllTabs() {
        // Clears the selected state of the tab layouts, so that only the tab the caller selects
        // next shows as active.
        llChangePhoto.setSelected(false);
        llReset.setSelected(false);
        llEffect.setSelected(false);
        llReset.setSelected(false);
        llFlip.setSelected(false);
        llContrast.setSelected(false);
        llOverlay.setSelected(false);
        llBlur.setSelected(false);
        llSharpen.setSelected(false);
    }

    public static Bitmap applyContrast(Bitmap bmp, float contrast, float brightness) {
        // Scales each of R, G and B by contrast and adds brightness, leaving alpha unchanged. With
        // contrast 1.5 and brightness 0, a channel of 100 becomes 150 and one of 200 is clamped to
        // 255; contrast 1 gives an unchanged copy.
        ColorMatrix cm = new ColorMatrix(new float[]{
                contrast, 0, 0, 0, brightness,
                0, contrast, 0, 0, brightness,
                0, 0, contrast, 0, brightness,
                0, 0, 0, 1, 0});

        // The output has the source's size and config and starts empty, so its only content is the
        // bitmap drawn through the colour filter.
        Bitmap ret = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bmp.getConfig());

        Canvas canvas = new Canvas(ret);

        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        canvas.drawBitmap(bmp, 0, 0, paint);

        return ret;
    }

    public Bitmap applyBlur(Bitmap sentBitmap, int intensity) {
        // Blurs with RenderScript's intrinsic Gaussian blur and returns a new ARGB_8888 bitmap of
        // the same size. The caller passes the slider value as the radius and handles 0 itself,
        // because the intrinsic only accepts radii above 0 and up to 25.
        try {
            // Copying into ARGB_8888 gives four bytes per pixel, matching the U8_4 element used by
            // the script; if the copy throws, the original bitmap is used unchanged.
            sentBitmap = copyBitmap(sentBitmap);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        Bitmap bitmap = Bitmap.createBitmap(sentBitmap.getWidth(), sentBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        RenderScript rs = RenderScript.create(this);

        Allocation input = Allocation.createFromBitmap(rs, sentBitmap);
        Allocation output = Allocation.createFromBitmap(rs, bitmap);

        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        script.setInput(input);
        script.setRadius(intensity);
        script.forEach(output);

        output.copyTo(bitmap);
        // Each call creates its own RenderScript context and destroys it once the result has been
        // copied out.
        rs.destroy();

        return bitmap;
    }

    private Bitmap copyBitmap(Bitmap source) throws Exception {
        // Reads all pixels as packed ARGB ints and writes them into a new ARGB_8888 bitmap,
        // whatever the source config. A 1000x800 source needs an array of 800000 ints, about 3.2
        // MB, on top of the two bitmaps.
        int[] pixels = new int[source.getWidth() * source.getHeight()];
        source.getPixels(pixels, 0, source.getWidth(), 0, 0, source.getWidth(), source.getHeight());
        Bitmap b = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        b.setPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());

        return b;
    }

    /**
     * Renders through the on-screen GPUImageView. It replaces that view's image with the given
     * bitmap, applies a sharpen filter of strength type / 10 (slider 0..40 gives 0..4), and reads
     * the filtered result back.
     */
    public Bitmap applySharpen(Bitmap image, int type) {
        gpuimageview.setImage(image);
        gpuimageview.setFilter(new GPUImageSharpenFilter(type / 10.0f));
        // The sharpen filter set here stays on the view until the next call replaces it.
        return gpuimageview.getGPUImage().getBitmapWithFilterApplied();
    }

    private static Bitmap applyAlpha(Bitmap sentBitmap, int alpha) {
        // Draws the bitmap onto a transparent canvas with a paint alpha from 0 to 255; 128 gives
        // about half opacity and 255 an unchanged copy.
        Bitmap bmOut = Bitmap.createBitmap(sentBitmap.getWidth(), sentBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmOut);
        canvas.drawARGB(0, 0, 0, 0);
        Paint paint = new Paint();
        paint.setAlpha(alpha);
        canvas.drawBitmap(sentBitmap, 0f, 0f, paint);

        return bmOut;
    }

    /**
     * One listener class serves all three sliders and tells them apart by view id. Contrast
     * re-renders on every progress change, while blur and sharpen render only when the finger is
     * lifted.
     */
    private class EditSeekBarListener implements SeekBar.OnSeekBarChangeListener {
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (seekBar.getId() == R.id.sb_contrast) {
                // Progress is divided by 10, so 15 gives contrast 1.5 and 0 turns every colour
                // black while keeping alpha. Each step starts from bitmap_contras, so returning
                // the slider to 10 shows the snapshot unchanged.
                mPhotoEditor.setImageBitmap(applyContrast(bitmap_contras, ((float) progress) / 10.0f, 0.0f));
            }
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
            switch (seekBar.getId()) {
                case R.id.sb_blur:
                    mPhotoEditor.setDrawingCacheEnabled(true);
                    // At progress 0 the snapshot is shown as it is, because the blur intrinsic
                    // rejects a zero radius.
                    if (seekBar.getProgress() == 0) {
                        mPhotoEditor.setImageBitmap(originalBitmap);
                        return;
                    }
                    mPhotoEditor.setImageBitmap(applyBlur(originalBitmap, seekBar.getProgress()));
                    mPhotoEditor.invalidate();
                    return;
                case R.id.sb_sharpen:
                    // Sharpen goes through applySharpen, which also replaces the image held by
                    // gpuimageview.
                    mPhotoEditor.setImageBitmap(applySharpen(originalBitmap, seekBar.getProgress()));
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Each press closes only the first open panel, checked in this order: sub-effect
        // container, filter list, contrast slider, blur slider. The activity finishes only when
        // none of the four is visible.
        if (lnr_subefcet_container.getVisibility() == View.VISIBLE) {
                lnr_subefcet_container.setVisibility(View.INVISIBLE);

        } else if (lnr_filter.getVisibility() == View.VISIBLE) {
            lnr_filter.setVisibility(View.GONE);
        } else if (llSeekBarContrast.getVisibility() == View.VISIBLE) {
            llSeekBarContrast.setVisibility(View.GONE);
        } else if (llSeekBarBlur.getVisibility() == View.VISIBLE) {
            llSeekBarBlur.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    public void setAllLayoutGone() {
        // Closes the same four panels as onBackPressed, but all at once. The sub-effect container
        // becomes INVISIBLE and keeps its space in the layout, while the other panels become GONE.
        if (lnr_subefcet_container.getVisibility() == View.VISIBLE) {
            lnr_subefcet_container.setVisibility(View.INVISIBLE);

        }
        if (lnr_filter.getVisibility() == View.VISIBLE) {
            lnr_filter.setVisibility(View.GONE);
        }
        if (llSeekBarContrast.getVisibility() == View.VISIBLE) {
            llSeekBarContrast.setVisibility(View.GONE);
        }
        if (llSeekBarBlur.getVisibility() == View.VISIBLE) {
            llSeekBarBlur.setVisibility(View.GONE);
        }

    }

    private void hideEffectContainer() {
        // Looks the container up again if the bound field is null, as it is after the bindings
        // have been released.
        if (lnr_subefcet_container == null) {
            lnr_subefcet_container = findViewById(R.id.lnr_subefcet_container);
        }
        lnr_subefcet_container.setVisibility(View.INVISIBLE);
    }

    /**
     * Lists thumbnails from CustomFrame.overlayResThumb. The thumbnail position is also used to
     * pick from overlayDrawableList, so the two arrays must line up by index.
     */
    public class OverlayAdapter extends RecyclerView.Adapter<OverlayAdapter.OverlayoutHolder> {
        private Context overlayContext;

        public OverlayAdapter(Context context) {
            this.overlayContext = context;
        }

        public OverlayoutHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new OverlayoutHolder(LayoutInflater.from(overlayContext).inflate(R.layout.item_overlay, parent, false));

        }

        public void onBindViewHolder(OverlayoutHolder holder, final int position) {
            holder.iv_overlay.setImageResource(CustomFrame.overlayResThumb[position]);
            holder.iv_overlay.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Item 0 has no overlay, since getOverlayBitmap returns null for index 0, so
                    // tapping it shows the snapshot instead.
                    if (position > 0) {
                        // Index 0 selects OVERLAY blending. Decoding and blending run inside the
                        // click handler, on the main thread.
                        Bitmap bitmap = applyOverlay11Imagecollage(getOverlayBitmap(originalBitmap, position, overlayContext), originalBitmap, 0);
                        mPhotoEditor.setImageBitmap(bitmap);
                        return;
                    }
                    mPhotoEditor.setImageBitmap(originalBitmap);
                }
            });
        }

        public int getItemCount() {
            return CustomFrame.overlayResThumb.length;
        }

        class OverlayoutHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_overlay)
            ImageView iv_overlay;

            OverlayoutHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Draws the overlay stretched over a mutable ARGB_8888 copy of bitmap and returns the copy.
     * index picks the blend: 0 uses OVERLAY, 2 draws with no transfer mode (plain source-over),
     * and any other value uses SCREEN. For an 800x600 photo and a 400x300 overlay, the matrix
     * scales by 2 on both axes, so the overlay covers the photo exactly.
     */
    public static Bitmap applyOverlay11Imagecollage(Bitmap overlay, Bitmap bitmap, int index) {
        Bitmap output = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // Filtering smooths the overlay as it is scaled.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        PorterDuff.Mode mode = PorterDuff.Mode.SCREEN;
        if (index == 0) {
            mode = PorterDuff.Mode.OVERLAY;
        }
        PorterDuffXfermode pdMode = new PorterDuffXfermode(mode);
        if (index == 2) {
            pdMode = null;
        }
        paint.setXfermode(pdMode);
        Matrix matrix = new Matrix();
        // The x and y scales are independent, so the overlay is stretched when its aspect ratio
        // differs from the photo's.
        float currentScaleX = ((float) output.getWidth()) / ((float) overlay.getWidth());
        float currentScaleY = ((float) output.getHeight()) / ((float) overlay.getHeight());
        matrix.reset();
        Canvas canvas = new Canvas(output);
        matrix.postScale(currentScaleX, currentScaleY);
        canvas.drawBitmap(overlay, matrix, paint);
        return output;
    }

    /**
     * Decodes overlay resource overlayIndex in ARGB_8888 and rotates it to match the photo's
     * orientation. It returns null for index 0 or for any index past the end of
     * overlayDrawableList, so callers must exclude index 0.
     */
    public static Bitmap getOverlayBitmap(Bitmap bitmap, int overlayIndex, Context context) {
        int photoWidth = bitmap.getWidth();
        int photoHeight = bitmap.getHeight();
        BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
        bmpFactoryOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // When getLeftSizeOfMemory reports no more than 1.024E7, inSampleSize 2 halves each side,
        // so a 2000x1500 overlay decodes at 1000x750; applyOverlay11Imagecollage later stretches
        // it back over the photo.
        if (CustomFrame.getLeftSizeOfMemory() > 1.024E7d) {
            bmpFactoryOptions.inSampleSize = 1;
        } else {
            bmpFactoryOptions.inSampleSize = 2;
        }
        Bitmap overlay = null;
        if (overlayIndex <= 0 || overlayIndex >= CustomFrame.overlayDrawableList.length) {
            return null;
        }
        overlay = BitmapFactory.decodeResource(context.getResources(), CustomFrame.overlayDrawableList[overlayIndex], bmpFactoryOptions);
        // inPreferredConfig is only a hint to the decoder, so any other config is copied to
        // ARGB_8888 and the old bitmap is recycled.
        if (!(overlay.getConfig() == Bitmap.Config.ARGB_8888 || overlay == null)) {
            Bitmap argbCopy = overlay.copy(Bitmap.Config.ARGB_8888, false);
            if (!(argbCopy == overlay || overlay == null)) {
                overlay.recycle();
            }
            overlay = argbCopy;
        }
        int overlayWidth = overlay.getWidth();
        int overlayHeight = overlay.getHeight();
        // Rotate the overlay when its orientation differs from the photo's
        if ((photoWidth > photoHeight && overlayWidth < overlayHeight) || (photoWidth < photoHeight && overlayWidth > overlayHeight)) {
            // For example, a 1200x800 photo with an 800x1200 overlay gets the overlay turned to
            // 1200x800. A square photo or square overlay never triggers the rotation, because both
            // comparisons are strict.
            Matrix matrix = new Matrix();
            matrix.postRotate(90.0f);
            Bitmap rotated = Bitmap.createBitmap(overlay, 0, 0, overlay.getWidth(), overlay.getHeight(), matrix, true);
            // The source is recycled only when it is a different object, so the bitmap about to be
            // returned is never freed.
            if (!(rotated == overlay || overlay == null)) {
                overlay.recycle();
            }

            overlay = rotated;
        }
        return overlay;
    }

    /**
     * Shows the five effect categories as icons. A tap snapshots the displayed image, sets the
     * is_effect flags, installs the matching sub-effect adapter and shows the sub-effect
     * container: 0 is overlays, 1 is textures, and 2 to 4 are filter sets 1 to 3.
     */
    public class BechAdapter extends RecyclerView.Adapter {
        String[] demoItems;
        int[] icon = new int[]{R.drawable.effect_1, R.drawable.effect_2, R.drawable.effect_3, R.drawable.effect_4, R.drawable.effect_5};
        Context context;
        int selected_pos = -1;

        public BechAdapter(String[] item, Context context) {
            this.demoItems = item;
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.layout_effect, parent, false);
            return new DemoItemHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            DemoItemHolder demoItemHolder = (DemoItemHolder) holder;
            demoItemHolder.img_select.setImageResource(icon[position]);
            demoItemHolder.img_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The snapshot is taken from whatever is displayed now, so effects apply on
                    // top of earlier edits such as a rotation or a blur.
                    imagebitmap = ((BitmapDrawable) mPhotoEditor.getDrawable()).getBitmap();

                    selected_pos = position;
                    // The category position is used to find a row in the current sub-effect list
                    // and reset its background; the new adapter installed below binds every row
                    // with colorDefault anyway, since its selected_pos starts at -1.
                    RecyclerView.ViewHolder subEffectHolder = recyclerView_subeffect.findViewHolderForPosition(selected_pos);
                    if (subEffectHolder != null) {
                        View subEffectView = subEffectHolder.itemView;
                        if (subEffectView != null) {
                            subEffectView.setBackgroundColor(colorDefault);
                        }
                    }
                    // The flags are reset before the branch, so categories 0 to 2 leave both
                    // false.
                    is_effect_4 = false;
                    is_effect_5 = false;
                    if (position == 0) {
                        recyclerView_subeffect.setAdapter(new SubEfectOverlayAdapter(context, EffectThumbImageUtility.overlayResThumb, colorSelected, colorDefault));
                        recyclerView_subeffect.setItemAnimator(new DefaultItemAnimator());
                        lnr_subefcet_container.setVisibility(View.VISIBLE);
                    } else if (position == 1) {
                        recyclerView_subeffect.setAdapter(new SubEfectTextureAdapter(context, EffectThumbImageUtility.textureResThumb, colorSelected, colorDefault));
                        recyclerView_subeffect.setItemAnimator(new DefaultItemAnimator());
                        lnr_subefcet_container.setVisibility(View.VISIBLE);

                    } else if (position == 2) {
                            is_effect_4 = false;
                            is_effect_5 = false;
                        recyclerView_subeffect.setAdapter(new SubEfectAdapter(context, EffectThumbImageUtility.filter1ResThumb, colorSelected, colorDefault));
                        recyclerView_subeffect.setItemAnimator(new DefaultItemAnimator());
                        lnr_subefcet_container.setVisibility(View.VISIBLE);
                    } else if (position == 3) {
                        is_effect_4 = true;
                        is_effect_5 = false;
                        recyclerView_subeffect.setAdapter(new SubEfectAdapter(context, EffectThumbImageUtility.filter2ResThumb, colorSelected, colorDefault));
                        recyclerView_subeffect.setItemAnimator(new DefaultItemAnimator());
                        lnr_subefcet_container.setVisibility(View.VISIBLE);
                    } else if (position == 4) {
                        is_effect_4 = true;
                        is_effect_5 = true;
                        recyclerView_subeffect.setAdapter(new SubEfectAdapter(context, EffectThumbImageUtility.filter3ResThumb, colorSelected, colorDefault));
                        recyclerView_subeffect.setItemAnimator(new DefaultItemAnimator());
                        lnr_subefcet_container.setVisibility(View.VISIBLE);
                    }
                }

                // Draws a view at its current size into a new bitmap; a view with zero width or
                // height makes createBitmap throw.
                protected Bitmap ConvertToBitmap(View v, View sticker_view) {
                    Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas c = new Canvas(b);
                    v.draw(c);

                    return b;
                }
            });
        }

        @Override
        public int getItemCount() {
            return demoItems.length;
        }

        public class DemoItemHolder extends RecyclerView.ViewHolder {
            CardView card_image;
            RelativeLayout rel_image;
            ImageView img_select;
            LinearLayout img_download;
            ProgressBar progress;
            ProgressBar progressDownload;
            RelativeLayout Relselect;

            public DemoItemHolder(View itemView) {
                super(itemView);
                img_select = itemView.findViewById(R.id.img_select);
            }
        }
    }


    /**
     * Lists overlay thumbnails for effect category 0. A tapped row gets colorSelected, and every
     * row is rebound so the previous highlight reverts; row 0 restores imagebitmap and any other
     * row runs OverlayTask with its position.
     */
    public class SubEfectOverlayAdapter extends RecyclerView.Adapter {
        int[] item = new int[0];
        int selected_pos = -1;
        Context context;
        Dialog d;
        int colorSelected;
        int colorDefault;

        public SubEfectOverlayAdapter(Context context, int[] item, int colorSelected, int colorDefault) {
            this.item = item;
            this.context = context;
            this.colorSelected = colorSelected;
            this.colorDefault = colorDefault;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.library_viewitem, parent, false);
            return new DemoItemHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            DemoItemHolder demoItemHolder = (DemoItemHolder) holder;
            demoItemHolder.image_view_collage_icon.setImageResource(item[position]);
            // The highlight comes from selected_pos at bind time, so a recycled row shows the
            // right colour for its new position.
            if (selected_pos == position) {
                demoItemHolder.itemView.setBackgroundColor(colorSelected);
            } else {
                demoItemHolder.itemView.setBackgroundColor(colorDefault);
            }
            demoItemHolder.image_view_collage_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selected_pos = position;
                    SubEfectOverlayAdapter.this.notifyDataSetChanged();
                    if (position == 0) {

                        mPhotoEditor.setImageBitmap(imagebitmap);

                    } else {
                        OverlayTask overlayTask = new OverlayTask();
                        // Each tap creates a new task for the tapped position.
                        overlayTask.execute(position);
                    }
                }

                protected Bitmap ConvertToBitmap(View v, View sticker_view) {
                    Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas c = new Canvas(b);
                    v.draw(c);

                    return b;
                }
            });
        }

        @Override
        public int getItemCount() {
            return item.length;
        }

        public class DemoItemHolder extends RecyclerView.ViewHolder {
            ImageView image_view_collage_icon;


            public DemoItemHolder(View itemView) {
                super(itemView);
                image_view_collage_icon = itemView.findViewById(R.id.filter_image);
            }
        }
    }


    /**
     * Shows a loader dialog, builds the overlay from imagebitmap and the tapped position with
     * ImageEffectFragment's helpers, then shows the result and dismisses the dialog.
     * overlaidBitmap carries the result from doInBackground to onPostExecute.
     */
    private class OverlayTask extends MyAsyncTask<Integer, Void, Void> {
        Dialog dialog;
        Bitmap overlaidBitmap;



        @Override
        protected void onPreExecute() {
            this.dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layoutr_loader);
            // Full width, content height and a transparent background, so only the loader layout
            // is visible.
            dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();
        }

        @Override
        protected Void doInBackground(Integer... params) {
            // Reads imagebitmap when the task runs, so it works from the snapshot taken at the
            // last category tap.
            Bitmap overlayBitmap = ImageEffectFragment.getOverlayBitmap(imagebitmap, params[0], context);
            // The blend mode argument comes from ImageEffectFragment.isOverlayScreenMode for the
            // same position.
            overlaidBitmap = ImageEffectFragment.applyOverlay11Imagecollage(overlayBitmap, imagebitmap, ImageEffectFragment.isOverlayScreenMode(params[0]));
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
                mPhotoEditor.setImageBitmap(overlaidBitmap);
                dialog.dismiss();
        }

    }


    /**
     * Same row and highlight behaviour as SubEfectOverlayAdapter, for the texture thumbnails of
     * category 1; rows past 0 run TextureTask.
     */
    public class SubEfectTextureAdapter extends RecyclerView.Adapter {
        int[] item = new int[0];
        int selected_pos = -1;
        Context context;
        Dialog d;
        int colorSelected;
        int colorDefault;

        public SubEfectTextureAdapter(Context context, int[] item, int colorSelected, int colorDefault) {
            this.item = item;
            this.context = context;
            this.colorSelected = colorSelected;
            this.colorDefault = colorDefault;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.library_viewitem, parent, false);
            return new DemoItemHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            DemoItemHolder demoItemHolder = (DemoItemHolder) holder;
            demoItemHolder.image_view_collage_icon.setImageResource(item[position]);
            if (selected_pos == position) {
                demoItemHolder.itemView.setBackgroundColor(colorSelected);
            } else {
                demoItemHolder.itemView.setBackgroundColor(colorDefault);
            }
            demoItemHolder.image_view_collage_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selected_pos = position;
                    SubEfectTextureAdapter.this.notifyDataSetChanged();
                    if (position == 0) {

                        // Row 0 shows the category snapshot again, undoing the last texture.
                        mPhotoEditor.setImageBitmap(imagebitmap);

                    } else {
                        TextureTask effectTask = new TextureTask();
                        effectTask.execute(position);
                    }


                }

                protected Bitmap ConvertToBitmap(View v, View sticker_view) {
                    Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas c = new Canvas(b);
                    v.draw(c);

                    return b;
                }
            });
        }

        @Override
        public int getItemCount() {
            return item.length;
        }

        public class DemoItemHolder extends RecyclerView.ViewHolder {
            ImageView image_view_collage_icon;


            public DemoItemHolder(View itemView) {
                super(itemView);
                image_view_collage_icon = itemView.findViewById(R.id.filter_image);

            }
        }
    }

    /**
     * Shared by filter categories 2, 3 and 4, each with its own thumbnail array. Rows past 0 run
     * EffectTask, which passes is_effect_4 and is_effect_5 on so that the categories can be told
     * apart.
     */
    public class SubEfectAdapter extends RecyclerView.Adapter {
        int[] item = new int[0];
        int selected_pos = -1;
        Context context;
        int colorSelected;
        int colorDefault;

        public SubEfectAdapter(Context context, int[] item, int colorSelected, int colorDefault) {
            this.item = item;
            this.context = context;
            this.colorSelected = colorSelected;
            this.colorDefault = colorDefault;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.library_viewitem, parent, false);
            return new DemoItemHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            DemoItemHolder demoItemHolder = (DemoItemHolder) holder;
            demoItemHolder.image_view_collage_icon.setImageResource(item[position]);
            if (selected_pos == position) {
                demoItemHolder.itemView.setBackgroundColor(colorSelected);
            } else {
                demoItemHolder.itemView.setBackgroundColor(colorDefault);
            }
            demoItemHolder.image_view_collage_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selected_pos = position;
                    SubEfectAdapter.this.notifyDataSetChanged();
                    if (position == 0) {

                        mPhotoEditor.setImageBitmap(imagebitmap);

                    } else {
                        EffectTask effectTask = new EffectTask();
                        effectTask.execute(position);
                    }


                }

                protected Bitmap ConvertToBitmap(View v, View sticker_view) {
                    Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas c = new Canvas(b);
                    v.draw(c);

                    return b;
                }
            });
        }

        @Override
        public int getItemCount() {
            return item.length;
        }

        public class DemoItemHolder extends RecyclerView.ViewHolder {
            ImageView image_view_collage_icon;


            public DemoItemHolder(View itemView) {
                super(itemView);
                image_view_collage_icon = itemView.findViewById(R.id.filter_image);
            }
        }
    }


    /**
     * Works like OverlayTask, but calls ImageEffectFragment.setFilterImagecollage with the tapped
     * position, imagebitmap and the two category flags. Exceptions in each phase are caught and
     * printed instead of propagating.
     */
    private class EffectTask extends MyAsyncTask<Integer, Void, Void> {
        Dialog dialog;
        Bitmap filterbitmap;



        @Override
        protected void onPreExecute() {
            try {
               dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.layoutr_loader);
                dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                if(dialog!=null) {
                    dialog.show();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        protected Void doInBackground(Integer... params) {
            try {
                filterbitmap = ImageEffectFragment.setFilterImagecollage(context, params[0], imagebitmap, is_effect_4, is_effect_5, true);
            }catch (Exception e){
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                mPhotoEditor.setImageBitmap(filterbitmap);
                if(dialog!=null) {
                    dialog.dismiss();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }


    /**
     * Calls ImageEffectFragment.filterMultiplyImagecollage on imagebitmap with the tapped position
     * and false, with the loader shown meanwhile; texturedBitmap carries the result to
     * onPostExecute.
     */
    private class TextureTask extends MyAsyncTask<Integer, Void, Void> {
        Dialog dialog;
        Bitmap texturedBitmap;



        @Override
        protected void onPreExecute() {
            this.dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layoutr_loader);
            dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();
        }

        @Override
        protected Void doInBackground(Integer... params) {
           texturedBitmap = ImageEffectFragment.filterMultiplyImagecollage(imagebitmap,params[0],false,context);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
                mPhotoEditor.setImageBitmap(texturedBitmap);
            if(dialog!=null) {
                dialog.dismiss();
            }
        }

    }



}
