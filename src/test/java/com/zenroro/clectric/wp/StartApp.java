package com.zenroro.clectric.wp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start under Robolectric, its host here: mounts the card, launches the splash, lets
 * its timer start the main tabs, saves a picture of that screen and says what is shown.
 * Run by README's start command; `mvn test` leaves it out (its name is no test's).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends HostTestBase {
	@Test
	public void start() throws Exception {
		// Mounted so the screens that need the card start as on a device that has one.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MainTabActivity main = startMainTabs().get();
		View screen = main.getWindow().getDecorView();
		// Measured and laid out at exactly 480x800, so the picture has that size whatever the
		// display is.
		screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		screen.layout(0, 0, 480, 800);
		Bitmap picture = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// Absolute, so the printed path opens from any directory.
		File file = new File("target/start.png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless and ignores the quality of 100.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen: " + file);
		System.out.println("Activity: " + main.getClass().getSimpleName() + ", tab: "
				+ main.getTabHost().getCurrentTabTag() + " ("
				+ main.getLocalActivityManager().getCurrentActivity().getClass().getSimpleName() + ")");
	}
}
