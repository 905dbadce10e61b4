/*
 * OK button of the brush radius dialog. It only closes the dialog, because the seek bar has
 * already applied each radius change live.
 */
package com.PelviVel.bgeraser.autobackgrounderaser;

import android.view.View;

final class DialogOkListener implements View.OnClickListener {
	final RadiusDialogListener owner;
	
	DialogOkListener(final RadiusDialogListener radiusdialoglistener) {
		owner = radiusdialoglistener;
	}

	@Override
	public void onClick(View view) {
		owner.owner.dialog.dismiss();
	}
}
