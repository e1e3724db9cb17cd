/*
 * Lets the user place a gallery photo under a chosen frame image, edit it, add sticker and
 * text-sticker views on top, and save a snapshot of the whole layout as a JPEG. onCreate loads the
 * saved frame list and the chosen index, then setContent wires the effect list, the timer handler
 * and the text helper, which later code expects to exist. Bottom-bar taps go through onItemClick,
 * which closes open panels with AllGoneLits and highlights the tab with selectBg and selectTab.
 * Photo-picker and text-sticker results arrive in onActivityResult. Effects read a one-element
 * snapshot, editedbitmapList, run in background tasks and write their result into ivEditor. Saving
 * draws rlMain in commonClick, writes the file in SaveImageTask and opens SaveImageActivity.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.photoFrameModule;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.GalleryUtil.GalleryAsyncTask;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Preference;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.R;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Utills;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Utils.BaseActivity;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.activity.DisplayUtil;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.activity.GalleryActivity;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.activity.StickerView;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.activity.TextStickerActivity;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.editor.BitmapScaler;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.editor.EffectThumbImageUtility;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.editor.ImageEffectFragment;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.photoColageModule.SaveImageActivity;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker.BaseData;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker.DecorateView;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker.GlobalClass.Constant;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker.MyAsyncTask;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker.StickerGalleryFragment;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker.TextLibHelper;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.treeframemodule.Utils.Utility;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.treeframemodule.Views.CustomFrame;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Holds its editing state in instance fields shared by the inner adapters and tasks. Also keeps
 * static fields: the sticker being edited, the sticker container, the chosen frame and the timer
 * handler.
 */
public class PhotoFrameActivity extends BaseActivity {

