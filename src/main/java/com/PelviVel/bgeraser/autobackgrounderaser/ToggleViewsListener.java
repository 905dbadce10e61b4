/*
 * Goes back from the effects panel to the tools panel by swapping their visibility, the reverse of
 * StartTaskListener. Nothing else changes.
 */
package com.PelviVel.bgeraser.autobackgrounderaser;

import android.view.View;

final class ToggleViewsListener implements View.OnClickListener {
    final BgsClass bgs;

    ToggleViewsListener(BgsClass bgsclass1) {
        bgs = bgsclass1;
    }

    @Override
    public final void onClick(View view) {
        bgs.effectsPanel.setVisibility(View.INVISIBLE);
        bgs.toolsPanel.setVisibility(View.VISIBLE);
    }
}
