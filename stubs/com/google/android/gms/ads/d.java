// Stand-in for the Google Mobile Ads SDK, which can't be had here: only the members this app calls.
package com.google.android.gms.ads;

/** AdSize under its obfuscated name. */
public final class d extends AdSize {
	public static final d f = new d();
}
