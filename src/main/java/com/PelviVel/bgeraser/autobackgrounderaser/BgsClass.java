/*
 * Places the cut-out from SharedState.thirdBitmap over a chosen background and offers opacity,
 * colour effects and saving. onCreate reads the screen size and the cut-out into static fields,
 * then gives each button and list a listener that holds this activity. A gallery pick comes back
 * through onActivityResult. Every effect goes through eachPixel, which copies the pixels into an
 * int array, maps each one and writes them to a new bitmap, so the source bitmap is never changed.
 * eachChannel and withChannels keep the alpha byte and clamp each colour to 0..255.
 */
package com.PelviVel.bgeraser.autobackgrounderaser;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Random;
import java.util.function.DoubleUnaryOperator;
import java.util.function.IntUnaryOperator;

/** The compose screen: the cutout over a background, with opacity, effects and saving. */
public final class BgsClass extends Activity {
	/**
	 * These are static and are set again on each onCreate, so a new compose screen overwrites the
	 * values of the previous one.
	 */
	static Bitmap originalBitmap;
	static int screenWidth;
	static int screenHeight;
	Bitmap backgroundBitmap;
	ImageView backgroundImage;
	ImageView foregroundImage;
	ImageView imageView;
	int alphaValue;
	Dialog alphaDialog;
	SeekBar alphaSeekBar;
	View toolsPanel;
	View effectsPanel;
	View editorLayout;
	/**
	 * The effects task fills this array with seven bitmaps. The first six are the cut-out
	 * unchanged, greyscale, inverted, sepia, brightened by 60 and contrast 100. Picking a row in
	 * the effects list shows the bitmap at that position.
	 */
	Bitmap[] effects;
	File saveDirectory;
	File savedFile;

