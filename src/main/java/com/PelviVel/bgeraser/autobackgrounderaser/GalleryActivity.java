/*
 * Lists the .jpg files in BgsClass's save folder, shows the tapped one in previewView, and sets it
 * as wallpaper scaled to the display size. targetWidth and targetHeight are measured here before
 * any listener can run.
 */
package com.PelviVel.bgeraser.autobackgrounderaser;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.File;
import java.io.FileInputStream;

/** Lists the saved images of BgsClass's save folder; one can be previewed and set as wallpaper. */
public final class GalleryActivity extends Activity {
	static Bitmap decodedBitmap;
	static Bitmap wallpaperBitmap;
	File[] files;
	ImageView previewView;
	int selectedIndex;
	FileInputStream inputStream;
	int targetWidth;
	int targetHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		targetWidth = metrics.widthPixels;
		targetHeight = metrics.heightPixels;
		// listFiles promises no order, so list positions follow whatever order the file system
		// returns. Files with other endings are left out.
		files = BgsClass.saveFolder(this).listFiles(new JpgFilenameFilter(this));
		previewView = (ImageView) findViewById(R.id.preview);
		ListView list = (ListView) findViewById(R.id.files);
		list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, files));
		list.setOnItemClickListener(new GalleryItemClickListener(this));
		findViewById(R.id.wallpaper).setOnClickListener(new WallpaperClickListener(this));
	}
}
