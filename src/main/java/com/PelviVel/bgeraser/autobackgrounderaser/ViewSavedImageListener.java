/*
 * Handles the second image in the save dialog. It closes the dialog, opens ShareImg with the saved
 * file path under imagepathh, and finishes the editor. It sends no dfd extra, matching the path
 * taken when the dialog is skipped.
 */
package com.PelviVel.bgeraser.autobackgrounderaser;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class ViewSavedImageListener implements View.OnClickListener {
    private final Dialog dialog;
    final SaveImageListener owner;

    ViewSavedImageListener(SaveImageListener saveimagelistener1, Dialog dialog1) {
        owner = saveimagelistener1;
        dialog = dialog1;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        Intent intent = new Intent(owner.bgs, ShareImg.class);
        Bundle bundle = new Bundle();
        bundle.putString("imagepathh", owner.bgs.savedFile.getAbsolutePath());
        intent.putExtras(bundle);
        owner.bgs.startActivity(intent);
        owner.bgs.finish();
    }
}