    /**
     * Set to true only by runnable, which runs 15000 ms after startRepeatingTask posts it.
     */
    public static boolean is_ads_show;
    /**
     * handler and runnable are created in setContent, so startRepeatingTask needs setContent to
     * have run first. The handler is built on the thread that runs onCreate, so runnable runs on
     * the main thread.
     */
    public static Handler handler;
    public static Runnable runnable;
    /**
     * The resized photo from the last successful gallery pick, or null until one succeeds. Flip,
     * rotate, overlay, filter and adjust all check it before acting. Flip and rotate replace only
     * the image in ivEditor, so this field keeps the photo as it was picked.
     */
    private Bitmap pickedBitmap;
    /**
     * Set to this in setContent. The inner tasks use it for their dialogs, and Glide uses it in
     * SubFrameAdapter.
     */
    Context context;
    @BindView(R.id.btnAdd1)
    ImageButton btnAdd1;
    @BindView(R.id.txt_header)
    AppCompatTextView txt_header;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.ivEditor)
    ImageView ivEditor;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.ivFrame)
    ImageView ivFrame;
    @BindView(R.id.txtFrame)
    LinearLayout txtFrame;
    @BindView(R.id.txtSplash)
    LinearLayout txtSplash;
    @BindView(R.id.txtFilter)
    LinearLayout txtFilter;
    @BindView(R.id.txtSticker)
    LinearLayout txtSticker;
    @BindView(R.id.txtStatus)
    LinearLayout txtStatus;
    @BindView(R.id.txtFlip)
    LinearLayout txtFlip;
    @BindView(R.id.txtRotate)
    LinearLayout txtRotate;
    @BindView(R.id.txtChangePhoto)
    LinearLayout txtChangePhoto;
    /**
     * Background colours for unselected and selected effect thumbnails, passed into each
     * sub-effect adapter.
     */
    int colorDefault, colorSelected;
    @BindView(R.id.rvFrame)
    RecyclerView rvFrame;
    @BindView(R.id.rvFilter)
    RecyclerView rvFilter;
    @BindView(R.id.rvOverlay)
    RecyclerView rvOverlay;
    @BindView(R.id.lnr_filter)
    LinearLayout lnr_filter;
    public static StickerView mCurrentView;
    /**
     * Only a drag that ends on seek_bar_adjustment changes the image, so brightness is recomputed
     * once per release.
     */
    SeekBar.OnSeekBarChangeListener mSeekBarListener = new Seekbarlisner();
    /**
     * Display size in pixels from onCreate. It is passed to the photo decoder as its size bounds.
     */
    int display_height, display_width;
    /**
     * Static so other classes can reach it. Its hierarchy listener casts every added child to
     * DecorateView, and so does getCollageBitmap.
     */
    public static FrameLayout textAndStickerViewContainer;
    FrameLayout fl_back_collage, fl_done_editor;
    /**
     * Shown by the sticker tab, hidden by AllGoneLits and by back presses.
     */
    @BindView(R.id.frameLayoutSticker)
    FrameLayout frameLayoutSticker;
    /**
     * Sticker views in the order kept by onTop: a sticker brought to the top moves to the end.
     * addSticker and addTextSticker append to it, and delete removes from it. onTop reorders only
     * this list and leaves the child order in rlMain as it is.
     */
    private ArrayList<View> mViews;
    /**
     * Read from DisplayUtil in setContent. widthScreen sets the sticker size: half of it becomes
     * the sticker's longer side.
     */
    int heightScreen;
    int widthScreen;
    /**
     * The image that overlays and filters start from. It is captured from ivEditor when the
     * overlay panel opens and when the filter tab opens after a pick.
     */
    private Bitmap baseBitmap;
    /**
     * The frame loaded into ivFrame when the screen opens. It is static, so without a "Pos" extra
     * the last chosen value, or "" on first use, is loaded.
     */
    public static String frame_selected = "";

    /**
     * Routes through onBackPressed, so the same panel-closing order and exit dialog apply.
     */
    public void back() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because bind resolves each @BindView id
        // in the inflated view tree. Before that every bound field is null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_frame);
        ButterKnife.bind(this);
        txt_header.setText("Photo Frame");
        DisplayMetrics display = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(display);
        display_height = display.heightPixels;
        display_width = display.widthPixels;
        // Resets the shared Utility.count_ads counter each time this screen is created.
        Utility.count_ads = 0;
        // Fills the static list that both the "Pos" lookup below and SubFrameAdapter read. It must
        // happen before either of them.
        CustomFrame.stickerArrayList = Preference.gaveFramArry(this);


        // Bundle.getInt returns 0 when "Pos" is absent, so extras without that key select the
        // first frame. An index outside the list throws from get().
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            frame_selected = CustomFrame.stickerArrayList.get(bundle.getInt("Pos"));
        }

        setContent();
    }

    /**
     * Must run after ButterKnife.bind, since it reads bound views such as seek_bar_adjustment,
     * recyclerViewEffect and rlMain. It creates the objects that later handlers rely on: mViews,
     * handler, runnable and textLibHelper.
     */
    private void setContent() {
        mViews = new ArrayList<>();
        widthScreen = DisplayUtil.getDisplayWidthPixels(this);
        heightScreen = DisplayUtil.getDisplayheightPixels(this);
        // Glide loads the frame path or URL into the top image view asynchronously. The photo sits
        // underneath in ivEditor.
        Glide.with(this).load(frame_selected).into(ivFrame);
        context = this;
        colorDefault = getResources().getColor(R.color.colorWhite);
        colorSelected = getResources().getColor(R.color.color_selecttab);
        Constant.loadStaticSticker(this);
        textAndStickerViewContainer = findViewById(R.id.sticker_view_container);
        // Each DecorateView added to this container gets a touch-up callback.
        textAndStickerViewContainer.setOnHierarchyChangeListener(new stickerhierchylistner());
        seek_bar_adjustment.setOnSeekBarChangeListener(mSeekBarListener);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewEffect.setLayoutManager(mLayoutManager);
        // The order matters because BechAdapter branches on position. 0 opens overlay thumbnails,
        // 1 texture thumbnails, and 2 to 4 the three filter thumbnail sets. The array length also
        // sets how many icons BechAdapter needs.
        String[] demoItems = {"Light", "Black and white", "Texture", "Instagram", "RGB"};
        effectAdapter = new BechAdapter(demoItems, context);
        recyclerViewEffect.setAdapter(effectAdapter);
        // The second row holds whichever sub-effect adapter the chosen category installs.
        recyclerView_subeffect.setLayoutManager(new LinearLayoutManager(PhotoFrameActivity.this, LinearLayoutManager.HORIZONTAL, false));
        handler = new Handler();
        // Only flips is_ads_show and logs. It is posted by startRepeatingTask.
        runnable = new Runnable() {
            @Override
            public void run() {
                is_ads_show = true;
                Log.e("is_true", "...");
            }
        };
        // Created once and reused. AllGoneLits and onBackPressed call it unguarded, so it must
        // exist before any tab or back press.
        if (textLibHelper == null) {
            textLibHelper = new TextLibHelper();
        }
        // A tap on empty layout area takes the current sticker out of edit mode.
        rlMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentView != null)
                    mCurrentView.setInEdit(false);
            }
        });
        // The add-photo placeholder also deselects the sticker before opening the picker.
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);
                }
                pickImage();
            }
        });
    }


    /**
     * Falls back to findViewById in case the bound field is null. INVISIBLE keeps the row's layout
     * space, while the other panels use GONE.
     */
    private void hideEffectContainer() {
        if (lnr_subefcet_container == null) {
            lnr_subefcet_container = findViewById(R.id.lnr_subefcet_container);
        }
        lnr_subefcet_container.setVisibility(View.INVISIBLE);
    }

    /**
     * Handles the save and hide-effect buttons by view id. Any current sticker is taken out of
     * edit mode first, so its handles are not drawn into a saved image.
     */
    public void commonClick(View view) {
        if (mCurrentView != null)
            mCurrentView.setInEdit(false);
        switch (view.getId()) {

            case R.id.fl_save_collage:
                if (mCurrentView != null)
                    mCurrentView.setInEdit(false);
                // Hides the add-photo placeholder so it is not drawn into the captured bitmap.
                if (ivAdd.getVisibility() == View.VISIBLE)
                    ivAdd.setVisibility(View.GONE);

                // The view is drawn on the main thread before the task starts. The background task
                // only compresses and writes the bitmap.
                Bitmap collageBitmap = getCollageBitmap();
                SaveImageTask mSavaImageTask = new SaveImageTask();
                mSavaImageTask.execute(collageBitmap);

                break;
            case R.id.hide_effect_container:
                hideEffectContainer();
                break;
        }
    }

    /**
     * Clears the selected state of every child in the sticker container, then draws rlMain into a
     * new ARGB_8888 bitmap of the same size. rlMain must be laid out, because createBitmap rejects
     * a zero width or height. Every child of the container must be a DecorateView, or the cast
     * throws.
     */
    private Bitmap getCollageBitmap() {
        int size = textAndStickerViewContainer.getChildCount();
        for (int index = 0; index < size; index++) {
            DecorateView decorateView = (DecorateView) textAndStickerViewContainer.getChildAt(index);
            decorateView.setDecorateViewSelected(false);
        }
        Bitmap mBitmap = Bitmap.createBitmap(rlMain.getWidth(), rlMain.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(mBitmap);
        rlMain.draw(mCanvas);
        return mBitmap;
    }

    /**
     * Bottom-bar dispatcher. Each tab takes the current sticker out of edit mode and highlights
     * its icon through selectBg: 0 frame, 1 photo, 2 effect, 3 sticker, 4 text, 5 flip, 6 rotate,
     * 7 adjust. It then closes other panels with AllGoneLits before acting.
     */
    public void onItemClick(View view) {
        if (mCurrentView != null) mCurrentView.setInEdit(false);
        switch (view.getId()) {
            case R.id.btnAdd1:
                pickImage();
                break;

            case R.id.txtFrame:
                selectBg(0);
                // Visibility is read before AllGoneLits hides rvFrame. Read afterwards it would
                // always be false, and a second tap could never close the panel.
                boolean frameShown = rvFrame.isShown();
                AllGoneLits();
                if (!frameShown) {
                    selectTab(txtFrame);
                    showFramePanel();
                } else rvFrame.setVisibility(View.GONE);
                break;

            // Hides all three horizontal lists, including rvOverlay, which AllGoneLits leaves
            // alone, before reopening the picker.
            case R.id.txtChangePhoto:
                selectBg(1);

                AllGoneLits();

                rvFrame.setVisibility(View.GONE);
                rvFilter.setVisibility(View.GONE);
                rvOverlay.setVisibility(View.GONE);
                selectTab(txtChangePhoto);
                pickImage();
                break;

            // Flip and rotate need a picked photo. Without one they only show the require_image
            // toast.
            case R.id.txtFlip:
                selectBg(5);
                AllGoneLits();
                if (pickedBitmap == null) {
                    Toast.makeText(this, getString(R.string.require_image), Toast.LENGTH_SHORT).show();
                } else {
                    selectTab(txtFlip);
                    flipImage();
                }
                break;

            case R.id.txtRotate:
                selectBg(6);
                AllGoneLits();
                if (pickedBitmap == null) {
                    Toast.makeText(this, getString(R.string.require_image), Toast.LENGTH_SHORT).show();
                } else {
                    selectTab(txtRotate);
                    rotateImage();
                }
                break;

            // The overlay tab toggles rvOverlay on its own. It calls neither selectBg nor
            // AllGoneLits, so other open panels stay as they are.
            case R.id.txtSplash:
                if (!rvOverlay.isShown()) {
                    if (pickedBitmap == null) {
                        Toast.makeText(this, getString(R.string.require_image), Toast.LENGTH_SHORT).show();
                    } else {
                        selectTab(txtSplash);
                        showOverlayPanel();
                    }
                } else rvOverlay.setVisibility(View.GONE);
                break;

            // After a pick, baseBitmap is refreshed from what ivEditor shows now, so flips,
            // rotations and earlier effects are kept. The one-element editedbitmapList becomes the
            // source that every sub-effect task reads and that item 0 restores.
            case R.id.txtFilter:
                selectBg(2);
                AllGoneLits();
                if (pickedBitmap == null) {
                    Toast.makeText(this, getString(R.string.require_image), Toast.LENGTH_SHORT).show();
                } else {
                    if (ivAdd.getVisibility() == View.GONE) {
                        baseBitmap = ((BitmapDrawable) ivEditor.getDrawable()).getBitmap();
                    }
                    editedbitmapList = new Bitmap[1];
                    editedbitmapList[0] = baseBitmap;
                    lnr_filter.setVisibility(View.VISIBLE);
                }
                break;

            // Shows the sticker area and adds the gallery fragment, or reshows it if it already
            // exists. The helper is created on first use.
            case R.id.txtSticker:
                selectBg(3);
                AllGoneLits();
                frameLayoutSticker.setVisibility(View.VISIBLE);
                if (stickerLibHelper == null) {
                    stickerLibHelper = new StickerLibHelper();
                }
                stickerLibHelper.addStickerGalleryFragment(activityFragment, rlMain, stickerFragemntContinerId);
                break;

            // Opens the text editor with request code 2005. onActivityResult turns its saved image
            // into a sticker.
            case R.id.txtStatus:
                selectBg(4);
                AllGoneLits();
                Intent intent = new Intent(this, TextStickerActivity.class);
                startActivityForResult(intent, 2005);
                break;
            // Snapshots the current image as the fixed source for the brightness seek bar. Each
            // drag then starts from this snapshot instead of compounding on the last result.
            case R.id.ll_adjust_3d:
                selectBg(7);


                AllGoneLits();
                if (pickedBitmap == null) {
                    Toast.makeText(this, getString(R.string.require_image), Toast.LENGTH_SHORT).show();
                } else {
                    editedbitmapList = new Bitmap[1];
                    editedbitmapList[0] = ((BitmapDrawable) ivEditor.getDrawable()).getBitmap();
                    lnr_seek_brightness.setVisibility(View.VISIBLE);
                }
                break;
        }

    }

    /**
     * Parallel arrays: index i in both names the icon and label of the same tab, in the order used
     * by selectBg.
     */
    Integer[] img_list = {R.id.img_frame, R.id.img_photo, R.id.img_effect, R.id.img_sticker, R.id.img_textsticker, R.id.img_flip, R.id.img_rotate, R.id.img_adjust};
    Integer[] text_list = {R.id.txt_frame, R.id.txt_photo, R.id.txt_effect, R.id.txt_sticker, R.id.txt_textsticker, R.id.txt_flip, R.id.txt_rotate, R.id.txt_adjust};


    /**
     * Resets all eight icons and labels to white, then tints the one at index i. i must be 0 to 7,
     * or the array lookup throws.
     */
    private void selectBg(int i) {
        for (int j = 0; j < img_list.length; j++) {
            ImageView imageView = findViewById(img_list[j]);
            AppCompatTextView textView = findViewById(text_list[j]);
            textView.setTextColor(getResources().getColor(R.color.colorWhite));
            imageView.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite), PorterDuff.Mode.SRC_IN);
        }
        ImageView imageView = findViewById(img_list[i]);
        AppCompatTextView textView = findViewById(text_list[i]);
        imageView.setColorFilter(ContextCompat.getColor(this, R.color.color_selecttab), PorterDuff.Mode.SRC_IN);
        textView.setTextColor(getResources().getColor(R.color.color_selecttab));

    }

    /**
     * Takes baseBitmap from ivEditor at the moment the panel opens. Each overlay tap then starts
     * from this image, so overlays replace one another instead of stacking. A new adapter is built
     * each time, and the list slides up 50 px over 300 ms.
     */
    private void showOverlayPanel() {
        rvOverlay.setVisibility(View.VISIBLE);
        rvFrame.setVisibility(View.GONE);
        rvFilter.setVisibility(View.GONE);

        rvOverlay.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvOverlay.setLayoutManager(layoutManager);
        baseBitmap = ((BitmapDrawable) ivEditor.getDrawable()).getBitmap();
        OverlayAdapter adapter = new OverlayAdapter(this);
        rvOverlay.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        TranslateAnimation animate = new TranslateAnimation(0, 0, 50, 0);
        animate.setDuration(300);
        rvOverlay.startAnimation(animate);
    }

    /**
     * Positive degrees in an Android Matrix turn clockwise, so each tap turns the shown image 90°
     * clockwise. For example, 1028×771 becomes 771×1028. createScaledBitmap at the same size gives
     * a copy of the source before rotation.
     */
    private void rotateImage() {
        if (ivEditor != null) {
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            Bitmap scaledBitmap = ((BitmapDrawable) ivEditor.getDrawable()).getBitmap();
            scaledBitmap = Bitmap.createScaledBitmap(scaledBitmap, scaledBitmap.getWidth(), scaledBitmap.getHeight(), true);
            Bitmap rotatedBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
            ivEditor.setImageBitmap(rotatedBitmap);
        } else {
            Toast.makeText(this, "choose photo to rotate", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Mirrors the shown image left to right. A second tap restores the original orientation.
     */
    private void flipImage() {
        if (ivEditor != null) {
            Bitmap flip_bitmap = mirrorBitmap(((BitmapDrawable) ivEditor.getDrawable()).getBitmap());
            ivEditor.setImageBitmap(flip_bitmap);
        } else {
            Toast.makeText(this, "choose photo to flip", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * preScale(-1, 1) mirrors about the vertical axis. createBitmap moves the result back into
     * positive coordinates, so the output keeps the source width and height. Filtering is off
     * because no resampling happens.
     */
    private Bitmap mirrorBitmap(Bitmap bitmap) {
        Matrix matrixMirror = new Matrix();
        matrixMirror.preScale(-1.0f, 1.0f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrixMirror, false);

    }

    /**
     * Asks for any image from external media storage. Request code 855 sends the result to the
     * photo branch of onActivityResult.
     */
    public void pickImage() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(photoPickerIntent, 855);
    }

    /**
     * Leaves exactly one of the eight tabs in the selected state.
     */
    private void selectTab(LinearLayout linearLayout) {
        txtFrame.setSelected(false);
        txtChangePhoto.setSelected(false);
        txtSplash.setSelected(false);
        txtFilter.setSelected(false);
        txtSticker.setSelected(false);
        txtStatus.setSelected(false);
        txtFlip.setSelected(false);
        txtRotate.setSelected(false);
        linearLayout.setSelected(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The text-sticker branch runs before the RESULT_OK check below and does not depend on it.
        // It needs data and a MESSAGE extra of "done", then decodes the image file named by the
        // BitmapImage extra.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2005 && data != null && data.getStringExtra("MESSAGE").equalsIgnoreCase("done")) {
            Bitmap bitmapTextsticker = BitmapFactory.decodeFile(data.getStringExtra("BitmapImage"));
            addTextSticker(bitmapTextsticker);
        }

        // A cancelled pick changes nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 855) {
                // When Utills.isOnline reports true, shows the first loaded interstitial of the
                // two.
                if (Utills.isOnline(context)) {

                    Utills.intentclass = null;
                    if (Utills.interstitial_pre1 != null && Utills.interstitial_pre1.isLoaded())
                        Utills.interstitial_pre1.show();
                    else if (Utills.interstitial_pre2 != null && Utills.interstitial_pre2.isLoaded())
                        Utills.interstitial_pre2.show();

                }
                // The placeholders are hidden as soon as a pick returns OK, even if decoding below
                // fails.
                ivAdd.setVisibility(View.GONE);
                btnAdd1.setVisibility(View.GONE);
                if (data != null) {
                    try {
                        // The display width and height are passed to CustomClass.GetBitmapFromUri
                        // as bounds, then the result is resized so its longer side is 1028 px.
                        Bitmap myBitmap = CustomClass.GetBitmapFromUri(context, data.getData(), display_width, display_height);
                        if (myBitmap != null) {
                            pickedBitmap = resizeForEditing(myBitmap);
                            ivEditor.setImageBitmap(pickedBitmap);
                            ivEditor.setFocusableInTouchMode(true);
                            // Makes the photo focusable and hands its touches to
                            // PhotoTouchListner.
                            ivEditor.setOnTouchListener(
                                    new PhotoTouchListner(this, ivEditor));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    // Scales the picked photo so that its longer side is 1028 px.
    private Bitmap resizeForEditing(Bitmap mBitmap) {
        int w = mBitmap.getWidth();
        int h = mBitmap.getHeight();
        int newHeight = 1028;
        int newWidth;
        // Integer maths, multiply before divide. For 4000×3000, width becomes 1028 and height
        // 3000×1028/4000 = 771. For 3000×4000, height stays 1028 and width becomes 771. A square
        // image takes the first branch. Smaller photos are enlarged: 500×400 becomes 1028×822.
        if (w >= h) {
            newWidth = 1028;
            newHeight = (mBitmap.getHeight() * newWidth / mBitmap.getWidth());
        } else {
            newWidth = (mBitmap.getWidth() * newHeight / mBitmap.getHeight());
        }

        // BitmapScaler.scaleBitmap takes the height before the width.
        return BitmapScaler.scaleBitmap(mBitmap, newHeight, newWidth);
    }

    /**
     * Opens the frame list and closes the other two lists. A fresh adapter over
     * CustomFrame.stickerArrayList slides up 50 px over 300 ms.
     */
    private void showFramePanel() {
        rvFrame.setVisibility(View.VISIBLE);
        rvFilter.setVisibility(View.GONE);
        rvOverlay.setVisibility(View.GONE);

        rvFrame.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvFrame.setLayoutManager(layoutManager);
        SubFrameAdapter adapter = new SubFrameAdapter(this);
        rvFrame.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        TranslateAnimation animate = new TranslateAnimation(0, 0, 50, 0);
        animate.setDuration(300);
        rvFrame.startAnimation(animate);
    }

    /**
     * Copies bmp_below into a mutable ARGB_8888 bitmap, leaving the original untouched, and draws
     * overlay stretched over it. The third argument picks the blend, not an opacity: 0 uses
     * OVERLAY, 2 draws with no xfermode (plain source-over), and any other value uses SCREEN. Each
     * axis is scaled on its own: a 514×771 overlay on a 1028×771 base scales by 2.0 and 1.0.
     */
    public static Bitmap applyOverlay11Imagecollage(Bitmap overlay, Bitmap bmp_below, int opacity) {
        Bitmap mbitmap = bmp_below.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        PorterDuff.Mode mode = PorterDuff.Mode.SCREEN;
        if (opacity == 0) {
            mode = PorterDuff.Mode.OVERLAY;
        }
        PorterDuffXfermode xermode = new PorterDuffXfermode(mode);
        if (opacity == 2) {
            xermode = null;
        }
        paint.setXfermode(xermode);
        float scaleWidth = ((float) mbitmap.getWidth()) / ((float) overlay.getWidth());
        float scaleHeight = ((float) mbitmap.getHeight()) / ((float) overlay.getHeight());
        Matrix matrix = new Matrix();
        matrix.reset();
        Canvas canvas = new Canvas(mbitmap);
        matrix.postScale(scaleWidth, scaleHeight);
        canvas.drawBitmap(overlay, matrix, paint);
        return mbitmap;
    }

    /**
     * Decodes overlay mOverlayResID from CustomFrame.overlayDrawableList. It returns null for
     * index 0 or any index outside the list, so callers must pass 1 or more. When
     * CustomFrame.getLeftSizeOfMemory reports more than 10240000, the overlay decodes at full
     * size. Otherwise inSampleSize 2 halves each side.
     */
    public static Bitmap getOverlayBitmap(Bitmap displayBitmap, int mOverlayResID, Context context) {
        int baseW = displayBitmap.getWidth();
        int baseH = displayBitmap.getHeight();
        Bitmap overlayBitmap = null;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        double memory = CustomFrame.getLeftSizeOfMemory();
        if (memory > 10240000) {
            opts.inSampleSize = 1;
        } else {
            opts.inSampleSize = 2;
        }

        if (mOverlayResID > 0 && mOverlayResID < CustomFrame.overlayDrawableList.length) {
            overlayBitmap = BitmapFactory.decodeResource(context.getResources(), CustomFrame.overlayDrawableList[mOverlayResID], opts);
            // The overlay is converted to ARGB_8888 if it decoded in another format, and the
            // decoded copy is recycled once a new one exists.
            if (overlayBitmap.getConfig() != Bitmap.Config.ARGB_8888) {
                Bitmap oldOverlayBitmap = overlayBitmap;
                overlayBitmap = overlayBitmap.copy(Bitmap.Config.ARGB_8888, false);
                if (overlayBitmap != oldOverlayBitmap) {
                    oldOverlayBitmap.recycle();
                }
            }

            int overlayW = overlayBitmap.getWidth();
            int overlayH = overlayBitmap.getHeight();
            // Strict comparisons, so a square base or overlay never triggers rotation. A wide
            // 1028×771 base with a tall 600×900 overlay turns the overlay into 900×600. The
            // stretch in applyOverlay11Imagecollage then keeps the overlay's orientation.
            boolean wideBaseTallOverlay = (baseW > baseH) && (overlayW < overlayH);
            boolean tallBaseWideOverlay = (baseW < baseH) && (overlayW > overlayH);
            if (wideBaseTallOverlay || tallBaseWideOverlay) {
                Matrix matrix = new Matrix();
                matrix.postRotate(90);
                Bitmap oldOverlayBitmap = overlayBitmap;
                overlayBitmap = Bitmap.createBitmap(overlayBitmap, 0, 0, overlayBitmap.getWidth(), overlayBitmap.getHeight(), matrix, true);
                if (overlayBitmap != oldOverlayBitmap) {
                    oldOverlayBitmap.recycle();
                }
            }
        }

        return overlayBitmap;
    }

    /**
     * Builds a 3×3 kernel with weight at the centre and −2 at the four edge neighbours. Factor is
     * set to the kernel's own sum, weight − 8: weight 11 gives a sum and Factor of 3. A weight of
     * exactly 8 makes both 0. ConvolutionMatrix does the pixel work.
     */
    public static Bitmap sharpen(Bitmap src, double weight) {
        double[][] SharpConfig = new double[][]{
                {0, -2, 0},
                {-2, weight, -2},
                {0, -2, 0}
        };
        ConvolutionMatrix convMatrix = new ConvolutionMatrix(3);
        convMatrix.applyConfig(SharpConfig);
        convMatrix.Factor = weight - 8;
        return ConvolutionMatrix.computeConvolution3x3(src, convMatrix);
    }

    /**
     * Closes the filter, frame, sticker, brightness and sub-effect panels; the sub-effect row
     * becomes INVISIBLE. rvOverlay is left as it is. Any error from removing the text fragment is
     * caught and logged, so the tab action still runs.
     */
    private void AllGoneLits() {
        if (lnr_filter.getVisibility() == View.VISIBLE) {
            lnr_filter.setVisibility(View.GONE);
        }
        if (rvFrame.getVisibility() == View.VISIBLE) {
            rvFrame.setVisibility(View.GONE);
        }
        if (frameLayoutSticker.getVisibility() == View.VISIBLE) {
            frameLayoutSticker.setVisibility(View.GONE);
        }
        if (lnr_seek_brightness.getVisibility() == View.VISIBLE) {
            lnr_seek_brightness.setVisibility(View.GONE);
        }
        if (lnr_subefcet_container.getVisibility() == View.VISIBLE) {
            lnr_subefcet_container.setVisibility(View.INVISIBLE);
        }
        try {
            textLibHelper.removeOnBackPressed(activityFragment);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The activity itself, typed as FragmentActivity for the fragment helpers. The container ids
     * name the layout slots their fragments go into.
     */
    FragmentActivity activityFragment = this;
    StickerLibHelper stickerLibHelper;
    int stickerFragemntContinerId = R.id.sticker_grid_fragment_container;
    int textFragemntContinerId = R.id.collage_text_view_fragment_container;

    /**
     * Adds the sticker picker fragment or shows it again, and passes the chosen sticker paths to
     * addSticker. One listener instance is cached and reused.
     */
    public class StickerLibHelper {
        private final String TAG = PhotoFrameActivity.StickerLibHelper.class.getSimpleName();

        public static final String fragmentTag = "myStickerFragmentTag";

        StickerGalleryFragment stickerGalleryFragment;
        Bitmap stickerremoveBitmap, stickerscaleBitmap;
        StickerGalleryFragment.StickerGalleryListener stickerGalleryListener;

        public void addStickerGalleryFragment(
                FragmentActivity activity,
                ViewGroup stickerLayout,
                int stickContinerId
        ) {
            // Without an activity or a target layout there is nothing to attach to, so nothing
            // happens.
            if (activity == null || stickerLayout == null) {
                return;
            }
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            // Lookup by tag, so repeated taps reuse one fragment instead of stacking copies in the
            // container.
            stickerGalleryFragment = (StickerGalleryFragment) fragmentManager.findFragmentByTag(fragmentTag);
            if (null == stickerGalleryFragment) {
                stickerGalleryFragment = new StickerGalleryFragment();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(stickContinerId, stickerGalleryFragment, fragmentTag);
                // commitAllowingStateLoss also commits after the activity state has been saved.
                // The transaction may then be missing if the state is restored.
                fragmentTransaction.commitAllowingStateLoss();
                // The listener is set only on a newly created fragment. A reused fragment keeps
                // the listener set when it was created.
                StickerGalleryFragment.StickerGalleryListener tempPhotoGalleryListener = createGalleryListener(activity, stickerLayout);
                stickerGalleryFragment.setGalleryListener(tempPhotoGalleryListener);
            } else {
                FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                fragmentTransaction.show(stickerGalleryFragment);
                fragmentTransaction.commitAllowingStateLoss();
            }
            // Tells the fragment how many stickers the layout already holds, counted below.
            stickerGalleryFragment.setTotalImage(getStickerChildCount(stickerLayout));
        }

        /**
         * Counts only StickerView children. A layout holding the photo, the frame and two stickers
         * gives 2. An empty layout returns 0 at once.
         */
        int getStickerChildCount(ViewGroup textAndStickerViewContainer) {
            int stickerCount = 0;
            int childCount = textAndStickerViewContainer.getChildCount();
            if (childCount <= 0) {
                return 0;
            }
            for (int i = 0; i < childCount; i++) {
                View view = textAndStickerViewContainer.getChildAt(i);
                if (view instanceof StickerView) {
                    stickerCount++;
                }
            }
            return stickerCount;
        }

        /**
         * Returns null when either argument is null. Otherwise it builds the listener once and
         * returns that same instance afterwards.
         */
        StickerGalleryFragment.StickerGalleryListener createGalleryListener(
                final FragmentActivity activity,
                final ViewGroup bgTextStickerViewContainer
        ) {
            if (activity == null || bgTextStickerViewContainer == null) {
                return null;
            }
            if (stickerGalleryListener == null) {
                stickerGalleryListener = new StickerGalleryFragment.StickerGalleryListener() {

                    @Override
                    public void onGalleryOkImageArray(String mImagePath) {
                        addSticker(mImagePath);
                        FrameLayout llStickerContainer = findViewById(R.id.sticker_grid_fragment_container);
                        llStickerContainer.setVisibility(View.GONE);
                    }


                    @Override
                    public void onGalleryCancel() {

                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.hide(stickerGalleryFragment);
                        fragmentTransaction.commitAllowingStateLoss();

                    }
                };

            }
            return stickerGalleryListener;
        }

    }

    /**
     * Category row for the effect panel. Tapping category i installs that category's thumbnail
     * adapter in recyclerView_subeffect and shows the sub-effect row.
     */
    public class BechAdapter extends RecyclerView.Adapter {
        String[] demoItems;
        Context context;
        int selected_pos = -1;
        /**
         * One icon per category. onBindViewHolder indexes this array by position, so it needs at
         * least as many entries as demoItems.
         */
        int[] icon = {
                R.drawable.effect_1, R.drawable.effect_2, R.drawable.effect_3, R.drawable.effect_4, R.drawable.effect_5,

        };

        public BechAdapter(String[] demoItems, Context context) {
            this.demoItems = demoItems;
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_effect, parent, false);
            return new DemoItemHolder(view);

        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            final DemoItemHolder holder_DemoItem = (DemoItemHolder) holder;

            holder_DemoItem.img_select.setImageResource(icon[position]);
            holder_DemoItem.img_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selected_pos = position;

                    // Looks up the row at the same index in recyclerView_subeffect, not in this
                    // list, and resets its background to the default colour before the adapter is
                    // replaced.
                    RecyclerView.ViewHolder holderSelect = recyclerView_subeffect.findViewHolderForPosition(selected_pos);
                    if (holderSelect != null && holderSelect.itemView != null) {
                        holderSelect.itemView.setBackgroundColor(colorDefault);
                    }

                    // Both flags are cleared first and then set per category. EffectTask reads
                    // them: position 2 leaves both false, 3 sets only is_effect_4, and 4 sets
                    // both.
                    is_effect_4 = false;
                    is_effect_5 = false;
                    // A new adapter is built on each tap, so its selection starts again at none
                    // (−1).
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

                // Draws v at its current size into a new ARGB_8888 bitmap. v must be laid out with
                // a non-zero size, or createBitmap throws.
                protected Bitmap ConvertToBitmap(View v, View actualImagePost) {

                    Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                            Bitmap.Config.ARGB_8888);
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

        /**
         * Only img_select is looked up. The other holder fields stay null.
         */
        public class DemoItemHolder extends RecyclerView.ViewHolder {
            ImageView img_select;
            RelativeLayout Relselect, rel_image;
            ProgressBar progress, progressDownload;
            CardView card_image;
            LinearLayout img_download;

            public DemoItemHolder(View itemView) {
                super(itemView);
                img_select = itemView.findViewById(R.id.img_select);

            }
        }
    }

    /**
     * Overlay thumbnails. Item 0 puts the editedbitmapList snapshot back. Any other item runs
     * OverlayTask with its position as the overlay index.
     */
    public class SubEfectOverlayAdapter extends RecyclerView.Adapter {
        int colorDefault, colorSelected;
        int selected_pos = -1;
        Context context;
        int[] item = new int[0];
        Dialog dialog;

        public SubEfectOverlayAdapter(Context context, int[] item, int colorSelected, int colorDefault) {
            this.item = item;
            this.context = context;
            this.colorSelected = colorSelected;
            this.colorDefault = colorDefault;

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(context).inflate(R.layout.library_viewitem, parent, false);
            return new DemoItemHolder(view);

        }

        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

            DemoItemHolder holder_DemoItem = (DemoItemHolder) holder;
            holder_DemoItem.image_view_collage_icon.setImageResource(item[position]);
            // notifyDataSetChanged below rebinds every row, so the old highlight is cleared and
            // only selected_pos keeps colorSelected.
            if (selected_pos == position) {
                holder_DemoItem.itemView.setBackgroundColor(colorSelected);
            } else {
                holder_DemoItem.itemView.setBackgroundColor(colorDefault);
            }
            holder_DemoItem.image_view_collage_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selected_pos = position;
                    notifyDataSetChanged();
                    if (position == 0) {
                        // editedbitmapList holds one bitmap here, so this shows the snapshot. With
                        // more entries the last one would stay on screen.
                        for (Bitmap s : editedbitmapList) {

                            ivEditor.setImageBitmap(s);
                        }
                    } else {
                        new OverlayTask().execute(position);
                    }

                }

                protected Bitmap ConvertToBitmap(View v, View actualImagePost) {

                    Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                            Bitmap.Config.ARGB_8888);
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
     * Shows a transparent loader dialog, builds each overlaid bitmap off the main thread, then
     * shows the results and closes the dialog. It uses ImageEffectFragment's overlay helpers, with
     * the blend chosen by ImageEffectFragment.isOverlayScreenMode.
     */
    private class OverlayTask extends MyAsyncTask<Integer, Void, Void> {
        Dialog dialog;
        Bitmap[] List_bitmap;

        @Override
        protected void onPreExecute() {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layoutr_loader);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();
        }

        @Override
        protected Void doInBackground(Integer... params) {
            // Results go into a parallel array that is sized to editedbitmapList. Only
            // onPostExecute, on the main thread, touches ivEditor.
            List_bitmap = new Bitmap[editedbitmapList.length];

            for (int i = 0; i < editedbitmapList.length; i++) {
                Bitmap overlayBitmap = ImageEffectFragment.getOverlayBitmap(editedbitmapList[i], params[0], context);
                List_bitmap[i] = ImageEffectFragment.applyOverlay11Imagecollage(overlayBitmap, editedbitmapList[i],
                        ImageEffectFragment.isOverlayScreenMode(params[0]));

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            // Each result is set in turn, so the last entry is the one left on screen.
            for (int i = 0; i < List_bitmap.length; i++) {
                ivEditor.setImageBitmap(List_bitmap[i]);
            }
            dialog.dismiss();

        }
    }

    /**
     * Filter thumbnails for categories 2 to 4. Item 0 restores the snapshot. Other items run
     * EffectTask with the item's position.
     */
    public class SubEfectAdapter extends RecyclerView.Adapter {
        int[] item = {
        };
        int selected_pos = -1;
        Context context;
        int colorDefault, colorSelected;

        public SubEfectAdapter(Context context, int[] item, int colorSelected, int colorDefault) {
            this.item = item;
            this.context = context;
            this.colorSelected = colorSelected;
            this.colorDefault = colorDefault;

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(context).inflate(R.layout.library_viewitem, parent, false);
            return new DemoItemHolder(view);

        }

        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

            DemoItemHolder holder_DemoItem = (DemoItemHolder) holder;
            holder_DemoItem.image_view_collage_icon.setImageResource(item[position]);
            if (selected_pos == position) {
                holder_DemoItem.itemView.setBackgroundColor(colorSelected);
            } else {
                holder_DemoItem.itemView.setBackgroundColor(colorDefault);
            }
            holder_DemoItem.image_view_collage_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selected_pos = position;
                    notifyDataSetChanged();
                    if (position == 0) {
                        for (Bitmap s : editedbitmapList) {
                            ivEditor.setImageBitmap(s);
                        }
                    } else {
                        new EffectTask().execute(position);
                    }

                }

                protected Bitmap ConvertToBitmap(View v, View actualImagePost) {

                    Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                            Bitmap.Config.ARGB_8888);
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
     * Same flow as OverlayTask, but applies ImageEffectFragment.setFilterImagecollage. Dialog and
     * result errors are caught and logged.
     */
    private class EffectTask extends MyAsyncTask<Integer, Void, Void> {
        Bitmap[] List_bitmap;
        Dialog dialog;

        @Override
        protected void onPreExecute() {
            try {
                dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.layoutr_loader);
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                if(dialog!=null)
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        protected Void doInBackground(Integer... params) {
            List_bitmap = new Bitmap[editedbitmapList.length];
            for (int i = 0; i < editedbitmapList.length; i++) {
                try {
                    // is_effect_4 and is_effect_5 are read when the background step runs, so they
                    // match the category chosen at that time. A failed slot stays null, and
                    // onPostExecute sets it on ivEditor as it is.
                    List_bitmap[i] = ImageEffectFragment.setFilterImagecollage(context, params[0], editedbitmapList[i], is_effect_4, is_effect_5, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                for (int i = 0; i < List_bitmap.length; i++) {
                    ivEditor.setImageBitmap(List_bitmap[i]);
                }

                if(dialog!=null)
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Texture thumbnails. Item 0 restores the snapshot. Other items run TextureTask with the
     * item's position.
     */
    public class SubEfectTextureAdapter extends RecyclerView.Adapter {
        int[] item = {

        };
        int selected_pos = -1;
        Context context;
        int colorDefault, colorSelected;
        Dialog dialog;

        public SubEfectTextureAdapter(Context context, int[] item, int colorSelected, int colorDefault) {
            this.item = item;
            this.context = context;
            this.colorSelected = colorSelected;
            this.colorDefault = colorDefault;

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(context).inflate(R.layout.library_viewitem, parent, false);
            return new DemoItemHolder(view);

        }

        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

            DemoItemHolder holder_DemoItem = (DemoItemHolder) holder;
            holder_DemoItem.image_view_collage_icon.setImageResource(item[position]);
            if (selected_pos == position) {
                holder_DemoItem.itemView.setBackgroundColor(colorSelected);
            } else {
                holder_DemoItem.itemView.setBackgroundColor(colorDefault);
            }
            holder_DemoItem.image_view_collage_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selected_pos = position;
                    notifyDataSetChanged();
                    if (position == 0) {
                        for (Bitmap s : editedbitmapList) {
                            ivEditor.setImageBitmap(s);
                        }
                    } else {
                        new TextureTask().execute(position);
                    }

                }

                protected Bitmap ConvertToBitmap(View v, View actualImagePost) {

                    Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                            Bitmap.Config.ARGB_8888);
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
     * Same flow as OverlayTask, using ImageEffectFragment.filterMultiplyImagecollage with its
     * boolean argument false.
     */
    private class TextureTask extends MyAsyncTask<Integer, Void, Void> {
        Dialog dialog;
        Bitmap[] List_bitmap;

        @Override
        protected void onPreExecute() {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layoutr_loader);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();
        }

        @Override
        protected Void doInBackground(Integer... params) {
            List_bitmap = new Bitmap[editedbitmapList.length];
            for (int i = 0; i < editedbitmapList.length; i++) {
                List_bitmap[i] = ImageEffectFragment.filterMultiplyImagecollage(editedbitmapList[i], params[0], false, context);

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            for (int i = 0; i < List_bitmap.length; i++) {
                ivEditor.setImageBitmap(List_bitmap[i]);
            }
            if (dialog != null)
                dialog.dismiss();
        }
    }

    /**
     * Lists every saved frame. A tap loads that frame into ivFrame through Glide. frame_selected
     * is not changed by the tap.
     */
    public class SubFrameAdapter extends RecyclerView.Adapter<SubFrameAdapter.OverlayoutHolder> {
        private Context context;

        public SubFrameAdapter(Context context) {
            this.context = context;
        }


        @Override
        public void onBindViewHolder(final OverlayoutHolder holder, int position) {
            // Glide is given the activity's context field, which setContent sets before this panel
            // can open.
            Glide.with(PhotoFrameActivity.this.context).load(CustomFrame.stickerArrayList.get(position)).into(holder.iv_overlay);
            holder.iv_overlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Glide.with(PhotoFrameActivity.this.context).load(CustomFrame.stickerArrayList.get(position)).into(ivFrame);
                }
            });

        }

        @Override
        public int getItemCount() {
            return CustomFrame.stickerArrayList.size();
        }

        @Override
        public OverlayoutHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new OverlayoutHolder(LayoutInflater.from(context).inflate(R.layout.item_overlay, parent, false));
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
     * Overlay thumbnails shown for the splash tab. They work on the main thread, starting from
     * baseBitmap each time.
     */
    public class OverlayAdapter extends RecyclerView.Adapter<OverlayAdapter.OverlayoutHolder> {
        private Context context;

        public OverlayAdapter(Context context) {
            this.context = context;
        }


        @Override
        public void onBindViewHolder(final OverlayoutHolder holder, final int position) {
            holder.iv_overlay.setImageResource(CustomFrame.overlayResThumb[position]);
            holder.iv_overlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Item 0 restores baseBitmap, since getOverlayBitmap returns null for index 0.
                    // Other items blend with mode 0, OVERLAY.
                    if (position > 0) {
                        Bitmap overlayBitmap = getOverlayBitmap(baseBitmap, position, context);
                        ivEditor.setImageBitmap(applyOverlay11Imagecollage(overlayBitmap, baseBitmap, 0));
                    } else {
                        ivEditor.setImageBitmap(baseBitmap);
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            return CustomFrame.overlayResThumb.length;
        }

        @Override
        public OverlayoutHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new OverlayoutHolder(LayoutInflater.from(context).inflate(R.layout.item_overlay, parent, false));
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
     * One-element snapshot filled by the filter and adjust tabs. The sub-effect adapters, the
     * tasks and the brightness path read it, and it stays null until one of those tabs opens with
     * a photo.
     */
    Bitmap[] editedbitmapList;
    @BindView(R.id.recyclerViewEffect)
    RecyclerView recyclerViewEffect;
    @BindView(R.id.recyclerView_subeffect)
    RecyclerView recyclerView_subeffect;
    @BindView(R.id.lnr_subefcet_container)
    LinearLayout lnr_subefcet_container;
    boolean is_effect_4 = false, is_effect_5 = false;
    @BindView(R.id.lnr_seek_brightness)
    LinearLayout lnr_seek_brightness;

    @BindView(R.id.seek_bar_adjustment)
    SeekBar seek_bar_adjustment;
    BechAdapter effectAdapter;
    /**
     * Colour offset worked out by setBrightness from the seek bar position.
     */
    int brightness = 0;
    TextLibHelper textLibHelper;

    /**
     * Each press closes only the first visible panel, in this order: frame list, brightness,
     * sticker area, sub-effect row, filter panel. If none is open and the text helper removes its
     * fragment, the 15000 ms timer starts. Otherwise an exit dialog asks for confirmation.
     */
    @Override
    public void onBackPressed() {

        if (rvFrame.getVisibility() == View.VISIBLE) {
            rvFrame.setVisibility(View.GONE);
        } else if (lnr_seek_brightness.getVisibility() == View.VISIBLE) {
            lnr_seek_brightness.setVisibility(View.GONE);
        } else if (frameLayoutSticker.getVisibility() == View.VISIBLE) {
            frameLayoutSticker.setVisibility(View.GONE);
        } else if (lnr_subefcet_container.getVisibility() == View.VISIBLE) {
            lnr_subefcet_container.setVisibility(View.INVISIBLE);
        } else if (lnr_filter.getVisibility() == View.VISIBLE) {
            lnr_filter.setVisibility(View.GONE);
        } else if (textLibHelper.removeOnBackPressed(activityFragment)) {
            startRepeatingTask();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("If you leave this page your changes will be lost.\n\nAre you sure want to Exit ?").setTitle("Confirmation");
            // Yes finishes the gallery and frame screens through their static references when they
            // are set, then lets the activity close. System.gc only asks the runtime to collect.
            builder.setCancelable(false).setPositiveButton("Yes", (dialog, id) -> {
                System.gc();
                if (GalleryActivity.activity != null) {
                    GalleryActivity.activity.finish();
                }
                if (FrameActivity.activity != null) {
                    FrameActivity.activity.finish();
                }
                PhotoFrameActivity.super.onBackPressed();
            }).setNegativeButton("Cancel", (dialog, id) -> {
                dialog.cancel();

            });
            AlertDialog alert = builder.create();
            alert.show();

            // AlertDialog.getButton returns the buttons only after show(), so the colours are set
            // afterwards.
            Button nbutton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
            nbutton.setTextColor(Color.RED);

            Button pbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
            pbutton.setTextColor(Color.DKGRAY);
        }

    }

    /**
     * Posts runnable once, 15000 ms from now. Each call schedules one run, and handler must
     * already exist.
     */
    public static void startRepeatingTask() {

        handler.postDelayed(runnable, 15000);
    }


    /**
     * Uses the brightness field set by setBrightness instead of its parameter; the only caller
     * passes that same field. It always starts from editedbitmapList[0], so adjustments do not
     * pile up.
     */
    public void setBrigntnessBitmap(int brightness) {
        Bitmap tempBitmap = SetBrightness(editedbitmapList[0], this.brightness);
        ivEditor.setImageBitmap(tempBitmap);
    }

    /**
     * Centres the seek value on 50, then multiplies by 3 below it and by 5 above. Progress 50
     * gives 0, 20 gives −30×3 = −90, and 80 gives 30×5 = 150.
     */
    public void setBrightness(int value) {
        value -= 50;
        if (value < 0) {
            brightness = value * 3;
        } else {
            brightness = 5 * value;
        }
    }

    /**
     * The final matrix keeps each channel and alpha and adds value to red, green and blue. The
     * colour filter clamps to 0–255, so value 150 turns (100, 120, 90) into (250, 255, 240). The
     * result is drawn into a mutable ARGB_8888 copy, leaving src untouched.
     */
    static Bitmap SetBrightness(Bitmap src, float value) {

        float[] colorTransform = {1, 0, 0, 0, value, 0, 1, 0, 0, value, 0, 0, 1, 0, value, 0, 0, 0, 1, 0};
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        colorMatrix.set(colorTransform);
        ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);

        Paint paint = new Paint();
        paint.setColorFilter(colorFilter);
        Bitmap resultBitmap = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(resultBitmap, 0, 0, paint);
        return resultBitmap;

    }

    /**
     * Writes the captured bitmap off the main thread behind a progress dialog. It then opens
     * SaveImageActivity with the saved path. If no path comes back, the dialog closes and nothing
     * opens.
     */
    private class SaveImageTask extends GalleryAsyncTask<Object, Object, Object> {
        Bitmap photoBitmap = null;
        String resultPath = null;
        ProgressDialog progressDialog;

        @Override
        protected Object doInBackground(Object... params) {

            // The first argument must be the Bitmap from getCollageBitmap.
            if (params != null) {
                photoBitmap = (Bitmap) params[0];
            }
            resultPath = saveBitmap(photoBitmap);


            return null;
        }

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(getString(R.string.collage_saving_message));
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(Object result) {
            try {
                // Errors from closing the dialog are ignored, so navigation still happens.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.cancel();
                }
            } catch (Exception e) {

            }
            // SaveImageActivity gets the file path, the folder name, a blank message and both ad
            // flags false, under request code 1543.
            Intent mIntent = new Intent(context, SaveImageActivity.class);
            if (resultPath != null) {
                mIntent.putExtra("imagePath", resultPath);
                mIntent.putExtra("folder", getString(R.string.directoryphoto));
                mIntent.putExtra("twitter_message", " ");
                mIntent.putExtra("should_show_ads", false);
                mIntent.putExtra("show_inter_ad", false);
                startActivityForResult(mIntent, 1543);
            }
        }

    }

    /**
     * The path joins the external storage root, the directoryphoto string and the current
     * milliseconds with ".jpg". No separator is added here, so that string must supply them.
     * Parent folders are created, and the file is written as JPEG at quality 90 through
     * try-with-resources, which closes the stream. A write error returns null. The bitmap is
     * recycled whether or not the write succeeds, so callers must not reuse it.
     */
    private String saveBitmap(Bitmap bitmap) {
        String fileSavePath = Environment.getExternalStorageDirectory().toString() + getString(R.string.directoryphoto) + String.valueOf(System.currentTimeMillis()) + ".jpg";
        File file = new File(fileSavePath);
        file.getParentFile().mkdirs();
        try (OutputStream fOut = new FileOutputStream(fileSavePath)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
            fOut.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            fileSavePath = null;
        } catch (IOException e) {
            e.printStackTrace();
            fileSavePath = null;
        }
        bitmap.recycle();
        return fileSavePath;
    }

    /**
     * Seek-bar callbacks: only onStopTrackingTouch for seek_bar_adjustment does work.
     */
    class Seekbarlisner implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            switch (seekBar.getId()) {
                case R.id.seek_bar_adjustment:

                    break;
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekbar) {
            switch (seekbar.getId()) {
                case R.id.seek_bar_adjustment:

                    // Order matters: setBrightness updates the field that setBrigntnessBitmap then
                    // reads.
                    setBrightness(seekbar.getProgress());
                    setBrigntnessBitmap(brightness);

                    break;
            }
        }
    }

    /**
     * Copies mBitmap and draws the watermark, scaled to the watermark_width × watermark_height
     * constants, 25 px from the top and right edges. With a 1080-px-wide image and a 200-px mark,
     * its left edge lands at 1080 − 200 − 25 = 855.
     */
    private Bitmap addWaterMark(Bitmap mBitmap) {
        Bitmap markedBitmap = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), mBitmap.getConfig());
        Canvas canvas = new Canvas(markedBitmap);
        canvas.drawBitmap(mBitmap, 0, 0, null);
        Bitmap tempbitmap = BitmapFactory.decodeResource(getResources(), R.drawable.watermark);

        Bitmap markBitmap = Bitmap.createScaledBitmap(tempbitmap,
                com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.GalleryUtil.Constant.watermark_width,
                com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.GalleryUtil.Constant.watermark_height,
                false);
        int width = canvas.getWidth();
        width = width - markBitmap.getWidth() - 25;
        canvas.drawBitmap(markBitmap, width, 25, null);
        return markedBitmap;
    }

    /**
     * Adds a full-size StickerView to rlMain and fills it with the decoded file, scaled so its
     * longer side is half of widthScreen. With widthScreen 1080, an 800×400 image becomes 540×270
     * and a 300×600 one becomes 270×540. path must name a decodable image, because the size check
     * needs a decoded bitmap.
     */
    public void addSticker(String path) {
        final StickerView stickerView = new StickerView(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.image);
        layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.image);
        rlMain.addView(stickerView, layoutParams);
        Bitmap bitmap;
        Bitmap stickerBitmap = BitmapFactory.decodeFile(path);
        if (stickerBitmap.getWidth() >= stickerBitmap.getHeight()) {
            int newWidth = widthScreen / 2;
            int newHeight = stickerBitmap.getHeight() * newWidth / stickerBitmap.getWidth();
            bitmap = Utills.resizeBitmap(stickerBitmap, newWidth, newHeight);
        } else {
            int newHeight = widthScreen / 2;
            int newWidth = stickerBitmap.getWidth() * newHeight / stickerBitmap.getHeight();
            bitmap = Utills.resizeBitmap(stickerBitmap, newWidth, newHeight);
        }
        stickerView.setBitmap(bitmap);
        // The file path is kept as the view's tag. Text stickers use a timestamp instead.
        stickerView.setTag(path);

        // Delete removes the sticker from both mViews and rlMain. Edit makes it the only sticker
        // in edit mode. Top moves it to the end of mViews, and a sticker already last is left
        // alone.
        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                mViews.remove(stickerView);
                rlMain.removeView(stickerView);
            }

            @Override
            public void onEdit(StickerView stickerView) {
                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);
                }
                mCurrentView = stickerView;
                mCurrentView.setInEdit(true);
            }

            @Override
            public void onTop(StickerView stickerView) {
                int position = mViews.indexOf(stickerView);
                if (position == mViews.size() - 1) {
                    return;
                }
                StickerView stickerTemp = (StickerView) mViews.remove(position);
                mViews.add(mViews.size(), stickerTemp);
            }
        });
        mViews.add(stickerView);
        // Makes the new sticker current and takes the previous one out of edit mode, without
        // calling setInEdit(true) on the new one.
        setCurrentEdit(stickerView);
    }

    private void setCurrentEdit(StickerView stickerView) {
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        mCurrentView = stickerView;
    }

    /**
     * Same placement, scaling and listeners as addSticker, for a text image from
     * TextStickerActivity. The tag is the current time in milliseconds, since there is no file
     * path to keep.
     */
    public void addTextSticker(Bitmap textBitmap) {
        final StickerView stickerView = new StickerView(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.image);
        layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.image);
        rlMain.addView(stickerView, layoutParams);
        Bitmap bitmap;
        if (textBitmap.getWidth() >= textBitmap.getHeight()) {
            int newWidth = widthScreen / 2;
            int newHeight = textBitmap.getHeight() * newWidth / textBitmap.getWidth();

            bitmap = Utills.resizeBitmap(textBitmap, newWidth, newHeight);

        } else {
            int newHeight = widthScreen / 2;
            int newWidth = textBitmap.getWidth() * newHeight / textBitmap.getHeight();

            bitmap = Utills.resizeBitmap(textBitmap, newWidth, newHeight);

        }
        stickerView.setBitmap(bitmap);
        stickerView.setTag(System.currentTimeMillis() + "");
        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                mViews.remove(stickerView);
                rlMain.removeView(stickerView);
            }

            @Override
            public void onEdit(StickerView stickerView) {
                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);
                }
                mCurrentView = stickerView;
                mCurrentView.setInEdit(true);
            }

            @Override
            public void onTop(StickerView stickerView) {
                int position = mViews.indexOf(stickerView);
                if (position == mViews.size() - 1) {
                    return;
                }
                StickerView stickerTemp = (StickerView) mViews.remove(position);
                mViews.add(mViews.size(), stickerTemp);
            }
        });
        mViews.add(stickerView);
        setCurrentEdit(stickerView);

    }

    /**
     * Casts every child added to the sticker container to DecorateView, so adding any other view
     * type there throws. The touch-up callback it installs does nothing.
     */
    class stickerhierchylistner implements ViewGroup.OnHierarchyChangeListener {
        @Override
        public void onChildViewAdded(View parent, View child) {
            ((DecorateView) child).setOnDecorateViewTouchUp(new decoremtouchmethod());
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {

        }

        class decoremtouchmethod implements DecorateView.OnDecorateViewTouchUp {

            @Override
            public void onTouchUp(BaseData baseData) {

            }
        }
    }
}
