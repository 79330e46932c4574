/*
 * Checks BitmapUtils' two resizers against Config's static screen and wallpaper sizes. Those sizes
 * are global, so each case sets them just before its call.
 */
package com.zenroro.clectric.wp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapUtilsTest {
	/**
	 * Shared and reused, because assertSame needs the very instance passed in.
	 */
	static final Bitmap PICTURE = Bitmap.createBitmap(600, 1000, Bitmap.Config.ARGB_8888);

	@Test
	public void displayCopyFitsTheScreenKeepingProportions() {
		Config.screenWidth = 480;
		Config.screenHeight = 1200;
		// Scaling 600×1000 by 480/600 = 0.8 gives 480×800, which fits under the 1200 height, so
		// the width is the limit.
		Bitmap shown = BitmapUtils.prepareDisplay(PICTURE);
		assertEquals(480, shown.getWidth());
		assertEquals(800, shown.getHeight());

		Config.screenWidth = 600;
		Config.screenHeight = 1000;
		// When the picture already matches the screen, the same object comes back, not a copy.
		assertSame(PICTURE, BitmapUtils.prepareDisplay(PICTURE));
	}

	@Test
	public void wallpaperTakesTheWallpaperSizeOrStaysAsItIs() {
		Config.wallpaperWidth = 960;
		Config.wallpaperHeight = 800;
		// The wallpaper size is taken exactly, even though 960×800 breaks the picture's 600:1000
		// proportions.
		Bitmap wallpaper = BitmapUtils.prepareWallpaper(PICTURE);
		assertEquals(960, wallpaper.getWidth());
		assertEquals(800, wallpaper.getHeight());

		Config.wallpaperWidth = 0;
		Config.wallpaperHeight = 0;
		// A zero wallpaper size leaves the picture as it is.
		assertSame(PICTURE, BitmapUtils.prepareWallpaper(PICTURE));
	}
}
