/*
 * On click, builds a new title-less dialog from R.layout.dialog, pinned to the top of the screen,
 * with an opacity slider and an OK button. Each click replaces parent.alphaDialog and
 * parent.alphaSeekBar with new ones.
 */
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
        parent.alphaDialog = new Dialog(parent);
        parent.alphaDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        parent.alphaDialog.setContentView(R.layout.dialog);
        parent.alphaSeekBar = (SeekBar)parent.alphaDialog.findViewById(R.id.radiusbar);
        Button button = (Button)parent.alphaDialog.findViewById(R.id.level_ok);
        parent.alphaDialog.show();
        parent.alphaDialog.getWindow().setGravity(Gravity.TOP);
        // The range 0 to 255 matches the alpha values that AlphaSeekListener passes to setAlpha,
        // and the slider starts fully opaque.
        parent.alphaSeekBar.setMax(255);
        parent.alphaSeekBar.setProgress(255);
        // The listener is attached after setProgress, so setting the initial 255 does not
        // overwrite the existing alphaValue or the image's alpha.
        parent.alphaSeekBar.setOnSeekBarChangeListener(new AlphaSeekListener(this));
        button.setOnClickListener(new DismissDialogListener(this));
    }
}
