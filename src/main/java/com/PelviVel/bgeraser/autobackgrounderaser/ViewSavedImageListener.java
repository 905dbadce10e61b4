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
        Dialog dialog1 = dialog;
        dialog1.dismiss();
        Intent intent = new Intent(owner.bgs, com.PelviVel.bgeraser.autobackgrounderaser.ShareImg.class);
        Bundle bundle = new Bundle();
        String s = owner.bgs.savedFile.getAbsolutePath();
        bundle.putString("imagepathh", s);
        intent.putExtras(bundle);
        owner.bgs.startActivity(intent);
        owner.bgs.finish();
    }
}
