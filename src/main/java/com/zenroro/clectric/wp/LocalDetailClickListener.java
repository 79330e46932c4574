/*
 * One click listener serves all five buttons of ActivityLocalDetail and switches on the view id.
 * Next and Previous move activity.position through localImages and reload through showCurrent,
 * which also updates localName and activity.bitmap, so share and set act on the picture that
 * paging landed on. Set records the wallpaper manager's desired size in Config before BitmapUtils
 * scales to it.
 */
package com.zenroro.clectric.wp;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.zenroro.clectric.wp.util.BitmapUtils;
import com.zenroro.clectric.wp.util.Config;
import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Handles paging, setting and sharing for saved wallpapers; they are already saved, so the save
 * button only says where.
 */
final class LocalDetailClickListener implements View.OnClickListener
{
	final ActivityLocalDetail activity;

	LocalDetailClickListener(ActivityLocalDetail detail)
	{
		activity = detail;
	}

	/**
	 * Shows the saved picture at the current position.
	 */
	private void showCurrent()
	{
		// Entries of localImages are file paths; the path is kept in localName for sharing.
		activity.localName = (String) activity.localImages.get(activity.position);
		activity.currentFile = new File(activity.localName);
		try
		{
			activity.fileStream = new FileInputStream(activity.currentFile);
		} catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		// activity.bitmap keeps the full decoded picture for setting the wallpaper, while the view
		// gets the copy that prepareDisplay scales to the screen.
		activity.bitmap = BitmapFactory.decodeStream(activity.fileStream);
		IoUtils.closeSilently(activity.fileStream);
		activity.bigImage.setImageBitmap(BitmapUtils.prepareDisplay(activity.bitmap));
	}

	@Override
	public final void onClick(View view)
	{
		switch (view.getId())
		{
		default:
			break;
		case R.id.nextbtn:
			// With three saved pictures, position 2 is the last: Next there only toasts, and
			// position stays 2.
			if (activity.position < activity.localImages.size() - 1)
			{
				activity.position++;
				showCurrent();
			} else
			{
				Toast.makeText(activity.getApplicationContext(),
						R.string.pagelast, 100).show();
			}
			break;
		case R.id.previousbtn:
			// At position 0, Previous only toasts, and position stays 0.
			if (activity.position > 0)
			{
				activity.position--;
				showCurrent();
			} else
			{
				Toast.makeText(activity.getApplicationContext(),
						R.string.pagefirst, 100).show();
			}
			break;
		case R.id.downbtn:
			Toast.makeText(activity, R.string.download_msg, 100).show();
			break;
		case R.id.sharebtn:
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("image/*");
			// Shares the file at localName as a file URI, with the store link for this package
			// appended to the recommend text.
			sendIntent.putExtra(Intent.EXTRA_STREAM,
					Uri.fromFile(new File(activity.localName)));
			sendIntent.putExtra(Intent.EXTRA_SUBJECT,
					activity.getString(R.string.subject));
			sendIntent.putExtra(Intent.EXTRA_TEXT,
					activity.getString(R.string.recommend)
							+ "https://play.google.com/store/apps/details?id="
							+ activity.getPackageName());
			sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(Intent.createChooser(sendIntent,
					activity.getTitle()));
			break;
		case R.id.setbtn:
			try
			{
				// The manager's desired minimum size is stored in Config so prepareWallpaper
				// scales to it: 960 by 800 gives a 960 by 800 wallpaper whatever the picture's
				// proportions, and a size of 0 or less leaves the bitmap as it is.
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
			} catch (IOException e)
			{
				// Only setBitmap's IOException is caught here; it toasts badsetwallpaper.
				Toast.makeText(activity, R.string.badsetwallpaper,
						100).show();
			}
			break;
		}
	}
}
