// Stand-in for the Google Mobile Ads SDK, which can't be had here: only the members this app calls.
package com.google.android.gms.ads;

/** Builds an AdRequest. */
public final class c {
	public AdRequest a() {
		return new AdRequest();
	}
}
