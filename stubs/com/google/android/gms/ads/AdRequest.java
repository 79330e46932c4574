// Stand-in for the Google Mobile Ads SDK, which can't be had here: only the members this app calls.
package com.google.android.gms.ads;

/** An ad request, built by c. */
public final class AdRequest {
	AdRequest() {
	}
}
