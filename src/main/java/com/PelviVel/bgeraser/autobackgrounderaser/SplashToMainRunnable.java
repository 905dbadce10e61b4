/*
 * When run, opens MainActivity and finishes the splash screen, so Back does not return to it.
 */
package com.PelviVel.bgeraser.autobackgrounderaser;

import android.content.Intent;

final class SplashToMainRunnable implements Runnable {
    final SplashScreen splash;

    SplashToMainRunnable(SplashScreen splashscreen1) {
        splash = splashscreen1;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(splash, MainActivity.class);
        splash.startActivity(intent);
        splash.finish();
    }
}
