/*
 * Shows one bundled full-size wallpaper from the assets folder paper/bg_image, under a banner ad,
 * and can save that image as a JPEG on external storage. onCreate lists the asset names, reads the
 * position and a "local" flag from the intent, and decodes the chosen asset into bitmap. It also
 * wires the five image buttons to one DetailClickListener. saveImage reuses that decoded bitmap,
 * so it only works after onCreate has loaded an image. It reports progress by sending status codes
 * through sendStatus to DetailHandler.
 */
package com.zenroro.clectric.wp;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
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
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ActivityDetail extends Activity {
    /**
     * Folder on external storage that saveImage writes into; ActivityDownload and
     * ActivityLocalDetail build the same path.
     */
    private static final String appDir = Environment.getExternalStorageDirectory() + "/popularwp";
    private ImageButton previousButton;
    private ImageButton nextButton;
    private ImageButton setButton;
    private ImageButton shareButton;
    private ImageButton downloadButton;
    ProgressBar downloadProgress;
    int position;
    ImageView bigImage;
    AssetManager assetManager;
    /**
     * Asset stream opened in onCreate and closed right after decoding; saveImage checks only
     * whether it is null, as a sign that an image was loaded.
     */
    InputStream inputStream;
    /**
     * Decoded full-size image; it is the source that saveImage compresses to disk.
     */
    Bitmap bitmap;
    /**
     * Asset file names under paper/bg_image, indexed by position; it stays null if listing the
     * folder fails.
     */
    String[] bgImageNames;
    private AdView adView;
    private DetailClickListener clickListener;
    WallpaperManager wallpaperManager;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.gc();
    }

    /**
     * Created in a field initializer, so it is bound to the thread that constructs the activity,
     * and messages sent from any thread are handled there.
     */
    private Handler handler = new DetailHandler(this);

    /**
     * Wraps a bare status code in Message.what; saveImage sends 0 before writing and 2 after the
     * file is closed.
     */
    private void sendStatus(int s) {
	Message message = new Message();
	message.what = s;
	handler.sendMessage(message);
    }
		
    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_detail);
    	Toast.makeText(ActivityDetail.this, this.getString(R.string.slidepicture), 100).show();
  		
	try {
		bgImageNames = getAssets().list("paper"+File.separator+"bg_image");
	} catch (IOException e2) {
		e2.printStackTrace();
	}
    	adView = new AdView(this);
    	adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID_1");
    	adView.setAdSize(AdSize.SMART_BANNER);
    	LinearLayout adLayout = (LinearLayout) this.findViewById(R.id.adLayout);
    	adLayout.addView(adView);
       
    	// Start loading the ad in the background.
    	adView.loadAd(new AdRequest.Builder().build());

	assetManager=this.getAssets();
	clickListener=new DetailClickListener(this);
	bigImage = (ImageView) this.findViewById(R.id.imagebig);
	nextButton = (ImageButton) this.findViewById(R.id.nextbtn);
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
	// get the position from the intent
	Intent intent = this.getIntent();
	// Defaults to 0 when the intent carries no position, which selects the first asset name.
	position = intent.getIntExtra("position", 0);
	boolean local = intent.getBooleanExtra("local", false);
	// An image is loaded only when the "local" flag is true; otherwise bigImage stays empty and
	// inputStream stays null, so saveImage throws "stream is null".
	if(local){
		try {
			inputStream = assetManager.open("paper"+ "/" +"bg_image"+"/"+bgImageNames[position]);
		} catch (IOException e) {

			e.printStackTrace();
		}
		bitmap = BitmapFactory.decodeStream(inputStream);
		// Closing right after decoding is enough, because the bitmap already holds the pixels; the
		// field keeps its non-null reference.
		IoUtils.closeSilently(inputStream);
		bigImage.setImageBitmap(BitmapUtils.prepareDisplay(bitmap));
	}
    }

    /**
     * Writes bitmap to appDir/savedName, replacing any file with that name. It throws a
     * RuntimeException if onCreate loaded no image, and an IOException if the file cannot be
     * opened for writing.
     */
    public final void saveImage(String savedName) throws IOException {
	Log.i("download", "in download");
	if (inputStream == null)
	    throw new RuntimeException("stream is null");

	File dir = new File(appDir);
	if(!dir.exists()){ // if the dir not exists then make the dir
	    // mkdir creates only the last folder level and its result is ignored; if it fails, the
	    // FileOutputStream below throws.
	    dir.mkdir();
	}
			
	Log.i("path", appDir);
	File file = new File(appDir + File.separator + savedName);
	FileOutputStream out = new FileOutputStream(file);
	sendStatus(0);
	// Quality 100 is the highest JPEG setting, and the file is JPEG whatever the asset's original
	// format was.
	bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			
	// Flush and close failures are only logged, so status 2 is still sent afterwards.
	try{ // make out come to end
	    out.flush();
	} catch (IOException e) {
	    e.printStackTrace();
	}
	try{
	    out.close();
	}catch(IOException e){
	    e.printStackTrace();
	}
	sendStatus(2);
    }
		
    @Override
    public void onDestroy() {
    	// Destroying the banner before super.onDestroy releases it while the activity is still
    	// alive; the null check covers an onCreate that failed before the banner was created.
    	if (adView != null) {
    		adView.destroy();
    	}
    	super.onDestroy();
    }
}
