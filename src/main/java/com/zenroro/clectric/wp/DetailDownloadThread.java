/*
 * Runs ActivityDetail.saveImage on a background thread for the asset name at the current position,
 * started from the download button. HTTP protocol and I/O exceptions are printed and end the
 * thread.
 */
package com.zenroro.clectric.wp;

import android.util.Log;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

final class DetailDownloadThread extends Thread
{

	final DetailClickListener clickListener;

	DetailDownloadThread(DetailClickListener listener)
	{
		clickListener = listener;
	}

	@Override
	public final void run()
	{
		try
		{
			Log.i("RUN", "IN RUN");
			clickListener.activity
					.saveImage(clickListener.activity.bgImageNames[clickListener.activity.position]);
			return;
		} catch (ClientProtocolException e)
		{
			e.printStackTrace();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
