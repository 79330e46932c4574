/*
 * Updates ActivityNetDetail's progress views from save messages, running on the main thread that
 * created it. A what of 0 sets the bar maximum and shows the bar, and 1 shows progress as a bar
 * value and a percentage. A 2 announces success and hides the bar, and -1 shows the error text
 * from the message bundle and hides it.
 */
package com.zenroro.clectric.wp;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

final class NetDetailHandler extends Handler
{
	final ActivityNetDetail activity;

	NetDetailHandler(ActivityNetDetail detail)
	{
		activity = detail;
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
				activity.progressBar.setMax(activity.maxProgress);
				activity.progressBar.setVisibility(View.VISIBLE);
				break;
			case 2:
				Toast.makeText(activity, R.string.download_msg, 100)
						.show();
				activity.progressBar.setVisibility(View.GONE);
				break;
			case -1:
				String s = msg.getData().getString("error");
				Toast.makeText(activity, s, 100).show();
				activity.progressBar.setVisibility(View.GONE);
				break;
			case 1:
				activity.progressBar.setProgress(activity.progress);
				// Integer arithmetic: progress 30 of maxProgress 120 gives 3000 / 120 = 25%.
				int percent = (activity.progress * 100 / activity.maxProgress);
				activity.progressText.setText(percent + "%");
				break;
			}
		}
		super.handleMessage(msg);
	}

}
