package com.zenroro.clectric.wp;

import android.view.View;

/**
 * The More button, which TabCheckListener leaves out: shows tabMore.
 */
final class MainMoreClickListener implements View.OnClickListener
{
	final MainTabActivity activity;

	MainMoreClickListener(MainTabActivity mainactivity)
	{
		activity = mainactivity;
	}

	@Override
	public final void onClick(View view)
	{
		// The tag must match the one the tab host registered for the More tab.
		activity.tabHost.setCurrentTabByTag("tabMore");
	}
}
