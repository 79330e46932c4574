/*
 * Feeds the saved-pictures grid from ActivityDownload's imagePaths, reading that list on every
 * call, so the count and the cells follow whichever list the activity holds when the grid asks.
 * Each cell is a new ImageView, 200 pixels tall, as wide as its column and centre-cropped.
 */
package com.zenroro.clectric.wp;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * One small thumbnail cell for each saved picture in imagePaths.
 */
final class DownloadGridAdapter extends BaseAdapter
{
	final Context context;
	final ActivityDownload activity;

	DownloadGridAdapter(Context context, ActivityDownload download)
	{
		this.context = context;
		activity = download;
	}

	@Override
	public final int getCount()
	{
		return activity.imagePaths.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return activity.imagePaths.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		ImageView imageView = new ImageView(context);
		imageView.setLayoutParams(new GridView.LayoutParams(
				GridView.LayoutParams.MATCH_PARENT, 200));
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// Decoded at a quarter of each side, as a cell needs no more.
		BitmapFactory.Options options = new BitmapFactory.Options();
		// A 1080 by 1920 file, for example, decodes as 270 by 480.
		options.inSampleSize = 4;
		// A file that can't be decoded yields null, which leaves the cell blank.
		imageView.setImageBitmap(BitmapFactory.decodeFile(
				(String) activity.imagePaths.get(position), options));
		return imageView;
	}
}
