/*
 * Reads the saved picture's path, share text and folder name from the starting intent, decodes the
 * picture into the preview, and offers back and share buttons. shareImage sends the file as a JPEG
 * stream together with the message through a chooser. It relies on imagePath having been read in
 * onCreate, since the share button is only wired up after that.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.photoColageModule;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.R;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Utils.BaseActivity;

import java.io.File;

/**
 * Shows a picture that the tree frame, photo frame or collage screen has just saved (extra
 * imagePath, in the folder of extra folder) and shares it with extra twitter_message as its text.
 */
public class SaveImageActivity extends BaseActivity {

    String imagePath;
    String twitterMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_image);
        // Both values come straight from the intent and stay null if the caller left the extra
        // out.
        imagePath = getIntent().getStringExtra("imagePath");
        twitterMessage = getIntent().getStringExtra("twitter_message");

        ((ImageView) findViewById(R.id.iv_saved_image)).setImageBitmap(BitmapFactory.decodeFile(imagePath));
        ((TextView) findViewById(R.id.txt_saved_folder)).setText(getString(R.string.save_saved_in, getIntent().getStringExtra("folder")));
        findViewById(R.id.btn_save_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back only closes this screen; the saved file stays where it is.
                finish();
            }
        });
        findViewById(R.id.btn_save_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage();
            }
        });
    }

    void shareImage() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");
        // The file is attached by a URI built from its path, and the text extra carries
        // twitter_message as read in onCreate.
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
        share.putExtra(Intent.EXTRA_TEXT, twitterMessage);
        // The chooser lets the user pick the receiving app each time, titled with the save_share
        // string.
        startActivity(Intent.createChooser(share, getString(R.string.save_share)));
    }
}
