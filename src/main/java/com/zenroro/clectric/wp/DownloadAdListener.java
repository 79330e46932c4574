/*
 * Drives the back-press interstitial of ActivityDownload: a loaded ad is shown at once, closing it
 * finishes the activity, and a failed load shows the activity's exit dialog instead.
 */
package com.zenroro.clectric.wp;

import com.google.android.gms.ads.AdListener;

final class DownloadAdListener extends AdListener
{

	final ActivityDownload activity;

	DownloadAdListener(ActivityDownload download)
	{
		activity = download;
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
		ActivityDownload.showExitDialog(activity);
	}

	@Override
	public final void onAdLoaded()
	{
		super.onAdLoaded();
		activity.interstitialAd.show();
	}

}
