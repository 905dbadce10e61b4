/*
 * Holds static values shared across activities for the life of the process.
 */
package com.PelviVel.bgeraser.autobackgrounderaser;

import android.graphics.Bitmap;

import java.util.Date;

public final class SharedState {
	public static Bitmap firstBitmap;
	/**
	 * Starts at 1, so the first save always shows the dialog.
	 */
	public static int saveCount = 1;

	public static Bitmap secondBitmap;
	public static Bitmap thirdBitmap;
	public static long lastSaveTime = new Date().getTime();
}
