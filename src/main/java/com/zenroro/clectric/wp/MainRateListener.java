/*
 * Used as an exit dialog's rate choice: dismisses the dialog and opens this app's page in the
 * store app through the market scheme, built from the calling activity's package name.
 */
package com.zenroro.clectric.wp;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Rate choice of every exit dialog: opens the app's store page.
 */
final class MainRateListener implements DialogInterface.OnClickListener
{
	final Activity activity;

	MainRateListener(Activity caller)
	{
		activity = caller;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + activity.getPackageName())));
	}
}
