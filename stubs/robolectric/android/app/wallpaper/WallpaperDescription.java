// Stand-in: an empty class of an API 36 name that Robolectric 4.18.1's WallpaperManager shadow
// refers to; on the test class path it lets WallpaperManager run on SDK 35.
package android.app.wallpaper;

/**
 * Has none of the members of Android's own WallpaperDescription.
 */
public final class WallpaperDescription {
}
