// Stand-in for the Google Mobile Ads SDK, which can't be had here: only the members this app calls.
package com.google.android.gms.ads;

/** An ad request, built by its Builder. */
public final class AdRequest {
	/** The SDK's code for a request that got no ad. */
	public static final int ERROR_CODE_NO_FILL = 3;

	AdRequest() {
	}

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
