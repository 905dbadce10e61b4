/*
 * Runs a background job that fills the owner activity's effects array with seven preview bitmaps
 * derived from BgsClass.originalBitmap, and shows a non-cancelable spinner while it works.
 * onPreExecute shows the dialog on the UI thread, doInBackground builds the array off it, and
 * onPostExecute dismisses the dialog. The raw-typed AsyncTask overrides only cast their arguments
 * and forward to the typed Void methods.
 */
package com.PelviVel.bgeraser.autobackgrounderaser;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

final class EffectsLoadTask extends AsyncTask
{

    final BgsClass owner;

    EffectsLoadTask(BgsClass bgsclass)
    {
        owner = bgsclass;
        // The dialog is created here with the activity as its context, so onPreExecute can show it
        // straight away.
        progressDialog = new ProgressDialog(bgsclass);
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        onPostExecute((Void)obj);
    }

    @Override
    protected final Object doInBackground(Object aobj[])
    {
        return doInBackground((Void[])aobj);
    }

    // Builds the effect previews once; without a source image every slot holds the (null) original.
    protected final Void doInBackground(Void avoid[])
    {
        try
        {
            // Skipped when effects already exists, so running the task again keeps the earlier
            // previews.
            if(owner.effects == null)
            {
                if(BgsClass.originalBitmap != null)
                {
                    Bitmap bitmap = owner.GreyScale(BgsClass.originalBitmap);
                    Bitmap bitmap1 = BgsClass.Invert(BgsClass.originalBitmap);
                    Bitmap bitmap2 = BgsClass.SepiaToneRed(BgsClass.originalBitmap, 10, 10D, 10D, 0D);
                    Bitmap bitmap3 = BgsClass.Brightness(BgsClass.originalBitmap, 60);
                    Bitmap bitmap4 = BgsClass.Contrast(BgsClass.originalBitmap, 100D);
                    Bitmap bitmap5 = BgsClass.applyFleaEffect(BgsClass.originalBitmap);
                    // Slot order matters: index 0 is the untouched original, and 1 to 6 are the
                    // grey, inverted, sepia, brightened, contrasted and flea versions.
                    // PreviewItemClickListener shows effects[i] for tapped item i.
                    owner.effects = (new Bitmap[] {
                        BgsClass.originalBitmap, bitmap, bitmap1, bitmap2, bitmap3, bitmap4, bitmap5
                    });
                } else
                {
                    owner.effects = (new Bitmap[] {
                        BgsClass.originalBitmap, BgsClass.originalBitmap, BgsClass.originalBitmap, BgsClass.originalBitmap, BgsClass.originalBitmap, BgsClass.originalBitmap, BgsClass.originalBitmap
                    });
                }
            }
        }
        catch(Exception _ex) { }
        // Also reached after a filter throws; in that case effects was never assigned and stays
        // null.
        return null;
    }

    protected final void onPostExecute(Void result)
    {
        progressDialog.dismiss();
        super.onPostExecute(result);
    }

    @Override
    protected final void onPreExecute()
    {
        super.onPreExecute();
        progressDialog.setMessage("Effects Loading...");
        progressDialog.setIndeterminate(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Back press or an outside touch cannot dismiss it; only onPostExecute closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    ProgressDialog progressDialog;
}
