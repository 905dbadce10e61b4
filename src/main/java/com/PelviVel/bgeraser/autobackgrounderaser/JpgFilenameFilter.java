/*
 * Accepts only names ending in lowercase ".jpg". The check is case-sensitive, so "photo.JPG" and
 * "photo.jpeg" are both rejected.
 */
package com.PelviVel.bgeraser.autobackgrounderaser;

import java.io.File;
import java.io.FilenameFilter;

final class JpgFilenameFilter implements FilenameFilter {
	final GalleryActivity owner;

	JpgFilenameFilter(final GalleryActivity galleryactivity) {
        owner = galleryactivity;
    }

    @Override
    public final boolean accept(File file, String s)
    {
        return s.endsWith(".jpg");
    }

}
