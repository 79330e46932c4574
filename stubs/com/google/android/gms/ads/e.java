// Stand-in for the Google Mobile Ads SDK, which can't be had here: only the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;

/** InterstitialAd under its obfuscated name. */
public final class e extends InterstitialAd {
	public e(Context context) {
		super(context);
	}

	public void a(String adUnitId) {
		setAdUnitId(adUnitId);
	}

	public void a(AdListener adListener) {
		setAdListener(adListener);
	}
}
