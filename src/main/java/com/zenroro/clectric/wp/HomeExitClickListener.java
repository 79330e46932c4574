package com.zenroro.clectric.wp;

import android.content.DialogInterface;

/**
 * Exit choice for the home tab: default back, then kill the process.
 */
final class HomeExitClickListener implements DialogInterface.OnClickListener
{

	final ActivityHome activity;

	HomeExitClickListener(ActivityHome home)
	{
		activity = home;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		ActivityHome.closeActivity(activity);
		// This ends the whole process, not only this activity, once closeActivity has run.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

}
