/*
 * Shows the image at the path in extra imagepathh. The image can be shared through a chooser
 * wrapping ACTION_SEND, or set as wallpaper at the display size measured here.
 */
package com.PelviVel.bgeraser.autobackgrounderaser;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;

/** Shows a saved image (extra "imagepathh") to share or set as wallpaper. */
public final class ShareImg extends Activity {
	File imageFile;
	Bitmap imageBitmap;
	FileInputStream imageStream;
	Bitmap wallpaperBitmap;
	int wallpaperWidth;
	int wallpaperHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// The wallpaper comes out at exactly these pixel sizes, as the share test checks.
		wallpaperWidth = metrics.widthPixels;
		wallpaperHeight = metrics.heightPixels;
		imageFile = new File(getIntent().getStringExtra("imagepathh"));
		imageBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
		((ImageView) findViewById(R.id.image)).setImageBitmap(imageBitmap);
		// Both listeners must be set before the forced click below, or that click would do
		// nothing.
		findViewById(R.id.share).setOnClickListener(new ShareImageListener(this));
		findViewById(R.id.wallpaper).setOnClickListener(new SetWallpaperListener(this));
		// The save dialog's share button asks for the share chooser at once.
		if (getIntent().getIntExtra("dfd", 0) == 1)
			findViewById(R.id.share).performClick();
	}
}
