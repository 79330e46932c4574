/*
 * Host tests of the bundled-picture path. Before each test the Home tab's grid is tapped at
 * position 1, opening ActivityDetail on the second of three bundled pictures; paging, set, share
 * and save are then checked. Pictures are identified by their centre pixel, and the expected
 * colour is read from the matching full-size asset.
 */
package com.zenroro.clectric.wp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

public class HomeTest extends HostTestBase {
	MainTabActivity main;
	ActivityDetail detail;

	/**
	 * Removes the next recorded activity start from the application shadow, so repeated calls
	 * don't return the same intent.
	 */
	static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** The colour in the middle of a picture. */
	static int colour(Bitmap picture) {
		// For a 60 by 100 picture, that is the pixel at 30, 50.
		return picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
	}

	static int shownColour(ImageView view) {
		// Assumes the view holds a BitmapDrawable, as setImageBitmap gives it.
		return colour(((BitmapDrawable) view.getDrawable()).getBitmap());
	}

	/** The colour of bundled picture number n (1 to 3), each of its own. */
	int assetColour(int n) throws IOException {
		// Reads paper/bg_image/wp0n.jpg, so n must be a single digit: n = 2 gives wp02.jpg.
		return colour(BitmapFactory.decodeStream(
				detail.getAssets().open("paper/bg_image/wp0" + n + ".jpg")));
	}

	/** Opens the picture at that position from the Home tab's grid, as a tap does. */
	void openFromHome(int position) {
		main = startMainTabs().get();
		ActivityHome home = (ActivityHome) MainTabsTest.current(main);
		GridView grid = home.findViewById(R.id.gridview);
		// The grid holds three bundled thumbnails.
		assertEquals(3, grid.getAdapter().getCount());
		grid.performItemClick(null, position, position);
		Intent intent = nextStarted();
		assertEquals(ActivityDetail.class.getName(), intent.getComponent().getClassName());
		assertEquals(position, intent.getIntExtra("position", -1));
		assertTrue(intent.getBooleanExtra("local", false));
		detail = Robolectric.buildActivity(ActivityDetail.class, intent).setup().get();
	}

	void click(int button) {
		detail.findViewById(button).performClick();
	}

	@Before
	public void openSecondPicture() {
		// Every test starts at position 1, the second picture, so paging can go both ways.
		openFromHome(1);
	}

	@Test
	public void tapShowsThatBundledPicture() throws IOException {
		assertEquals(1, detail.position);
		assertEquals(assetColour(2), shownColour(detail.bigImage));
	}

	@Test
	public void pagingStopsAtBothEndsWithToasts() throws IOException {
		// From 1, Next shows wp03 at 2; Next at 2 toasts pagelast; two Previous reach 0 and wp01;
		// Previous at 0 toasts pagefirst.
		click(R.id.nextbtn);
		assertEquals(assetColour(3), shownColour(detail.bigImage));
		click(R.id.nextbtn);
		assertEquals(2, detail.position);
		assertEquals(detail.getString(R.string.pagelast), ShadowToast.getTextOfLatestToast());
		click(R.id.previousbtn);
		click(R.id.previousbtn);
		assertEquals(assetColour(1), shownColour(detail.bigImage));
		click(R.id.previousbtn);
		assertEquals(0, detail.position);
		assertEquals(detail.getString(R.string.pagefirst), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void setMakesThePictureTheWallpaper() throws IOException {
		click(R.id.setbtn);
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(detail))
				.getBitmap(WallpaperManager.FLAG_SYSTEM);
		assertEquals(assetColour(2), colour(wallpaper));
		assertEquals(detail.getString(R.string.setwallpaper), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareStartsAChooserWithTheTexts() {
		click(R.id.sharebtn);
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(detail.getString(R.string.subject), send.getStringExtra(Intent.EXTRA_SUBJECT));
		// From this screen, EXTRA_TEXT is the recommend string alone.
		assertEquals(detail.getString(R.string.recommend), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void saveWritesTheJpegToTheCard() {
		// Saving needs the card mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		click(R.id.downbtn);
		File saved = new File(Environment.getExternalStorageDirectory(), "popularwp/wp02.jpg");
		// Saving finishes asynchronously, so the test loops until both the toast and a non-empty
		// file exist.
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null && saved.length() > 0);
		assertEquals(detail.getString(R.string.download_msg), ShadowToast.getTextOfLatestToast());
		BitmapFactory.Options size = new BitmapFactory.Options();
		size.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(saved.getPath(), size);
		// Only the saved JPEG's bounds are decoded: 480 by 800, the screen size that
		// HostTestBase's w480dp-h800dp-mdpi qualifiers give at one pixel per dp.
		assertEquals(480, size.outWidth);
		assertEquals(800, size.outHeight);
		ActivityDownload saves = (ActivityDownload) MainTabsTest.showTab(main, R.id.radio_button2);
		// The Download tab then lists the new file first; the card was empty, so it is the only
		// one.
		assertEquals(saved.getPath(), saves.imagePaths.get(0));
	}
}
