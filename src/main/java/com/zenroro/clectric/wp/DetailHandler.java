/*
 * Receives download status messages on the thread that owns it and updates ActivityDetail. A what
 * of 0 shows the progress view with a toast, 2 hides it with the same toast, and -1 shows the text
 * stored under the error key of the message bundle. Other codes are ignored.
 */
package com.zenroro.clectric.wp;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

final class DetailHandler extends Handler
{
	final ActivityDetail detailActivity;

	DetailHandler(ActivityDetail activity)
	{
		detailActivity = activity;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		if (!Thread.currentThread().isInterrupted())
		{
			switch (msg.what)
			{
			default:
				break;
			case 0:
				detailActivity.downloadProgress.setVisibility(View.VISIBLE);
				Toast.makeText(detailActivity, R.string.download_msg,
						100).show();
				break;
			case -1:
				String s = msg.getData().getString("error");
				Toast.makeText(detailActivity, s, 100).show();
				break;
			case 2:
				Toast.makeText(detailActivity, R.string.download_msg,
						100).show();
				detailActivity.downloadProgress.setVisibility(View.GONE);
				break;
			}
		}

		super.handleMessage(msg);
	}

}
