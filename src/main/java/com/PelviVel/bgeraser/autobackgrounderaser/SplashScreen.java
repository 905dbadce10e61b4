/*
 * Shows the splash layout, then after 3000 ms on the main looper runs SplashToMainRunnable, which
 * opens MainActivity.
 */
package com.PelviVel.bgeraser.autobackgrounderaser;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class SplashScreen extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		new Handler(Looper.getMainLooper()).postDelayed(new SplashToMainRunnable(this), 3000);
	}
}
