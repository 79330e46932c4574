/*
 * Host tests of the saved-pictures path. Pictures are written under the card's popularwp folder,
 * the Download tab's grid is checked, and a tap opens ActivityLocalDetail, whose paging, set, save
 * and share buttons are exercised. Each picture is a single colour, so a picture is identified by
 * its centre pixel instead of by comparing files.
 */
package com.zenroro.clectric.wp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DownloadTest extends HostTestBase {
	/**
	 * The folder the app saves into and lists, as HomeTest's save test also shows.
	 */
	static final File SAVED = new File(CARD, "popularwp");
	ActivityController<MainTabActivity> tabs;
	ActivityLocalDetail local;

	static File picture(String path, int colour) throws IOException {
		File file = new File(SAVED, path);
		file.getParentFile().mkdirs();
		// A single colour throughout; fileColour reads the file back, so the slight colour changes
		// from JPEG don't break comparisons.
		Bitmap bitmap = Bitmap.createBitmap(60, 100, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(colour);
		try (FileOutputStream out = new FileOutputStream(file)) {
			// The format follows the extension: only names ending in png get PNG, so sub/c.JPEG is
			// written as JPEG.
			bitmap.compress(path.endsWith("png") ? Bitmap.CompressFormat.PNG
					: Bitmap.CompressFormat.JPEG, 100, out);
		}
		return file;
	}

	/** The Download tab's grid, over a folder of pictures and one folder below it. */
	GridView savedGrid() throws IOException {
		// Pictures in the folder and in a sub folder, plus a text file, check that the listing
		// goes into sub folders and leaves the text file out.
		picture("a.jpg", 0xFFFF0000);
		picture("sub/b.png", 0xFF00FF00);
		picture("sub/c.JPEG", 0xFF0000FF);
		new File(SAVED, "notes.txt").createNewFile();
		// The card must read as mounted before the tabs start, or the tab reports nostore.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		tabs = startMainTabs();
		// radio_button2 selects the tab whose activity is ActivityDownload.
		return MainTabsTest.showTab(tabs.get(), R.id.radio_button2).findViewById(R.id.localgrid);
	}

	void openLocal(int position) throws IOException {
		GridView grid = savedGrid();
		// Taps with no view; the position doubles as the id.
		grid.performItemClick(null, position, position);
		Intent intent = HomeTest.nextStarted();
		assertEquals(ActivityLocalDetail.class.getName(), intent.getComponent().getClassName());
		// ActivityLocalDetail takes its start position from the localposition extra.
		assertEquals(position, intent.getIntExtra("localposition", -1));
		local = Robolectric.buildActivity(ActivityLocalDetail.class, intent).setup().get();
	}

	int fileColour(int position) {
		// Reads the picture from the path the detail screen holds at that position, so checks
		// don't depend on the order in which the folder was listed.
		return HomeTest.colour(BitmapFactory.decodeFile((String) local.localImages.get(position)));
	}

	@Test
	public void gridListsOnlyPicturesAndReadsThemAgainOnResume() throws IOException {
		GridView grid = savedGrid();
		Set<String> expected = new HashSet<String>();
		for (String path : new String[] {"a.jpg", "sub/b.png", "sub/c.JPEG"}) {
			expected.add(new File(SAVED, path).getPath());
		}
		// Compared as sets, since the listing order isn't asserted.
		assertEquals(expected, new HashSet<Object>((List<?>) ((ActivityDownload) grid.getContext()).imagePaths));
		assertEquals(3, grid.getAdapter().getCount());

		// A picture added after start appears only once the tab pauses and resumes and reads the
		// folder again: 3 becomes 4.
		picture("sub/d.jpg", 0xFFFFFF00);
		tabs.pause().resume();
		assertEquals(4, ((GridView) tabs.get().getLocalActivityManager().getCurrentActivity()
				.findViewById(R.id.localgrid)).getAdapter().getCount());
	}

	@Test
	public void noCardOrNoPictureShowsNostore() {
		// No storage state is set first, so the card isn't mounted; after mounting, the empty card
		// still gives nostore.
		tabs = startMainTabs();
		ActivityDownload download = (ActivityDownload) MainTabsTest.showTab(tabs.get(), R.id.radio_button2);
		assertEquals(download.getString(R.string.nostore), ShadowToast.getTextOfLatestToast());
		assertEquals(0, download.imagePaths.size());

		ShadowToast.reset();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		tabs.pause().resume();
		assertEquals(download.getString(R.string.nostore), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tapShowsThatSavedPicture() throws IOException {
		openLocal(1);
		assertEquals(fileColour(1), HomeTest.shownColour(local.bigImage));
	}

	@Test
	public void pagingStopsAtBothEndsWithToasts() throws IOException {
		// From position 0, Previous toasts pagefirst, two Nexts reach 2, and a third Next keeps 2
		// and toasts pagelast.
		openLocal(0);
		local.findViewById(R.id.previousbtn).performClick();
		assertEquals(local.getString(R.string.pagefirst), ShadowToast.getTextOfLatestToast());
		local.findViewById(R.id.nextbtn).performClick();
		local.findViewById(R.id.nextbtn).performClick();
		assertEquals(fileColour(2), HomeTest.shownColour(local.bigImage));
		local.findViewById(R.id.nextbtn).performClick();
		assertEquals(2, local.position);
		assertEquals(local.getString(R.string.pagelast), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void setMakesItTheWallpaperAndSaveSaysItIsSaved() throws IOException {
		openLocal(2);
		local.findViewById(R.id.setbtn).performClick();
		assertEquals(local.getString(R.string.setwallpaper), ShadowToast.getTextOfLatestToast());
		// Robolectric's WallpaperManager shadow keeps the bitmap set for the system wallpaper.
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(local))
				.getBitmap(WallpaperManager.FLAG_SYSTEM);
		assertEquals(fileColour(2), HomeTest.colour(wallpaper));
		// Save on a picture that is already saved only toasts download_msg.
		local.findViewById(R.id.downbtn).performClick();
		assertEquals(local.getString(R.string.download_msg), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareSendsTheCurrentFile() throws IOException {
		openLocal(0);
		// Next comes first, so the shared file must be the one at position 1, showing that
		// localName follows paging.
		local.findViewById(R.id.nextbtn).performClick();
		local.findViewById(R.id.sharebtn).performClick();
		// The chooser carries the send intent under EXTRA_INTENT.
		Intent send = HomeTest.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Uri.fromFile(new File((String) local.localImages.get(1))),
				send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals(local.getString(R.string.subject), send.getStringExtra(Intent.EXTRA_SUBJECT));
	}
}
