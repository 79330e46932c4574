/*
 * Shows a grid of the images saved under the app folder on external storage, and rebuilds that
 * list every time the activity resumes. onResume collects the files in the folder and one level of
 * subfolders, keeps only .jpg, .jpeg and .png files, and publishes the result through imagePaths
 * and itemCount. DownloadGridAdapter and DownloadItemClickListener receive the activity, so they
 * can reach these fields. Pressing back loads an interstitial ad and leaves the next step to
 * DownloadAdListener. That step can use the static closeActivity or showExitDialog helpers.
 */
package com.zenroro.clectric.wp;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ActivityDownload extends Activity {
	private GridView gridView = null;
	/**
	 * Absolute paths of the images to show, replaced on each onResume.
	 */
	ArrayList imagePaths;
	private DownloadGridAdapter adapter;
	/**
	 * Number of paths left after filtering; 0 makes onResume show the nostore toast.
	 */
	int itemCount;
	private static final String appDir = Environment.getExternalStorageDirectory() + "/popularwp";
    InterstitialAd interstitialAd;
	private AdView adView;

	// runs the default back behaviour
	static void closeActivity(ActivityDownload download) {
		// Static so that listener classes can end the activity through the private
		// superOnBackPressed, because onBackPressed itself is overridden to show an ad.
		download.superOnBackPressed();
	}

	/**
	 * The negative button opens MainRateListener and the positive button goes to
	 * DownloadExitDialogListener; neither button finishes the activity by itself here.
	 */
	static void showExitDialog(ActivityDownload download) {
		new AlertDialog.Builder(download).setIcon(R.drawable.icon).setTitle(R.string.notice)
				.setMessage(R.string.message_notice).setNegativeButton(R.string.ratete, new MainRateListener(download))
				.setPositiveButton(R.string.exit, new DownloadExitDialogListener(download)).show();
	}

	@Override
	public void onBackPressed() {
	    // Back does not leave at once: it only starts an interstitial load, and DownloadAdListener
	    // handles what follows.
	    interstitialAd.loadAd(new AdRequest.Builder().build());
	    interstitialAd.setAdListener(new DownloadAdListener(this));
	}	

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_download);

		// Prepare an interstitial ad.
        interstitialAd = new InterstitialAd(this);
        // The interstitial is only given its unit id here; it is loaded later, on back press.
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
    	adView = new AdView(this);
    	adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID_2");
    	adView.setAdSize(AdSize.SMART_BANNER);
    	LinearLayout adLayout = (LinearLayout) this.findViewById(R.id.adLayout);
    	adLayout.addView(adView);
       
    	// Start loading the ad in the background.
    	adView.loadAd(new AdRequest.Builder().build());
	}

    @Override
    public void onDestroy() {
    	if (adView != null) {
    		adView.destroy();
    	}
    	super.onDestroy();
    }
    
	@Override
	protected void onResume() {
		super.onResume();
		String path = appDir;
		
        List<String> fileList = new ArrayList<String>();
        // Files are listed only when external storage is mounted; otherwise the list stays empty
        // and the toast is shown.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File root = new File(path);
            if (!root.exists()) {
            	// Creates the folder on the first visit so that the listing below has something to
            	// read.
            	root.mkdir();
            }
            // listFiles returns null if the folder cannot be read or mkdir failed; nothing is listed then.
            File[] files = root.listFiles();
            if (files == null)
                files = new File[0];
            for (File file : files) {
                // Subfolders are flattened by one level: their entries are added without any
                // check, and deeper folders are not entered.
                if (file.isDirectory()) {
                    for (int i = 0; i < file.listFiles().length; i++) {
                        fileList.add(file.listFiles()[i].getAbsolutePath());
                    }
                } else {
                    fileList.add(file.getAbsolutePath());
                }
            }
            // Only entries that are files get the extension test, so folder paths added from
            // subfolders stay in the list.
            for(int i=0;i<fileList.size();i++){
            	File f=new File(fileList.get(i));
            	if(f.isFile()){
            		int index = f.getPath().lastIndexOf(".");
            		// The test runs on the whole path. For example, /sdcard/popularwp/a.PNG gives
            		// .PNG, which lowercases to .png and is kept; notes.txt is removed; a path
            		// with no dot gives -1 and is kept.
            		if (index > 0) {
            			String extension = f.getPath().substring(index);   		
            			if(!extension.toLowerCase().equals(".jpg")&&!extension.toLowerCase().equals(".jpeg")&&!extension.toLowerCase().equals(".png")){
            				fileList.remove(i);
            				// Stepping back after remove keeps the element that shifted into index
            				// i from being skipped.
            				--i;
            			}
            		}
            	}
            }
            itemCount=fileList.size();
            if(itemCount==0)
            	Toast.makeText(this, R.string.nostore, 100).show();
        } else {
        	Toast.makeText(this, R.string.nostore, 100).show();
        }
        // The cast holds because fileList was created as an ArrayList.
        imagePaths = (ArrayList) fileList;
        gridView = (GridView) findViewById(R.id.localgrid);
        // A new adapter on each resume lets images saved in other screens appear when the user
        // returns.
        adapter = new DownloadGridAdapter(this, this);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new DownloadItemClickListener(this));
    }

	/**
	 * Private bridge to the platform back behaviour, used by closeActivity.
	 */
	private void superOnBackPressed() {
		super.onBackPressed();
	}
}
