/*
 * Opens the third catalog entry's URL with an ACTION_VIEW intent. The null and size checks make
 * taps do nothing until appList holds at least three entries.
 */
package com.PelviVel.bgeraser.autobackgrounderaser;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenThirdAppListener implements View.OnClickListener {
    final MainActivity activity;

    OpenThirdAppListener(MainActivity mainactivity1) {
        activity = mainactivity1;
    }

    @Override
    public final void onClick(View view) {
        if (MainActivity.appList != null && MainActivity.appList.size() >= 3) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MainActivity.appList.get(2).getAppUrl())));
        }
    }
}
