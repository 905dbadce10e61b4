/*
 * Downloads an XML catalog from a given address and fills the static MainActivity.appList with
 * AppInfo entries. A pull-parser loop walks the events in order. An apps start tag creates a fresh
 * list and an app start tag begins a new AppInfo. Image, name and url tags fill the current entry,
 * and the image is fetched over HTTP as a Bitmap. An app end tag appends the entry, and the apps
 * end tag sets done, which stops the loop. Errors are logged, not thrown, so callers always get a
 * normal return.
 */
package com.PelviVel.bgeraser.autobackgrounderaser;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public final class AppsXmlParser {
	/**
	 * Holds the name of the last start or end tag seen. It keeps its previous value when an end
	 * tag reports no name.
	 */
	private String currentTag;
	private int eventType;
	/**
	 * Set when the closing apps tag is reached and never reset. A second parseXmlData call on the
	 * same instance therefore leaves the loop before reading any event.
	 */
	private boolean done;
	private AppInfo currentApp;
	private String appTag;

	private String appsTag;
	private String imageTag;
	private String nameTag;
	private String urlTag;
	private XmlPullParserFactory parserFactory;
	private XmlPullParser xmlParser;
	private URL url;
	private URLConnection connection;
	private InputStreamReader reader;

	public AppsXmlParser() {
		done = false;
	}

	/**
	 * Opens the image address, decodes the stream and returns the bitmap. Any IOException is
	 * logged and null is returned, and decodeStream itself yields null for data it cannot decode.
	 */
	private static Bitmap downloadBitmap(String s) {
		Bitmap bitmap;
		try {
			HttpURLConnection imageConnection = (HttpURLConnection) new URL(s).openConnection();
			imageConnection.setDoInput(true);
			imageConnection.connect();
			InputStream imageStream = imageConnection.getInputStream();
			bitmap = BitmapFactory.decodeStream(imageStream);
			imageStream.close();
		} catch (IOException e) {
			e.printStackTrace();
			bitmap = null;
		}
		return bitmap;
	}

	public final void parseXmlData(String s) {
		try {
			appsTag = "apps";
			appTag = "app";
			imageTag = "image";
			nameTag = "name";
			urlTag = "url";
			Bitmap bitmap;
			AppInfo appinfo;
			Log.i("Parsing:", "Connecting to website");
			parserFactory = XmlPullParserFactory.newInstance();
			parserFactory.setNamespaceAware(true);
			xmlParser = parserFactory.newPullParser();
			url = new URL(s);
			connection = url.openConnection();
			connection.setUseCaches(false);
			// Only the connection phase is limited, to 30 seconds. Reading the response has no
			// limit set here.
			connection.setConnectTimeout( 30000);
			reader = new InputStreamReader(connection.getInputStream());
			xmlParser.setInput(reader);
			Log.i("Parsing:", "start parsing");
			eventType = xmlParser.getEventType();
			// The loop ends at END_DOCUMENT or once done is set. The event is advanced at the
			// bottom of each pass.
			do {
				if (eventType == XmlPullParser.END_DOCUMENT || done) {
					break;
				}
				switch (eventType) {
				default:
					break;
				case XmlPullParser.START_TAG:
					try {
						currentTag = xmlParser.getName();
						if (currentTag.equalsIgnoreCase(appsTag)) {
							MainActivity.appList = new ArrayList<>();
						} else if (currentTag.equalsIgnoreCase(appTag)) {
							currentApp = new AppInfo();
						} else if (currentTag.equalsIgnoreCase(imageTag)) {
							// nextText reads the element's text and leaves the parser on that
							// element's end tag. The END_TAG case then sees "image", not "app",
							// and commits nothing.
							bitmap = downloadBitmap(xmlParser.nextText());
							currentApp.setImage(bitmap);
						} else if (currentTag.equalsIgnoreCase(nameTag)) {
							appinfo = currentApp;
							String namef = xmlParser.nextText();
							appinfo.setAppName(namef);
						} else if (currentTag.equalsIgnoreCase(urlTag)) {
							appinfo = currentApp;
							String launchurl = xmlParser.nextText();
							appinfo.setAppUrl(launchurl);
						}
					} catch (Exception ex) {
						if (currentTag.equalsIgnoreCase(appsTag)) {
							MainActivity.appList = new ArrayList<>();
							break;
						}
						if (currentTag.equalsIgnoreCase(appTag)) {
							currentApp = new AppInfo();
						} else if (currentTag.equalsIgnoreCase(imageTag)) {
							bitmap = null;
							currentApp.setImage(bitmap);
						} else if (currentTag.equalsIgnoreCase(nameTag)) {
							appinfo = currentApp;
							String namef = xmlParser.nextText();
							appinfo.setAppName(namef);
						} else if (currentTag.equalsIgnoreCase(urlTag)) {
							appinfo = currentApp;
							String launchurl = xmlParser.nextText();
							appinfo.setAppUrl(launchurl);
						}
						Log.e("Exception in parsing data", ex.getMessage());
					}
					break;
				case XmlPullParser.END_TAG:
					if (xmlParser.getName() != null) {
						currentTag = xmlParser.getName();
					}
					// An app end tag commits currentApp and clears it. Any image, name or url tags
					// that come after it and before the next app tag have no entry to fill.
					if (currentTag.equalsIgnoreCase(appTag)) {
						MainActivity.appList.add(currentApp);
						currentApp = null;
						Log.i("Parsing:", (new StringBuilder()).append(
								MainActivity.appList.size()).toString());
					} else if (currentTag.equalsIgnoreCase(appsTag)) {
						done = true;
					}
					break;
				}
				eventType = xmlParser.next();
			} while (true);
			Log.i("Parsing:", "end parsing");
			Log.i("List size:", (new StringBuilder()).append(MainActivity.appList.size())
					.toString());
		} catch (Exception e) {
			Log.i("Parsing:", "exception in parsing");
			Log.e("in XMLDataParse", e.getMessage());
		} finally {
			// The reader is closed on every path, including when the connection failed before it
			// was created.
			try {
				if (reader != null)
					reader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
