/*
 * When the opacity dialog's OK button is tapped, closes the dialog that OpenDialogListener
 * created, reaching it through that listener's BgsClass.
 */
package com.PelviVel.bgeraser.autobackgrounderaser;

import android.view.View;

final class DismissDialogListener implements View.OnClickListener {
    final OpenDialogListener parent;

    DismissDialogListener(OpenDialogListener opendialoglistener1) {
        parent = opendialoglistener1;
    }

    @Override
    public final void onClick(View view) {
        parent.parent.alphaDialog.dismiss();
    }
}
