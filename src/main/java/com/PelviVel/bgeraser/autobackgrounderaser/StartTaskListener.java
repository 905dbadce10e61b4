/*
 * Hides the tools panel, shows the effects panel and starts an EffectsLoadTask for bgs.
 * ToggleViewsListener reverses the panel swap.
 */
package com.PelviVel.bgeraser.autobackgrounderaser;

import android.view.View;

final class StartTaskListener implements View.OnClickListener {
    final BgsClass bgs;

    StartTaskListener(BgsClass bgsclass1) {
        bgs = bgsclass1;
    }

    @Override
    public final void onClick(View view) {
        bgs.toolsPanel.setVisibility(View.INVISIBLE);
        bgs.effectsPanel.setVisibility(View.VISIBLE);
        new EffectsLoadTask(bgs).execute(new Void[0]);
    }
}
