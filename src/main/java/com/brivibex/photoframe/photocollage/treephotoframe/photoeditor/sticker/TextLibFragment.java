/*
 * Edits a text sticker. The EditText shows a live preview while toolbar buttons switch between a
 * font grid, text and background colour grids, opacity seek bars and a shadow yes/no panel, and
 * another button cycles alignment. Every edit is written to the working TextData in textDataLocal
 * and copied onto the EditText. On OK, the EditText is drawn into a bitmap and saved under
 * external storage, and the TextData and file path go to TextStyledListener.onOk. Back calls
 * onCancel. Shadow state lives in the static is_shadow and is persisted through SaveData.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Custom.CustomRegularFontEditText;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.R;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker.fragment.ColorPickerAdapter;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker.fragment.FontFragment;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.treeframemodule.TreeFrameActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class TextLibFragment extends Fragment {
    String TAG = TextLayoutActivity.class.getSimpleName();
    /**
     * These tool modes double as indices into toolButtonList and toolTextList: 0 keyboard, 1 font,
     * 2 color, 3 shadow, 4 background color, 5 opacity. onCreateView fills both arrays in that
     * order, so the constants and the arrays must change together.
     */
    int TOOL_MODE_OPACITY = 5;
    int TOOL_MODE_BG_COLOR = 4;
    int TOOL_MODE_COLOR = 2;
    int TOOL_MODE_FONT = 1;
    int TOOL_MODE_KEYBOARD = 0;
    int TOOL_MODE_SHADOW = 3;
    LinearLayout buttonKeyboard, buttonFont, buttonColor, buttonBgColor, buttonAlign, text_lib_shadow, text_lib_opacity,
            lnr_edittext;
    Activity activity;
    View gridViewColorContainer, containerBgColor;
    ImageView buttonOk, img_lib_font, img_lib_color, img_lib_bg_color, img_lib_align, img_lib_keyboard,
            img_lib_opacity, img_lib_shadow, image_back;
    AppCompatTextView txt_keyboard, txt_font, txt_color, txt_bgcolor, txt_opacity, txt_shadow;
    AppCompatButton btn_no, btn_yes;
    /**
     * Counts alignment clicks. setAlignState writes back the remainder mod 3, so after each click
     * the value is 0, 1 or 2.
     */
    int alignCount = 0;


    /**
     * Shared by animationPopUp. The overshoot makes a button scale slightly past 1 before
     * settling, which gives the pop effect.
     */
    public static Interpolator INTERPOLATOR = new OvershootInterpolator();
    CustomRegularFontEditText editText;
    GridView gridViewFont, gridViewColors, gridViewBgColors;
    GridViewAdapter customGridAdapter;
    TextStyledListener textStyledListener;
    SaveData saveData;
    /**
     * Working copy filled with set() from either a new TextData or the one passed in the
     * arguments. Every listener edits this object, and it is what onOk receives.
     */
    TextData textDataLocal;
    LinearLayout lnr_opacity, lnr_shadow;
    View.OnClickListener myOnClickListener = new onclicklistner();
    SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new seekbarlistner();
    /**
     * Static, so it is shared by all instances of the fragment and read through getShadow.
     * setShadow is the only method that changes it after creation.
     */
    static boolean is_shadow;
    /**
     * Indexed by the TOOL_MODE values; setToolbarButtonBg tints one entry of each array as the
     * selected tab.
     */
    ImageView[] toolButtonList = new ImageView[6];
    AppCompatTextView[] toolTextList = new AppCompatTextView[6];
    boolean is_first_shadow = true;

    /**
     * Builds the path from the external storage directory, a string resource and the current time
     * in milliseconds plus ".jpg". For example, a clock value of 12345 gives
     * "<storage><dir>12345.jpg". Creates the parent directories, then writes the bitmap into that
     * file.
     */
    private String saveBitmap(Bitmap bitmap) {

        String fullPath = Environment.getExternalStorageDirectory().toString() + getString(R.string.directorytreeDummy);
        fullPath += String.valueOf(System.currentTimeMillis()) + ".jpg";
        File file = new File(fullPath);
        // The result of mkdirs is not checked. If the directory cannot be created, opening the
        // stream below throws FileNotFoundException and the method returns null.
        file.getParentFile().mkdirs();
        OutputStream out = null;
        try {
            out = new FileOutputStream(fullPath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            fullPath = null;
        } catch (IOException e) {
            e.printStackTrace();
            fullPath = null;
            try {
                out.close();
            } catch (IOException ignored) {
            }
        }
        // The bitmap is recycled here. A failed write returns null instead of the path.
        bitmap.recycle();
        return fullPath;

    }

    public void setTextStyledListener(TextStyledListener textStyledListener) {
        this.textStyledListener = textStyledListener;
    }

    /**
     * Always attaches a Bundle, so the arguments branch of onCreateView runs. Without a
     * "text_data" entry that branch takes the new-text path.
     */
    public static TextLibFragment newInstance(String id, String desc) {
        TextLibFragment fragment = new TextLibFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    public TextLibFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        setVisibiltyMode(TOOL_MODE_FONT);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Looks up the views, wires one click listener and one seek bar listener, and loads the
     * incoming TextData or a new one. It then installs the keyboard-height listener and the font
     * and colour grids.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.layout_textsticker, container, false);
        activity = getActivity();
        // Both seek bars share one listener, which tells them apart by view id.
        SeekBar textOpacityBar = v.findViewById(R.id.seekbar_text_color_opacity);
        textOpacityBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
        SeekBar bgOpacityBar = v.findViewById(R.id.seekbar_text_background_color_opacity);
        bgOpacityBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
        lnr_opacity = v.findViewById(R.id.lnr_opacity);

        buttonKeyboard = v.findViewById(R.id.text_lib_keyboard);
        buttonFont = v.findViewById(R.id.text_lib_font);
        buttonColor = v.findViewById(R.id.text_lib_color);
        buttonBgColor = v.findViewById(R.id.text_lib_bg_color);
        buttonAlign = v.findViewById(R.id.text_lib_align);
        text_lib_shadow = v.findViewById(R.id.text_lib_shadow);
        text_lib_opacity = v.findViewById(R.id.text_lib_opacity);
        btn_yes = v.findViewById(R.id.btn_yes);
        btn_no = v.findViewById(R.id.btn_no);
        lnr_shadow = v.findViewById(R.id.lnr_shadow);

        img_lib_keyboard = v.findViewById(R.id.img_lib_keyboard);
        image_back = v.findViewById(R.id.image_back);
        img_lib_font = v.findViewById(R.id.img_lib_font);
        img_lib_color = v.findViewById(R.id.img_lib_color);
        img_lib_bg_color = v.findViewById(R.id.img_lib_bg_color);
        img_lib_align = v.findViewById(R.id.img_lib_align);
        img_lib_shadow = v.findViewById(R.id.img_lib_shadow);
        img_lib_opacity = v.findViewById(R.id.img_lib_opacity);

        txt_font = v.findViewById(R.id.txt_font);
        txt_color = v.findViewById(R.id.txt_color);
        txt_bgcolor = v.findViewById(R.id.txt_bgcolor);
        txt_keyboard = v.findViewById(R.id.txt_keyboard);
        txt_shadow = v.findViewById(R.id.txt_shadow);
        txt_opacity = v.findViewById(R.id.txt_opacity);

        img_lib_align = v.findViewById(R.id.img_lib_align);
        buttonOk = v.findViewById(R.id.text_lib_ok);

        // Filled in TOOL_MODE order, so toolButtonList[TOOL_MODE_SHADOW] is the shadow icon and so
        // on.
        toolButtonList[0] = img_lib_keyboard;
        toolButtonList[1] = img_lib_font;
        toolButtonList[2] = img_lib_color;
        toolButtonList[3] = img_lib_shadow;
        toolButtonList[4] = img_lib_bg_color;
        toolButtonList[5] = img_lib_opacity;

        toolTextList[0] = txt_keyboard;
        toolTextList[1] = txt_font;
        toolTextList[2] = txt_color;
        toolTextList[3] = txt_shadow;
        toolTextList[4] = txt_bgcolor;
        toolTextList[5] = txt_opacity;

        // The keyboard listener goes on the icon, while the other tools use their LinearLayout.
        // The click handler therefore matches R.id.img_lib_keyboard for the keyboard but
        // R.id.text_lib_font and so on for the rest.
        img_lib_keyboard.setOnClickListener(myOnClickListener);
        buttonFont.setOnClickListener(myOnClickListener);
        buttonColor.setOnClickListener(myOnClickListener);
        buttonBgColor.setOnClickListener(myOnClickListener);
        buttonAlign.setOnClickListener(myOnClickListener);
        text_lib_shadow.setOnClickListener(myOnClickListener);
        text_lib_opacity.setOnClickListener(myOnClickListener);


        buttonOk.setOnClickListener(myOnClickListener);
        image_back.setOnClickListener(myOnClickListener);
        btn_no.setOnClickListener(myOnClickListener);
        btn_yes.setOnClickListener(myOnClickListener);

        editText = v.findViewById(R.id.text_lib_edittext);
        lnr_edittext = v.findViewById(R.id.lnr_edittext);
        // Without arguments, textDataLocal stays null, and the listeners below would dereference
        // it on first use. Callers are expected to create the fragment through newInstance.
        Bundle arguments = getArguments();
        if (arguments != null) {
            TextData textData = (TextData) arguments.getSerializable("text_data");//get  serializable object

            if (textData == null) {
                // Starting a new text resets the stored shadow preference and the shared flag to off.
                SaveData.setIsshadow(activity, false);
                is_shadow = false;
                // Places a new text horizontally centred and a third of the way down the screen.
                // For example, width 1080, a bounds width of 301 for the 12 characters of "Preview
                // Text", and height 1920 give xPos 540 - 150 = 390 and yPos 640, since
                // bounds.width() / 2 is integer division.
                TextData newData = new TextData(activity.getResources().getDimension(R.dimen.font));
                float screenWidth = getResources().getDisplayMetrics().widthPixels;
                float screenHeight = getResources().getDisplayMetrics().heightPixels;
                Rect bounds = new Rect();
                newData.textPaint.getTextBounds("Preview Text", 0, 12, bounds);
                newData.xPos = screenWidth / 2 - (bounds.width() / 2);
                newData.yPos = screenHeight / 3;
                textDataLocal = new TextData();
                textDataLocal.set(newData);
            } else {
                textDataLocal = new TextData();
                textDataLocal.set(textData);
                // "Preview Text" is the placeholder message that editlistner stores for empty
                // input.
                if (!textDataLocal.message.equals("Preview Text"))
                    editText.setText(textDataLocal.message, TextView.BufferType.EDITABLE);
                editText.setTextColor(textDataLocal.textPaint.getColor());
                editText.setText(textDataLocal.message);
                editText.setTypeface(textDataLocal.textPaint.getTypeface());

                //text shadow enable
                if (!SaveData.getIsshadow(activity)) {
                    editText.setShadowLayer(0, 0, 0, 0);
                } else {
                    editText.setShadowLayer(5.0f, 0.0f, 5.0f, textDataLocal.textPaint.getColor());
                }


                // A stored font path is reapplied both to the TextData and, as an asset Typeface,
                // to the EditText.
                if (textDataLocal.getFontPath() != null) {
                    textDataLocal.setTextFont(textDataLocal.getFontPath(), activity);
                    //get font here
                    Typeface typeface = Typeface.createFromAsset(activity.getAssets(), textDataLocal.getFontPath());
                    if (typeface != null) {
                        editText.setTypeface(typeface);
                    }
                }

                // The seek bar listeners are attached earlier in this method. Setting progress to
                // a new value therefore runs onProgressChanged, which writes the alpha back into
                // textDataLocal and onto the EditText.
                bgOpacityBar.setProgress(textDataLocal.getBackgroundAlpha());
                textOpacityBar.setProgress(textDataLocal.textPaint.getAlpha());

                editText.setBackgroundColor(textDataLocal.getBackgroundColorFinal());
            }
        }

        gridViewColorContainer = v.findViewById(R.id.gridViewColorContainer);
        containerBgColor = v.findViewById(R.id.gridViewBackgroundColorContainer);

        gridViewFont = v.findViewById(R.id.gridview_font);
        // Grid positions are indices into FontFragment.fontPathList, and gridlistner relies on
        // that when it maps a click back to a font path.
        customGridAdapter = new GridViewAdapter(activity, R.layout.row_grid, FontFragment.fontPathList);
        gridViewFont.setAdapter(customGridAdapter);
        gridViewFont.setOnItemClickListener(new gridlistner());

        RelativeLayout libContainer = v.findViewById(R.id.text_lib_container);
        RelativeLayout mainLayout = v.findViewById(R.id.text_lib_main_layout);
        // Detects the soft keyboard by comparing the layout's height with the visible window
        // frame. For example, height 1920 and a visible frame of 1100 give a difference of 820,
        // above the 150-pixel threshold, so the tool container is set to 820 to fill the
        // keyboard's space.
        mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                Rect r = new Rect();
                mainLayout.getWindowVisibleDisplayFrame(r);
                int h = r.bottom - r.top;
                int heightDiff = mainLayout.getHeight() - h;


                if (heightDiff > 150) { // keyboard is most probably open

                    // requestLayout triggers another global layout pass. Resizing only when the
                    // height actually differs stops this listener from looping.
                    if (libContainer.getLayoutParams().height != heightDiff) {
                        libContainer.getLayoutParams().height = heightDiff;
                        libContainer.requestLayout();
                    }
                }
            }
        });

        // Focuses the field and shows the keyboard for typing. The watcher keeps
        // textDataLocal.message in step with each edit.
        editText.requestFocus();
        editText.addTextChangedListener(new editlistner());
        editText.setFocusableInTouchMode(true);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);

        gridViewBgColors = v.findViewById(R.id.gridViewBackgroundColor);
        ColorPickerAdapter bgColorAdapter = new ColorPickerAdapter(activity, TextData.bgColorSentinel);
        gridViewBgColors.setAdapter(bgColorAdapter);
        gridViewBgColors.setOnItemClickListener(new bgcolorlistner(bgColorAdapter));
        gridViewColors = v.findViewById(R.id.gridViewColor);
        ColorPickerAdapter colorAdapter = new ColorPickerAdapter(activity, Color.WHITE);
        gridViewColors.setAdapter(colorAdapter);
        gridViewColors.setOnItemClickListener(new gridcolor(colorAdapter));
        return v;
    }

    /**
     * Applies a picked text colour. setTextColor on the TextData returns the colour that is then
     * set on the EditText text and hint.
     */
    class gridcolor implements AdapterView.OnItemClickListener {
        ColorPickerAdapter colorAdapter;

        gridcolor(ColorPickerAdapter colorAdapter) {
            this.colorAdapter = colorAdapter;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            textDataLocal.setTextColor((int) gridViewBgColors.getItemAtPosition(position));
            editText.setTextColor(textDataLocal.setTextColor((int) gridViewColors.getItemAtPosition(position)));
            editText.setHintTextColor(textDataLocal.setTextColor((int) gridViewColors.getItemAtPosition(position)));
            // setShadow takes its colour from getCurrentTextColor, so calling it after the colour
            // change moves an active shadow to the new colour. When the flag is off, it clears the
            // shadow instead.
            if (getShadow()) {
                setShadow(true);
            } else {
                setShadow(false);
            }
            colorAdapter.notify(position);
        }
    }

    /**
     * Stores the picked background colour in textDataLocal, then paints the EditText with the
     * TextData's resulting background colour.
     */
    class bgcolorlistner implements AdapterView.OnItemClickListener {
        ColorPickerAdapter bgColorAdapter;

        bgcolorlistner(ColorPickerAdapter bgColorAdapter) {
            this.bgColorAdapter = bgColorAdapter;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            textDataLocal.setBackgroundColor((int) gridViewBgColors.getItemAtPosition(position));
            editText.setBackgroundColor(textDataLocal.getBackgroundColorFinal());
            bgColorAdapter.notify(position);
        }
    }

    class editlistner implements TextWatcher {
        public void afterTextChanged(Editable s) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // compareToIgnoreCase("") is non-zero exactly when the text is non-empty. An empty
            // field therefore stores the placeholder, and message is never empty.
            textDataLocal.message = (s.toString().compareToIgnoreCase("") != 0) ? s.toString() : "Preview Text";
        }

    }

    /**
     * Progress is used directly as an alpha value. The 0 to 255 check ignores any value outside a
     * byte's range.
     */
    class seekbarlistner implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            int id = seekBar.getId();
            if (id == R.id.seekbar_text_color_opacity) {
                if (progress >= 0 && progress <= 255) {
                    textDataLocal.textPaint.setAlpha(progress);
                    // Paint.getColor includes the alpha just set, so the EditText picks up the new
                    // text opacity through its colour.
                    editText.setTextColor(textDataLocal.textPaint.getColor());
                }
            } else if (id == R.id.seekbar_text_background_color_opacity) {
                if (progress >= 0 && progress <= 255) {
                    textDataLocal.setBackgroundAlpha(progress);
                    int color = textDataLocal.getBackgroundColorFinal();
                    editText.setBackgroundColor(color);
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    /**
     * Dispatches every toolbar, OK, back and shadow-choice click by view id. Most panel buttons
     * hide the keyboard before showing their panel.
     */
    class onclicklistner implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            int id = view.getId();


            if (id == R.id.text_lib_font) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                setVisibiltyMode(TOOL_MODE_FONT);

            } else if (id == R.id.img_lib_keyboard) {
                setVisibiltyMode(TOOL_MODE_KEYBOARD);
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard's state, so a second tap on this icon can
                // hide the keyboard again.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

            } else if (id == R.id.text_lib_color) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                setVisibiltyMode(TOOL_MODE_COLOR);

            } else if (id == R.id.text_lib_bg_color) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                setVisibiltyMode(TOOL_MODE_BG_COLOR);

            } else if (id == R.id.text_lib_align) {
                // Cycles alignment. For example, alignCount 2 becomes 3, and 3 % 3 = 0 selects
                // left. setAlignState then stores 0, so the counter never grows past 3.
                alignCount++;
                setAlignState(alignCount % 3);

            } else if (id == R.id.text_lib_shadow) {
                // Unlike the other panels, this one leaves the keyboard as it is.
                setVisibiltyMode(TOOL_MODE_SHADOW);
                setToolbarButtonBg(TOOL_MODE_SHADOW);
            } else if (id == R.id.text_lib_opacity) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                setVisibiltyMode(TOOL_MODE_OPACITY);

            } else if (id == R.id.text_lib_ok) {
                String txt = textDataLocal.message;
                // Rejects the placeholder, compared case-insensitively, and empty text with a
                // centred toast. The method returns without saving or calling the listener.
                if (txt.compareToIgnoreCase("Preview Text") == 0 || txt.length() == 0) {
                    if (activity == null) {
                        activity = getActivity();
                    }
                    Toast toast = Toast.makeText(activity, getString(R.string.canvas_enter_text), Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
                    toast.show();
                    return;
                }
                if (txt.length() == 0) {
                    textDataLocal.message = "Preview Text";
                } else {
                    textDataLocal.message = txt;
                }
                if (textStyledListener != null) {
                    // The cursor is hidden so it is not drawn into the bitmap. The bitmap takes
                    // the EditText's current size, and Bitmap.createBitmap throws if that width or
                    // height is 0, so the view must already be laid out.
                    editText.setCursorVisible(false);
                    Bitmap bitmap = Bitmap.createBitmap(editText.getWidth(), editText.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    editText.draw(canvas);
                    // saveBitmap recycles the bitmap, so it must not be used after this call; only
                    // a path that was written goes to the listener.
                    String imgPath = saveBitmap(bitmap);
                    if (imgPath != null) {
                        textStyledListener.onOk(textDataLocal, imgPath);
                    }
                }

                // The keyboard is hidden whether or not a listener received the result.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            } else if (id == R.id.image_back) {


                // Restarts TreeFrameActivity's repeating task, then calls onCancel. The listener
                // is not null-checked here, so it must be set before back is pressed.
                TreeFrameActivity.startRepeatingTask();
                textStyledListener.onCancel();

            } else if (id == R.id.btn_no) {
                // Both choices animate the button, persist the choice for the next time an
                // existing text is edited, and apply or remove the shadow at once.
                TextLibFragment.animationPopUp(btn_no);
                SaveData.setIsshadow(activity, false);
                setShadow(false);
                is_first_shadow = false;
            } else if (id == R.id.btn_yes) {
                TextLibFragment.animationPopUp(btn_yes);
                SaveData.setIsshadow(activity, true);
                setShadow(true);
                is_first_shadow = true;
            }
        }
    }

    /**
     * Shrinks the view to 90% and animates it back to full size over 100 ms with the overshoot
     * interpolator. A null view is ignored.
     */
    public static void animationPopUp(View v) {
        if (v == null) {
            return;
        }
        try {
            v.setScaleY(0.9f);
            v.setScaleX(0.9f);

            // Adding animation
            v.animate().scaleY(1).scaleX(1).setDuration(100).setInterpolator(INTERPOLATOR).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tints all six icons and labels white, then tints the entry at index with the selected-tab
     * colour. The index must be 0 to 5, as the TOOL_MODE values are.
     */
    void setToolbarButtonBg(int index) {
        if (toolButtonList != null) {
            for (int i = 0; i < toolButtonList.length; i++) {
                ImageView imageView = toolButtonList[i];
                AppCompatTextView textView = toolTextList[i];
                imageView.setColorFilter(ContextCompat.getColor(activity, R.color.colorWhite), PorterDuff.Mode.SRC_IN);
                textView.setTextColor(getResources().getColor(R.color.colorWhite));
            }
            toolButtonList[index].setColorFilter(ContextCompat.getColor(activity, R.color.color_selecttab), PorterDuff.Mode.SRC_IN);
            toolTextList[index].setTextColor(getResources().getColor(R.color.color_selecttab));
        }

    }

    @Override
    public void onDestroy() {
        // Drops the adapter's preloaded typefaces by clearing each slot and then the array itself.
        if (customGridAdapter != null) {
            if (customGridAdapter.typeFaceArray != null) {
                int size = customGridAdapter.typeFaceArray.length;
                for (int i = 0; i < size; i++) {
                    customGridAdapter.typeFaceArray[i] = null;
                }
            }
            customGridAdapter.typeFaceArray = null;
        }
        super.onDestroy();


    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    class gridlistner implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position indexes fontPathList directly. The Typeface only previews the font on the
            // EditText, and the path itself is stored in textDataLocal.
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), FontFragment.fontPathList[position]);
            if (typeface != null) {
                editText.setTypeface(typeface);
            }
            textDataLocal.setTextFont(FontFragment.fontPathList[position], activity);
        }
    }

    /**
     * Each mode makes at most one panel visible and hides the rest: keyboard mode hides all five,
     * and each other mode shows its own. The toolbar highlight then follows. A value outside the
     * six modes changes nothing.
     */
    void setVisibiltyMode(int toolMode) {
        if (toolMode == TOOL_MODE_KEYBOARD) {
            lnr_opacity.setVisibility(View.GONE);
            gridViewFont.setVisibility(View.GONE);
            gridViewColorContainer.setVisibility(View.GONE);
            containerBgColor.setVisibility(View.GONE);
            lnr_shadow.setVisibility(View.GONE);
            setToolbarButtonBg(TOOL_MODE_KEYBOARD);
        } else if (toolMode == TOOL_MODE_FONT) {
            gridViewFont.setVisibility(View.VISIBLE);
            gridViewColorContainer.setVisibility(View.GONE);
            containerBgColor.setVisibility(View.GONE);
            lnr_opacity.setVisibility(View.GONE);
            lnr_shadow.setVisibility(View.GONE);
            setToolbarButtonBg(TOOL_MODE_FONT);
        } else if (toolMode == TOOL_MODE_COLOR) {
            gridViewFont.setVisibility(View.GONE);
            gridViewColorContainer.setVisibility(View.VISIBLE);
            containerBgColor.setVisibility(View.GONE);
            lnr_opacity.setVisibility(View.GONE);
            lnr_shadow.setVisibility(View.GONE);
            setToolbarButtonBg(TOOL_MODE_COLOR);
        } else if (toolMode == TOOL_MODE_BG_COLOR) {
            gridViewFont.setVisibility(View.GONE);
            gridViewColorContainer.setVisibility(View.GONE);
            containerBgColor.setVisibility(View.VISIBLE);
            lnr_opacity.setVisibility(View.GONE);
            lnr_shadow.setVisibility(View.GONE);
            setToolbarButtonBg(TOOL_MODE_BG_COLOR);
        } else if (toolMode == TOOL_MODE_OPACITY) {
            gridViewFont.setVisibility(View.GONE);
            gridViewColorContainer.setVisibility(View.GONE);
            containerBgColor.setVisibility(View.GONE);
            lnr_opacity.setVisibility(View.VISIBLE);
            lnr_shadow.setVisibility(View.GONE);
            setToolbarButtonBg(TOOL_MODE_OPACITY);
        } else if (toolMode == TOOL_MODE_SHADOW) {
            gridViewFont.setVisibility(View.GONE);
            gridViewColorContainer.setVisibility(View.GONE);
            containerBgColor.setVisibility(View.GONE);
            lnr_opacity.setVisibility(View.GONE);
            lnr_shadow.setVisibility(View.VISIBLE);
            setToolbarButtonBg(TOOL_MODE_SHADOW);
        }
    }

    /**
     * Maps 1 to centre and 2 to right, and any other value to left. Each choice sets the EditText
     * gravity, the paint's text alignment and the matching icon together.
     */
    void setAlignState(int alignCount) {
        this.alignCount = alignCount;
        Paint.Align align = Paint.Align.LEFT;
        int gravity = Gravity.LEFT;
        int alignDrawResource = R.drawable.ic_text_lib_align_left;
        if (alignCount == 1) {
            align = Paint.Align.CENTER;
            gravity = Gravity.CENTER;
            alignDrawResource = R.drawable.ic_text_lib_align_center;
        } else {
            gravity = Gravity.LEFT;
            alignDrawResource = R.drawable.ic_text_lib_align_left;
        }
        if (alignCount == 2) {
            align = Paint.Align.RIGHT;
            gravity = Gravity.RIGHT;
            alignDrawResource = R.drawable.ic_text_lib_align_right;
        }
        editText.setGravity(gravity);
        textDataLocal.textPaint.setTextAlign(align);
        img_lib_align.setImageResource(alignDrawResource);
    }

    /**
     * Sets the flag, then draws a shadow with radius 5 and offset (0, 5) in the current text
     * colour. A radius of 0 removes the shadow layer.
     */
    void setShadow(Boolean shadow) {
        is_shadow = shadow;
        if (shadow) {
            int textcolor = editText.getCurrentTextColor();
            editText.setShadowLayer(5.0f, 0.0f, 5.0f, textcolor);
        } else {
            editText.setShadowLayer(0, 0, 0, 0);
        }
    }

    /**
     * An ArrayAdapter with no items of its own. getCount comes from fontPathList, and each row
     * shows its caption in the font at that position. The constructor loads one Typeface per path
     * into typeFaceArray.
     */
    public static class GridViewAdapter extends ArrayAdapter<ClipData.Item> {
        public Typeface[] typeFaceArray;
        Context context;
        int layoutResourceId;
        String[] fontPathList;

        public GridViewAdapter(Context context, int layoutResourceId, String[] fontPathList) {
            super(context, layoutResourceId);
            this.layoutResourceId = layoutResourceId;
            this.context = context;
            this.fontPathList = fontPathList;
            Typeface typeface;
            int size = this.fontPathList.length;
            typeFaceArray = new Typeface[size];
            for (int i = 0; i < size; i++) {
                typeface = Typeface.createFromAsset(context.getAssets(), this.fontPathList[i]);
                typeFaceArray[i] = typeface;
            }

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A row view is inflated only when there is no recycled one. getView then creates
                // the row's typeface from its asset path on each call.
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.row_grid, parent, false);
            }
            Typeface typeface;
            typeface = Typeface.createFromAsset(getContext().getAssets(), fontPathList[position]);
            TextView textViewCaption = convertView.findViewById(R.id.item_text);
            textViewCaption.setTypeface(typeface);
            return convertView;

        }

        @Override
        public int getCount() {
            return fontPathList.length;
        }
    }

    public static boolean getShadow() {
        return is_shadow;
    }

    /**
     * onOk receives the edited TextData and the path of the saved image. onCancel is called from
     * the back button.
     */
    public interface TextStyledListener {
        void onOk(TextData textInfo, String nameImg);

        void onCancel();

    }

}
