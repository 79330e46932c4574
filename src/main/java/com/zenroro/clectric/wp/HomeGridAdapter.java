/*
 * Feeds the home grid from ActivityHome's smImageNames, one asset file per name, with the count
 * and each item read straight from that array. Each cell is a new centre-cropped ImageView, 200
 * pixels tall and as wide as its column, decoded at full size from the asset.
 */
package com.zenroro.clectric.wp;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * One thumbnail cell for each bundled picture in assets paper/sm_image.
 */
final class HomeGridAdapter extends BaseAdapter
{
	final Context context;
	final ActivityHome activity;

	HomeGridAdapter(Context context, ActivityHome home)
	{
		this.context = context;
		activity = home;
	}

	@Override
	public final int getCount()
	{
		return activity.smImageNames.length;
	}

	@Override
	public final Object getItem(int position)
	{
		return activity.smImageNames[position];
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
		try
		{
			// Names are relative to paper/sm_image, so a name n opens paper/sm_image/n.
			InputStream in = context.getAssets().open(
					"paper/sm_image/" + activity.smImageNames[position]);
			imageView.setImageBitmap(BitmapFactory.decodeStream(in));
			// The stream is closed only after the decode; if open fails, control goes straight to
			// the catch.
			in.close();
		} catch (IOException e)
		{
			// A missing asset is only logged, and the cell stays blank.
			e.printStackTrace();
		}
		return imageView;
	}
}
