/*
 * Home screen that shows a grid of thumbnails from the assets folder paper/sm_image, under a
 * banner ad. onCreate lists the thumbnail names into smImageNames, then builds the ads and the
 * grid. HomeGridAdapter and HomeItemClickListener both receive the activity. Pressing back loads
 * an interstitial and hands control to HomeAdCloseListener, which can call closeActivity or
 * showExitDialog.
 */
package com.zenroro.clectric.wp;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.IOException;

public class ActivityHome extends Activity {
	
    InterstitialAd interstitialAd;
	/**
	 * Thumbnail asset names; it stays null if listing the folder throws.
	 */
	String smImageNames[];
	private AdView adView;

	// runs the default back behaviour
	static void closeActivity(ActivityHome home) {
		// Static so that listeners can reach the private superOnBackPressed while onBackPressed
		// shows an ad instead.
		home.superOnBackPressed();
	}

	static void showExitDialog(ActivityHome home) {
		// The negative button goes to MainRateListener and the positive button to
		// HomeExitClickListener.
		new AlertDialog.Builder(home).setIcon(R.drawable.icon).setTitle(R.string.notice)
				.setMessage(R.string.message_notice).setNegativeButton(R.string.ratete, new MainRateListener(home))
				.setPositiveButton(R.string.exit, new HomeExitClickListener(home)).show();
	}

	@Override
	public void onBackPressed() {
	    // Back only starts an interstitial load; HomeAdCloseListener then decides how the activity
	    // closes.
	    interstitialAd.loadAd(new AdRequest.Builder().build());
	    interstitialAd.setAdListener(new HomeAdCloseListener(this));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		
		try {
			smImageNames = getAssets().list("paper"+File.separator+"sm_image");
			Log.i("mImageIds", smImageNames.length+"");
			Log.i("mImageIds", smImageNames[0]);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		 
		// Prepare an interstitial ad.
        interstitialAd = new InterstitialAd(this);
        // The interstitial is only given its unit id here; loading waits until the user presses
        // back.
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
       
        // Create the adView.
    	adView = new AdView(this);
    	adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID_1");
    	adView.setAdSize(AdSize.SMART_BANNER);
    	LinearLayout adLayout = (LinearLayout) this.findViewById(R.id.adLayout);
    	adLayout.addView(adView);
       
    	// Start loading the ad in the background.
    	adView.loadAd(new AdRequest.Builder().build());
		
		GridView gridView = (GridView) findViewById(R.id.gridview);
		// The grid is set up after smImageNames is listed and the ads are added, so anything the
		// adapter reads from the activity is already assigned.
		gridView.setAdapter(new HomeGridAdapter(this, this));
		gridView.setOnItemClickListener(new HomeItemClickListener(this));
	}
		
    @Override
    public void onDestroy() {
    	if (adView != null) {
    		adView.destroy();
    	}
    	super.onDestroy();
    }

	/**
	 * Private bridge to the platform back behaviour, used by closeActivity.
	 */
	private void superOnBackPressed() {
		super.onBackPressed();
	}
}
