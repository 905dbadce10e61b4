/*
 * Entry screen that starts the catalog load in the background and offers four actions: pick a
 * photo, open the gallery, or open catalog entries two and three. A picked photo is decoded into
 * SharedState.firstBitmap, and only then is EraseClass started, because that screen draws it.
 */
package com.PelviVel.bgeraser.autobackgrounderaser;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.FileNotFoundException;
import java.util.ArrayList;

public final class MainActivity extends Activity {
	static final int PICK_PHOTO = 1;
	// The catalog's apps, filled by AppsXmlParser on LoadAppsTask's thread.
	static ArrayList<AppInfo> appList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// The two catalog buttons open nothing until this task has filled appList.
		new LoadAppsTask(this).execute(new String[0]);
		findViewById(R.id.pick).setOnClickListener(view -> startActivityForResult(
				new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_PHOTO));
		findViewById(R.id.gallery).setOnClickListener(view -> startActivity(new Intent(this, GalleryActivity.class)));
		findViewById(R.id.app_two).setOnClickListener(new OpenSecondAppListener(this));
		findViewById(R.id.app_three).setOnClickListener(new OpenThirdAppListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a completed PICK_PHOTO request that carries data goes on. Any other result leaves
		// this screen unchanged.
		if (requestCode != PICK_PHOTO || resultCode != RESULT_OK || data == null)
			return;
		try {
			SharedState.firstBitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
			startActivity(new Intent(this, EraseClass.class));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}
}
