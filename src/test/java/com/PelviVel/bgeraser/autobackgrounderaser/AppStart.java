/*
 * Runs the launch path end to end. It serves the catalog, opens the splash screen and lets its
 * delay pass, builds MainActivity from the intent the splash started, and runs the catalog load.
 * It prints the screen reached and the apps loaded and asserts nothing.
 */
package com.PelviVel.bgeraser.autobackgrounderaser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts the app under Robolectric from its launcher, with the catalog stand-in serving:
 * mvn -q test -Dtest=AppStart (surefire does not run it with the tests).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws IOException {
		StartAndCatalogTest.serveCatalog();
		List<Runnable> tasks = new ArrayList<>();
		// AsyncTasks are queued instead of run, so the catalog load happens only at the forEach
		// below.
		ShadowPausedAsyncTask.overrideExecutor(tasks::add);
		Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		Activity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
		tasks.forEach(Runnable::run);
		// Idling delivers the results the tasks posted to the main thread before appNames reads
		// appList.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("Screen reached: " + main.getClass().getSimpleName());
		System.out.println("Apps loaded: " + StartAndCatalogTest.appNames());
	}
}
