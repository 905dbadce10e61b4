/*
 * Sets the gallery image chosen through GalleryItemClickListener as the device wallpaper. It
 * decodes files[selectedIndex] at full size and scales it to the owner's targetWidth by
 * targetHeight. Both bitmaps are kept in static GalleryActivity fields, and the scaled one goes to
 * WallpaperManager along with matching suggested dimensions.
 */
package com.PelviVel.bgeraser.autobackgrounderaser;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.IOException;

final class WallpaperClickListener implements View.OnClickListener {
	final GalleryActivity owner;
	
	WallpaperClickListener(GalleryActivity galleryactivity) {
		owner = galleryactivity;
	}

	@Override
	public final void onClick(View view) {
		try {
			try
	        {
	            owner.inputStream = new FileInputStream(owner.files[owner.selectedIndex].getAbsolutePath());
	            owner.inputStream.close();
	        }
	        catch(IOException _ex)
	        {
	            _ex.printStackTrace();
	        }
			GalleryActivity.decodedBitmap = BitmapFactory.decodeFile(owner.files[owner.selectedIndex].getAbsolutePath());
	        // Scaled to exactly the target size without keeping the aspect ratio, so it matches
	        // the dimensions suggested below.
	        GalleryActivity.wallpaperBitmap = Bitmap.createScaledBitmap(GalleryActivity.decodedBitmap, owner.targetWidth, owner.targetHeight, true);
	        WallpaperManager wallpapermanager = WallpaperManager.getInstance(owner);
	        wallpapermanager.setWallpaperOffsetSteps(1.0F, 1.0F);
	        wallpapermanager.suggestDesiredDimensions(owner.targetWidth, owner.targetHeight);
	        WallpaperManager wallpapermanager1 = WallpaperManager.getInstance(owner.getApplicationContext());
	        try {
	            wallpapermanager1.setBitmap(GalleryActivity.wallpaperBitmap);
	            wallpapermanager1.suggestDesiredDimensions(owner.targetWidth, owner.targetHeight);
	            Toast.makeText(owner.getApplicationContext(), "wallpaper set", 1000).show();
	        } 
	        catch(IOException ioexception) {
	            // An IOException from setBitmap shows the failure toast here and does not reach
	            // the outer catch.
	            ioexception.printStackTrace();
	            Toast.makeText(owner.getApplicationContext(), "wallpaper not set", 1000).show();
	        }
		} catch(Exception exception) {
            // Any other exception, for example from the index lookup, decoding or scaling, ends in
            // the same failure toast.
            Toast.makeText(owner.getApplicationContext(), "wallpaper not set", 1000).show();
        }

	}

}
