/*
 * Shows one network wallpaper at a time from a list passed in the launching intent, fetching each
 * image by URL through the shared ImageLoader. onCreate reads the list, the index and the category
 * folder, wires all five buttons to one NetDetailClickListener and starts the first load.
 * ImageLoadListener then stores the decoded bitmap and displays it, and the click listener moves
 * the index, saves, shares or sets that bitmap as wallpaper. Saving runs on ImageSaveThread, which
 * reports back through the handler field so view updates happen on the main thread. A banner ad is
 * added on create and destroyed on destroy.
 */
package com.zenroro.clectric.wp;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zenroro.clectric.wp.model.ImageItem;
import com.zenroro.clectric.wp.util.Config;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.List;

public class ActivityNetDetail extends Activity {
	private ImageButton nextButton;
	private ImageButton previousButton;
	private ImageButton setButton;
	private ImageButton shareButton;
	private ImageButton downloadButton;
	private NetDetailClickListener clickListener;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Null until ImageLoadListener delivers the first decoded image; the download and share
	 * actions check it before using it.
	 */
	Bitmap bitmap;
	String savedPath;
	/**
	 * Built once, when the class loads, from the external storage root; ImageSaveThread saves
	 * under saveDir/catFolder and the share action writes wallpaper.jpg here.
	 */
	static final String saveDir = Environment.getExternalStorageDirectory()
			+ "/popularwp";
	List images;
	/**
	 * Index into images of the picture on screen; NetDetailClickListener keeps it between 0 and
	 * size minus 1.
	 */
	int position;
	ImageView imageView;
	String catFolder;
	String imageName;
	DisplayImageOptions displayOptions;
	WallpaperManager wallpaperManager;
	ImageLoadListener loadingListener;
	/**
	 * The handler is created during construction on the main thread, so messages that
	 * ImageSaveThread sends to it are handled on the main thread, where the views may be touched.
	 */
	Handler handler = new NetDetailHandler(this);
	ImageSize imageSize = new ImageSize(960, 800);
	ProgressBar progressBar;
	TextView progressText;
	/**
	 * maxProgress and progress are read by NetDetailHandler to set the bar maximum and the
	 * percentage text.
	 */
	int maxProgress;
	int progress;

	private AdView adView;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		System.gc();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);
		Toast.makeText(this, getString(R.string.slidepicture),
				100).show();

		adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		adView.setAdSize(AdSize.SMART_BANNER);
		LinearLayout ll = (LinearLayout) findViewById(R.id.adLayout);
		ll.addView(adView);
		adView.loadAd(new AdRequest.Builder().build());
		
		loadingListener = new ImageLoadListener(this);
		Intent intent = getIntent();
		// An absent extra gives index 0; an index outside the list makes images.get below throw,
		// and each element must be an ImageItem for the cast.
		position = intent.getIntExtra("position", 0);
		catFolder = intent.getStringExtra("catefolder");
		images = (List) intent.getSerializableExtra("imagesxml");

		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		// Decoded images are cached in memory, and decoding downsamples by powers of two, so a
		// large source is reduced by 2, 4, 8 and so on rather than to an exact size.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(android.R.drawable.ic_menu_gallery)
				.cacheInMemory()
				.resetViewBeforeLoading()
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).build();

		ImageItem item = (ImageItem) images.get(position);
		imageName = item.getName();
		imageView = (ImageView) findViewById(R.id.imagebig);
		clickListener = new NetDetailClickListener(this);
		nextButton = (ImageButton) findViewById(R.id.nextbtn);
		previousButton = (ImageButton) findViewById(R.id.previousbtn);
		setButton = (ImageButton) findViewById(R.id.setbtn);
		shareButton = (ImageButton) findViewById(R.id.sharebtn);
		downloadButton = (ImageButton) findViewById(R.id.downbtn);
		progressBar = (ProgressBar) findViewById(R.id.down_pb);
		progressText = (TextView) findViewById(R.id.tv);
		previousButton.setOnClickListener(clickListener);
		nextButton.setOnClickListener(clickListener);
		setButton.setOnClickListener(clickListener);
		shareButton.setOnClickListener(clickListener);
		downloadButton.setOnClickListener(clickListener);
		wallpaperManager = WallpaperManager.getInstance(this);
		// Nothing is inserted between baseUrl and the folder, so any separator there has to come
		// from baseUrl itself; a folder cars and a name a.jpg add cars/a.jpg.
		Log.i("imageurl:", Config.baseUrl + catFolder + "/" + imageName);
		// The load is asynchronous and bound to no view, so the result reaches the screen only
		// through loadingListener.
		imageLoader.loadImage(Config.baseUrl + catFolder + "/"
				+ imageName, displayOptions, loadingListener);
	}

	@Override
	public void onDestroy() {
		// The banner is destroyed before the activity's own teardown.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

}
