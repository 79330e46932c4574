/*
 * Starts ActivityNetDetail for a tapped thumbnail, passing its position, the open category's
 * folder and that category's picture list.
 */
package com.zenroro.clectric.wp;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * Opens the tapped thumbnail in ActivityNetDetail along with the category's picture list.
 */
final class ListCategoryItemClickListener implements AdapterView.OnItemClickListener
{
	final ActivityList activity;

	ListCategoryItemClickListener(ActivityList list)
	{
		activity = list;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id)
	{
		Intent intent = new Intent(activity, ActivityNetDetail.class);
		intent.putExtra("position", position);
		intent.putExtra("catefolder", activity.imageFolder);
		// Copied into a fresh ArrayList, which with its Serializable ImageItem entries goes in as
		// a Serializable extra.
		intent.putExtra("imagesxml", new ArrayList(activity.loadedItems));
		activity.startActivity(intent);
	}
}
