package com.zenroro.clectric.wp;

import android.content.DialogInterface;

/**
 * Exit choice for the list tab: default back, then kill the process.
 */
final class ListExitClickListener implements DialogInterface.OnClickListener
{

	final ActivityList activity;

	ListExitClickListener(ActivityList list)
	{
		activity = list;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		ActivityList.closeActivity(activity);
		// This ends the whole process, not only this activity, once closeActivity has run.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

}
