/*
 * Runs the List tab and ActivityNetDetail against a local JDK HttpServer that serves files under
 * stubs/server by request path. Downloaded pictures can then be compared, by colour, with the same
 * files decoded from disk. Before each test the server binds a free port and Config.baseUrl is
 * pointed at it. Afterwards the server stops and the ImageLoader singleton is destroyed, so
 * neither carries over. openList, openCategory and openDetail build on one another, and each waits
 * for the async load it triggers. Some tests stop the server partway through to reach the error
 * paths.
 */
package com.zenroro.clectric.wp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.net.httpserver.HttpServer;
import com.zenroro.clectric.wp.model.ImageItem;
import com.zenroro.clectric.wp.util.Config;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;

/** The List tab and ActivityNetDetail against the wallpaper server's stand-in, served here. */
public class OnlineTest extends HostTestBase {
	/**
	 * This is a relative path, so the tests must run with the project root as the working
	 * directory.
	 */
	static final File SERVER = new File("stubs/server");
	HttpServer server;
	MainTabActivity main;
	ActivityList list;
	ActivityNetDetail detail;

	@Before
	public void serveStandIn() throws Exception {
		// Port 0 lets the OS pick a free port, and a backlog of 0 takes the system default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// The request path is appended to stubs/server, e.g. GET /nature/n2.jpg reads
			// stubs/server/nature/n2.jpg.
			File file = new File(SERVER, exchange.getRequestURI().getPath());
			boolean found = file.isFile();
			// A length of -1 means no body, so a miss is an empty 404. A hit sends the exact file
			// size.
			exchange.sendResponseHeaders(found ? 200 : 404, found ? file.length() : -1);
			// Closing the body ends the exchange, so it also runs for a 404 that writes nothing.
			try (OutputStream out = exchange.getResponseBody()) {
				if (found) {
					Files.copy(file.toPath(), out);
				}
			}
		});
		server.start();
		// The trailing slash lets the app append relative paths such as nature/n2.jpg.
		Config.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	@After
	public void stopServing() {
		server.stop(0);
		// ImageLoader is a process-wide singleton; destroying it lets the next test's activity
		// initialise it afresh.
		ImageLoader.getInstance().destroy();
	}

	/**
	 * Decodes the file straight from disk, giving the reference colour that app-loaded bitmaps
	 * must match.
	 */
	static int serverColour(String path) {
		return HomeTest.colour(BitmapFactory.decodeFile(new File(SERVER, path).getPath()));
	}

	void openList() {
		main = startMainTabs().get();
		list = (ActivityList) MainTabsTest.showTab(main, R.id.radio_button1);
		// The progress bar goes GONE whether the fetch succeeds or fails, which lets
		// unreachableServerShowsTheError reuse this helper.
		waitFor(() -> list.progressBar.getVisibility() == View.GONE);
	}

	void openCategory() {
		openList();
		// Clicks position 0, "nature"; the view is null and the id equals the position.
		list.listGrid.performItemClick(null, 0, 0);
		waitFor(() -> list.categoryGrid.getVisibility() == View.VISIBLE);
	}

	void openDetail(int position) {
		openCategory();
		list.categoryGrid.performItemClick(null, position, position);
		// The started intent must carry the clicked position, the folder "nature" and its three
		// images.
		Intent intent = HomeTest.nextStarted();
		assertEquals(position, intent.getIntExtra("position", -1));
		assertEquals("nature", intent.getStringExtra("catefolder"));
		assertEquals(3, ((List<?>) intent.getSerializableExtra("imagesxml")).size());
		detail = Robolectric.buildActivity(ActivityNetDetail.class, intent).setup().get();
		waitFor(() -> detail.bitmap != null);
	}

	void click(int button, String picture) {
		// Clearing the bitmap makes the wait track the new load instead of seeing the previous
		// picture.
		detail.bitmap = null;
		detail.findViewById(button).performClick();
		waitFor(() -> detail.bitmap != null);
		assertEquals(serverColour(picture), HomeTest.colour(detail.bitmap));
	}

	@Test
	public void categoriesAreListed() {
		openList();
		assertEquals(2, list.listGrid.getAdapter().getCount());
		assertEquals("nature", list.listGrid.getAdapter().getItem(0));
		assertEquals("city", list.listGrid.getAdapter().getItem(1));
	}

	@Test
	public void categoryShowsItsThumbnailsAndBackReturns() {
		openCategory();
		assertEquals(View.GONE, list.listGrid.getVisibility());
		assertEquals(3, list.categoryGrid.getAdapter().getCount());
		GridView grid = list.categoryGrid;
		int thumbnail = serverColour("nature/thumb2/n3.jpg");
		// Thumbnails load asynchronously; this waits until the third cell shows n3's thumbnail
		// from the thumb2 folder.
		waitFor(() -> grid.getChildCount() == 3
				&& HomeTest.shownColour((ImageView) grid.getChildAt(2)) == thumbnail);

		// With a category open, back returns to the category list instead of leaving the activity.
		list.onBackPressed();
		assertEquals(View.VISIBLE, list.listGrid.getVisibility());
		assertEquals(View.GONE, list.categoryGrid.getVisibility());
	}

	@Test
	public void thumbnailOpensItsPicture() {
		openDetail(1);
		assertEquals("n2.jpg", ((ImageItem) detail.images.get(1)).getName());
		assertEquals(serverColour("nature/n2.jpg"), HomeTest.colour(detail.bitmap));
		assertEquals(serverColour("nature/n2.jpg"), HomeTest.shownColour(detail.imageView));
	}

	@Test
	public void pagingLoadsNeighboursAndStopsAtBothEnds() {
		openDetail(0);
		// At index 0, previous only shows the pagefirst toast and loads nothing, so no wait is
		// needed.
		detail.findViewById(R.id.previousbtn).performClick();
		assertEquals(detail.getString(R.string.pagefirst), ShadowToast.getTextOfLatestToast());
		click(R.id.nextbtn, "nature/n2.jpg");
		click(R.id.nextbtn, "nature/n3.jpg");
		// At the last index, 2, next only shows the pagelast toast.
		detail.findViewById(R.id.nextbtn).performClick();
		assertEquals(detail.getString(R.string.pagelast), ShadowToast.getTextOfLatestToast());
		click(R.id.previousbtn, "nature/n2.jpg");
		assertEquals("n2.jpg", detail.imageName);
	}

	@Test
	public void shareSaveAndSet() {
		openDetail(2);
		// Before the card is mounted below, download shows the nocard toast.
		detail.findViewById(R.id.downbtn).performClick();
		assertEquals(detail.getString(R.string.nocard), ShadowToast.getTextOfLatestToast());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		detail.findViewById(R.id.sharebtn).performClick();
		File shared = new File(CARD, "popularwp/wallpaper.jpg");
		// The started intent holds the send intent under EXTRA_INTENT, as Intent.createChooser
		// builds it.
		Intent send = HomeTest.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Uri.fromFile(shared), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals(serverColour("nature/n3.jpg"),
				HomeTest.colour(BitmapFactory.decodeFile(shared.getPath())));

		// Saved files go to popularwp/<folder>/<name> on the card.
		File saved = new File(CARD, "popularwp/nature/n3.jpg");
		detail.findViewById(R.id.downbtn).performClick();
		// Saving is asynchronous; the download_msg toast marks its end.
		waitFor(() -> detail.getString(R.string.download_msg).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(serverColour("nature/n3.jpg"),
				HomeTest.colour(BitmapFactory.decodeFile(saved.getPath())));
		// Opening the Downloads tab must list the newly saved file.
		ActivityDownload saves = (ActivityDownload) MainTabsTest.showTab(main, R.id.radio_button2);
		assertTrue(saves.imagePaths.contains(saved.getPath()));

		detail.findViewById(R.id.setbtn).performClick();
		assertEquals(serverColour("nature/n3.jpg"), HomeTest.colour(shadowOf(
				WallpaperManager.getInstance(detail)).getBitmap(WallpaperManager.FLAG_SYSTEM)));
	}

	@Test
	public void unreachableServerShowsTheError() {
		// Stopped before openList, so the category fetch fails: a toast carries the exception text
		// and no adapter is set.
		server.stop(0);
		openList();
		assertTrue(ShadowToast.getTextOfLatestToast().contains("Exception"));
		assertEquals(null, list.listGrid.getAdapter());
	}

	@Test
	public void categoryThatCannotBeReadShowsTheError() {
		openList();
		// Stopped after the categories have loaded, so only the fetch for category 1, "city",
		// fails.
		server.stop(0);
		list.listGrid.performItemClick(null, 1, 1);
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertTrue(ShadowToast.getTextOfLatestToast().contains("Exception"));
		assertEquals(View.GONE, list.progressBar.getVisibility());
		assertEquals(View.GONE, list.categoryGrid.getVisibility());
	}
}
