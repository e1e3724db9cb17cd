/*
 * Builds and edits a photo collage inside a chosen frame layout. A background task decodes the
 * photos named in the launching intent and picks the thumbnail and layout arrays that match the
 * photo count. It inflates the first layout and fills its numbered TouchImageView slots. Tapping a
 * slot hands its bitmap to ImageEditorActivity through static fields and writes the result back,
 * and a long press followed by a drop swaps two slots. Bottom tabs switch between frame templates,
 * stickers, text stickers, filter effects and brightness, all working from editedbitmapList, the
 * per-slot base images. Saving draws mMainContainer into a bitmap, writes it as a JPEG and opens
 * SaveImageActivity.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.treeframemodule;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.GalleryUtil.GalleryAsyncTask;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.R;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Utills;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Utils.BaseActivity;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.activity.DisplayUtil;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.activity.GalleryActivity;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.activity.StickerView;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.activity.TextStickerActivity;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.editor.EffectThumbImageUtility;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.editor.ImageEditorActivity;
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
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.treeframemodule.adapter.TemplateAdapter3D;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.treeframemodule.adapter.TemplateInterface;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Implements TemplateInterface so that the TemplateAdapter3D built in commonClick can report a
 * picked frame through TemplateSelect.
 */
public class TreeFrameActivity extends BaseActivity implements TemplateInterface {

    FrameLayout fl_back_collage;
    /**
     * Static holder for the bitmap of the slot last tapped; OnClickMethod and the single-image
     * branch of ImageOnClickListner set it, and for grid slots this happens just before
     * ImageEditorActivity is started.
     */
    public static Bitmap clickebleimagebitmap;
    /**
     * Read from the intent extra "is_scrap_book" on the worker thread and passed to both bitmap
     * decoders in BitmapWorkerTask.
     */
    public static boolean isScrapBook;
    public static boolean is_ads_show;

    /**
     * Container whose children are cast to DecorateView, both by the hierarchy listener and when
     * saving, so only DecorateView children may be added to it.
     */
    public static FrameLayout textAndStickerViewContainer;
    /**
     * Static reference to the sticker in edit mode; most taps on the collage call setInEdit(false)
     * on it so the edit handles disappear.
     */
    public static StickerView mCurrentView;
    Context context;

    FrameLayout frameLayoutSticker;
    FrameLayout mMainContainer, mFrameLayout;

    /**
     * Routes through onBackPressed, so open panels close one at a time before the
     * leave-confirmation dialog appears.
     */
    public void back() {
        onBackPressed();
    }

    /**
     * Screen size in pixels, read once in onCreate; half of widthScreen becomes the longer side of
     * every new sticker.
     */
    int widthScreen;
    int heightScreen;

    LinearLayout lnr_seek_brightness;
    LinearLayout lnr_filter;
    /**
     * Created in onCreate and again lazily in commonClick if it is null; it owns the sticker
     * gallery fragment and its listener.
     */
    StickerLibHelper stickerLibHelper;
    TextLibHelper textLibHelper;

    LinearLayout lnr_subefcet_container;
    RecyclerView recyclerViewEffect, recyclerView_subeffect;
    /**
     * Adapter for the five top-level effect categories; each category fills recyclerView_subeffect
     * with its own sub-effect adapter.
     */
    BechAdapter effectAdapter;

    LinearLayout mLLTemplateUnique, mLLStickerUnique;
    RecyclerView mRvTemplate;
    RecyclerView mRvSticker;
    /**
     * Stickers in the order they were added; onTop moves an entry to the end of this list, and
     * delete removes it together with its view.
     */
    private ArrayList<View> mViews;
    /**
     * Resource ids of the last two distinct grid slots tapped, with 0 meaning none yet;
     * OnClickMethod updates them.
     */
    private int firstSelectedPos, secondSelectedPos;

    /**
     * One field per grid slot; the nImageMethod helpers assign as many as the photo count needs,
     * and the rest stay null.
     */
    public TouchImageView img_one, img_two, img_three, img_four, img_five, img_six, img_seven, img_eight, img_nine;
    /**
     * Decoded photos, gaps from failed decodes removed; its length fixes how many slots every loop
     * over All_IMAGE_ID visits.
     */
    Bitmap[] bitmapList;
    /**
     * Read from the intent extra "is_shape" in BitmapWorkerTask.
     */
    boolean isShape = false;
    /**
     * Chosen by BechAdapter per effect category and passed to
     * ImageEffectFragment.setFilterImagecollage by EffectTask.
     */
    boolean is_effect_4 = false;
    boolean is_effect_5 = false;
    /**
     * Set to 0 whenever a photo slot is tapped.
     */
    public int clickCount;
    public boolean isSingleImageSelected;

    /**
     * Thumbnail and layout resource arrays for the current photo count; positions reported by the
     * template adapter come from the thumbnail list and index the layout list.
     */
    private int[] arr_drawable_images;
    private int[] arr_layoutimages;

    SeekBar seek_bar_adjustment;
    /**
     * Only the adjustment bar is wired to this listener, in setContent.
     */
    SeekBar.OnSeekBarChangeListener mSeekBarListener = new Seekbarlisner();
    /**
     * Offset computed by setBrightness from the bar position and read by setBrigntnessBitmap.
     */
    int brightness = 0;

    /**
     * Parallel arrays of tab icon and label ids; index 0 frame, 1 sticker, 2 text, 3 filter, 4
     * adjust, matching the positions passed to selectedTabColorSet.
     */
    Integer[] tab_list_img = new Integer[]{R.id.img_frame, R.id.img_sticker, R.id.img_textsticker, R.id.img_filter, R.id.img_adjust};
    Integer[] tab_list_text = new Integer[]{R.id.txt_frame, R.id.txt_sticker, R.id.txt_textsticker, R.id.txt_filter, R.id.txt_adjust};
    /**
     * Index i maps to view iv_Image(i+1), so at most nine slots are supported. A single photo's
     * layout has iv_Image instead, which setImageToLayout puts at index 0.
     */
    Integer[] All_IMAGE_ID = new Integer[]{R.id.iv_Image1, R.id.iv_Image2, R.id.iv_Image3, R.id.iv_Image4, R.id.iv_Image5,
            R.id.iv_Image6, R.id.iv_Image7, R.id.iv_Image8, R.id.iv_Image9};

    /**
     * Array last passed to setImageToLayout; the nImageMethod helpers read their bitmaps from it
     * by slot index.
     */
    Bitmap[] img_Bitmaplist;
    /**
     * Base image per slot that filters, overlays, textures and brightness start from, so effects
     * replace each other instead of stacking; it is refreshed from the views on filter, adjust and
     * template changes and swapped by drag and drop.
     */
    Bitmap[] editedbitmapList;
    int colorDefault;
    int colorSelected;

    /**
     * touchinmageview is the lone slot of a one-photo layout; clickebletouchimage is the slot that
     * receives the edited bitmap in onActivityResult.
     */
    public TouchImageView touchinmageview, clickebletouchimage;

