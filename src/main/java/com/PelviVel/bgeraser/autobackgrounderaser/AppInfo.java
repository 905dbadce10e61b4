/*
 * Plain holder for one catalog entry's icon, name and link; setters fill it, and other classes
 * read the package-private fields directly.
 */
package com.PelviVel.bgeraser.autobackgrounderaser;

import android.graphics.Bitmap;

/** One app of the catalog feed that AppsXmlParser reads. */
public final class AppInfo {
	Bitmap image;
	String appName;
	String appUrl;

	public final void setImage(Bitmap bitmap) {
		image = bitmap;
	}

	public final void setAppName(String name) {
		appName = name;
	}

	public final void setAppUrl(String url) {
		appUrl = url;
	}

	public final String getAppUrl() {
		return appUrl;
	}
}
