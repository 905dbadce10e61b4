/*
 * Puts an EraseView into the container and connects the undo, redo, clear, radius and next buttons
 * to listeners that hold this activity. The brush radius is read from this activity's preferences
 * before the view is added, and editor stays open to store a new radius. The next button writes a
 * temporary image into storageDir and opens BgsClass.
 */
package com.PelviVel.bgeraser.autobackgrounderaser;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import java.io.File;

/** The erase screen: EraseView over the picked photo (SharedState.firstBitmap) and its tools. */
public final class EraseClass extends Activity {
	static String imagePath;
	EraseView eraseView;
	Bitmap backgroundBitmap;
	Bitmap sourceBitmap;
	float touchX;
	float touchY;
	FrameLayout container;
	Dialog dialog;
	SeekBar radiusBar;
	int radius;
	SharedPreferences.Editor editor;
	File tempFile;
	File storageDir;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.erase);
		SharedPreferences preferences = getPreferences(MODE_PRIVATE);
		editor = preferences.edit();
		// getPreferences is private to this activity class, so a radius confirmed in the dialog
		// comes back on the next erase screen. 20 is used when nothing has been stored yet.
		radius = preferences.getInt("progreeess", 20);
		storageDir = getCacheDir();
		container = (FrameLayout) findViewById(R.id.container);
		eraseView = new EraseView(this, this);
		eraseView.setRadius(radius);
		container.addView(eraseView);
		findViewById(R.id.undo).setOnClickListener(new UndoClickListener(this));
		findViewById(R.id.redo).setOnClickListener(new RedoClickListener(this));
		findViewById(R.id.clear).setOnClickListener(new ClearClickListener(this));
		findViewById(R.id.radius).setOnClickListener(new RadiusDialogListener(this));
		findViewById(R.id.next).setOnClickListener(new SaveClickListener(this));
	}
}
