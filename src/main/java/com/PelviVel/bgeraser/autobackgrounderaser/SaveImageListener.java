package com.PelviVel.bgeraser.autobackgrounderaser;

import android.app.Dialog;
import android.content.Context;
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
        BgsClass bgsclass = bgs;
        File file = bgsclass.saveDirectory;
        String s = (new StringBuilder()).append(String.valueOf(System.currentTimeMillis())).append("erase.jpg").toString();
        File file1 = new File(file.getAbsolutePath(), s);
        bgsclass.savedFile = file1;
        BgsClass bgsclass1 = bgs;
        if(!bgsclass1.savedFile.exists()) {
            File file6 = bgsclass1.savedFile;
            try {
                file6.createNewFile();
            }
            catch (IOException ioexception1) {
                ioexception1.printStackTrace();
            }
        }
        File file2 = bgs.savedFile;
        Bitmap bitmap1 = bitmap;
        Bitmap.CompressFormat compressformat = Bitmap.CompressFormat.JPEG;
        try {
            FileOutputStream fileoutputstream = new FileOutputStream(file2);
            bitmap1.compress(compressformat, 100, fileoutputstream);
            fileoutputstream.close();
        }
        catch (IOException ioexception) {
            ioexception.printStackTrace();
            file2.delete();
            bgs.editorLayout.destroyDrawingCache();
            Toast.makeText(bgs.getApplicationContext(), "image not saved", Toast.LENGTH_LONG).show();
            return;
        }
        Toast toast = Toast.makeText(bgs.getApplicationContext(), "image saved", Toast.LENGTH_LONG);
        toast.show();
        bgs.onSavedImage(bgs.savedFile);
        bgs.editorLayout.destroyDrawingCache();
        Dialog dialog = new Dialog(bgs);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        ColorDrawable colordrawable = new ColorDrawable(Color.TRANSPARENT);
        dialog.getWindow().setBackgroundDrawable(colordrawable);
        dialog.setContentView(R.layout.customsavedialog);
        RelativeLayout relativelayout = (RelativeLayout)dialog.findViewById(R.id.mainlayout);
        ViewGroup.LayoutParams mainlayoutparams = relativelayout.getLayoutParams();
        mainlayoutparams.width = BgsClass.screenWidth;
        mainlayoutparams.width = mainlayoutparams.width - mainlayoutparams.width / 4;
        mainlayoutparams.height = BgsClass.screenHeight;
        mainlayoutparams.height = mainlayoutparams.height - mainlayoutparams.height / 2;
        ImageView imageview = (ImageView)dialog.findViewById(R.id.imageView1);
        ViewGroup.LayoutParams appli = imageview.getLayoutParams();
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
        long l = SharedState.lastSaveTime;
        long l1;
        l1 = (new Date()).getTime();
        // The save dialog is shown on the first save and when the last one is over two minutes old.
        if(l < l1 - 120000L || SharedState.saveCount == 1) {
            Dialog myDialogue = dialog;
            myDialogue.show();
            Date date3 = new Date();
            SharedState.lastSaveTime = date3.getTime();
            SharedState.saveCount = SharedState.saveCount + 1;
            return;
        }
        Context context = bgs.getApplicationContext();
        CharSequence charsequence = "Image Saved";
        int i = Toast.LENGTH_LONG;
        Toast.makeText(context, charsequence, i).show();
        Intent intent = new Intent(bgs, com.PelviVel.bgeraser.autobackgrounderaser.ShareImg.class);
        Bundle bundle = new Bundle();
        String path = bgs.savedFile.getAbsolutePath();
        bundle.putString("imagepathh", path);
        intent.putExtras(bundle);
        bgs.startActivity(intent);
        bgs.finish();
    }
}
