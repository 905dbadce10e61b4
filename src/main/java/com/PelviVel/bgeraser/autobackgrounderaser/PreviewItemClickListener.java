/*
 * Shows the effect preview at the tapped position in the main image view. Position i indexes
 * effects directly, so item 0 shows the original.
 */
package com.PelviVel.bgeraser.autobackgrounderaser;

import android.view.View;
import android.widget.AdapterView;

final class PreviewItemClickListener implements AdapterView.OnItemClickListener {
	final BgsClass owner;

    PreviewItemClickListener(final BgsClass bgsclass) {
        owner = bgsclass;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        owner.imageView.setImageBitmap(owner.effects[i]);
    }

}
