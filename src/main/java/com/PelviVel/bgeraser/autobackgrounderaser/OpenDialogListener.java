package com.PelviVel.bgeraser.autobackgrounderaser;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.SeekBar;

final class OpenDialogListener implements View.OnClickListener {
    final BgsClass parent;

    OpenDialogListener(BgsClass bgsclass1) {
        parent = bgsclass1;
    }

    @Override
    public final void onClick(View view) {
        BgsClass bgsclass = parent;
        Dialog dialog = new Dialog(parent);
        bgsclass.alphaDialog = dialog;
        Dialog dialog2 = parent.alphaDialog;
        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Dialog dialog3 = parent.alphaDialog;
        dialog3.setContentView(R.layout.dialog);
        BgsClass bgsclass1 = parent;
        SeekBar seekbar = (SeekBar)bgsclass1.alphaDialog.findViewById(R.id.radiusbar);
        bgsclass1.alphaSeekBar = seekbar;
        Dialog dialog1 = parent.alphaDialog;
        Button button = (Button)dialog1.findViewById(R.id.level_ok);
        Dialog dialog4 = parent.alphaDialog;
        dialog4.show();
        parent.alphaDialog.getWindow().setGravity(Gravity.TOP);
        parent.alphaSeekBar.setMax(255);
        parent.alphaSeekBar.setProgress(255);
        parent.alphaSeekBar.setOnSeekBarChangeListener(new AlphaSeekListener(this));
        button.setOnClickListener(new DismissDialogListener(this));
    }
}
