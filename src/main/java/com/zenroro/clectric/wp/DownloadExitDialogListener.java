/*
 * This is the exit button of ActivityDownload's dialog: it dismisses the dialog, calls
 * ActivityDownload.closeActivity, then kills the app's own process.
 */
package com.zenroro.clectric.wp;

import android.content.DialogInterface;

final class DownloadExitDialogListener implements DialogInterface.OnClickListener
{

	final ActivityDownload activity;

	DownloadExitDialogListener(ActivityDownload download)
	{
		activity = download;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		ActivityDownload.closeActivity(activity);
		android.os.Process.killProcess(android.os.Process.myPid());
	}

}
