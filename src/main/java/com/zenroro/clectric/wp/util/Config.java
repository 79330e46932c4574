package com.zenroro.clectric.wp.util;

/**
 * Settings shared by the screens: where the wallpaper server is, and the screen and wallpaper
 * sizes that SplashActivity and the set-wallpaper buttons record.
 */
public class Config {
	/** The wallpaper server, on this machine; README's start serves stubs/server there. */
	public static String baseUrl = "http://127.0.0.1:8000/";
	/**
	 * These stay 0 until set, and BitmapUtils leaves bitmaps unscaled while they do.
	 */
	public static int screenWidth;
	public static int screenHeight;
	public static int wallpaperWidth;
	public static int wallpaperHeight;
}
