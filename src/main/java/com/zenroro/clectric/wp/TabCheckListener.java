/*
 * Maps the radio group's checked button to the tab with the matching tag in MainTabActivity's tab
 * host. Only the first three buttons switch tabs; any other id, including the more button, leaves
 * the current tab.
 */
package com.zenroro.clectric.wp;

import android.widget.RadioGroup;

final class TabCheckListener implements RadioGroup.OnCheckedChangeListener
{

	final MainTabActivity activity;

	TabCheckListener(MainTabActivity mainactivity)
	{
		activity = mainactivity;
	}

	@Override
	public final void onCheckedChanged(RadioGroup radiogroup, int checkedId)
	{
		switch (checkedId)
		{
		default:
			break;
		case R.id.radio_button0:
			activity.tabHost.setCurrentTabByTag("tabHome");
			break;
		case R.id.radio_button1:
			activity.tabHost.setCurrentTabByTag("tabList");
			break;
		case R.id.radio_button2:
			activity.tabHost.setCurrentTabByTag("tabDownload");
			break;
		}
	}

}
