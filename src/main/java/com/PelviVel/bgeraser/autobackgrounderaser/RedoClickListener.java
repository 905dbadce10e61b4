/*
 * Redo button handler; delegates to the erase view, which restores the last undone stroke or shows
 * a toast when none is left.
 */
package com.PelviVel.bgeraser.autobackgrounderaser;

import android.view.View;

final class RedoClickListener implements View.OnClickListener {
	final EraseClass owner;

	RedoClickListener(final EraseClass eraseclass) {
        owner = eraseclass;
    }

    @Override
    public final void onClick(View view)
    {
        owner.eraseView.onClickRedo();
        owner.eraseView.invalidate();
    }

}
