/*
 * Opens a top-aligned, untitled dialog that holds a seek bar for the eraser radius and an OK
 * button. Each click builds a new Dialog and stores it and the bar on the owner, so
 * DialogOkListener and RadiusSeekListener reach them through it.
 */
package com.PelviVel.bgeraser.autobackgrounderaser;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.SeekBar;

final class RadiusDialogListener implements View.OnClickListener {
	final EraseClass owner;
	
	RadiusDialogListener(EraseClass eraseClass) {
		owner = eraseClass;
	}

	@Override
	public final void onClick(View v) {
		owner.dialog = new Dialog(owner);
		owner.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		owner.dialog.setContentView(R.layout.dialog);
		owner.radiusBar = (SeekBar) owner.dialog.findViewById(R.id.radiusbar);
		Button button = (Button) owner.dialog.findViewById(R.id.level_ok);
		owner.dialog.show();
		owner.dialog.getWindow().setGravity(Gravity.TOP);
		owner.radiusBar.setMax(200);
		owner.radiusBar.setProgress(owner.radius);
		owner.eraseView.setRadius(owner.radius);
		owner.eraseView.invalidate();
		// Registered after setProgress, so showing the stored radius does not trigger a save.
		owner.radiusBar.setOnSeekBarChangeListener(new RadiusSeekListener(this));
		button.setOnClickListener(new DialogOkListener(this));
	}

}
