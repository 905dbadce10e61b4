/*
 * Robolectric tests of ShareImg and GalleryActivity, using JPEGs written directly into the save
 * folder. Sharing is checked through the chooser intent that wraps ACTION_SEND. The wallpaper is
 * checked through the system wallpaper the shadow manager stores.
 */
package com.PelviVel.bgeraser.autobackgrounderaser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareAndGalleryTest {

	/**
	 * Writes a JPEG of one colour, width by 40 pixels at quality 100, into the folder BgsClass
	 * saves to.
	 */
	private static File saved(String name, int colour, int width) throws IOException {
		File file = new File(BgsClass.saveFolder(RuntimeEnvironment.getApplication()), name);
		Bitmap bitmap = Bitmap.createBitmap(width, 40, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(colour);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		}
		return file;
	}

	private static void assertSharesFile(Activity activity, File file) {
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the send intent as EXTRA_INTENT, and its stream is the file's own
		// file URI.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	private static Bitmap wallpaper() {
		return shadowOf(WallpaperManager.getInstance(RuntimeEnvironment.getApplication())).getBitmap(WallpaperManager.FLAG_SYSTEM);
	}

	@Test
	public void shareImgSharesAndSetsWallpaper() throws IOException {
		File file = saved("1erase.jpg", Color.RED, 50);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareImg.class).putExtra("imagepathh", file.getAbsolutePath());
		ShareImg share = Robolectric.buildActivity(ShareImg.class, intent).setup().get();
		// Without dfd, nothing starts until the share button is clicked.
		assertEquals(null, shadowOf(share).getNextStartedActivity());
		share.findViewById(R.id.share).performClick();
		assertSharesFile(share, file);

		share.findViewById(R.id.wallpaper).performClick();
		// A 50x40 image comes out at the display size measured in onCreate.
		assertEquals(share.wallpaperWidth, wallpaper().getWidth());
		assertEquals(share.wallpaperHeight, wallpaper().getHeight());

		// dfd set to 1 makes onCreate click share itself, so the chooser has already started.
		ShareImg fromDialog = Robolectric.buildActivity(ShareImg.class, intent.putExtra("dfd", 1)).setup().get();
		assertSharesFile(fromDialog, file);
	}

	@Test
	public void galleryListsSavedJpgsAndSetsTheSelectedOne() throws IOException {
		GalleryActivity empty = Robolectric.buildActivity(GalleryActivity.class).setup().get();
		// An empty folder gives an empty list rather than a failure.
		assertEquals(0, ((ListView) empty.findViewById(R.id.files)).getAdapter().getCount());

		saved("1erase.jpg", Color.RED, 50);
		saved("2erase.jpg", Color.BLUE, 70);
		saved("3erase.png", Color.GREEN, 50);
		GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
		ListView list = (ListView) gallery.findViewById(R.id.files);
		assertEquals(2, list.getAdapter().getCount());
		// listFiles order is not fixed, so the blue file's position is looked up. The PNG is left
		// out of the list.
		int blue = gallery.files[0].getName().equals("2erase.jpg") ? 0 : 1;
		for (int i = 0; i < 2; i++)
			assertEquals(gallery.files[i], list.getAdapter().getItem(i));

		list.performItemClick(null, blue, blue);
		assertEquals(70, gallery.previewView.getDrawable().getIntrinsicWidth());
		gallery.findViewById(R.id.wallpaper).performClick();
		assertEquals(gallery.targetWidth, wallpaper().getWidth());
		// JPEG shifts colours slightly, so the channels are compared within 8.
		assertEquals(255, Color.blue(wallpaper().getPixel(0, 0)), 8);
		assertEquals(0, Color.red(wallpaper().getPixel(0, 0)), 8);
	}
}
