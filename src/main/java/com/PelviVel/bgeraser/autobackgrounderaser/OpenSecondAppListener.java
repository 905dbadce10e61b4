/*
 * Opens the second catalog entry's URL with an ACTION_VIEW intent. The null and size checks make
 * taps do nothing until appList holds at least two entries.
 */
package com.PelviVel.bgeraser.autobackgrounderaser;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenSecondAppListener implements View.OnClickListener {
    final MainActivity activity;

    OpenSecondAppListener(MainActivity mainactivity1) {
        activity = mainactivity1;
    }

    @Override
    public final void onClick(View view) {
        if (MainActivity.appList != null && MainActivity.appList.size() >= 2) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MainActivity.appList.get(1).getAppUrl())));
        }
    }
}
