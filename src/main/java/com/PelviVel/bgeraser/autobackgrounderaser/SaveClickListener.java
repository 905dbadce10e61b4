/*
 * Saves what the erase view currently shows and moves on to the effects screen. It captures the
 * view's drawing cache and writes it to TempImage.jpg in the owner's storage directory. It then
 * records that path in EraseClass.imagePath, reloads the file as SharedState.thirdBitmap and
 * starts BgsClass.
 */
package com.PelviVel.bgeraser.autobackgrounderaser;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

final class SaveClickListener implements View.OnClickListener {
	final EraseClass owner;

	SaveClickListener(final EraseClass eraseclass) {
        owner = eraseclass;
    }

    @Override
    public final void onClick(View view)
    {
        owner.eraseView.getRootView();
        owner.eraseView.setDrawingCacheEnabled(true);
        Bitmap bitmap = owner.eraseView.getDrawingCache();
        owner.tempFile = new File(owner.storageDir.getAbsolutePath(), "TempImage.jpg");
        if(!owner.tempFile.exists())
            try
            {
                owner.tempFile.createNewFile();
            }
            catch(IOException _ex)
            {
                _ex.printStackTrace();
            }
        try
        {
            FileOutputStream fileoutputstream = new FileOutputStream(owner.tempFile);
            // PNG keeps the alpha channel, so erased areas stay transparent in the saved file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileoutputstream);
            fileoutputstream.close();
        }
        catch(IOException _ex)
        {
            _ex.printStackTrace();
            // On a write failure the cache is released, and the method returns before any path or
            // bitmap is set or the next screen starts.
            owner.eraseView.destroyDrawingCache();
            Toast.makeText(owner.getApplicationContext(), "image not saved", Toast.LENGTH_LONG).show();
            return;
        }
        EraseClass.imagePath = owner.tempFile.getAbsolutePath();
        owner.eraseView.destroyDrawingCache();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // Decodes at half the width and height, so a 1080x1920 capture becomes 540x960; ARGB_8888
        // keeps the transparency.
        options.inSampleSize = 2;
        SharedState.thirdBitmap = BitmapFactory.decodeFile(EraseClass.imagePath, options);
        Intent intent = new Intent(owner, BgsClass.class);
        owner.startActivity(intent);
    }

}
