/*
 * Runs AppsXmlParser on a background thread against a fixed catalog address, filling
 * MainActivity.appList. The untyped doInBackground passes through to the typed one. Because
 * parseXmlData catches its own errors, the catch here only sees exceptions that escape it.
 */
package com.PelviVel.bgeraser.autobackgrounderaser;

import android.os.AsyncTask;

final class LoadAppsTask extends AsyncTask {
    final MainActivity activity;

    LoadAppsTask(MainActivity mainactivity1) {
        activity = mainactivity1;
    }

    @Override
    protected final Object doInBackground(Object aobj[]) {
        return doInBackground((String[])aobj);
    }

    protected final Boolean doInBackground(String... as) {
        AppsXmlParser appsxmlparser;
        try {
            appsxmlparser = new AppsXmlParser();
            appsxmlparser.parseXmlData("http://catalog.example/background/index.xml");
        }
        catch (Exception exception) {
            return Boolean.valueOf(false);
        }
        return Boolean.valueOf(true);
    }
}
