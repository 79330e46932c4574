// Stand-in for the Google Mobile Ads SDK, which can't be had here: only the members this app calls.
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();
}
