/*
 * Applies each seek bar change live. The value, 0 to 200, becomes the owner's radius, is committed
 * to preferences under "progreeess", and is passed to the erase view for circles added later.
 */
package com.PelviVel.bgeraser.autobackgrounderaser;

import android.widget.SeekBar;

final class RadiusSeekListener implements SeekBar.OnSeekBarChangeListener {
	final RadiusDialogListener owner;
	
	RadiusSeekListener(RadiusDialogListener radiusDialogListener) {
		owner = radiusDialogListener;
	}

	@Override
	public void onProgressChanged(SeekBar seekbar, int i, boolean flag) {
		owner.owner.radius = i;
        owner.owner.editor.putInt("progreeess", owner.owner.radius);
        owner.owner.editor.commit();
        owner.owner.eraseView.setRadius(owner.owner.radius);
        owner.owner.eraseView.invalidate();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekbar) {}

	@Override
	public void onStopTrackingTouch(SeekBar seekbar) {}
	
}
