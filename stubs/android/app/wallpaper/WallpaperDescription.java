package android.app.wallpaper;

/**
 * Stand-in for an Android 16 class: Robolectric's wallpaper shadow names it on SDK 35, where
 * android-all lacks it, so setting a wallpaper needs this empty class on the class path.
 */
public class WallpaperDescription {
}
