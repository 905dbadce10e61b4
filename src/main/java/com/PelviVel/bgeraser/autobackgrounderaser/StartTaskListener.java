package com.PelviVel.bgeraser.autobackgrounderaser;

import android.view.View;

final class StartTaskListener implements View.OnClickListener {
    final BgsClass bgs;

    StartTaskListener(BgsClass bgsclass1) {
        bgs = bgsclass1;
    }

    @Override
    public final void onClick(View view) {
        BgsClass bgsclass = bgs;
        int i = View.INVISIBLE;
        bgsclass.toolsPanel.setVisibility(i);
        int j = View.VISIBLE;
        bgsclass.effectsPanel.setVisibility(j);
        BgsClass bgsclass1 = bgs;
        EffectsLoadTask effectloadtask = new EffectsLoadTask(bgsclass1);
        Void avoid[] = new Void[0];
        effectloadtask.execute(avoid);
    }
}