	// The one folder saved images go to; GalleryActivity lists the same one.
	static File saveFolder(Context context) {
		return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bgs);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		saveDirectory = saveFolder(this);
		// SharedState.thirdBitmap must already be set when this screen starts; the erase screen's
		// next button sets it.
		originalBitmap = SharedState.thirdBitmap;
		editorLayout = findViewById(R.id.editorLayout);
		backgroundImage = (ImageView) findViewById(R.id.backgroundImage);
		imageView = (ImageView) findViewById(R.id.imageView);
		foregroundImage = imageView;
		imageView.setImageBitmap(originalBitmap);
		imageView.setOnTouchListener(new ImageTouchListener());
		toolsPanel = findViewById(R.id.toolsPanel);
		effectsPanel = findViewById(R.id.effectsPanel);
		ListView backgrounds = (ListView) findViewById(R.id.backgrounds);
		backgrounds.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.backgrounds)));
		backgrounds.setOnItemClickListener(new BackgroundPickListener(this));
		findViewById(R.id.opacity).setOnClickListener(new OpenDialogListener(this));
		findViewById(R.id.effects).setOnClickListener(new StartTaskListener(this));
		findViewById(R.id.save).setOnClickListener(new SaveImageListener(this));
		ListView effectsList = (ListView) findViewById(R.id.effectsList);
		effectsList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.effects)));
		effectsList.setOnItemClickListener(new PreviewItemClickListener(this));
		findViewById(R.id.back).setOnClickListener(new ToggleViewsListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 0, which the background picker uses, is handled. A cancelled pick,
		// another request code or a null intent leaves the background unchanged.
		if (requestCode != 0 || resultCode != RESULT_OK || data == null)
			return;
		try {
			backgroundBitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
			backgroundImage.setImageBitmap(backgroundBitmap);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}

	// Tells the media store of a saved image, so that other apps see it.
	void onSavedImage(File file) {
		MediaScannerConnection.scanFile(this, new String[] { file.getAbsolutePath() }, new String[] { "image/jpeg" }, null);
	}

	// A copy of bitmap with each ARGB pixel mapped through effect.
	private static Bitmap eachPixel(Bitmap bitmap, IntUnaryOperator effect) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// getPixels fills the array row by row with stride width, so pixel (x, y) sits at index y
		// * width + x.
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		for (int i = 0; i < pixels.length; i++)
			pixels[i] = effect.applyAsInt(pixels[i]);
		Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		result.setPixels(pixels, 0, width, 0, 0, width, height);
		return result;
	}

	// A copy of bitmap with each colour channel mapped through effect; alpha stays.
	private static Bitmap eachChannel(Bitmap bitmap, DoubleUnaryOperator effect) {
		return eachPixel(bitmap, pixel -> withChannels(pixel, effect.applyAsDouble(Color.red(pixel)),
				effect.applyAsDouble(Color.green(pixel)), effect.applyAsDouble(Color.blue(pixel))));
	}

	// The pixel's alpha with the given channels, each clamped to 0..255.
	private static int withChannels(int pixel, double red, double green, double blue) {
		return Color.argb(Color.alpha(pixel), clamp(red), clamp(green), clamp(blue));
	}

	/**
	 * The cast truncates, so 92.565 becomes 92. Values below 0 stop at 0 and values above 255 stop
	 * at 255, so 300 becomes 255.
	 */
	private static int clamp(double channel) {
		return (int) Math.max(0, Math.min(255, channel));
	}

	/**
	 * The weights sum to 1, so a grey pixel keeps its level: 0xF0F0F0 gives 240. For 0x336699 the
	 * result is 0.299*51 + 0.587*102 + 0.114*153 = 92.565.
	 */
	private static double grey(int pixel) {
		return 0.299 * Color.red(pixel) + 0.587 * Color.green(pixel) + 0.114 * Color.blue(pixel);
	}

	Bitmap GreyScale(Bitmap bitmap) {
		return eachPixel(bitmap, pixel -> {
			double grey = grey(pixel);
			return withChannels(pixel, grey, grey, grey);
		});
	}

	static Bitmap Invert(Bitmap bitmap) {
		// Each channel becomes 255 minus itself, so 0x80336699 gives 0x80CC9966 with alpha 0x80
		// kept.
		return eachChannel(bitmap, channel -> 255 - channel);
	}

	/**
	 * Adds depth times each factor to the grey level. With depth 10 and factors 10, 10 and 0,
	 * pixel 0x336699 gives 192, 192 and 92. Pixel 0xF0F0F0 gives 340 for red and green, which
	 * clamps to 255.
	 */
	static Bitmap SepiaToneRed(Bitmap bitmap, int depth, double red, double green, double blue) {
		return eachPixel(bitmap, pixel -> {
			double grey = grey(pixel);
			return withChannels(pixel, grey + depth * red, grey + depth * green, grey + depth * blue);
		});
	}

	/**
	 * value may be negative: with -60 the channels 51, 102 and 153 become 0 after clamping, 42 and
	 * 93.
	 */
	static Bitmap Brightness(Bitmap bitmap, int value) {
		return eachChannel(bitmap, channel -> channel + value);
	}

	static Bitmap Contrast(Bitmap bitmap, double value) {
		// value 100 gives a factor of 4, so channel 102 maps to (102 - 127.5) * 4 + 127.5 = 25.5,
		// which is cast to 25. value -100 gives a factor of 0, which turns every channel into 127.
		double contrast = Math.pow((100 + value) / 100, 2);
		return eachChannel(bitmap, channel -> (channel - 127.5) * contrast + 127.5);
	}

	// Speckle noise: random colour bits are set in each pixel's channels.
	static Bitmap applyFleaEffect(Bitmap bitmap) {
		Random random = new Random();
		// nextInt(0x1000000) only reaches the low 24 bits, so alpha is never touched and any bit
		// already set in the source stays set.
		return eachPixel(bitmap, pixel -> pixel | random.nextInt(0x1000000));
	}
}
