/*
 * Handles ListInitTask's message on the looper of the thread that created this handler: what = -1
 * toasts the error, and anything else shows categoryList in listGrid.
 */
package com.zenroro.clectric.wp;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

/**
 * Shows the category names that ListInitTask read, or its error.
 */
final class ListRefreshHandler extends Handler
{
	final ActivityList activity;

	ListRefreshHandler(ActivityList list)
	{
		activity = list;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		// Hidden for both outcomes, so a failed read doesn't leave the spinner showing.
		activity.progressBar.setVisibility(View.GONE);
		if (msg.what == -1)
		{
			Toast.makeText(activity, msg.getData().getString("error"), 100).show();
		} else
		{
			// The adapter wraps categoryList itself, which ListInitTask appended to before sending
			// its message.
			activity.listGrid.setAdapter(new ArrayAdapter(activity,
					android.R.layout.simple_list_item_1, activity.categoryList));
		}
		super.handleMessage(msg);
	}
}
