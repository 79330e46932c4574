package com.zenroro.clectric.wp.util;

import android.graphics.Bitmap;

/**
 * Sizes a wallpaper for the detail screens and for the wallpaper manager.
 */
public class BitmapUtils {
	/**
	 * The copy shown on a detail screen: scaled down, keeping its proportions, to fit the screen
	 * size in Config; a bitmap that fits comes back as it is.
	 */
	public static Bitmap prepareDisplay(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// A screen size of 0 or less means none was recorded, so the bitmap is shown as it is.
		if (Config.screenWidth <= 0 || Config.screenHeight <= 0
				|| (width <= Config.screenWidth && height <= Config.screenHeight)) {
			return bitmap;
		}
		// For example, 1080 by 1920 on a 480 by 800 screen gives min(0.444, 0.417), so 450 by 800.
		float scale = Math.min((float) Config.screenWidth / width,
				(float) Config.screenHeight / height);
		// max(1, ...) stops a very thin picture from rounding a side to 0, which
		// createScaledBitmap rejects.
		return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)),
				Math.max(1, Math.round(height * scale)), true);
	}

	/**
	 * The bitmap scaled to the wallpaper size in Config, or as it is when the wallpaper manager
	 * gave no size (0 or less).
	 */
	public static Bitmap prepareWallpaper(Bitmap bitmap) {
		if (Config.wallpaperWidth <= 0 || Config.wallpaperHeight <= 0) {
			return bitmap;
		}
		// Stretched to exactly this size, without keeping proportions.
		return Bitmap.createScaledBitmap(bitmap, Config.wallpaperWidth, Config.wallpaperHeight,
				true);
	}
}
