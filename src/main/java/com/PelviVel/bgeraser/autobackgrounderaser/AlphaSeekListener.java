/*
 * Applies the opacity slider's position to the editor. Each progress value, 0 to 255 as set up by
 * OpenDialogListener, is stored in alphaValue and set as the foreground image's alpha.
 */
package com.PelviVel.bgeraser.autobackgrounderaser;

import android.widget.SeekBar;

final class AlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
    final OpenDialogListener parent;

    AlphaSeekListener(OpenDialogListener opendialoglistener1) {
        parent = opendialoglistener1;
    }

    @Override
    public final void onProgressChanged(SeekBar seekbar, int i, boolean flag) {
        parent.parent.alphaValue = i;
        parent.parent.foregroundImage.setAlpha(i);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekbar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekbar) {
    }
}
