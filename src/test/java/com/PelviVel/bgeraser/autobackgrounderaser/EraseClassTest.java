/*
 * Robolectric tests of the erase screen on a 120x90 photo. They cover undo and redo of strokes,
 * the radius kept across screens, and the next button. The window is given focus right after
 * setup, and the background bitmap is checked to match the container's width.
 */
package com.PelviVel.bgeraser.autobackgrounderaser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EraseClassTest {
	private EraseClass erase;

	@Before
	public void openWithPickedPhoto() {
		SharedState.firstBitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
		SharedState.firstBitmap.eraseColor(0xFF336699);
		// Robolectric gives no window focus by itself; the window manager would.
		erase = Robolectric.buildActivity(EraseClass.class).setup().windowFocusChanged(true).get();
	}

	/**
	 * One down, move and up sequence covering 20 pixels diagonally, which makes one path in
	 * eraseView.
	 */
	private void stroke(float x, float y) {
		erase.eraseView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		erase.eraseView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x + 20, y + 20, 0));
		erase.eraseView.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x + 20, y + 20, 0));
	}

	@Test
	public void strokesUndoRedoAndClear() {
		// A matching width shows the background bitmap was made to fit the container.
		assertEquals(erase.container.getWidth(), erase.backgroundBitmap.getWidth());
		stroke(10, 10);
		assertEquals(1, erase.eraseView.paths.size());
		erase.findViewById(R.id.undo).performClick();
		assertEquals(0, erase.eraseView.paths.size());
		erase.findViewById(R.id.redo).performClick();
		assertEquals(1, erase.eraseView.paths.size());

		// After two undos, the second one fails with a toast. A new stroke then drops the undone
		// path, so redo fails too and one path remains.
		erase.findViewById(R.id.undo).performClick();
		erase.findViewById(R.id.undo).performClick();
		assertEquals("can't undo", ShadowToast.getTextOfLatestToast());
		stroke(40, 40);
		erase.findViewById(R.id.redo).performClick();
		assertEquals("can't redo", ShadowToast.getTextOfLatestToast());
		assertEquals(1, erase.eraseView.paths.size());

		erase.findViewById(R.id.clear).performClick();
		assertEquals(0, erase.eraseView.paths.size());
	}

	@Test
	public void chosenRadiusIsKeptForTheNextEraseScreen() {
		erase.findViewById(R.id.radius).performClick();
		erase.radiusBar.setProgress(55);
		erase.dialog.findViewById(R.id.level_ok).performClick();
		assertFalse(erase.dialog.isShowing());
		// The value confirmed with OK reaches the view and, through the preferences, the next
		// EraseClass that is built.
		assertEquals(55, erase.eraseView.getRadius());

		EraseClass next = Robolectric.buildActivity(EraseClass.class).setup().get();
		assertEquals(55, next.eraseView.getRadius());
	}

	@Test
	public void nextWritesTempImageAndOpensBgsClass() {
		stroke(10, 10);
		erase.findViewById(R.id.next).performClick();
		// The next button writes TempImage.jpg into the cache folder and sets
		// SharedState.thirdBitmap before BgsClass starts.
		assertTrue(new File(erase.storageDir, "TempImage.jpg").length() > 0);
		assertNotNull(SharedState.thirdBitmap);
		assertEquals(BgsClass.class.getName(), shadowOf(erase).getNextStartedActivity().getComponent().getClassName());
	}
}
