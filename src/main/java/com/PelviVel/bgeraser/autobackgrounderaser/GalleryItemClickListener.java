/*
 * Gallery tap handler: stores the tapped position as selectedIndex, which the wallpaper button
 * later reads, and previews files[i] in previewView. List positions must therefore match the order
 * of the files array.
 */
package com.PelviVel.bgeraser.autobackgrounderaser;

import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

final class GalleryItemClickListener implements AdapterView.OnItemClickListener {
	final GalleryActivity owner;

    GalleryItemClickListener(final GalleryActivity galleryactivity) {
        owner = galleryactivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        owner.selectedIndex = i;
        owner.previewView.setImageURI(Uri.fromFile(owner.files[i]));
    }
}
