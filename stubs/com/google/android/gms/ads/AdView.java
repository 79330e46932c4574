// Stand-in for the Google Mobile Ads SDK, which can't be had here: only the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner that shows nothing: there is no ad network here. */
public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}

	/** Takes no room, as no banner ever loads. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(0, 0);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	/** Loads a banner; none is ever served. */
	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}
}
