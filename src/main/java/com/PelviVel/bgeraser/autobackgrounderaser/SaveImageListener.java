/*
 * Saves the composed editor layout as a JPEG and then sends the user on to ShareImg. It captures
 * editorLayout through its drawing cache, writes the image to a time-stamped file in
 * saveDirectory, calls bgs.onSavedImage and frees the cache. On the first save, or when the last
 * shown dialog is over two minutes old, it shows a dialog sized to the screen whose two images
 * lead to ShareImg through ShareSavedImageListener or ViewSavedImageListener. Otherwise it goes
 * straight to ShareImg. Both paths finish BgsClass.
 */
package com.PelviVel.bgeraser.autobackgrounderaser;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

final class SaveImageListener implements View.OnClickListener {
    final BgsClass bgs;

    SaveImageListener(BgsClass bgsclass1) {
        bgs = bgsclass1;
    }

    @Override
    public final void onClick(View view) {
        bgs.editorLayout.getRootView();
        bgs.editorLayout.setDrawingCacheEnabled(true);
        Bitmap bitmap = bgs.editorLayout.getDrawingCache();
        // The name is the current time in milliseconds followed by erase.jpg, so saves made in
        // different milliseconds get different files.
        bgs.savedFile = new File(bgs.saveDirectory.getAbsolutePath(), System.currentTimeMillis() + "erase.jpg");
        // If createNewFile fails, the error is only logged and the write below is still tried.
        if(!bgs.savedFile.exists()) {
            try {
                bgs.savedFile.createNewFile();
            }
            catch (IOException ioexception1) {
                ioexception1.printStackTrace();
            }
        }
        try {
            FileOutputStream fileoutputstream = new FileOutputStream(bgs.savedFile);
            // Quality 100 gives the largest, least-compressed JPEG.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileoutputstream);
            fileoutputstream.close();
        }
        catch (IOException ioexception) {
            ioexception.printStackTrace();
            bgs.savedFile.delete();
            bgs.editorLayout.destroyDrawingCache();
            Toast.makeText(bgs.getApplicationContext(), "image not saved", Toast.LENGTH_LONG).show();
            return;
        }
        Toast.makeText(bgs.getApplicationContext(), "image saved", Toast.LENGTH_LONG).show();
        bgs.onSavedImage(bgs.savedFile);
        bgs.editorLayout.destroyDrawingCache();
        Dialog dialog = new Dialog(bgs);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.customsavedialog);
        RelativeLayout relativelayout = (RelativeLayout)dialog.findViewById(R.id.mainlayout);
        ViewGroup.LayoutParams mainlayoutparams = relativelayout.getLayoutParams();
        // The dialog box is 3/4 of the screen width and 1/2 of its height. For example, a
        // 1080x1920 screen gives 810x960.
        mainlayoutparams.width = BgsClass.screenWidth;
        mainlayoutparams.width = mainlayoutparams.width - mainlayoutparams.width / 4;
        mainlayoutparams.height = BgsClass.screenHeight;
        mainlayoutparams.height = mainlayoutparams.height - mainlayoutparams.height / 2;
        ImageView imageview = (ImageView)dialog.findViewById(R.id.imageView1);
        ViewGroup.LayoutParams appli = imageview.getLayoutParams();
        // Each image gets half of that box in both directions, for example 405x480 on the same
        // screen.
        appli.width = BgsClass.screenWidth;
        appli.width = appli.width - appli.width / 4;
        appli.width = appli.width / 2;
        appli.height = BgsClass.screenHeight;
        appli.height = appli.height - appli.height / 2;
        appli.height = appli.height / 2;
        ImageView imageview1 = (ImageView)dialog.findViewById(R.id.imageView2);
        ViewGroup.LayoutParams appii = imageview1.getLayoutParams();
        appii.width = BgsClass.screenWidth;
        appii.width = appii.width - appii.width / 4;
        appii.width = appii.width / 2;
        appii.height = BgsClass.screenHeight;
        appii.height = appii.height - appii.height / 2;
        appii.height = appii.height / 2;
        imageview.setOnClickListener(new ShareSavedImageListener(this, dialog));
        imageview1.setOnClickListener(new ViewSavedImageListener(this, dialog));
        // The save dialog is shown on the first save and when the last one is over two minutes old.
        if(SharedState.lastSaveTime < new Date().getTime() - 120000L || SharedState.saveCount == 1) {
            dialog.show();
            // The time and count change only when the dialog is shown. The two-minute window
            // therefore counts from the last dialog, not the last save.
            SharedState.lastSaveTime = new Date().getTime();
            SharedState.saveCount++;
            return;
        }
        // Without the dialog, ShareImg gets only the file path under imagepathh, with no dfd
        // extra.
        Toast.makeText(bgs.getApplicationContext(), "Image Saved", Toast.LENGTH_LONG).show();
        Intent intent = new Intent(bgs, ShareImg.class);
        Bundle bundle = new Bundle();
        bundle.putString("imagepathh", bgs.savedFile.getAbsolutePath());
        intent.putExtras(bundle);
        bgs.startActivity(intent);
        bgs.finish();
    }
}
