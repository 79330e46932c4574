/*
 * Receives ImageLoader callbacks for ActivityNetDetail's current image and keeps the progress bar
 * in step: it is shown when a load starts and hidden on completion, failure or cancellation. Only
 * completion changes state. It stores the decoded bitmap on the activity, where the download,
 * share and wallpaper actions read it, and shows a prepareDisplay copy in the image view.
 */
package com.zenroro.clectric.wp;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.zenroro.clectric.wp.util.BitmapUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

final class ImageLoadListener implements ImageLoadingListener
{

	final ActivityNetDetail activity;

	ImageLoadListener(ActivityNetDetail detail)
	{
		activity = detail;
	}

	@Override
	public final void onLoadingCancelled(String imageUri, View view)
	{
		activity.progressBar.setVisibility(View.GONE);
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap)
	{
		activity.progressBar.setVisibility(View.GONE);
		activity.bitmap = bitmap;
		activity.imageView.setImageBitmap(BitmapUtils
				.prepareDisplay(activity.bitmap));
	}

	@Override
	public final void onLoadingFailed(String imageUri, View view, FailReason failreason)
	{
		Log.i("\u4E0B\u8F7D\u5931\u8D25", "\u4E0B\u8F7D\u5931\u8D25");
		// A failed load leaves activity.bitmap as it was, so the actions keep working on the
		// previous image.
		activity.progressBar.setVisibility(View.GONE);
	}

	@Override
	public final void onLoadingStarted(String imageUri, View view)
	{
		activity.progressBar.setVisibility(View.VISIBLE);
	}

}
