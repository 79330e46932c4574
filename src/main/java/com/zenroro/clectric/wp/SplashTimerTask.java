/*
 * Runs once on the Timer thread: it starts MainTabActivity from the splash, then finishes the
 * splash so back does not return to it.
 */
package com.zenroro.clectric.wp;

import android.content.Intent;

import java.util.TimerTask;

final class SplashTimerTask extends TimerTask
{

	final SplashActivity activity;

	SplashTimerTask(SplashActivity splashactivity)
	{
		activity = splashactivity;
	}

	@Override
	public final void run()
	{
		Intent intent = new Intent(activity, MainTabActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}

}
