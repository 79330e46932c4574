/*
 * Robolectric tests of the tabbed main screen: the splash hand-off, switching tabs with their
 * radio buttons, the two buttons of the back-press exit dialog, and the interstitial listeners.
 * The helpers current and showTab read the tab host's LocalActivityManager, so a test can check
 * which activity a tab hosts after a click. ShadowAlertDialog and ShadowProcess keep global
 * records, so the back test clears them on each pass through its loop.
 */
package com.zenroro.clectric.wp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Process;

import com.google.android.gms.ads.AdListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

public class MainTabsTest extends HostTestBase {
	/**
	 * Returns the activity embedded in the selected tab, as tracked by the LocalActivityManager.
	 */
	static Activity current(MainTabActivity main) {
		return main.getLocalActivityManager().getCurrentActivity();
	}

	/**
	 * No wait follows the click, so this relies on the tab switching synchronously before current
	 * is read.
	 */
	static Activity showTab(MainTabActivity main, int button) {
		main.findViewById(button).performClick();
		return current(main);
	}

	@Test
	public void splashStartsMainTabsWithHomeShown() {
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
		// The timer thread starts the tabs, then finishes the splash: wait for both.
		waitFor(() -> shadowOf(splash.get()).peekNextStartedActivity() != null
				&& splash.get().isFinishing());
		// Unlike peek, getNextStartedActivity removes the intent, so it is read only once, after
		// the wait has seen it.
		Intent next = shadowOf(splash.get()).getNextStartedActivity();
		assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.get().isFinishing());

		// Building from the splash's own intent passes on anything that intent carries.
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, next).setup().get();
		assertEquals("tabHome", main.getTabHost().getCurrentTabTag());
		assertTrue(current(main) instanceof ActivityHome);
	}

	@Test
	public void tabButtonsShowTheirTabs() {
		MainTabActivity main = startMainTabs().get();
		assertTrue(showTab(main, R.id.radio_button1) instanceof ActivityList);
		assertTrue(showTab(main, R.id.radio_button2) instanceof ActivityDownload);
		assertTrue(showTab(main, R.id.radio_button3) instanceof ActivityMore);
		assertEquals("tabMore", main.getTabHost().getCurrentTabTag());
		assertTrue(showTab(main, R.id.radio_button0) instanceof ActivityHome);
	}

	/** Back on each screen: no ad loads, so the exit dialog shows; exit finishes and kills. */
	@Test
	public void backShowsExitDialogWhoseExitFinishesAndKills() {
		MainTabActivity main = startMainTabs().get();
		// 0 is not a view id: it marks a back press on MainTabActivity itself. The ids that follow
		// press back on the Home, List and Download tab activities.
		int[] tabs = {0, R.id.radio_button0, R.id.radio_button1, R.id.radio_button2};
		for (int tab : tabs) {
			Activity screen = tab == 0 ? main : showTab(main, tab);
			// The killed-process record is global, so it is cleared first; wasKilled then proves
			// that this screen's exit did the kill.
			ShadowProcess.clearKilledProcesses();
			screen.onBackPressed();
			// The dialog comes up asynchronously after back, so the test polls for it instead of
			// checking at once.
			waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(screen.getString(R.string.message_notice),
					shadowOf(dialog).getMessage().toString());
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			waitFor(() -> !dialog.isShowing());
			assertTrue(screen.isFinishing());
			assertTrue(ShadowProcess.wasKilled(Process.myPid()));
			// Without this reset, the wait on the next pass would find this dialog and pass at
			// once.
			ShadowAlertDialog.reset();
		}
	}

	@Test
	public void rateOpensTheStorePage() {
		MainTabActivity main = startMainTabs().get();
		current(main).onBackPressed();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button opens the store page rather than exiting.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		waitFor(() -> !dialog.isShowing());
		// The store intent is read from the application's shadow, not from the screen's.
		Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.zenroro.clectric.wp", store.getDataString());
	}

	/** An interstitial that loaded is shown; when it closes, its screen finishes. */
	@Test
	public void adListenersFinishWhenTheAdCloses() {
		MainTabActivity main = startMainTabs().get();
		ActivityHome home = (ActivityHome) current(main);
		ActivityList list = (ActivityList) showTab(main, R.id.radio_button1);
		ActivityDownload download = (ActivityDownload) showTab(main, R.id.radio_button2);
		// screens and listeners are paired by index, and each listener is built around the screen
		// it must finish.
		Activity[] screens = {main, home, list, download};
		AdListener[] listeners = {new MainAdListener(main), new HomeAdCloseListener(home),
				new ListAdCloseListener(list), new DownloadAdListener(download)};
		for (int i = 0; i < screens.length; i++) {
			// Loading alone must leave the screen open; only onAdClosed finishes it.
			listeners[i].onAdLoaded();
			assertFalse(screens[i].isFinishing());
			listeners[i].onAdClosed();
			assertTrue(screens[i].isFinishing());
		}
	}
}
