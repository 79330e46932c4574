/*
 * Runs the list screen's exit through an interstitial ad: the ad is shown as soon as it loads,
 * closing it finishes ActivityList, and a failed load falls back to ActivityList's exit dialog.
 */
package com.zenroro.clectric.wp;

import com.google.android.gms.ads.AdListener;

/**
 * Same ad-driven exit flow as MainAdListener, for ActivityList.
 */
final class ListAdCloseListener extends AdListener
{

	final ActivityList activity;

	ListAdCloseListener(ActivityList list)
	{
		activity = list;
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
		ActivityList.showExitDialog(activity);
	}

	@Override
	public final void onAdLoaded()
	{
		super.onAdLoaded();
		activity.interstitialAd.show();
	}

}
