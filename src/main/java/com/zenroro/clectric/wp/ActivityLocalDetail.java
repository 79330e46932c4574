/*
 * Shows one saved image from external storage at full size, under a banner ad. The intent supplies
 * the image's absolute path ("localname"), the full list of saved paths ("localimages") and the
 * current index ("localposition"). The five buttons share one LocalDetailClickListener, which
 * receives the activity and so can use that list and index. onCreate decodes the named file once
 * into bitmap and displays a version prepared by BitmapUtils.
 */
package com.zenroro.clectric.wp;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.utils.IoUtils;
import com.zenroro.clectric.wp.util.BitmapUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;

public class ActivityLocalDetail extends Activity {
	private ImageButton previousButton;
	private ImageButton nextButton;
	private ImageButton setButton;
	private ImageButton shareButton;
	private ImageButton downloadButton;
	ProgressBar downloadProgress;
	int position;
	ImageView bigImage;
	Bitmap bitmap;
	/**
	 * Paths passed in by the caller; null if the intent lacks the extra.
	 */
	ArrayList localImages;
	/**
	 * Absolute path of the image opened in onCreate; a missing extra makes new File throw a
	 * NullPointerException.
	 */
	String localName;
	File currentFile;
	/**
	 * The local variable declared in onCreate shadows this field, so onCreate leaves the field
	 * unset.
	 */
	FileInputStream fileStream;
	private AdView adView;
	private static final String appDir = Environment.getExternalStorageDirectory() + "/popularwp";
	private LocalDetailClickListener clickListener;
	WallpaperManager wallpaperManager;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Asks the runtime to collect garbage after leaving, so the large bitmap can be reclaimed
		// sooner.
		System.gc();
	}

	/**
	 * Bound to the thread that constructs the activity; LocalDetailHandler receives the activity.
	 */
	private Handler handler = new LocalDetailHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_local_detail);
		Toast.makeText(ActivityLocalDetail.this, this.getString(R.string.slidepicture), 100).show();
  		
	    adView = new AdView(this);
	    adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID_2");
	    adView.setAdSize(AdSize.SMART_BANNER);
	    LinearLayout adLayout = (LinearLayout) this.findViewById(R.id.adLayout);
	    adLayout.addView(adView);
       
	    // Start loading the ad in the background.
	    adView.loadAd(new AdRequest.Builder().build());
		// get the list of files from the intent
		Intent intent = this.getIntent();
		localImages=intent.getStringArrayListExtra("localimages");
		// Defaults to 0, the first path, when the extra is absent.
		position = intent.getIntExtra("localposition", 0);
		localName = intent.getStringExtra("localname");
		clickListener=new LocalDetailClickListener(this);
		bigImage = (ImageView) this.findViewById(R.id.imagebig);
		this.nextButton = (ImageButton) this.findViewById(R.id.nextbtn);
		previousButton = (ImageButton) this.findViewById(R.id.previousbtn);
		setButton = (ImageButton)this.findViewById(R.id.setbtn);
		shareButton = (ImageButton)this.findViewById(R.id.sharebtn);
		downloadButton = (ImageButton)this.findViewById(R.id.downbtn);
		downloadProgress=(ProgressBar)this.findViewById(R.id.down_pb);

		previousButton.setOnClickListener(clickListener);
		nextButton.setOnClickListener(clickListener);
		setButton.setOnClickListener(clickListener);
		shareButton.setOnClickListener(clickListener);
		downloadButton.setOnClickListener(clickListener);
		wallpaperManager = WallpaperManager.getInstance(this);
		File file = new File(localName);
		FileInputStream fileStream=null;
		try {
			// A missing file is only logged, and the stream stays null.
			fileStream = new FileInputStream(file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		bitmap = BitmapFactory.decodeStream(fileStream);
		// Closed right after decoding, because the bitmap holds the pixels from then on.
		IoUtils.closeSilently(fileStream);
		bigImage.setImageBitmap(BitmapUtils.prepareDisplay(bitmap));
	}
	
    @Override
    public void onDestroy() {
    	// Destroying the banner before super.onDestroy releases it; the null check covers an
    	// onCreate that failed early.
    	if (adView != null) {
    		adView.destroy();
    	}
    	super.onDestroy();
    }
}