    /**
     * Passed to StickerLibHelper and TextLibHelper so they can use this activity's support
     * fragment manager.
     */
    FragmentActivity activityFragment = this;
    /**
     * Container ids for the sticker gallery fragment and the text fragment.
     */
    int stickerFragemntContinerId = R.id.sticker_grid_fragment_container;
    int textFragemntContinerId = R.id.collage_text_view_fragment_container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treeframe);
        ButterKnife.bind(this);
        mViews = new ArrayList<>();
        // Ends the gallery screen that launched this one, if it is still registered in the static
        // field.
        if (GalleryActivity.activity != null) {
            GalleryActivity.activity.finish();
        }
        // Screen size is captured before any sticker is added, since addSticker and addTextSticker
        // divide widthScreen by two.
        widthScreen = DisplayUtil.getDisplayWidthPixels(this);
        heightScreen = DisplayUtil.getDisplayheightPixels(this);

        Utility.count_ads = 0;
        Bundle data = getIntent().getExtras();
        context = TreeFrameActivity.this;
        stickerLibHelper = new StickerLibHelper();
        textLibHelper = new TextLibHelper();
        // Receives the intent extras and the saved state; the saved state is null on a first
        // launch and is handed on to the worker task.
        setContent(data, savedInstanceState);
    }

    private void setContent(Bundle data, Bundle savedInstanceState) {
        colorDefault = getResources().getColor(R.color.colorWhite);
        colorSelected = getResources().getColor(R.color.color_selecttab);
        Constant.loadStaticSticker(TreeFrameActivity.this);
        // The listener acts only when the user lifts the thumb, see Seekbarlisner.
        seek_bar_adjustment.setOnSeekBarChangeListener(mSeekBarListener);

        // Decoding runs off the main thread, so the rest of setContent finishes before any photo
        // is in place; the layout is inflated in onPostExecute.
        new BitmapWorkerTask().execute(data, savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewEffect.setLayoutManager(linearLayoutManager);

        // Only the length of this array is used, as the adapter's item count; the icons come from
        // the adapter's own icon array by position.
        String[] demoItems = new String[]{"Light", "Black and white", "Texture", "Instagram", "RGB"};
        effectAdapter = new BechAdapter(demoItems, context);
        recyclerViewEffect.setAdapter(effectAdapter);

        recyclerView_subeffect.setLayoutManager(new LinearLayoutManager(TreeFrameActivity.this, LinearLayoutManager.HORIZONTAL, false));
        if (textLibHelper == null) {
            textLibHelper = new TextLibHelper();
        }
        // Tapping the frame background ends sticker editing without opening anything.
        mFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);
                }
            }
        });
    }


    /**
     * Null or empty input leaves the views as they were, though the field is still overwritten;
     * lengths above nine match no case and also change nothing. Each case expects the slot views
     * for that count to exist in the layout already inflated into mFrameLayout.
     */
    public void setImageToLayout(Bitmap[] img_Bitmaplist) {
        this.img_Bitmaplist = img_Bitmaplist;
        if (this.img_Bitmaplist != null && this.img_Bitmaplist.length >= 1) {
            switch (this.img_Bitmaplist.length) {
                case 1:
                    touchinmageview = findViewById(R.id.iv_Image);
                    touchinmageview.setImageBitmap(img_Bitmaplist[0]);
                    // Tag 0 is the index the drag listener uses into editedbitmapList.
                    touchinmageview.setTag(0);
                    // After this, index 0 of All_IMAGE_ID points at the single-image view, so
                    // filter and brightness loops find it.
                    All_IMAGE_ID[0] = R.id.iv_Image;
                    touchinmageview.setOnClickListener(new ImageOnClickListner());

                    touchinmageview.setOnLongClickListener(new ImageLongClickListner());
                    touchinmageview.setOnDragListener(new ImageDragListner());

                    break;
                case 2:
                    twoImageMethod();
                    break;

                case 3:
                    threeImageMethod();
                    break;

                case 4:
                    fourImageMethod();
                    break;

                case 5:
                    fiveImageMethod();
                    break;

                case 6:
                    sixImageMethod();
                    break;

                case 7:
                    sevenImageMethod();
                    break;

                case 8:
                    eightImageMethod();
                    break;

                case 9:
                    nineImageMethod();
                    break;

            }
        }
    }

    /**
     * Wires two slots; each tag equals its index in img_Bitmaplist and editedbitmapList, which the
     * drag listener relies on when swapping.
     */
    private void twoImageMethod() {
        img_one = findViewById(R.id.iv_Image1);
        img_one.setTag(0);
        img_one.setImageBitmap(img_Bitmaplist[0]);
        img_one.setOnClickListener(new ImageOnClickListner());

        img_two = findViewById(R.id.iv_Image2);
        img_two.setTag(1);
        img_two.setImageBitmap(img_Bitmaplist[1]);
        img_two.setOnClickListener(new ImageOnClickListner());

        img_one.setOnLongClickListener(new ImageLongClickListner());
        img_one.setOnDragListener(new ImageDragListner());

        img_two.setOnLongClickListener(new ImageLongClickListner());
        img_two.setOnDragListener(new ImageDragListner());
    }

    /**
     * Same wiring for three slots, tags 0 to 2.
     */
    private void threeImageMethod() {
        img_one = findViewById(R.id.iv_Image1);
        img_one.setTag(0);
        img_one.setImageBitmap(img_Bitmaplist[0]);

        img_two = findViewById(R.id.iv_Image2);
        img_two.setTag(1);
        img_two.setImageBitmap(img_Bitmaplist[1]);

        img_three = findViewById(R.id.iv_Image3);
        img_three.setTag(2);
        img_three.setImageBitmap(img_Bitmaplist[2]);

        img_one.setOnClickListener(new ImageOnClickListner());
        img_two.setOnClickListener(new ImageOnClickListner());
        img_three.setOnClickListener(new ImageOnClickListner());

        img_one.setOnLongClickListener(new ImageLongClickListner());
        img_two.setOnLongClickListener(new ImageLongClickListner());
        img_three.setOnLongClickListener(new ImageLongClickListner());

        img_one.setOnDragListener(new ImageDragListner());
        img_two.setOnDragListener(new ImageDragListner());
        img_three.setOnDragListener(new ImageDragListner());
    }

    /**
     * Same wiring for four slots, tags 0 to 3.
     */
    private void fourImageMethod() {
        img_one = findViewById(R.id.iv_Image1);
        img_one.setTag(0);
        img_one.setImageBitmap(img_Bitmaplist[0]);

        img_two = findViewById(R.id.iv_Image2);
        img_two.setTag(1);
        img_two.setImageBitmap(img_Bitmaplist[1]);

        img_three = findViewById(R.id.iv_Image3);
        img_three.setTag(2);
        img_three.setImageBitmap(img_Bitmaplist[2]);

        img_four = findViewById(R.id.iv_Image4);
        img_four.setTag(3);
        img_four.setImageBitmap(img_Bitmaplist[3]);

        img_one.setOnClickListener(new ImageOnClickListner());
        img_two.setOnClickListener(new ImageOnClickListner());
        img_three.setOnClickListener(new ImageOnClickListner());
        img_four.setOnClickListener(new ImageOnClickListner());

        img_one.setOnLongClickListener(new ImageLongClickListner());
        img_two.setOnLongClickListener(new ImageLongClickListner());
        img_three.setOnLongClickListener(new ImageLongClickListner());
        img_four.setOnLongClickListener(new ImageLongClickListner());

        img_one.setOnDragListener(new ImageDragListner());
        img_two.setOnDragListener(new ImageDragListner());
        img_three.setOnDragListener(new ImageDragListner());
        img_four.setOnDragListener(new ImageDragListner());
    }

    /**
     * Same wiring for five slots, grouped by step: look up and tag, set bitmaps, then add tap,
     * long-press and drag listeners.
     */
    private void fiveImageMethod() {
        img_one = findViewById(R.id.iv_Image1);
        img_one.setTag(0);
        img_two = findViewById(R.id.iv_Image2);
        img_two.setTag(1);
        img_three = findViewById(R.id.iv_Image3);
        img_three.setTag(2);
        img_four = findViewById(R.id.iv_Image4);
        img_four.setTag(3);
        img_five = findViewById(R.id.iv_Image5);
        img_five.setTag(4);

        img_one.setImageBitmap(img_Bitmaplist[0]);
        img_two.setImageBitmap(img_Bitmaplist[1]);
        img_three.setImageBitmap(img_Bitmaplist[2]);
        img_four.setImageBitmap(img_Bitmaplist[3]);
        img_five.setImageBitmap(img_Bitmaplist[4]);

        img_one.setOnClickListener(new ImageOnClickListner());
        img_two.setOnClickListener(new ImageOnClickListner());
        img_three.setOnClickListener(new ImageOnClickListner());
        img_four.setOnClickListener(new ImageOnClickListner());
        img_five.setOnClickListener(new ImageOnClickListner());

        img_one.setOnLongClickListener(new ImageLongClickListner());
        img_two.setOnLongClickListener(new ImageLongClickListner());
        img_three.setOnLongClickListener(new ImageLongClickListner());
        img_four.setOnLongClickListener(new ImageLongClickListner());
        img_five.setOnLongClickListener(new ImageLongClickListner());

        img_one.setOnDragListener(new ImageDragListner());
        img_two.setOnDragListener(new ImageDragListner());
        img_three.setOnDragListener(new ImageDragListner());
        img_four.setOnDragListener(new ImageDragListner());
        img_five.setOnDragListener(new ImageDragListner());
    }

    /**
     * Six slots, tags 0 to 5, in the same order of steps.
     */
    private void sixImageMethod() {
        img_one = findViewById(R.id.iv_Image1);
        img_one.setTag(0);
        img_two = findViewById(R.id.iv_Image2);
        img_two.setTag(1);
        img_three = findViewById(R.id.iv_Image3);
        img_three.setTag(2);
        img_four = findViewById(R.id.iv_Image4);
        img_four.setTag(3);
        img_five = findViewById(R.id.iv_Image5);
        img_five.setTag(4);
        img_six = findViewById(R.id.iv_Image6);
        img_six.setTag(5);

        img_one.setImageBitmap(img_Bitmaplist[0]);
        img_two.setImageBitmap(img_Bitmaplist[1]);
        img_three.setImageBitmap(img_Bitmaplist[2]);
        img_four.setImageBitmap(img_Bitmaplist[3]);
        img_five.setImageBitmap(img_Bitmaplist[4]);
        img_six.setImageBitmap(img_Bitmaplist[5]);

        img_one.setOnClickListener(new ImageOnClickListner());
        img_two.setOnClickListener(new ImageOnClickListner());
        img_three.setOnClickListener(new ImageOnClickListner());
        img_four.setOnClickListener(new ImageOnClickListner());
        img_five.setOnClickListener(new ImageOnClickListner());
        img_six.setOnClickListener(new ImageOnClickListner());

        img_one.setOnLongClickListener(new ImageLongClickListner());
        img_two.setOnLongClickListener(new ImageLongClickListner());
        img_three.setOnLongClickListener(new ImageLongClickListner());
        img_four.setOnLongClickListener(new ImageLongClickListner());
        img_five.setOnLongClickListener(new ImageLongClickListner());
        img_six.setOnLongClickListener(new ImageLongClickListner());

        img_one.setOnDragListener(new ImageDragListner());
        img_two.setOnDragListener(new ImageDragListner());
        img_three.setOnDragListener(new ImageDragListner());
        img_four.setOnDragListener(new ImageDragListner());
        img_five.setOnDragListener(new ImageDragListner());
        img_six.setOnDragListener(new ImageDragListner());
    }

    /**
     * Seven slots, tags 0 to 6, in the same order of steps.
     */
    private void sevenImageMethod() {
        img_one = findViewById(R.id.iv_Image1);
        img_one.setTag(0);
        img_two = findViewById(R.id.iv_Image2);
        img_two.setTag(1);
        img_three = findViewById(R.id.iv_Image3);
        img_three.setTag(2);
        img_four = findViewById(R.id.iv_Image4);
        img_four.setTag(3);
        img_five = findViewById(R.id.iv_Image5);
        img_five.setTag(4);
        img_six = findViewById(R.id.iv_Image6);
        img_six.setTag(5);
        img_seven = findViewById(R.id.iv_Image7);
        img_seven.setTag(6);

        img_one.setImageBitmap(img_Bitmaplist[0]);
        img_two.setImageBitmap(img_Bitmaplist[1]);
        img_three.setImageBitmap(img_Bitmaplist[2]);
        img_four.setImageBitmap(img_Bitmaplist[3]);
        img_five.setImageBitmap(img_Bitmaplist[4]);
        img_six.setImageBitmap(img_Bitmaplist[5]);
        img_seven.setImageBitmap(img_Bitmaplist[6]);

        img_one.setOnClickListener(new ImageOnClickListner());
        img_two.setOnClickListener(new ImageOnClickListner());
        img_three.setOnClickListener(new ImageOnClickListner());
        img_four.setOnClickListener(new ImageOnClickListner());
        img_five.setOnClickListener(new ImageOnClickListner());
        img_six.setOnClickListener(new ImageOnClickListner());
        img_seven.setOnClickListener(new ImageOnClickListner());

        img_one.setOnLongClickListener(new ImageLongClickListner());
        img_two.setOnLongClickListener(new ImageLongClickListner());
        img_three.setOnLongClickListener(new ImageLongClickListner());
        img_four.setOnLongClickListener(new ImageLongClickListner());
        img_five.setOnLongClickListener(new ImageLongClickListner());
        img_six.setOnLongClickListener(new ImageLongClickListner());
        img_seven.setOnLongClickListener(new ImageLongClickListner());

        img_one.setOnDragListener(new ImageDragListner());
        img_two.setOnDragListener(new ImageDragListner());
        img_three.setOnDragListener(new ImageDragListner());
        img_four.setOnDragListener(new ImageDragListner());
        img_five.setOnDragListener(new ImageDragListner());
        img_six.setOnDragListener(new ImageDragListner());
        img_seven.setOnDragListener(new ImageDragListner());
    }

    /**
     * Eight slots, tags 0 to 7, in the same order of steps.
     */
    private void eightImageMethod() {
        img_one = findViewById(R.id.iv_Image1);
        img_one.setTag(0);
        img_two = findViewById(R.id.iv_Image2);
        img_two.setTag(1);
        img_three = findViewById(R.id.iv_Image3);
        img_three.setTag(2);
        img_four = findViewById(R.id.iv_Image4);
        img_four.setTag(3);
        img_five = findViewById(R.id.iv_Image5);
        img_five.setTag(4);
        img_six = findViewById(R.id.iv_Image6);
        img_six.setTag(5);
        img_seven = findViewById(R.id.iv_Image7);
        img_seven.setTag(6);
        img_eight = findViewById(R.id.iv_Image8);
        img_eight.setTag(7);

        img_one.setImageBitmap(img_Bitmaplist[0]);
        img_two.setImageBitmap(img_Bitmaplist[1]);
        img_three.setImageBitmap(img_Bitmaplist[2]);
        img_four.setImageBitmap(img_Bitmaplist[3]);
        img_five.setImageBitmap(img_Bitmaplist[4]);
        img_six.setImageBitmap(img_Bitmaplist[5]);
        img_seven.setImageBitmap(img_Bitmaplist[6]);
        img_eight.setImageBitmap(img_Bitmaplist[7]);

        img_one.setOnClickListener(new ImageOnClickListner());
        img_two.setOnClickListener(new ImageOnClickListner());
        img_three.setOnClickListener(new ImageOnClickListner());
        img_four.setOnClickListener(new ImageOnClickListner());
        img_five.setOnClickListener(new ImageOnClickListner());
        img_six.setOnClickListener(new ImageOnClickListner());
        img_seven.setOnClickListener(new ImageOnClickListner());
        img_eight.setOnClickListener(new ImageOnClickListner());

        img_one.setOnLongClickListener(new ImageLongClickListner());
        img_two.setOnLongClickListener(new ImageLongClickListner());
        img_three.setOnLongClickListener(new ImageLongClickListner());
        img_four.setOnLongClickListener(new ImageLongClickListner());
        img_five.setOnLongClickListener(new ImageLongClickListner());
        img_six.setOnLongClickListener(new ImageLongClickListner());
        img_seven.setOnLongClickListener(new ImageLongClickListner());
        img_eight.setOnLongClickListener(new ImageLongClickListner());

        img_one.setOnDragListener(new ImageDragListner());
        img_two.setOnDragListener(new ImageDragListner());
        img_three.setOnDragListener(new ImageDragListner());
        img_four.setOnDragListener(new ImageDragListner());
        img_five.setOnDragListener(new ImageDragListner());
        img_six.setOnDragListener(new ImageDragListner());
        img_seven.setOnDragListener(new ImageDragListner());
        img_eight.setOnDragListener(new ImageDragListner());
    }

    /**
     * Nine slots, tags 0 to 8; nine is the most that All_IMAGE_ID and the switches here cover.
     */
    private void nineImageMethod() {
        img_one = findViewById(R.id.iv_Image1);
        img_one.setTag(0);
        img_two = findViewById(R.id.iv_Image2);
        img_two.setTag(1);
        img_three = findViewById(R.id.iv_Image3);
        img_three.setTag(2);
        img_four = findViewById(R.id.iv_Image4);
        img_four.setTag(3);
        img_five = findViewById(R.id.iv_Image5);
        img_five.setTag(4);
        img_six = findViewById(R.id.iv_Image6);
        img_six.setTag(5);
        img_seven = findViewById(R.id.iv_Image7);
        img_seven.setTag(6);
        img_eight = findViewById(R.id.iv_Image8);
        img_eight.setTag(7);
        img_nine = findViewById(R.id.iv_Image9);
        img_nine.setTag(8);

        img_one.setImageBitmap(img_Bitmaplist[0]);
        img_two.setImageBitmap(img_Bitmaplist[1]);
        img_three.setImageBitmap(img_Bitmaplist[2]);
        img_four.setImageBitmap(img_Bitmaplist[3]);
        img_five.setImageBitmap(img_Bitmaplist[4]);
        img_six.setImageBitmap(img_Bitmaplist[5]);
        img_seven.setImageBitmap(img_Bitmaplist[6]);
        img_eight.setImageBitmap(img_Bitmaplist[7]);
        img_nine.setImageBitmap(img_Bitmaplist[8]);

        img_one.setOnClickListener(new ImageOnClickListner());
        img_two.setOnClickListener(new ImageOnClickListner());
        img_three.setOnClickListener(new ImageOnClickListner());
        img_four.setOnClickListener(new ImageOnClickListner());
        img_five.setOnClickListener(new ImageOnClickListner());
        img_six.setOnClickListener(new ImageOnClickListner());
        img_seven.setOnClickListener(new ImageOnClickListner());
        img_eight.setOnClickListener(new ImageOnClickListner());
        img_nine.setOnClickListener(new ImageOnClickListner());

        img_one.setOnLongClickListener(new ImageLongClickListner());
        img_two.setOnLongClickListener(new ImageLongClickListner());
        img_three.setOnLongClickListener(new ImageLongClickListner());
        img_four.setOnLongClickListener(new ImageLongClickListner());
        img_five.setOnLongClickListener(new ImageLongClickListner());
        img_six.setOnLongClickListener(new ImageLongClickListner());
        img_seven.setOnLongClickListener(new ImageLongClickListner());
        img_eight.setOnLongClickListener(new ImageLongClickListner());
        img_nine.setOnLongClickListener(new ImageLongClickListner());

        img_one.setOnDragListener(new ImageDragListner());
        img_two.setOnDragListener(new ImageDragListner());
        img_three.setOnDragListener(new ImageDragListner());
        img_four.setOnDragListener(new ImageDragListner());
        img_five.setOnDragListener(new ImageDragListner());
        img_six.setOnDragListener(new ImageDragListner());
        img_seven.setOnDragListener(new ImageDragListner());
        img_eight.setOnDragListener(new ImageDragListner());
        img_nine.setOnDragListener(new ImageDragListner());
    }


    /**
     * Decodes the selected photos in the background and then builds the first frame layout on the
     * main thread; arraySize carries the usable photo count from doInBackground to onPostExecute.
     */
    class BitmapWorkerTask extends GalleryAsyncTask<Bundle, Void, Void> {
        Bundle data;
        Bundle savedInstanceState;
        int arraySize;
        ProgressDialog progressDialog;

        /**
         * The dialog cannot be cancelled, so the screen stays blocked until decoding ends.
         */
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.collage_image_loading));
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Bundle... params) {
            // params[1] is the saved state from onCreate and may be null.
            data = params[0];
            savedInstanceState = params[1];

            // Both flags are written to activity fields from the background thread before any
            // layout work begins.
            isScrapBook = data.getBoolean("is_scrap_book", false);
            isShape = data.getBoolean("is_shape", false);

            // The id list and orientation list are parallel, and entry i also matches
            // GalleryActivity.selectionData entry i, whose file path is passed together with them.
            long[] idData = data.getLongArray("photo_id_list");
            int[] orientationData = data.getIntArray("photo_orientation_list");

            arraySize = 0;

            if (idData != null) {
                arraySize = idData.length;
                bitmapList = new Bitmap[arraySize];

                // Photo counts below three are treated as three when sizing, so one photo gets the
                // same size limit as three, while five photos use five.
                int imageCount = arraySize >= 3 ? arraySize : 3;
                int maxSize = Utility.maxSizeForDimension(context, imageCount, 1500);

                int errorCount = 0;
                for (int i = 0; i < arraySize; i++) {
                    Bitmap b = Utility.getScaledBitmapFromId(GalleryActivity.selectionData.get(i).getFilepath(), context,
                            idData[i], orientationData[i], maxSize, isScrapBook);

                    // A failed decode leaves a null gap and is only counted; the gaps are squeezed
                    // out below.
                    if (b != null) {
                        bitmapList[i] = b;
                    } else {
                        errorCount++;
                    }
                }

                // Drop the images that could not be decoded
                if (errorCount > 0) {
                    // Example: four ids with index 2 failing gives errorCount 1 and a new array of
                    // 3, holding the old entries 0, 1 and 3 in that order.
                    int newArraySize = arraySize - errorCount;
                    Bitmap[] newBitmapArray = new Bitmap[newArraySize];

                    int newBitmapIndex = 0;
                    for (int i = 0; i < arraySize; i++) {
                        if (bitmapList[i] != null) {
                            newBitmapArray[newBitmapIndex] = bitmapList[i];
                            newBitmapIndex++;
                        }
                    }

                    arraySize = newArraySize;
                    bitmapList = newBitmapArray;
                }

            } else {
                // Without an id list, a single saved image path can supply the photo instead.
                String savedImagePath = data.getString("selected_image_path");
                if (savedImagePath != null) {
                    arraySize = 1;
                    bitmapList = new Bitmap[arraySize];

                    int imageCount = arraySize >= 3 ? arraySize : 3;
                    int maxSize = Utility.maxSizeForDimension(context, imageCount, 1500);

                    bitmapList[0] = Utility.decodeFile(savedImagePath, maxSize, isScrapBook);
                    // A failed decode sets the count to 0, which sends onPostExecute down its
                    // error path.
                    if (bitmapList[0] == null) {
                        arraySize = 0;
                    }
                }
            }
            // The copy holds the same Bitmap objects as bitmapList, not copies of their pixels,
            // and gives filters a base before any tab is opened.
            editedbitmapList = new Bitmap[bitmapList.length];
            for (int i = 0; i < bitmapList.length; i++) {
                editedbitmapList[i] = bitmapList[i];
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            try {
                // Any exception from dismissing the dialog is swallowed so the layout still gets
                // built.
                progressDialog.dismiss();
            } catch (Exception e) {

            }
            // With no usable photo a centred toast is shown and the activity finishes before any
            // layout is inflated.
            if (arraySize <= 0) {
                Toast toast = Toast.makeText(context, R.string.collage_loading_error_message, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
                toast.show();
                finish();
                return;
            }
            // The photo count picks the thumbnail and layout arrays, e.g. three photos use
            // imageThumb_3 and imageLayout_3; counts above nine pick none.
            switch (bitmapList.length) {
                case 1:
                    arr_drawable_images = CustomFrame.imageThumb_1;
                    arr_layoutimages = CustomFrame.imageLayout_1;
                    break;
                case 2:
                    arr_drawable_images = CustomFrame.imageThumb_2;
                    arr_layoutimages = CustomFrame.imageLayout_2;
                    break;
                case 3:
                    arr_drawable_images = CustomFrame.imageThumb_3;
                    arr_layoutimages = CustomFrame.imageLayout_3;
                    break;
                case 4:
                    arr_drawable_images = CustomFrame.imageThumb_4;
                    arr_layoutimages = CustomFrame.imageLayout_4;
                    break;
                case 5:
                    arr_drawable_images = CustomFrame.imageThumb_5;
                    arr_layoutimages = CustomFrame.imageLayout_5;
                    break;
                case 6:
                    arr_drawable_images = CustomFrame.imageThumb_6;
                    arr_layoutimages = CustomFrame.imageLayout_6;
                    break;
                case 7:
                    arr_drawable_images = CustomFrame.imageThumb_7;
                    arr_layoutimages = CustomFrame.imageLayout_7;
                    break;
                case 8:
                    arr_drawable_images = CustomFrame.imageThumb_8;
                    arr_layoutimages = CustomFrame.imageLayout_8;
                    break;
                case 9:
                    arr_drawable_images = CustomFrame.imageThumb_9;
                    arr_layoutimages = CustomFrame.imageLayout_9;
                    break;

            }
            // The first layout of the set becomes the default frame; inflating with a null root
            // ignores the root element's layout_ attributes.
            mFrameLayout.addView(((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(arr_layoutimages[0], null));
            setImageToLayout(bitmapList);
            // Looked up after the frame layout is added; the listener then reaches every text or
            // sticker view added to it later.
            textAndStickerViewContainer = findViewById(R.id.sticker_view_container);
            textAndStickerViewContainer.setOnHierarchyChangeListener(new stickerhierchylistner());
        }

        /**
         * Hooks each new child of the sticker container so a touch-up callback is set on it as
         * soon as it is attached.
         */
        class stickerhierchylistner implements ViewGroup.OnHierarchyChangeListener {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // A child that is not a DecorateView throws ClassCastException here.
                DecorateView decorateView = (DecorateView) child;
                decorateView.setOnDecorateViewTouchUp(new decoremtouchmethod());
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

    /**
     * Dispatches a slot tap by view id; grid slots open the editor through OnClickMethod, while
     * the single-photo slot only records itself and its bitmap.
     */
    private class ImageOnClickListner implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (mCurrentView != null) {
                mCurrentView.setInEdit(false);
            }
            switch (v.getId()) {
                case R.id.iv_Image:
                    isSingleImageSelected = false;
                    clickCount = 0;
                    Bitmap bitmap = ((BitmapDrawable) touchinmageview.getDrawable()).getBitmap();
                    clickebletouchimage = touchinmageview;
                    clickebleimagebitmap = bitmap;
                    break;
                case R.id.iv_Image1:
                    OnClickMethod(R.id.iv_Image1, img_one);
                    break;
                case R.id.iv_Image2:
                    OnClickMethod(R.id.iv_Image2, img_two);
                    break;
                case R.id.iv_Image3:
                    OnClickMethod(R.id.iv_Image3, img_three);
                    break;
                case R.id.iv_Image4:
                    OnClickMethod(R.id.iv_Image4, img_four);
                    break;
                case R.id.iv_Image5:
                    OnClickMethod(R.id.iv_Image5, img_five);
                    break;
                case R.id.iv_Image6:
                    OnClickMethod(R.id.iv_Image6, img_six);
                    break;
                case R.id.iv_Image7:
                    OnClickMethod(R.id.iv_Image7, img_seven);
                    break;
                case R.id.iv_Image8:
                    OnClickMethod(R.id.iv_Image8, img_eight);
                    break;
                case R.id.iv_Image9:
                    OnClickMethod(R.id.iv_Image9, img_nine);
                    break;
            }
        }
    }

    /**
     * Records the tapped slot, stores its view and bitmap in the shared fields and starts
     * ImageEditorActivity with request code 496; onActivityResult later sets the editor's result
     * into that same view.
     */
    public void OnClickMethod(int image_id, TouchImageView clickebleImage) {
        isSingleImageSelected = false;
        // Remember the last two distinct images that were tapped
        if (firstSelectedPos == 0) {
            // Trace: tapping A then B then C leaves first as B and second as C; tapping A twice in
            // a row leaves second at 0.
            firstSelectedPos = image_id;
        } else if (secondSelectedPos == 0) {
            if (firstSelectedPos != image_id) {
                secondSelectedPos = image_id;
            }
        } else {
            if (firstSelectedPos != image_id) {
                firstSelectedPos = secondSelectedPos;
                secondSelectedPos = image_id;
            }
        }
        clickCount = 0;
        // The slot must hold a BitmapDrawable, otherwise this cast throws.
        Bitmap bitmap = ((BitmapDrawable) clickebleImage.getDrawable()).getBitmap();
        clickebletouchimage = clickebleImage;
        clickebleimagebitmap = bitmap;
        // The extra "COMMON" with value 198 is sent to the editor; 496 is the request code checked
        // in onActivityResult.
        startActivityForResult(new Intent(TreeFrameActivity.this, ImageEditorActivity.class).putExtra("COMMON", 198),
                496);
    }

    /**
     * Handles taps on the tabs, the save button and the effect-hide control, dispatching on view
     * id; each branch first closes the other panels through AllGoneLits.
     */
    public void commonClick(View v) {
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        // Runs setprematrix on every photo view before any tab or save action.
        setMatrixtoimage();
        switch (v.getId()) {
            case R.id.ll_template_3d:
                selectedTabColorSet(0);
                AllGoneLits();

                mRvTemplate.setVisibility(View.VISIBLE);
                mRvSticker.setVisibility(View.GONE);

                mLLTemplateUnique.setSelected(true);
                mLLStickerUnique.setSelected(false);
                mRvTemplate.setHasFixedSize(true);
                mRvTemplate.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                // A fresh adapter is built on each tap from the thumbnails for the current photo
                // count; its selections come back through TemplateSelect.
                TemplateAdapter3D templateAdapter3D = new TemplateAdapter3D(this, arr_drawable_images);
                mRvTemplate.setAdapter(templateAdapter3D);
                templateAdapter3D.setTemplateInterface(this);

                // Slides the template strip up 50 pixels into place over 300 ms.
                TranslateAnimation anim = new TranslateAnimation(0, 0, 50, 0);
                anim.setDuration(300);
                mRvTemplate.startAnimation(anim);
                break;

            case R.id.ll_sticker_3d:
                selectedTabColorSet(1);

                AllGoneLits();
                frameLayoutSticker.setVisibility(View.VISIBLE);
                if (stickerLibHelper == null) {
                    stickerLibHelper = new StickerLibHelper();
                }
                // Adds the sticker gallery fragment the first time, or shows the existing one,
                // inside the container shown just above.
                stickerLibHelper.addStickerGalleryFragment(activityFragment, mMainContainer, stickerFragemntContinerId);

                break;
            case R.id.ll_text_3d:
                selectedTabColorSet(2);
                AllGoneLits();
                setMatrixtoimage();
                // The text editor returns under request code 2005, handled in onActivityResult.
                startActivityForResult(new Intent(context, TextStickerActivity.class), 2005);
                break;
            case R.id.ll_filter_3d:
                selectedTabColorSet(3);
                AllGoneLits();
                // Snapshots what each slot shows now, including editor results and swaps, so the
                // filters start from the current images.
                editedbitmapList = new Bitmap[bitmapList.length];
                for (int i = 0; i < bitmapList.length; i++) {
                    ImageView image_view = findViewById(All_IMAGE_ID[i]);
                    editedbitmapList[i] = ((BitmapDrawable) image_view.getDrawable()).getBitmap();
                }
                lnr_filter.setVisibility(View.VISIBLE);
                break;

            case R.id.ll_adjust_3d:
                selectedTabColorSet(4);
                AllGoneLits();
                // Same snapshot as the filter tab, so brightness is applied to the current images
                // and moving the bar again does not stack on the last result.
                editedbitmapList = new Bitmap[bitmapList.length];
                for (int i = 0; i < bitmapList.length; i++) {
                    ImageView image_view = findViewById(All_IMAGE_ID[i]);
                    editedbitmapList[i] = ((BitmapDrawable) image_view.getDrawable()).getBitmap();
                }
                lnr_seek_brightness.setVisibility(View.VISIBLE);
                break;

            case R.id.fl_save_collage:
                AllGoneLits();
                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);
                }

                // The composite is taken on the main thread from the laid-out views; only the file
                // write runs in the background.
                Bitmap resultBitmap = getSaveImageBitmap();
                new SaveImageTask().execute(resultBitmap);
                break;

            case R.id.hide_effect_container:
                hideEffectContainer();
                break;
        }
    }

    /**
     * This walks the first bitmapList.length ids of All_IMAGE_ID, so it assumes views iv_Image1
     * onward (iv_Image for one photo) exist for that count.
     */
    private void setMatrixtoimage() {
        for (int i = 0; i < bitmapList.length; i++) {
            TouchImageView imageView = findViewById(All_IMAGE_ID[i]);
            imageView.setprematrix();
        }
    }

    /**
     * Finds the sub-effect container lazily if the field is still null; INVISIBLE keeps its space
     * in the layout, unlike GONE.
     */
    private void hideEffectContainer() {
        if (lnr_subefcet_container == null) {
            lnr_subefcet_container = findViewById(R.id.lnr_subefcet_container);
        }
        lnr_subefcet_container.setVisibility(View.INVISIBLE);
    }

    /**
     * Resets all five tabs to white, then marks tabpos with the selection colour; tabpos must be 0
     * to 4 to index the parallel arrays.
     */
    public void selectedTabColorSet(int tabpos) {
        for (int i = 0; i < tab_list_img.length; i++) {
            ((ImageView) findViewById(tab_list_img[i])).setColorFilter(ContextCompat
                    .getColor(context, R.color.colorWhite), PorterDuff.Mode.MULTIPLY);
            ((AppCompatTextView) findViewById(tab_list_text[i])).setTextColor(getResources().getColor(R.color.colorWhite));
        }
        ((AppCompatTextView) findViewById(tab_list_text[tabpos])).setTextColor(getResources().getColor(R.color.color_selecttab));
        ((ImageView) findViewById(tab_list_img[tabpos])).setColorFilter(ContextCompat
                .getColor(context, R.color.color_selecttab), PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Writes the composite bitmap on a worker thread, then opens SaveImageActivity with the file
     * path if the write succeeded.
     */
    private class SaveImageTask extends GalleryAsyncTask<Object, Object, Object> {
        Bitmap photoBitmap = null;
        String resultPath = null;
        ProgressDialog progressDialog;

        @Override
        protected Object doInBackground(Object... objects) {
            // The first argument is the bitmap from getSaveImageBitmap; saveBitmap recycles it
            // afterwards.
            if (objects != null) {
                photoBitmap = (Bitmap) objects[0];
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
        protected void onPostExecute(Object o) {
            try {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.cancel();
                }
            } catch (Exception e) {

            }

            // When resultPath is null, because the write failed, no screen is opened and only the
            // progress dialog closes.
            Intent intent = new Intent(context, SaveImageActivity.class);

            if (resultPath != null) {
                intent.putExtra("imagePath", resultPath);
                intent.putExtra("folder", getString(R.string.directorytree));
                intent.putExtra("twitter_message", " ");
                intent.putExtra("should_show_ads", false);
                intent.putExtra("show_inter_ad", false);
                startActivityForResult(intent, 1543);
            }
        }

    }

    /**
     * Closes the first open panel it finds, in a fixed priority order; only when none is open does
     * it try the text helper and then ask before leaving.
     */
    @Override
    public void onBackPressed() {
        if (mRvTemplate.getVisibility() == View.VISIBLE) {
            mRvTemplate.setVisibility(View.GONE);
        } else if (mRvSticker.getVisibility() == View.VISIBLE) {
            mRvSticker.setVisibility(View.GONE);
        } else if (lnr_seek_brightness.getVisibility() == View.VISIBLE) {
            lnr_seek_brightness.setVisibility(View.GONE);
        } else if (frameLayoutSticker.getVisibility() == View.VISIBLE) {
            frameLayoutSticker.setVisibility(View.GONE);
        } else if (lnr_subefcet_container.getVisibility() == View.VISIBLE) {
            lnr_subefcet_container.setVisibility(View.INVISIBLE);
        } else if (lnr_filter.getVisibility() == View.VISIBLE) {
            lnr_filter.setVisibility(View.GONE);
        } else {
            // When the text helper reports it removed something, that counts as the back action
            // and the screen stays.
            if (textLibHelper.removeOnBackPressed(activityFragment)) {
                startRepeatingTask();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("If you leave this page your changes will be lost.\n" +
                        "\n" +
                        "Are you sure want to Exit ?")
                        .setTitle("Confirmation");
                // The dialog cannot be dismissed by tapping outside; Yes ends the gallery screen
                // and this one through the default back handling.
                builder.setCancelable(false)
                        .setPositiveButton("Yes",
                                (dialog, id) -> {
                                    System.gc();
                                    if (GalleryActivity.activity != null) {
                                        GalleryActivity.activity.finish();
                                    }
                                    TreeFrameActivity.super.onBackPressed();
                                })
                        .setNegativeButton("Cancel", (dialog, id) -> dialog.cancel());
                AlertDialog alert = builder.create();
                alert.show();
                // getButton returns null until the dialog is shown, so the colours are set after
                // show.
                alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.RED);
                alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.DKGRAY);
            }
        }
    }

    /**
     * Hides every panel and removes the text fragment before a tab opens its own panel; an
     * exception from the text helper is caught and only printed.
     */
    private void AllGoneLits() {
        if (lnr_filter.getVisibility() == View.VISIBLE) {
            lnr_filter.setVisibility(View.GONE);
        }
        if (mRvTemplate.getVisibility() == View.VISIBLE) {
            mRvTemplate.setVisibility(View.GONE);
        }
        if (mRvSticker.getVisibility() == View.VISIBLE) {
            mRvSticker.setVisibility(View.GONE);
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
     * Deselects every text and sticker view so their selection marks are not drawn, then renders
     * mMainContainer at its current size; a zero width or height makes createBitmap throw, so the
     * container must already be laid out.
     */
    private Bitmap getSaveImageBitmap() {
        for (int i = 0; i < textAndStickerViewContainer.getChildCount(); i++) {
            DecorateView decorateView = (DecorateView) textAndStickerViewContainer.getChildAt(i);
            decorateView.setDecorateViewSelected(false);
        }
        Bitmap bitmap = Bitmap.createBitmap(mMainContainer.getWidth(), mMainContainer.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        mMainContainer.draw(canvas);
        return bitmap;
    }

    /**
     * Path is the external storage root, the directorytree string and the current time in
     * milliseconds plus ".jpg", so each save gets a new name; missing parent folders are created
     * first.
     */
    private String saveBitmap(Bitmap bitmap) {
        String resultpath = Environment.getExternalStorageDirectory().toString() + getString(R.string.directorytree) + String.valueOf(System.currentTimeMillis()) + ".jpg";
        File file = new File(resultpath);
        file.getParentFile().mkdirs();

        try (OutputStream fOutputStream = new FileOutputStream(resultpath)) {
            // JPEG quality 90 out of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fOutputStream);
            fOutputStream.flush();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Either exception turns the result into null, which tells SaveImageTask not to open
            // the next screen.
            resultpath = null;
        } catch (IOException e) {
            e.printStackTrace();
            resultpath = null;
        }
        // The bitmap is recycled whether or not the write succeeded, so callers must not draw it
        // again.
        bitmap.recycle();
        return resultpath;
    }

    /**
     * Returns a copy of src with the watermark drawable, scaled to the sizes in
     * GalleryUtil.Constant, drawn 25 pixels from the top and right edges.
     */
    private Bitmap addWaterMark(Bitmap src) {
        int w, h;
        w = src.getWidth();
        h = src.getHeight();
        Bitmap result = Bitmap.createBitmap(w, h, src.getConfig());
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(src, 0, 0, null);
        Bitmap bMap = BitmapFactory.decodeResource(getResources(), R.drawable.watermark);
        bMap = Bitmap.createScaledBitmap(bMap,
                com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.GalleryUtil.Constant.watermark_width,
                com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.GalleryUtil.Constant.watermark_height,
                false);
        // Example: a 1000-pixel-wide canvas and a 200-pixel watermark give a left edge at 1000 -
        // 200 - 25 = 775.
        int right = canvas.getWidth() - bMap.getWidth() - 25;
        int top = 25;
        canvas.drawBitmap(bMap, right, top, null);
        return result;
    }


    /**
     * Recomputes images only when the thumb is released, so the bitmaps are reprocessed once per
     * drag instead of at every progress step.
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
        public void onStopTrackingTouch(SeekBar seekBar) {
            switch (seekBar.getId()) {

                case R.id.seek_bar_adjustment:
                    // setBrightness must run first, since setBrigntnessBitmap reads the brightness
                    // field it writes.
                    setBrightness(seekBar.getProgress());
                    setBrigntnessBitmap(brightness);
                    break;
            }
        }
    }

    /**
     * Draws a brightened copy of each snapshot into its slot; the offset comes from the brightness
     * field, and the snapshots are left untouched so each bar change starts from them.
     */
    public void setBrigntnessBitmap(int progress) {
        for (int i = 0; i < editedbitmapList.length; i++) {
            Bitmap brightenedBitmap = SetBrightness(editedbitmapList[i], brightness);
            TouchImageView touchImageView = findViewById(All_IMAGE_ID[i]);
            touchImageView.setImageBitmap(brightenedBitmap);
        }
    }

    // Maps the seek bar progress around its midpoint (50) to a brightness offset
    public void setBrightness(int progress) {
        // Example: progress 20 gives offset -30 and brightness -90; progress 80 gives 30 and 150;
        // progress 50 gives 0, no change.
        int offset = progress - 50;
        if (offset < 0) {
            brightness = offset * 3;
        } else {
            brightness = offset * 5;
        }
    }

    /**
     * Returns a mutable ARGB_8888 copy of src with value added to the red, green and blue
     * channels; alpha passes through unchanged.
     */
    static Bitmap SetBrightness(Bitmap src, float value) {
        float[] NEGATIVE = {1, 0, 0, 0, value, 0, 1, 0, 0, value, 0, 0, 1, 0, value, 0, 0, 0, 1, 0,};
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        // set replaces the whole matrix, so the final filter is identity on each channel plus
        // value in the offset column of red, green and blue.
        colorMatrix.set(NEGATIVE);
        ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
        Paint paint = new Paint();
        paint.setColorFilter(colorFilter);
        Bitmap resultBitmap = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(resultBitmap, 0, 0, paint);
        return resultBitmap;
    }


    /**
     * Loads a sticker image from a file path, scales it, adds it to mMainContainer as a new
     * StickerView and makes it the current sticker.
     */
    public void addSticker(String imagePath) {

        final StickerView stickerView = new StickerView(this);
        // The sticker view fills its parent; the sticker bitmap itself is positioned within it.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.image);
        params.addRule(RelativeLayout.ALIGN_TOP, R.id.image);
        mMainContainer.addView(stickerView, params);

        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);

        // The longer side becomes half the screen width. Example with a 1080-pixel screen: 800x400
        // becomes 540x270 and 400x800 becomes 270x540; multiplying before dividing limits integer
        // rounding loss.
        if (bitmap.getWidth() >= bitmap.getHeight()) {
            bitmap = Utills.resizeBitmap(bitmap, widthScreen / 2, bitmap.getHeight() * (widthScreen / 2) / bitmap.getWidth());
        } else {
            bitmap = Utills.resizeBitmap(bitmap, bitmap.getWidth() * (widthScreen / 2) / bitmap.getHeight(), widthScreen / 2);
        }

        stickerView.setBitmap(bitmap);
        // The file path doubles as the tag; text stickers use a time stamp instead.
        stickerView.setTag(imagePath);
        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                // Removes the sticker from the bookkeeping list and from the view tree together.
                mViews.remove(stickerView);
                mMainContainer.removeView(stickerView);

            }

            @Override
            public void onEdit(StickerView stickerView) {
                // Only one sticker is in edit mode at a time: the previous one is switched off
                // before the new one is switched on.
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
                // Moves the sticker to the end of mViews; a sticker already last is left alone.
                StickerView stickerTemp = (StickerView) mViews.remove(position);
                mViews.add(mViews.size(), stickerTemp);
            }
        });
        mViews.add(stickerView);
        setCurrentEdit(stickerView);
    }

    /**
     * Switches the previous sticker out of edit mode and makes the new one current, without
     * calling setInEdit(true) on it.
     */
    private void setCurrentEdit(StickerView stickerView) {
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        mCurrentView = stickerView;
    }

    /**
     * Same as addSticker but with a bitmap returned by the text editor; its tag is the current
     * time in milliseconds as text.
     */
    public void addTextSticker(Bitmap bitmap) {

        final StickerView stickerView = new StickerView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.image);
        params.addRule(RelativeLayout.ALIGN_TOP, R.id.image);
        mMainContainer.addView(stickerView, params);

        if (bitmap.getWidth() >= bitmap.getHeight()) {
            bitmap = Utills.resizeBitmap(bitmap, widthScreen / 2, bitmap.getHeight() * (widthScreen / 2) / bitmap.getWidth());
        } else {
            bitmap = Utills.resizeBitmap(bitmap, bitmap.getWidth() * (widthScreen / 2) / bitmap.getHeight(), widthScreen / 2);
        }

        stickerView.setBitmap(bitmap);
        stickerView.setTag(System.currentTimeMillis() + "");
        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                mViews.remove(stickerView);
                mMainContainer.removeView(stickerView);

            }

            @Override
            public void onEdit(StickerView stickerView) {
                // Ends edit mode on the current sticker before the tapped one takes over.
                mCurrentView.setInEdit(false);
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
     * Handles the text editor result and the photo editor result, which come back under request
     * codes 2005 and 496.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imagedata) {
        super.onActivityResult(requestCode, resultCode, imagedata);
        if (requestCode == 2005 && imagedata != null) {
            // Expects a "MESSAGE" extra; "done" in any letter case means "BitmapImage" names a
            // file to decode into a text sticker.
            if (imagedata.getStringExtra("MESSAGE").equalsIgnoreCase("done")) {
                Bitmap bitmap = BitmapFactory.decodeFile(imagedata.getStringExtra("BitmapImage"));
                addTextSticker(bitmap);
            }

        }
        // The 2005 branch above does not check resultCode; the editor result below needs
        // RESULT_OK.
        if (resultCode == RESULT_OK) {
            if (requestCode == 496) {
                // When online, shows the first of two preloaded interstitial objects that reports
                // being loaded, if any.
                if (Utills.isOnline(this)) {
                    Utills.intentclass = null;
                    if (Utills.interstitial_pre1 != null && Utills.interstitial_pre1.isLoaded()) {
                        Utills.interstitial_pre1.show();
                    } else if (Utills.interstitial_pre2 != null && Utills.interstitial_pre2.isLoaded()) {
                        Utills.interstitial_pre2.show();
                    }
                }
                // Applies the editor's static result bitmap to the slot saved in OnClickMethod.
                clickebletouchimage.setImageBitmap(ImageEditorActivity.resultBitmap);
            }
        }
    }

    /**
     * Starts a drag carrying the pressed view itself as local state, which the drag listener reads
     * back on drop.
     */
    private class ImageLongClickListner implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            // The clip data is only a placeholder; the drop handler reads the local state instead.
            ClipData clipData = ClipData.newPlainText("1.0", "1.0");
            view.startDrag(clipData, new View.DragShadowBuilder(view), view, 0);
            return true;
        }
    }

    private class ImageDragListner implements View.OnDragListener {

        // Swaps the images (and their edited bitmaps) of the drop target and the dragged view
        @Override
        public boolean onDrag(View view, DragEvent dragEvent) {
            if (dragEvent.getAction() == DragEvent.ACTION_DROP) {

                // Here the view receiving the event is the drop target, while the local state is
                // the view that was long-pressed.
                TouchImageView dragedImageView = (TouchImageView) view;
                // Tags are the slot indexes set in the nImageMethod helpers, so they index
                // editedbitmapList directly.
                int dragedTag = (int) dragedImageView.getTag();

                TouchImageView dropedImageView = (TouchImageView) dragEvent.getLocalState();
                int dropedTag = (int) dropedImageView.getTag();

                Drawable dragedImageViewDrawable = dragedImageView.getDrawable();
                Drawable dropedImageViewDrawable = dropedImageView.getDrawable();

                dragedImageView.setImageDrawable(dropedImageViewDrawable);
                dropedImageView.setImageDrawable(dragedImageViewDrawable);

                // Swapping the base bitmaps too keeps later filters and brightness tied to the
                // photo each slot now shows.
                Bitmap dragedBitmap = editedbitmapList[dragedTag];
                Bitmap dropedBitmap = editedbitmapList[dropedTag];

                editedbitmapList[dragedTag] = dropedBitmap;
                editedbitmapList[dropedTag] = dragedBitmap;
            }
            // Returning true for every event, including the drag start, keeps this view receiving
            // the drop.
            return true;
        }
    }

    public static void startRepeatingTask() {
    }


    /**
     * Shows the sticker picker fragment inside the activity and turns a chosen sticker into a call
     * to addSticker.
     */
    public class StickerLibHelper {
        private final String TAG = StickerLibHelper.class.getSimpleName();
        public static final String fragmentTag = "myStickerFragmentTag";

        StickerGalleryFragment stickerGalleryFragment;
        StickerGalleryFragment.StickerGalleryListener stickerGalleryListener;
        Bitmap stickerscaleBitmap;
        Bitmap stickerremoveBitmap;

        /**
         * Returns at once if the activity or container is null; otherwise it reuses the fragment
         * found by tag, and in both cases tells it how many stickers the container already holds.
         */
        public void addStickerGalleryFragment(final FragmentActivity activity, ViewGroup viewGroup, int fragmentContainerId) {

            if (activity == null || viewGroup == null) {
                return;
            }

            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            // Lookup by tag prevents a second picker fragment from being added on repeat taps.
            stickerGalleryFragment = (StickerGalleryFragment) fragmentManager.findFragmentByTag(fragmentTag);

            if (stickerGalleryFragment == null) {
                stickerGalleryFragment = new StickerGalleryFragment();

                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(fragmentContainerId, stickerGalleryFragment, fragmentTag);
                // The listener is attached to the new fragment right after the commit is
                // scheduled.
                fragmentTransaction.commitAllowingStateLoss();
                stickerGalleryFragment.setGalleryListener(createGalleryListener(activity, viewGroup));
            } else {
                activity.getSupportFragmentManager().beginTransaction().show(stickerGalleryFragment).commitAllowingStateLoss();
            }
            // Counts the StickerView children of mMainContainer, the container passed in from
            // commonClick.
            int stickerViewChildCount = getStickerChildCount(viewGroup);
            stickerGalleryFragment.setTotalImage(stickerViewChildCount);
        }

        /**
         * Counts direct children that are StickerView instances; an empty container gives 0.
         */
        int getStickerChildCount(ViewGroup viewGroup) {
            int stickerCount = 0;

            int childCount = viewGroup.getChildCount();
            if (childCount > 0) {
                for (int i = 0; i < childCount; i++) {
                    View view = viewGroup.getChildAt(i);
                    if (view instanceof StickerView) {
                        stickerCount++;
                    }
                }
            }
            return stickerCount;
        }

        /**
         * Builds the listener once and returns the cached one later; a null activity or container
         * gives null.
         */
        StickerGalleryFragment.StickerGalleryListener createGalleryListener(final FragmentActivity activity, final ViewGroup viewGroup) {
            if (activity == null || viewGroup == null) {
                return null;
            }

            if (stickerGalleryListener == null) {
                stickerGalleryListener = new StickerGalleryFragment.StickerGalleryListener() {
                    @Override
                    public void onGalleryCancel() {
                        // Cancel hides the fragment without removing it, so the next sticker tab
                        // tap shows it again.
                        activity.getSupportFragmentManager().beginTransaction().hide(stickerGalleryFragment).commitAllowingStateLoss();
                    }

                    @Override
                    public void onGalleryOkImageArray(String result) {
                        // Adds the chosen sticker, then hides the picker's container.
                        addSticker(result);
                        FrameLayout frameLayout = findViewById(R.id.sticker_grid_fragment_container);
                        frameLayout.setVisibility(View.GONE);
                    }
                };
            }
            return stickerGalleryListener;
        }
    }

    /**
     * Top-level effect list; a tap fills recyclerView_subeffect with the sub-effects of that
     * category and shows the sub-effect container.
     */
    public class BechAdapter extends RecyclerView.Adapter<BechAdapter.DemoItemHolder> {

        public class DemoItemHolder extends RecyclerView.ViewHolder {

            LinearLayout img_download;
            ProgressBar progress, progressDownload;
            CardView card_image;
            RelativeLayout rel_image, Relselect;
            ImageView img_select;

            public DemoItemHolder(View itemView) {
                super(itemView);
                img_select = itemView.findViewById(R.id.img_select);
            }
        }

        String[] demoItems;
        Context context;

        int selected_pos = -1;
        /**
         * Icons are indexed by position up to the length of demoItems, so the two arrays must have
         * the same length.
         */
        int[] icon = new int[]{R.drawable.effect_1, R.drawable.effect_2, R.drawable.effect_3, R.drawable.effect_4, R.drawable.effect_5};


        public BechAdapter(String[] demoItems, Context context) {
            this.demoItems = demoItems;
            this.context = context;
        }


        @Override
        public DemoItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View demoView = LayoutInflater.from(context).inflate(R.layout.layout_effect, parent, false);
            return new DemoItemHolder(demoView);
        }

        @Override
        public void onBindViewHolder(DemoItemHolder holder, final int position) {

            holder.img_select.setImageResource(icon[position]);


            holder.img_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selected_pos = position;
                    // Clears the background of the sub-effect row at the same index, if that row
                    // is currently on screen.
                    RecyclerView.ViewHolder holdersub = recyclerView_subeffect.findViewHolderForPosition(selected_pos);
                    if (holdersub != null) {
                        View viewSub = holdersub.itemView;
                        if (viewSub != null) {
                            viewSub.setBackgroundColor(colorDefault);
                        }
                    }


                    is_effect_4 = false;
                    is_effect_5 = false;

                    // Position 0 loads overlay thumbnails and position 1 texture thumbnails;
                    // positions 2 to 4 load filter sets whose behaviour is set by the two flags.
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
                        // Position 3 sets only is_effect_4 and position 4 sets both, and
                        // EffectTask passes both flags to the filter function.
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

                // Draws the given view into an ARGB_8888 bitmap of its current size; a view of
                // zero width or height makes createBitmap throw.
                protected Bitmap ConvertToBitmap(View layout, View blur_view) {
                    int w = layout.getWidth();
                    int h = layout.getHeight();
                    Bitmap bmp;
                    bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bmp);
                    layout.draw(canvas);
                    return bmp;
                }
            });
        }

        @Override
        public int getItemCount() {
            return demoItems.length;
        }
    }

    /**
     * Lists the filter thumbnails of one category and highlights the chosen one; item 0 restores
     * the base images and any other item runs EffectTask with its position.
     */
    public class SubEfectAdapter extends RecyclerView.Adapter<SubEfectAdapter.DemoItemHolder> {

        public class DemoItemHolder extends RecyclerView.ViewHolder {

            ImageView image_view_collage_icon;

            public DemoItemHolder(View itemView) {
                super(itemView);
                image_view_collage_icon = itemView.findViewById(R.id.filter_image);
            }
        }

        int[] item = new int[]{};
        Context context;

        int selected_pos = -1;
        int colorSelected;
        int colorDefault;


        public SubEfectAdapter(Context context, int[] item, int colorSelected, int colorDefault) {
            this.item = item;
            this.context = context;
            this.colorSelected = colorSelected;
            this.colorDefault = colorDefault;
        }


        @Override
        public DemoItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View demoView = LayoutInflater.from(context).inflate(R.layout.library_viewitem, parent, false);
            return new DemoItemHolder(demoView);
        }

        @Override
        public void onBindViewHolder(DemoItemHolder holder, final int position) {

            holder.image_view_collage_icon.setImageResource(item[position]);

            // The highlight follows selected_pos, which is why a tap calls notifyDataSetChanged to
            // rebind every row.
            if (selected_pos == position) {
                holder.itemView.setBackgroundColor(colorSelected);
            } else {
                holder.itemView.setBackgroundColor(colorDefault);
            }
            holder.image_view_collage_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selected_pos = position;
                    notifyDataSetChanged();
                    // The first item restores the unfiltered images
                    if (position == 0) {
                        for (int j = 0; j < editedbitmapList.length; j++) {
                            TouchImageView touchImageView = findViewById(All_IMAGE_ID[j]);
                            touchImageView.setImageBitmap(editedbitmapList[j]);
                        }
                    } else {
                        // The row position is the filter index handed to the background task.
                        EffectTask imageFilter = new EffectTask();
                        imageFilter.execute(position);

                    }
                }

                protected Bitmap ConvertToBitmap(View layout, View blur_view) {
                    int w = layout.getWidth();
                    int h = layout.getHeight();
                    Bitmap bmp;
                    bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bmp);
                    layout.draw(canvas);
                    return bmp;
                }
            });
        }

        @Override
        public int getItemCount() {
            return item.length;
        }
    }

    /**
     * Applies one filter to every base image in the background, then shows the results in the
     * slots.
     */
    private class EffectTask extends MyAsyncTask<Integer, Void, Void> {
        Dialog dialog;
        Bitmap list_bitmap[];

        protected void onPreExecute() {
            // Builds a borderless, full-width loader dialog with a transparent background; any
            // failure is only printed and the filter still runs.
            try {
                dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.layoutr_loader);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                if (dialog != null) {
                    dialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected Void doInBackground(Integer... parms) {
            // Reads editedbitmapList and the two effect flags as they are when the task runs.
            list_bitmap = new Bitmap[editedbitmapList.length];
            for (int i = 0; i < editedbitmapList.length; i++) {
                try {
                    list_bitmap[i] = ImageEffectFragment.setFilterImagecollage(context, parms[0], editedbitmapList[i]
                            , is_effect_4, is_effect_5, true);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            return null;
        }

        /**
         * Entry i goes to slot All_IMAGE_ID[i], the same order the base images were taken in.
         */
        protected void onPostExecute(Void result) {
            try {
                for (int i = 0; i < list_bitmap.length; i++) {
                    TouchImageView touchImageView = findViewById(All_IMAGE_ID[i]);
                    touchImageView.setImageBitmap(list_bitmap[i]);
                }
                if (this.dialog != null) {
                    this.dialog.dismiss();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    /**
     * Overlay thumbnails; item 0 restores the base images and any other item runs OverlayTask with
     * its position.
     */
    public class SubEfectOverlayAdapter extends RecyclerView.Adapter<SubEfectOverlayAdapter.DemoItemHolder> {

        public class DemoItemHolder extends RecyclerView.ViewHolder {

            ImageView image_view_collage_icon;

            public DemoItemHolder(View itemView) {
                super(itemView);
                image_view_collage_icon = itemView.findViewById(R.id.filter_image);
            }
        }

        int[] item = new int[]{};
        Context context;

        int selected_pos = -1;
        int colorSelected;
        int colorDefault;


        Dialog dialog;

        public SubEfectOverlayAdapter(Context context, int[] item, int colorSelected, int colorDefault) {
            this.item = item;
            this.context = context;
            this.colorSelected = colorSelected;
            this.colorDefault = colorDefault;
        }


        @Override
        public DemoItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View demoView = LayoutInflater.from(context).inflate(R.layout.library_viewitem, parent, false);
            return new DemoItemHolder(demoView);
        }

        @Override
        public void onBindViewHolder(DemoItemHolder holder, final int position) {

            holder.image_view_collage_icon.setImageResource(item[position]);

            if (selected_pos == position) {
                holder.itemView.setBackgroundColor(colorSelected);
            } else {
                holder.itemView.setBackgroundColor(colorDefault);
            }
            holder.image_view_collage_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selected_pos = position;
                    notifyDataSetChanged();
                    if (position == 0) {
                        for (int j = 0; j < editedbitmapList.length; j++) {
                            TouchImageView touchImageView = findViewById(All_IMAGE_ID[j]);
                            touchImageView.setImageBitmap(editedbitmapList[j]);
                        }
                    } else {
                        OverlayTask imageOverlay = new OverlayTask();
                        imageOverlay.execute(position);

                    }
                }

                protected Bitmap ConvertToBitmap(View layout, View blur_view) {
                    int w = layout.getWidth();
                    int h = layout.getHeight();
                    Bitmap bmp;
                    bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bmp);
                    layout.draw(canvas);
                    return bmp;
                }
            });
        }

        @Override
        public int getItemCount() {
            return item.length;
        }
    }

    /**
     * Blends an overlay chosen by position over each base image, with the blend mode picked by
     * isOverlayScreenMode for that position.
     */
    private class OverlayTask extends MyAsyncTask<Integer, Void, Void> {
        Bitmap list_bitmap[];
        Dialog dialog;

        protected void onPreExecute() {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layoutr_loader);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();
        }

        @Override
        protected Void doInBackground(Integer... parms) {
            list_bitmap = new Bitmap[editedbitmapList.length];
            for (int i = 0; i < editedbitmapList.length; i++) {
                // The overlay bitmap is built per photo from the base image, then combined with
                // it.
                Bitmap overlayBitmap = ImageEffectFragment.getOverlayBitmap(editedbitmapList[i], parms[0], context);
                list_bitmap[i] = ImageEffectFragment.applyOverlay11Imagecollage(overlayBitmap, editedbitmapList[i], ImageEffectFragment.isOverlayScreenMode(parms[0]));
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            for (int i = 0; i < list_bitmap.length; i++) {
                TouchImageView touchImageView = findViewById(All_IMAGE_ID[i]);
                touchImageView.setImageBitmap(list_bitmap[i]);
            }
            dialog.dismiss();
        }

    }

    /**
     * Texture thumbnails; item 0 restores the base images and any other item runs TextureTask with
     * its position.
     */
    public class SubEfectTextureAdapter extends RecyclerView.Adapter<SubEfectTextureAdapter.DemoItemHolder> {

        Dialog dialog;

        public class DemoItemHolder extends RecyclerView.ViewHolder {

            ImageView image_view_collage_icon;

            public DemoItemHolder(View itemView) {
                super(itemView);
                image_view_collage_icon = itemView.findViewById(R.id.filter_image);
            }
        }

        int[] item = new int[]{};
        Context context;

        int selected_pos = -1;
        int colorSelected;
        int colorDefault;


        public SubEfectTextureAdapter(Context context, int[] item, int colorSelected, int colorDefault) {
            this.item = item;
            this.context = context;
            this.colorSelected = colorSelected;
            this.colorDefault = colorDefault;
        }


        @Override
        public DemoItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View demoView = LayoutInflater.from(context).inflate(R.layout.library_viewitem, parent, false);
            return new DemoItemHolder(demoView);
        }

        @Override
        public void onBindViewHolder(DemoItemHolder holder, final int position) {

            holder.image_view_collage_icon.setImageResource(item[position]);

            if (selected_pos == position) {
                holder.itemView.setBackgroundColor(colorSelected);
            } else {
                holder.itemView.setBackgroundColor(colorDefault);
            }
            holder.image_view_collage_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selected_pos = position;
                    notifyDataSetChanged();
                    if (position == 0) {
                        for (int j = 0; j < editedbitmapList.length; j++) {
                            TouchImageView touchImageView = findViewById(All_IMAGE_ID[j]);
                            touchImageView.setImageBitmap(editedbitmapList[j]);
                        }
                    } else {
                        TextureTask imageTexture = new TextureTask();
                        imageTexture.execute(position);

                    }
                }

                protected Bitmap ConvertToBitmap(View layout, View blur_view) {
                    int w = layout.getWidth();
                    int h = layout.getHeight();
                    Bitmap bmp;
                    bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bmp);
                    layout.draw(canvas);
                    return bmp;
                }
            });
        }

        @Override
        public int getItemCount() {
            return item.length;
        }
    }

    /**
     * Multiplies the texture chosen by position into each base image in the background, then shows
     * the results.
     */
    private class TextureTask extends MyAsyncTask<Integer, Void, Void> {

        Bitmap list_bitmap[];
        Dialog dialog;

        protected void onPreExecute() {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layoutr_loader);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();

        }

        @Override
        protected Void doInBackground(Integer... parms) {
            list_bitmap = new Bitmap[editedbitmapList.length];
            for (int i = 0; i < editedbitmapList.length; i++) {
                // The false argument is the same for every texture position.
                list_bitmap[i] = ImageEffectFragment.filterMultiplyImagecollage(editedbitmapList[i], parms[0], false, context);
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            for (int i = 0; i < list_bitmap.length; i++) {
                TouchImageView touchImageView = findViewById(All_IMAGE_ID[i]);
                touchImageView.setImageBitmap(list_bitmap[i]);
            }
            if (this.dialog != null) {
                this.dialog.dismiss();
            }
        }
    }

    /**
     * Switches to the frame layout at pos for the same photo count while keeping what each slot
     * shows now.
     */
    @Override
    public void TemplateSelect(int pos) {
        // Reads the current images before the old views are removed; they also become the new base
        // for later effects.
        editedbitmapList = new Bitmap[bitmapList.length];
        for (int i = 0; i < bitmapList.length; i++) {
            ImageView image_view = findViewById(All_IMAGE_ID[i]);
            editedbitmapList[i] = ((BitmapDrawable) image_view.getDrawable()).getBitmap();
        }
        // Removes the old frame layout before inflating the new one, so slot ids are found only in
        // the new layout.
        mFrameLayout.removeAllViews();
        mFrameLayout.addView(((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(arr_layoutimages[pos], null));
        // setImageToLayout wires the new slots and tags them 0 onward, in the same order the
        // snapshot was taken.
        setImageToLayout(editedbitmapList);
    }
}
