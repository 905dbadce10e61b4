/*
 * Robolectric tests of the compose screen. They cover background choice, opacity, the effects
 * task, the save flow with its dialog and two-minute rule, and each effect's pixel arithmetic.
 * Every test starts from a 60x40 cut-out of one colour in SharedState.thirdBitmap, with AsyncTasks
 * held in tasks until a test runs them. The save tests steer the flow through
 * SharedState.saveCount and lastSaveTime.
 */
package com.PelviVel.bgeraser.autobackgrounderaser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BgsClassTest {
	private static final int COLOUR = 0xFF336699;
	private final List<Runnable> tasks = new ArrayList<>();
	private BgsClass bgs;

	@Before
	public void openWithCutout() {
		ShadowPausedAsyncTask.overrideExecutor(tasks::add);
		// Set before the activity is built, because onCreate reads it into originalBitmap.
		SharedState.thirdBitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
		SharedState.thirdBitmap.eraseColor(COLOUR);
		bgs = Robolectric.buildActivity(BgsClass.class).setup().get();
	}

	private static Bitmap shown(android.widget.ImageView view) {
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	private static void pick(ListView list, int position) {
		list.performItemClick(null, position, position);
	}

	@Test
	public void backgroundsOpacityAndEffects() {
		ListView backgrounds = (ListView) bgs.findViewById(R.id.backgrounds);
		// The list holds 11 entries. Position 3 fills the background with one solid colour, and
		// position 0 opens the picker.
		assertEquals(11, backgrounds.getAdapter().getCount());
		pick(backgrounds, 3);
		assertEquals(0xFFFDD835, bgs.backgroundBitmap.getPixel(0, 0));
		assertSame(bgs.backgroundBitmap, shown(bgs.backgroundImage));

		pick(backgrounds, 0);
		Intent request = shadowOf(bgs).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, request.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, request.getData());
		// answerPick returns a PNG 30 pixels wide, so the width shows that the picked image
		// replaced the background.
		StartAndCatalogTest.answerPick(bgs, request, 30);
		assertEquals(30, shown(bgs.backgroundImage).getWidth());

		bgs.findViewById(R.id.opacity).performClick();
		bgs.alphaSeekBar.setProgress(100);
		assertEquals(100, bgs.imageView.getImageAlpha());

		bgs.findViewById(R.id.effects).performClick();
		assertEquals(View.VISIBLE, bgs.effectsPanel.getVisibility());
		// Running the held task and idling the looper fills effects. The expected values come from
		// calling each effect directly, so only the first six positions are compared and the
		// seventh is only counted.
		tasks.forEach(Runnable::run);
		shadowOf(Looper.getMainLooper()).idle();
		Bitmap original = BgsClass.originalBitmap;
		int[] expected = { COLOUR, bgs.GreyScale(original).getPixel(0, 0), BgsClass.Invert(original).getPixel(0, 0),
				BgsClass.SepiaToneRed(original, 10, 10D, 10D, 0D).getPixel(0, 0), BgsClass.Brightness(original, 60).getPixel(0, 0),
				BgsClass.Contrast(original, 100D).getPixel(0, 0) };
		for (int i = 0; i < expected.length; i++)
			assertEquals(expected[i], bgs.effects[i].getPixel(0, 0));
		assertEquals(7, bgs.effects.length);
		pick((ListView) bgs.findViewById(R.id.effectsList), 2);
		assertSame(bgs.effects[2], shown(bgs.imageView));
		bgs.findViewById(R.id.back).performClick();
		assertEquals(View.VISIBLE, bgs.toolsPanel.getVisibility());
	}

	private void save() {
		bgs.findViewById(R.id.save).performClick();
		// A saved file's name is digits followed by erase.jpg, and the file is handed to the media
		// scanner.
		assertTrue(bgs.savedFile.getName().matches("\\d+erase\\.jpg"));
		assertEquals(BgsClass.saveFolder(bgs), bgs.savedFile.getParentFile());
		assertTrue(bgs.savedFile.length() > 0);
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(bgs.savedFile.getAbsolutePath()));
	}

	private Intent openedShareImg() {
		Intent intent = shadowOf(bgs).getNextStartedActivity();
		assertEquals(ShareImg.class.getName(), intent.getComponent().getClassName());
		assertEquals(bgs.savedFile.getAbsolutePath(), intent.getStringExtra("imagepathh"));
		return intent;
	}

	@Test
	public void firstSaveAsksToShareOrView() {
		// With saveCount 1 the save shows the dialog, and its imageView1 opens ShareImg with dfd
		// set to 1.
		SharedState.saveCount = 1;
		save();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.imageView1).performClick();
		assertEquals(1, openedShareImg().getIntExtra("dfd", 0));

		// over two minutes after the last save the dialog comes again; its view button opens no chooser
		SharedState.lastSaveTime -= 121000L;
		save();
		ShadowDialog.getLatestDialog().findViewById(R.id.imageView2).performClick();
		assertFalse(openedShareImg().hasExtra("dfd"));
	}

	@Test
	public void saveWithinTwoMinutesOpensShareImgDirectly() {
		// With saveCount 2 and a save just made, the save goes straight to ShareImg without a
		// dialog.
		SharedState.saveCount = 2;
		SharedState.lastSaveTime = System.currentTimeMillis();
		// a folder that cannot be written saves nothing and opens nothing
		File folder = bgs.saveDirectory;
		bgs.saveDirectory = new File(folder, "missing");
		bgs.findViewById(R.id.save).performClick();
		assertEquals("image not saved", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(bgs).getNextStartedActivity());
		bgs.saveDirectory = folder;
		save();
		assertNull(ShadowDialog.getLatestDialog());
		assertFalse(openedShareImg().hasExtra("dfd"));
	}

	@Test
	public void effectsKeepAlphaAndClampChannels() {
		Bitmap pixels = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
		pixels.setPixel(0, 0, 0x80336699);
		pixels.setPixel(1, 0, 0xFFF0F0F0);
		// For 0x80336699 the grey level is 92.565, truncated to 0x5C, and alpha 0x80 survives
		// every effect.
		assertEquals(0x805C5C5C, bgs.GreyScale(pixels).getPixel(0, 0));
		assertEquals(0x80CC9966, BgsClass.Invert(pixels).getPixel(0, 0));
		Bitmap sepia = BgsClass.SepiaToneRed(pixels, 10, 10D, 10D, 0D);
		// Sepia adds 100 to red and green, so 92 becomes 0xC0, while 0xF0F0F0's 340 clamps to
		// 0xFF.
		assertEquals(0x80C0C05C, sepia.getPixel(0, 0));
		assertEquals(0xFFFFFFF0, sepia.getPixel(1, 0));
		assertEquals(0x80002A5D, BgsClass.Brightness(pixels, -60).getPixel(0, 0));
		assertEquals(0xFFFFFFFF, BgsClass.Brightness(pixels, 60).getPixel(1, 0));
		// Contrast 100 scales each channel's distance from 127.5 by 4, so 51, 102 and 153 become
		// 0, 25 and 229.
		assertEquals(0x800019E5, BgsClass.Contrast(pixels, 100D).getPixel(0, 0));
		int flea = BgsClass.applyFleaEffect(pixels).getPixel(0, 0);
		assertEquals(0x80, Color.alpha(flea));
		// The flea effect only sets bits, so ORing the result with the source leaves the result
		// unchanged.
		assertEquals(flea, flea | 0x80336699);
	}
}
