/*
 * Feeds the category grid from ActivityList's thumbnailList, which ListLoadTask fills with one URL
 * per picture. Each cell is a new centre-cropped ImageView, 200 pixels tall, whose image the
 * activity's imageLoader fetches using the activity's displayOptions.
 */
package com.zenroro.clectric.wp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * One cell for each thumbnail of the open category, loaded by the image loader.
 */
final class ListGridAdapter extends BaseAdapter
{
	final Context context;
	final ActivityList activity;

	ListGridAdapter(Context context, ActivityList list)
	{
		this.context = context;
		activity = list;
	}

	@Override
	public final int getCount()
	{
		// ListHandler builds a new adapter after each load, so this reads the list that load
		// published.
		return activity.thumbnailList.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return activity.thumbnailList.get(position);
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
		// The image loader reads the cell size from these.
		imageView.setLayoutParams(new GridView.LayoutParams(
				GridView.LayoutParams.MATCH_PARENT, 200));
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// Returns before the image arrives; the loader fills the view when its load completes.
		activity.imageLoader.displayImage((String) activity.thumbnailList.get(position),
				imageView, activity.displayOptions);
		return imageView;
	}
}
