/*
 * Robolectric tests of the start path: the splash delay, the catalog load in MainActivity, a
 * picked photo reaching EraseClass, and an entry whose image cannot be fetched. serveCatalog
 * starts a catalog server in its own JVM and routes HTTP through it as a proxy, so the feed's
 * catalog.example URLs resolve there. answerPick and appNames are shared with the other tests.
 * AsyncTasks are held in tasks and run only where a test runs them, followed by a looper idle that
 * delivers their results.
 */
package com.PelviVel.bgeraser.autobackgrounderaser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class StartAndCatalogTest {
	private static Process catalog;
	// AsyncTasks wait here until a test runs them, so no catalog load runs behind another test.
	private final List<Runnable> tasks = new ArrayList<>();

	/** Starts stubs/catalog/CatalogServer.java once and points the JVM's HTTP proxy setting at it. */
	static void serveCatalog() throws IOException {
		// catalog is static, so the server starts at most once per JVM and every test that needs
		// it shares it.
		if (catalog != null)
			return;
		catalog = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/catalog/CatalogServer.java", "0").start();
		// Blocks until the server prints its first line, which is taken as the port it listens on.
		String port = new BufferedReader(new InputStreamReader(catalog.getInputStream())).readLine();
		// The proxy settings send plain HTTP URL connections to the local server, whatever host a
		// URL names.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", port);
		// The server process is destroyed only when the JVM exits.
		Runtime.getRuntime().addShutdownHook(new Thread(catalog::destroy));
	}

	static List<String> appNames() {
		List<String> names = new ArrayList<>();
		for (Object app : MainActivity.appList)
			names.add(((AppInfo) app).appName);
		return names;
	}

	/** Answers a pick request as the device's picker would, with a PNG of the given width. */
	static void answerPick(Activity activity, Intent pick, int width) {
		// Putting the width in the URI keeps each answered photo distinct.
		Uri photo = Uri.parse("content://media/external/images/media/" + width);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		Bitmap.createBitmap(width, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		shadowOf(activity.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
		// receiveResult calls the activity's onActivityResult with RESULT_OK and this URI as data.
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
	}

	@Before
	public void holdTasks() {
		ShadowPausedAsyncTask.overrideExecutor(tasks::add);
	}

	@Test
	public void splashOpensMainActivity() {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		// Advancing the main looper by 3 seconds runs the splash screen's delayed post.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void catalogLoadsAndAppButtonsOpenEntriesTwoAndThree() throws IOException {
		serveCatalog();
		MainActivity.appList = null;
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.app_two).performClick();
		main.findViewById(R.id.app_three).performClick();
		// Before the held load runs, appList is null and the buttons start nothing.
		assertNull(shadowOf(main).getNextStartedActivity());

		tasks.forEach(Runnable::run);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("Photo Frames", "Collage Maker", "Sketch Filter"), appNames());
		assertEquals(32, MainActivity.appList.get(0).image.getWidth());
		// Buttons two and three open the catalog's second and third entries with ACTION_VIEW.
		main.findViewById(R.id.app_two).performClick();
		Intent second = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, second.getAction());
		assertEquals("http://catalog.example/apps/collage-maker", second.getDataString());
		main.findViewById(R.id.app_three).performClick();
		assertEquals("http://catalog.example/apps/sketch-filter", shadowOf(main).getNextStartedActivity().getDataString());
	}

	@Test
	public void pickedPhotoReachesEraseClass() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.pick).performClick();
		Intent pick = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());

		answerPick(main, pick, 40);
		assertEquals(40, SharedState.firstBitmap.getWidth());
		assertEquals(EraseClass.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void appWhoseImageCannotBeFetchedKeepsNameAndUrl() throws IOException {
		serveCatalog();
		File feed = File.createTempFile("feed", ".xml");
		Files.write(feed.toPath(), ("<apps><app><image>http://catalog.example/background/missing.png</image>"
				+ "<name>Lost</name><url>http://catalog.example/apps/lost</url></app></apps>").getBytes());
		// The parser is called directly on a file URI. The missing image leaves image null while
		// name and url are kept, and appList then starts with this entry.
		new AppsXmlParser().parseXmlData(feed.toURI().toString());
		AppInfo app = MainActivity.appList.get(0);
		assertNull(app.image);
		assertEquals("Lost", app.appName);
		assertEquals("http://catalog.example/apps/lost", app.getAppUrl());
	}
}
