/*
 * This is the exit button of the main screen's dialog: it dismisses the dialog, runs the platform
 * back handling through MainTabActivity.callSuperBackPressed, which skips the ad-loading override,
 * then kills the app process.
 */
package com.zenroro.clectric.wp;

import android.content.DialogInterface;

final class ExitDialogListener implements DialogInterface.OnClickListener
{
	final MainTabActivity activity;

	ExitDialogListener(MainTabActivity mainactivity)
	{
		activity = mainactivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		MainTabActivity.callSuperBackPressed(activity);
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
