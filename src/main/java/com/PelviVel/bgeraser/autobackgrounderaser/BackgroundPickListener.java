/*
 * Handles taps in BgsClass's background picker. Position 0 opens the system gallery with
 * ACTION_PICK and request code 0, so the chosen image comes back through BgsClass's activity
 * result. Positions 1 to 10 decode the bundled drawables bg1 to bg10 and show the result as the
 * background. The decoded bitmap replaces bgs.backgroundBitmap, which other editor code reads.
 */
package com.PelviVel.bgeraser.autobackgrounderaser;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

final class BackgroundPickListener implements AdapterView.OnItemClickListener {
    final BgsClass bgs;

    BackgroundPickListener(BgsClass bgsclass1) {
        bgs = bgsclass1;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        try {
            if(i == 0) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                bgs.startActivityForResult(intent, 0);
            }
            // inSampleSize 2 halves each dimension. For example, a 1080x1920 drawable decodes as
            // 540x960, a quarter of the pixels, and at 4 bytes per ARGB_8888 pixel it takes about
            // 2 MB.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inSampleSize = 2;
            if(i == 1) {
                bgs.backgroundBitmap = BitmapFactory.decodeResource(bgs.getResources(), R.drawable.bg1, options);
                bgs.backgroundImage.setImageBitmap(bgs.backgroundBitmap);
            }
            if(i == 2) {
                bgs.backgroundBitmap = BitmapFactory.decodeResource(bgs.getResources(), R.drawable.bg2, options);
                bgs.backgroundImage.setImageBitmap(bgs.backgroundBitmap);
            }
            if(i == 3) {
                bgs.backgroundBitmap = BitmapFactory.decodeResource(bgs.getResources(), R.drawable.bg3, options);
                bgs.backgroundImage.setImageBitmap(bgs.backgroundBitmap);
            }
            if(i == 4) {
                bgs.backgroundBitmap = BitmapFactory.decodeResource(bgs.getResources(), R.drawable.bg4, options);
                bgs.backgroundImage.setImageBitmap(bgs.backgroundBitmap);
            }
            if(i == 5) {
                bgs.backgroundBitmap = BitmapFactory.decodeResource(bgs.getResources(), R.drawable.bg5, options);
                bgs.backgroundImage.setImageBitmap(bgs.backgroundBitmap);
            }
            if(i == 6) {
                bgs.backgroundBitmap = BitmapFactory.decodeResource(bgs.getResources(), R.drawable.bg6, options);
                bgs.backgroundImage.setImageBitmap(bgs.backgroundBitmap);
            }
            if(i == 7) {
                bgs.backgroundBitmap = BitmapFactory.decodeResource(bgs.getResources(), R.drawable.bg7, options);
                bgs.backgroundImage.setImageBitmap(bgs.backgroundBitmap);
            }
            if(i == 8) {
                bgs.backgroundBitmap = BitmapFactory.decodeResource(bgs.getResources(), R.drawable.bg8, options);
                bgs.backgroundImage.setImageBitmap(bgs.backgroundBitmap);
            }
            if(i == 9) {
                bgs.backgroundBitmap = BitmapFactory.decodeResource(bgs.getResources(), R.drawable.bg9, options);
                bgs.backgroundImage.setImageBitmap(bgs.backgroundBitmap);
            }
            if(i == 10) {
                bgs.backgroundBitmap = BitmapFactory.decodeResource(bgs.getResources(), R.drawable.bg10, options);
                bgs.backgroundImage.setImageBitmap(bgs.backgroundBitmap);
            }
        } catch(Exception exception) {}
    }
}
