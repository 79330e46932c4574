package android.app.wallpaper;

/**
 * Empty placeholder for an SDK 36 class that Robolectric's WallpaperManager shadow refers to and
 * SDK 35 lacks; it only lets that shadow load.
 */
public final class WallpaperDescription {
}
