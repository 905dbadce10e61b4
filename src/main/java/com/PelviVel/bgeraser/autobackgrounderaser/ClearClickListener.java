/*
 * Clear button handler: removes every stored erase stroke and redraws. The redo stack is left as
 * is, so strokes undone earlier can still be redone.
 */
package com.PelviVel.bgeraser.autobackgrounderaser;

import android.view.View;

final class ClearClickListener implements View.OnClickListener {
	final EraseClass owner;

    ClearClickListener(final EraseClass eraseclass) {
            owner = eraseclass;
        }

    @Override
    public final void onClick(View view)
    {
        owner.eraseView.paths.clear();
        owner.eraseView.invalidate();
    }

}
