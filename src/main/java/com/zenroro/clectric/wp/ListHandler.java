package com.zenroro.clectric.wp;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

/**
 * Shows the thumbnails of the category that ListLoadTask read in place of the category list, or
 * its error.
 */
final class ListHandler extends Handler
{
	final ActivityList activity;

	ListHandler(ActivityList list)
	{
		activity = list;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		activity.progressBar.setVisibility(View.GONE);
		// -1 is the failure code from ListInitTask.errorMessage, and any other what counts as
		// success.
		if (msg.what == -1)
		{
			Toast.makeText(activity, msg.getData().getString("error"), 100).show();
		} else
		{
			// Only a success moves pendingName into place; after a failure the previous category
			// stays.
			activity.currentName = activity.pendingName;
			activity.imageFolder = activity.pendingName;
			// thumbnailList was filled by ListLoadTask before it sent this message.
			activity.categoryGrid.setAdapter(new ListGridAdapter(activity, activity));
			activity.categoryGrid.setVisibility(View.VISIBLE);
			activity.listGrid.setVisibility(View.GONE);
		}
		super.handleMessage(msg);
	}
}
