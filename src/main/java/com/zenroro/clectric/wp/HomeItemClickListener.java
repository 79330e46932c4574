package com.zenroro.clectric.wp;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the tapped bundled picture in ActivityDetail.
 */
final class HomeItemClickListener implements AdapterView.OnItemClickListener
{
	final ActivityHome activity;

	HomeItemClickListener(ActivityHome home)
	{
		activity = home;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id)
	{
		Intent intent = new Intent(activity, ActivityDetail.class);
		// The grid position is also the picture's index, as the adapter lists smImageNames in
		// order.
		intent.putExtra("position", position);
		// ActivityDetail loads its picture only for a local launch.
		intent.putExtra("local", true);
		activity.startActivity(intent);
	}
}
