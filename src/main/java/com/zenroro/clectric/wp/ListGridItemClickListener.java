package com.zenroro.clectric.wp;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens a category: its picture list is read on a thread by loadTask.
 */
final class ListGridItemClickListener implements AdapterView.OnItemClickListener
{
	final ActivityList activity;

	ListGridItemClickListener(ActivityList list)
	{
		activity = list;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id)
	{
		// loadTask reads pendingName, and it becomes currentName only when ListHandler gets a
		// success.
		activity.pendingName = (String) activity.categoryList.get(position);
		activity.progressBar.setVisibility(View.VISIBLE);
		// A new thread starts on every tap; the bar stays visible until ListHandler hides it.
		new Thread(activity.loadTask).start();
	}
}
