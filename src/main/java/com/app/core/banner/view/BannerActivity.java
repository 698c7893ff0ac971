package com.app.core.banner.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import res.Strings;

/**
 * Full-screen promotion banner: shows the cached image given in the intent and opens the promoted
 * app's market URL when it is clicked.
 */
public class BannerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final String marketUrl = getIntent().getStringExtra(Strings.VALUES[21]);
        String imagePath = getIntent().getStringExtra(Strings.VALUES[22]);

        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Strings.VALUES[39], Uri.parse(marketUrl)));
            }
        });
        setContentView(imageView);
    }
}
