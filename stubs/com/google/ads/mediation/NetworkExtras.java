// Stand-in for the Google Mobile Ads SDK, which can't be had here: only the members this app calls.
package com.google.ads.mediation;

public interface NetworkExtras {
}
