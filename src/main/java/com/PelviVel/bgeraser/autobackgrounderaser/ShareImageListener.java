/*
 * Click handler that sends the owning ShareImg screen's image file to whichever app the user picks
 * from a system chooser, showing a short toast instead if building or launching the share intent
 * throws.
 */
package com.PelviVel.bgeraser.autobackgrounderaser;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

final class ShareImageListener implements View.OnClickListener {
    final ShareImg shareImg;

    ShareImageListener(ShareImg shareimg) {
        shareImg = shareimg;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        try {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shareImg.imageFile));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            shareImg.startActivity(Intent.createChooser(intent, "Share via"));
        }
        catch (Exception ex) {
            // Any exception from creating the file URI or starting the chooser lands here.
            Toast.makeText(shareImg.getApplicationContext(), "image not saved", Toast.LENGTH_SHORT).show();
        }
    }
}
