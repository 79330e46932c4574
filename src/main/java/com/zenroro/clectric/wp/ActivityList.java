/*
 * Lists wallpapers in two grids that take turns on screen: listGrid and categoryGrid. onCreate
 * sets up the ads, starts initTask on a new thread, and configures the shared ImageLoader with
 * cached display options. It also attaches click listeners to both grids. The background runnables
 * and the Handlers (ListHandler, ListRefreshHandler) each receive the activity, so they share its
 * fields. Back first returns from the category grid to the list grid, and only when the list grid
 * is already showing loads an interstitial handled by ListAdCloseListener.
 */
package com.zenroro.clectric.wp;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

public class ActivityList extends Activity {
    GridView listGrid;
    List loadedItems;
    ArrayList thumbnailList = new ArrayList();
    /**
     * Process-wide singleton from the image loader library, configured in onCreate.
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    DisplayImageOptions displayOptions;
    ArrayList categoryList = new ArrayList();
    GridView categoryGrid;
    InterstitialAd interstitialAd;
    String pendingName;
    /**
     * Relative folder prefix; the trailing slash lets a file name be appended directly.
     */
    String thumbFolder = "thumb2/";
    String imageFolder;
    String currentName;
    private AdView adView;
    ProgressBar progressBar;

    // runs the default back behaviour
    static void closeActivity(ActivityList list) {
	// Static so that listeners can reach the private superOnBackPressed while onBackPressed shows
	// an ad.
	list.superOnBackPressed();
    }

    static void showExitDialog(ActivityList list) {
	// The negative button goes to MainRateListener and the positive button to
	// ListExitClickListener.
	new AlertDialog.Builder(list).setIcon(R.drawable.icon).setTitle(R.string.notice)
		.setMessage(R.string.message_notice).setNegativeButton(R.string.ratete, new MainRateListener(list))
		.setPositiveButton(R.string.exit, new ListExitClickListener(list)).show();
    }
	
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_list);

	// Prepare an interstitial ad.
    interstitialAd = new InterstitialAd(this);
    interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
	adView = new AdView(this);
	adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID_3");
	adView.setAdSize(AdSize.SMART_BANNER);
	LinearLayout adLayout = (LinearLayout) this.findViewById(R.id.adLayout);
	adLayout.addView(adView);
       
	// Start loading the ad in the background.
	adView.loadAd(new AdRequest.Builder().build());
		
	progressBar = (ProgressBar)this.findViewById(R.id.progressBar);
	// run the init task in the background
	new Thread(initTask).start();
	// initTask, started on the line above, runs alongside the rest of onCreate, so it can begin
	// before the loader, displayOptions and the grids below are assigned. The loader gets default
	// configuration. The options then show the loading drawable while an image loads and the
	// gallery icon for an empty URI, and they cache images in memory and on disk.
	imageLoader.init(ImageLoaderConfiguration.createDefault(this));
	// set the options for the image loader
	displayOptions = new DisplayImageOptions.Builder().
	    showStubImage(R.drawable.loading).
	    showImageForEmptyUri(android.R.drawable.ic_menu_gallery).
	    cacheInMemory().
	    cacheOnDisc().
	    build();
	listGrid = (GridView) this.findViewById(R.id.listgridView);
	categoryGrid = (GridView) this.findViewById(R.id.categridView);
	listGrid.setOnItemClickListener(new ListGridItemClickListener(this));
	categoryGrid.setOnItemClickListener(new ListCategoryItemClickListener(this));
    }
	
    @Override
    public void onDestroy() {
    	if (adView != null) {
    		adView.destroy();
    	}
    	super.onDestroy();
    }

    /**
     * The Handlers are created in field initializers, so they run on the thread that constructs
     * the activity; the runnables also hold the activity.
     */
    Handler loadHandler = new ListHandler(this);
    Runnable loadTask = new ListLoadTask(this);

    private Runnable initTask = new ListInitTask(this);

    Handler refreshHandler = new ListRefreshHandler(this);

    /**
     * Back has two steps: from the category view it only switches grids, and from the list view it
     * starts the ad path toward closing.
     */
    @Override
    public void onBackPressed() {
	// If the list grid is hidden, show it again; otherwise show the ad before closing the activity.
	if (!listGrid.isShown()) {
	    // isShown is false when the grid or any of its ancestors is not visible, which this code
	    // takes as the category grid being up front.
	    listGrid.setVisibility(View.VISIBLE);
	    categoryGrid.setVisibility(View.GONE);
	} else {
	    interstitialAd.loadAd(new AdRequest.Builder().build());
	    interstitialAd.setAdListener(new ListAdCloseListener(this));
	}
    }

    /**
     * Private bridge to the platform back behaviour, used by closeActivity.
     */
    private void superOnBackPressed() {
	super.onBackPressed();
    }

}
