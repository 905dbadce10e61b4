/*
 * Sets ShareImg's image as the device wallpaper. It scales imageBitmap to wallpaperWidth by
 * wallpaperHeight and keeps the result in wallpaperBitmap. It then asks WallpaperManager for
 * matching dimensions and one offset step, and sets the bitmap. An I/O failure from setBitmap, or
 * any other exception, shows "wallpaper not set".
 */
package com.PelviVel.bgeraser.autobackgrounderaser;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.IOException;

final class SetWallpaperListener implements View.OnClickListener {
    final ShareImg shareImg;

    SetWallpaperListener(ShareImg shareimg) {
        shareImg = shareimg;
    }

    @Override
    public final void onClick(View view) {
        try {
            try {
                // The file is opened and closed at once. An IOException, such as a missing file,
                // is only logged, and scaling goes on from imageBitmap.
                shareImg.imageStream = new FileInputStream(shareImg.imageFile);
                shareImg.imageStream.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
            // Filtering smooths the resize. A null bitmap or non-positive size throws, and the
            // outer catch handles it.
            shareImg.wallpaperBitmap = Bitmap.createScaledBitmap(shareImg.imageBitmap, shareImg.wallpaperWidth, shareImg.wallpaperHeight, true);
            WallpaperManager wallpapermanager = WallpaperManager.getInstance(shareImg);
            wallpapermanager.setWallpaperOffsetSteps(1.0F, 1.0F);
            wallpapermanager.suggestDesiredDimensions(shareImg.wallpaperWidth, shareImg.wallpaperHeight);
            WallpaperManager wallpapermanager1 = WallpaperManager.getInstance(shareImg.getApplicationContext());
            try {
                wallpapermanager1.setBitmap(shareImg.wallpaperBitmap);
                wallpapermanager1.suggestDesiredDimensions(shareImg.wallpaperWidth, shareImg.wallpaperHeight);
                Toast.makeText(shareImg.getApplicationContext(), "wallpaper set", 1000).show();
            }
            catch (IOException ioexception) {
                ioexception.printStackTrace();
                Toast.makeText(shareImg.getApplicationContext(), "wallpaper not set", 1000).show();
            }
        }
        catch (Exception exception) {
            Toast.makeText(shareImg.getApplicationContext(), "wallpaper not set", 1000).show();
        }
    }
}
