/*
 * Drives the interstitial shown when back is pressed on MainTabActivity: a loaded ad is shown at
 * once, closing it finishes the activity, and a failed load falls back to the exit dialog.
 */
package com.zenroro.clectric.wp;

import com.google.android.gms.ads.AdListener;

final class MainAdListener extends AdListener
{
	final MainTabActivity activity;

	MainAdListener(MainTabActivity mainactivity)
	{
		activity = mainactivity;
	}

	@Override
	public final void onAdClosed()
	{
		super.onAdClosed();
		activity.finish();
	}

	@Override
	public final void onAdFailedToLoad(int errorCode)
	{
		super.onAdFailedToLoad(errorCode);
		MainTabActivity.showExitDialog(activity);
	}

	@Override
	public final void onAdLoaded()
	{
		super.onAdLoaded();
		activity.interstitialAd.show();
	}

}
