/*
 * Handles the five buttons of ActivityDetail, which shows pictures bundled in the app assets under
 * paper/bg_image. Next and previous move the shared position, recycle the old bitmap and decode
 * the new asset in its place. Download hands off to DetailDownloadThread, set installs the current
 * bitmap as wallpaper, and share opens a chooser with subject and text extras. All state lives on
 * the activity, so this listener and the download thread read the same position and bitmap.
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
import java.io.IOException;

final class DetailClickListener implements View.OnClickListener
{
	final ActivityDetail activity;

	DetailClickListener(ActivityDetail detailactivity)
	{
		activity = detailactivity;
	}

	@Override
	public final void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.nextbtn:
			// The index moves only while a later name exists; with 5 names it stops at 4, and a
			// further tap shows the last-page toast.
			if (activity.position < activity.bgImageNames.length - 1)
			{
				activity.position++;
				// The old bitmap is recycled before the next one is decoded; any exception while
				// recycling is ignored.
				if (!activity.bitmap.isRecycled())
					try
					{
						activity.bitmap.recycle();
					} catch (Exception exception)
					{
					}
				try
				{
					activity.inputStream = activity.assetManager
							.open("paper/bg_image/" + activity.bgImageNames[activity.position]);
				} catch (IOException e1)
				{
					e1.printStackTrace();
				}
				// If open failed, inputStream still holds the earlier, already closed stream.
				activity.bitmap = BitmapFactory.decodeStream(activity.inputStream);
				// decodeStream does not close its stream, so the stream is closed here after each
				// decode.
				IoUtils.closeSilently(activity.inputStream);
				// Only the prepareDisplay result is shown, while activity.bitmap keeps the decoded
				// image that the wallpaper action uses.
				activity.bigImage.setImageBitmap(BitmapUtils
						.prepareDisplay(activity.bitmap));
			} else
			{
				Toast.makeText(activity.getApplicationContext(),
						R.string.pagelast, 100).show();
			}
			break;

		case R.id.previousbtn:
			// This mirrors next: the index stops at 0, and a further tap shows the first-page
			// toast.
			if (activity.position > 0)
			{
				activity.position--;
				if (!activity.bitmap.isRecycled())
					try
					{
						activity.bitmap.recycle();
					} catch (Exception exception1)
					{
					}
				try
				{
					activity.inputStream = activity.assetManager
							.open("paper/bg_image/" + activity.bgImageNames[activity.position]);
				} catch (IOException e2)
				{
					e2.printStackTrace();
				}
				activity.bitmap = BitmapFactory.decodeStream(activity.inputStream);
				IoUtils.closeSilently(activity.inputStream);
				activity.bigImage.setImageBitmap(BitmapUtils
						.prepareDisplay(activity.bitmap));
			} else
			{
				Toast.makeText(activity.getApplicationContext(),
						R.string.pagefirst, 100).show();
			}
			break;

		// Saving runs on a separate thread, which reads position and bgImageNames through this
		// listener's activity.
		case R.id.downbtn:
			(new DetailDownloadThread(this)).start();
			break;

		case R.id.setbtn:
			try
			{
				// The desired minimum size is recorded in Config's static fields and suggested
				// back to the manager before the prepared bitmap is set; an IOException from
				// setBitmap shows the failure toast instead of the success one.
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
				Toast.makeText(activity, R.string.badsetwallpaper,
						100).show();
			}
			break;

		case R.id.sharebtn:
			// The send intent accepts any image type, and NEW_TASK lets the chooser start in its
			// own task.
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("image/*");
			Uri uri = Uri.fromFile(new File("file:///android_asset/"
					+ activity.bgImageNames[activity.position]));
			sendIntent.putExtra(Intent.EXTRA_SUBJECT,
					activity.getString(R.string.subject));
			sendIntent.putExtra(Intent.EXTRA_TEXT,
					activity.getString(R.string.recommend));
			sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Intent chooserIntent = Intent.createChooser(sendIntent,
					activity.getTitle());
			activity.startActivity(chooserIntent);
			break;
		}
	}
}
