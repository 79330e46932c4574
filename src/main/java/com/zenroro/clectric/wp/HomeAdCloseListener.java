/*
 * Runs the home screen's exit through an interstitial ad: the ad is shown as soon as it loads,
 * closing it finishes ActivityHome, and a failed load falls back to ActivityHome's exit dialog.
 */
package com.zenroro.clectric.wp;

import com.google.android.gms.ads.AdListener;

/**
 * Same ad-driven exit flow as MainAdListener, for ActivityHome.
 */
final class HomeAdCloseListener extends AdListener
{

	final ActivityHome activity;

	HomeAdCloseListener(ActivityHome home)
	{
		activity = home;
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
		ActivityHome.showExitDialog(activity);
	}

	@Override
	public final void onAdLoaded()
	{
		super.onAdLoaded();
		activity.interstitialAd.show();
	}

}
