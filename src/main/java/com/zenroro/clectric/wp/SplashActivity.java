/*
 * Shows an animated splash, records the display size and, two seconds later, moves to
 * MainTabActivity through SplashTimerTask.
 */
package com.zenroro.clectric.wp;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.zenroro.clectric.wp.util.Config;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends Activity {
	/**
	 * The task is built with the activity so that it can call startActivity and finish on it.
	 */
	TimerTask timerTask = new SplashTimerTask(this);
	Timer timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		ImageView progress = (ImageView) findViewById(R.id.splash_pb);
		Animation anim = AnimationUtils.loadAnimation(SplashActivity.this,
				R.anim.splash);
		progress.startAnimation(anim);

		timer = new Timer();
		// SplashTimerTask runs on the timer thread after 2000 ms, unless the splash is gone by then.
		timer.schedule(timerTask, 2 * 1000);
		// The width and height in pixels are stored in Config's static fields.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;
		Config.screenWidth = screenWidth;
		Config.screenHeight = screenHeight;
	}

	@Override
	protected void onDestroy() {
		// Cancelling the timer drops the pending task, so a splash left early, for example by
		// back, does not open the main screen afterwards.
		timer.cancel();
		super.onDestroy();
	}

}
