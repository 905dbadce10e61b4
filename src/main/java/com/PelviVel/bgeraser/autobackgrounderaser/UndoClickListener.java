/*
 * Undo button handler; delegates to the erase view, which moves the latest stroke to the redo
 * stack or shows a toast when there is none.
 */
package com.PelviVel.bgeraser.autobackgrounderaser;

import android.view.View;

final class UndoClickListener implements View.OnClickListener {
	final EraseClass owner;

    UndoClickListener(final EraseClass eraseclass) {
        owner = eraseclass;
    }

    @Override
    public final void onClick(View view)
    {
        owner.eraseView.onClickUndo();
        owner.eraseView.invalidate();
    }

}
