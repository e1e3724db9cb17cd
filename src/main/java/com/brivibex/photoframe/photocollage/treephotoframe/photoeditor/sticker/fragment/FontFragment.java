/*
 * Lets the user type a caption, pick a font and a text colour, and hands the finished TextData to
 * a listener. onCreateView restores TextData from the "text_data" argument, or builds a new one
 * centred on screen. It then wires the edit field, the preview label, the font grid and two
 * buttons, with the label and both buttons sharing one click handler. The edit field mirrors its
 * text into the preview through a TextWatcher and shows "Preview Text" when empty, while the grid
 * and the colour dialog change both the preview and textData. setFontChoosedListener must be
 * called before OK is pressed, because the OK branch calls the listener directly.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker.fragment;

import android.app.Activity;
import android.app.Service;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.R;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker.ColorPickerDialog;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker.InterfaceClass.OnItemSelected;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker.TextData;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker.TextLayoutActivity;

public class FontFragment extends Fragment {
    private static final String TAG = "FontFragment";
      /**
       * Receives the edited TextData when OK accepts text that is not the placeholder.
       */
      public interface FontChoosedListener {
        void onOk(TextData textData);
    }
    /**
     * Asset paths in grid order; the clicked grid position indexes this array directly, both for
     * the preview typeface and for the path stored in textData.
     */
    public static final String[] fontPathList = {
            "fonts/fon1.otf",
            "fonts/fon2.ttf",
            "fonts/fon3.ttf",
            "fonts/fon4.ttf",
            "fonts/fon5.ttf",
            "fonts/fon6.ttf",
            "fonts/fon7.ttf",
            "fonts/fon8.otf",
            "fonts/fon9.otf",
            "fonts/fon10.otf",
            "fonts/fon11.ttf",
            "fonts/fon12.ttf",
            "fonts/fon13.otf",
            "fonts/fon14.ttf",
            "fonts/fon15.otf",
            "fonts/fon16.ttf",
            "fonts/fon17.ttf",
            "fonts/fon18.ttf",
            "fonts/fon19.otf",
            "fonts/fon20.otf",
            "fonts/fon21.ttf",
            "fonts/fon22.otf",
            "fonts/fon23.otf",
            "fonts/fon24.otf",
            "fonts/fon25.otf",
            "fonts/fon26.otf",
            "fonts/fon27.otf",
            "fonts/fon28.otf",
            "fonts/fon29.otf",
            "fonts/fon30.otf",
            "fonts/fon31.ttf",
            "fonts/fon32.otf",
            "fonts/fon33.otf",
            "fonts/fon34.otf",
            "fonts/fon35.otf",
            "fonts/fon36.otf",
            "fonts/fon37.ttf",
            "fonts/fon38.otf",
            "fonts/fon39.ttf",
            "fonts/fon40.ttf",
            "fonts/fon41.otf",
            "fonts/fon42.otf",
            "fonts/fon43.otf",
            "fonts/fon44.otf",
            "fonts/fon45.otf",
            "fonts/fon46.otf",
            "fonts/fon47.otf",
            "fonts/fon48.otf",
            "fonts/fon49.otf"
    };
    Activity activity;
    EditText editText;
    TextView textView;
    FontChoosedListener fontChoosedListener;
     TextLayoutActivity.GridViewAdapter customGridAdapter;
    TextData textData;
        /**
         * One handler instance shared by the preview label and both buttons; it branches on the
         * clicked view's id.
         */
        View.OnClickListener onClickListener = new onClickmethod();

    public void setFontChoosedListener(FontChoosedListener fontChoosedListener) {
        this.fontChoosedListener = fontChoosedListener;
    }

    class onClickmethod implements View.OnClickListener{
            @Override
            public void onClick(View view) {
                int id = view.getId();
                // Tapping the preview moves editing into the field: it takes focus, the keyboard
                // is shown, and any real caption is copied in with the cursor at its end, or the
                // field starts empty when the preview shows the placeholder.
                if (id == R.id.textview_font) {
                        editText.requestFocusFromTouch();
                        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Service.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(editText, 0);
                        String textname= textView.getText().toString();
                        if(textname.compareToIgnoreCase("Preview Text")!=0) {
                            editText.setText(textname);
                            editText.setSelection(editText.getText().length());
                        }else
                            editText.setText("");
                        // After 200 ms, delayrunnable replays a tap on the field and moves the
                        // cursor to the end.
                        new Handler().postDelayed(new delayrunnable(),200);
                } else if (id == R.id.button_font_ok) {
                       String textname= textView.getText().toString();
                       // The placeholder in any letter case, or an empty label, counts as no text:
                       // a long toast is shown in the centre and nothing is passed on.
                       if(textname.compareToIgnoreCase("Preview Text")==0|| textname.length()==0) {
                           if(activity==null)
                               activity=getActivity();
                           Toast toast = Toast.makeText(activity,getString(R.string.canvas_enter_text) , Toast.LENGTH_LONG);
                           // The default offsets are halved, which keeps the toast close to the
                           // centre gravity.
                           toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
                           toast.show();
                           return;
                       }
                        if(textname.length()==0)
                            textData.message="Preview Text";
                        else
                            textData.message=textname ;
                        // Both fields are cleared and the keyboard is hidden before the listener
                        // runs, so the listener receives textData while the inputs are already
                        // empty.
                        editText.setText("");
                        textView.setText("");
                        InputMethodManager inputManager =(InputMethodManager) activity.getSystemService(Service.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(editText.getWindowToken(),0);
                       fontChoosedListener.onOk(textData);
                } else if (id == R.id.button_text_color) {
                        try {
                            // Any exception while building or showing the colour dialog is
                            // swallowed, and the button then does nothing.
                            ColorPickerDialog colorPickerDialog = new ColorPickerDialog(activity);
                            colorPickerDialog.setListener(new itemclickedlistner());
                            colorPickerDialog.show();
                        } catch (Exception e) {
                        }
                }
            }
            class itemclickedlistner implements OnItemSelected {
                @Override
                public void itemSelected(int color) {
                    // The colour goes to both the preview label and textData's paint, so it
                    // reaches the listener on OK.
                    textView.setTextColor(color);
                    textData.textPaint.setColor(color);
                }
            }
            class delayrunnable implements Runnable {
                @Override
                public void run() {
                    // A down and up pair at (0,0), stamped with the current uptime, is dispatched
                    // straight to the field as if it had been tapped; the cursor is then put at
                    // the end of the text.
                    editText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
                    editText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
                    editText.setSelection(editText.getText().length());
                }
            }
    }

    class gridlistner implements AdapterView.OnItemClickListener {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // A typeface is created from assets on every click. The path is stored in textData
                // even when creation yields null and the preview keeps its old typeface.
                Typeface tf = Typeface.createFromAsset(getContext().getAssets(),
                        fontPathList[position]);
                
                if (tf != null) {
                    textView.setTypeface(tf);
                }
                textData.setTextFont(fontPathList[position],activity);
            }
    }

        class editchangelistner implements TextWatcher {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Non-empty input is copied to the preview; clearing the field shows the
                // placeholder again, which OK rejects.
                if( charSequence.toString().compareToIgnoreCase("")!=0)
                    textView.setText(charSequence.toString());
                else
                    textView.setText("Preview Text");
                // The cursor is forced to the end both during and after each change.
                editText.setSelection(editText.getText().length());
            }
            @Override
            public void afterTextChanged(Editable editable) {
                editText.setSelection(editText.getText().length());
            }
        }

    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
         // activity is also set in onCreateView, which runs before this callback.
         this.activity=getActivity();
    }

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_font,container,false);
        this.activity=getActivity();
        Bundle bundle= this.getArguments();
        if(bundle != null) {
            // A TextData passed under "text_data" is edited in place; otherwise one is built
            // below.
            textData = (TextData) bundle.getSerializable("text_data");
        }
        textView = view.findViewById(R.id.textview_font);
        textView.setPaintFlags(textView.getPaintFlags() |Paint.SUBPIXEL_TEXT_FLAG);
        textView.setOnClickListener(onClickListener);
        editText = view.findViewById(R.id.edittext_font);
        editText.setInputType(editText.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_FILTER);
        editText.addTextChangedListener(new editchangelistner());
        editText.setFocusableInTouchMode(true);
        if(textData==null) {
            // A new TextData is sized from the font dimension and placed so that the placeholder's
            // measured bounds sit in the middle of the screen.
            textData=new TextData(activity.getResources().getDimension(R.dimen.font));
            float width = getResources().getDisplayMetrics().widthPixels;
            float height = getResources().getDisplayMetrics().heightPixels;
            Rect bounds = new Rect();
            // 12 is the length of "Preview Text", so the whole string is measured.
            textData.textPaint.getTextBounds("Preview Text", 0, 12, bounds);
            // Example: a width of 1080 and a bounds width of 301 give 301/2 = 150 by integer
            // division, so textX = 540 - 150 = 390. textY is found the same way from the heights.
            float textX=(width/2)-(bounds.width()/2);
            float textY=(height/2)-(bounds.height()/2);
            textData.xPos=textX;
            textData.yPos=textY;
           Log.e(TAG, "textData==null");
            editText.setText("");
            // This is set after the field is cleared, so the label ends on the string resource
            // rather than on anything the watcher wrote.
            textView.setText(getString(R.string.text_preview));
        }else{
            // A stored placeholder is not copied into the field, which stays empty; any real
            // message is loaded as editable text.
            if(textData.message.equals("Preview Text"))
            {}else {
                editText.setText(textData.message, TextView.BufferType.EDITABLE);
            }
            textView.setTextColor(textData.textPaint.getColor());
            textView.setText(textData.message);
            // The saved font path, when present, restores the preview typeface.
            if(textData.getFontPath()!=null){
                Typeface tf = Typeface.createFromAsset(getContext().getAssets(),
                        textData.getFontPath());
                if (tf != null) {
                    textView.setTypeface(tf);
                }
            }
        }
        GridView gridview = view.findViewById(R.id.gridview_font);
        // The grid gets the same path array that gridlistner indexes by clicked position.
        customGridAdapter = new TextLayoutActivity.GridViewAdapter(activity, R.layout.row_grid, fontPathList);
        gridview.setAdapter(customGridAdapter);
        gridview.setOnItemClickListener(new gridlistner());
        view.findViewById(R.id.button_text_color).setOnClickListener(onClickListener);
        view.findViewById(R.id.button_font_ok).setOnClickListener(onClickListener);
        return view;
    }
    @Override
    public void onDestroy() {
        // Clears every cached Typeface slot in the grid adapter, then drops the array itself,
        // before the fragment is destroyed.
        if(customGridAdapter!=null){
            if(customGridAdapter.typeFaceArray!=null){
                int size=customGridAdapter.typeFaceArray.length;
                for (int i = 0; i < size; i++) {
                    customGridAdapter.typeFaceArray[i]=null;
                }
            }
            customGridAdapter.typeFaceArray=null;
        }
        super.onDestroy();
    }

}
