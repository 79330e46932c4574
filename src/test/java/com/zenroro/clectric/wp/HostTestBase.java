/*
 * Before each test, the card folder is emptied and set as external storage, and a lifecycle
 * callback copies the framework's parent link into Robolectric's activity shadow. Helpers start
 * the app through its splash and wait for background work by pumping the main looper.
 */
package com.zenroro.clectric.wp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.widget.TabHost;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.function.BooleanSupplier;

/**
 * Robolectric as this app's host: lets the real TabHost and TabActivity start the tab
 * activities, links each tab activity to its parent, and gives the device one card, the same
 * folder for the whole run, as the app keeps its save folder in static fields.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi", shadows = {HostTestBase.RealTabHost.class,
		HostTestBase.RealTabSpec.class, HostTestBase.RealTabActivity.class,
		HostTestBase.NoSdkSandbox.class})
public abstract class HostTestBase {
	// Resolved against the working directory; wiped and recreated before every test.
	static final File CARD = new File("target/sdcard").getAbsoluteFile();

	// These empty shadows take the place of Robolectric's default shadows for these classes, so
	// the framework's own code runs.
	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	@Implements(TabActivity.class)
	public static class RealTabActivity extends ShadowActivityGroup {
	}

	// On SDK 34 and up, every intent is reported as not meant for the SDK sandbox, so activity
	// starts go the ordinary way.
	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority",
			isInAndroidSdk = false, minSdk = 34)
	public static class NoSdkSandbox {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			return false;
		}
	}

	@Before
	public void setUpHost() {
		// Cleared first, so files from one test never show up in the next; the path stays the same
		// for the whole run.
		delete(CARD);
		CARD.mkdirs();
		ShadowEnvironment.setExternalStorageDirectory(CARD.toPath());
		((Application) RuntimeEnvironment.getApplication()).registerActivityLifecycleCallbacks(
				new Application.ActivityLifecycleCallbacks() {
					@Override
					public void onActivityPreCreated(Activity activity, Bundle state) {
						// Only activities started inside a group have mParent set; top-level
						// activities are left alone.
						Activity parent = ReflectionHelpers.getField(activity, "mParent");
						if (parent != null) {
							shadowOf(activity).setParent(parent);
						}
					}

					// The remaining callbacks do nothing.
					public void onActivityCreated(Activity a, Bundle b) {}
					public void onActivityStarted(Activity a) {}
					public void onActivityResumed(Activity a) {}
					public void onActivityPaused(Activity a) {}
					public void onActivityStopped(Activity a) {}
					public void onActivitySaveInstanceState(Activity a, Bundle b) {}
					public void onActivityDestroyed(Activity a) {}
				});
	}

	// Depth first, because File.delete fails on a folder that still has entries; listFiles is null
	// for a plain file or a missing path, which ends the recursion.
	static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}

	/** The app's start: the main tabs, as the splash starts them. */
	static ActivityController<MainTabActivity> startMainTabs() {
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
		// The splash starts the tabs asynchronously, so this waits until a start is recorded.
		waitFor(() -> shadowOf(splash.get()).peekNextStartedActivity() != null);
		Intent next = shadowOf(splash.get()).getNextStartedActivity();
		// Built from the splash's own intent, so any extras it passes reach MainTabActivity.
		return Robolectric.buildActivity(MainTabActivity.class, next).setup();
	}

	/** Runs the main looper until the condition holds, for work done on other threads. */
	static void waitFor(BooleanSupplier condition) {
		// A 10000 ms deadline; once it has passed, the test fails with "timed out".
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			// Idling runs messages that other threads have posted to the main looper, such as
			// handler results; the 20 ms sleep gives those threads time to progress.
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		// One last idle, so anything posted along with the condition is handled before the test
		// goes on.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
