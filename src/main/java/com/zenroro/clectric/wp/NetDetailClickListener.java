/*
 * Handles the five buttons of ActivityNetDetail, all sharing state on the activity. Next and
 * previous move position within the images list and ask the ImageLoader for the new URL, leaving
 * display to ImageLoadListener. Download starts ImageSaveThread when storage is mounted and a
 * bitmap exists. Share writes the bitmap to a fixed JPEG file and sends it through a chooser, and
 * set installs the bitmap as wallpaper.
 */
package com.zenroro.clectric.wp;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.zenroro.clectric.wp.model.ImageItem;
import com.zenroro.clectric.wp.util.BitmapUtils;
import com.zenroro.clectric.wp.util.Config;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

final class NetDetailClickListener implements View.OnClickListener
{
	final ActivityNetDetail activity;

	NetDetailClickListener(ActivityNetDetail detail)
	{
		activity = detail;
	}

	@Override
	public final void onClick(View view)
	{
		switch (view.getId())
		{
		default:
			break;
		case R.id.nextbtn:
			// With 10 items the index can reach 9; at 9 a tap only shows the last-page toast.
			if (activity.position < activity.images.size() - 1)
			{
				activity.position++;
				// activity.bitmap holds the old image until this load completes, so an action
				// tapped in between uses the previous picture.
				String imageName = ((ImageItem) activity.images
						.get(activity.position)).getName();
				activity.imageLoader.loadImage(
						Config.baseUrl + activity.catFolder + "/" + imageName,
						activity.displayOptions, activity.loadingListener);
			} else
			{
				Toast.makeText(activity.getApplicationContext(),
						R.string.pagelast, 100).show();
			}
			// This runs in both branches, so imageName follows position for the file name
			// ImageSaveThread writes.
			activity.imageName = ((ImageItem) activity.images
					.get(activity.position)).getName();
			break;
		case R.id.previousbtn:
			if (activity.position > 0)
			{
				activity.position--;
				String imageName = ((ImageItem) activity.images
						.get(activity.position)).getName();
				activity.imageLoader.loadImage(
						Config.baseUrl + activity.catFolder + "/" + imageName,
						activity.displayOptions, activity.loadingListener);
			} else
			{
				Toast.makeText(activity.getApplicationContext(),
						R.string.pagefirst, 100).show();
			}
			activity.imageName = ((ImageItem) activity.images
					.get(activity.position)).getName();
			break;
		case R.id.downbtn:
			// Storage must be mounted before a save thread starts; with no loaded bitmap the tap
			// does nothing.
			if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
			{
				Toast.makeText(activity, R.string.nocard, 100)
						.show();
			} else if (activity.bitmap != null)
			{
				(new ImageSaveThread(this)).start();
				return;
			}
			break;
		case R.id.sharebtn:
			// Nothing is shared until a loaded bitmap is written to the file.
			if (activity.bitmap == null)
				break;
			File file = null;
			FileOutputStream fileoutputstream = null;
			try
			{
				// Each share overwrites the same file in saveDir, made here if no save made it.
				new File(ActivityNetDetail.saveDir).mkdir();
				file = new File(ActivityNetDetail.saveDir + "/wallpaper.jpg");
				// Opening the stream creates or truncates the file, and a FileNotFoundException
				// when it cannot be written shows the no-card toast.
				fileoutputstream = new FileOutputStream(file);
			} catch (FileNotFoundException filenotfoundexception)
			{
				Toast.makeText(activity, R.string.nocard, 100).show();
				break;
			}
			// The stream is closed before the intent is built, so the file is complete when a
			// receiver reads it.
			activity.bitmap.compress(
					android.graphics.Bitmap.CompressFormat.JPEG, 100,
					fileoutputstream);
			try
			{
				fileoutputstream.close();
			} catch (IOException e)
			{
				e.printStackTrace();
			}
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("image/*");
			// The stream extra is a file URI to the JPEG just written, and the text extra appends
			// a store link built from this package name.
			sendIntent.putExtra(Intent.EXTRA_STREAM,
					Uri.fromFile(file));
			sendIntent.putExtra(Intent.EXTRA_SUBJECT,
					activity.getString(R.string.subject));
			sendIntent.putExtra(Intent.EXTRA_TEXT,
					activity.getString(R.string.recommend)
							+ "https://play.google.com/store/apps/details?id="
							+ activity.getPackageName());
			sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Intent chooserIntent = Intent.createChooser(sendIntent,
					activity.getTitle());
			activity.startActivity(chooserIntent);
			break;
		case R.id.setbtn:
			try
			{
				// The desired minimum size goes into Config's static fields and back to the
				// manager before the bitmap is set; an IOException from setBitmap shows the
				// failure toast.
				int maxWidth = activity.wallpaperManager
						.getDesiredMinimumWidth();
				int maxHeight = activity.wallpaperManager
						.getDesiredMinimumHeight();
				Config.wallpaperHeight = maxHeight;
				Config.wallpaperWidth = maxWidth;
				activity.wallpaperManager.suggestDesiredDimensions(maxWidth,
						maxHeight);
				activity.wallpaperManager
						.setBitmap(BitmapUtils
								.prepareWallpaper(activity.bitmap));
				Toast.makeText(activity, R.string.setwallpaper,
						100).show();
			} catch (IOException e1)
			{
				Toast.makeText(activity, R.string.badsetwallpaper,
						100).show();
			}
			break;
		}
	}

}
