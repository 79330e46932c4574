/*
 * Writes ActivityNetDetail's current bitmap as a quality-100 JPEG to saveDir/catFolder/imageName
 * on a background thread started by the download button. It creates the base folder and the
 * category folder one level at a time, records the target in savedPath, then reports start and
 * result through the activity's handler.
 */
package com.zenroro.clectric.wp;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

final class ImageSaveThread extends Thread
{
	final NetDetailClickListener listener;

	ImageSaveThread(NetDetailClickListener clickListener)
	{
		listener = clickListener;
	}

	@Override
	public final void run()
	{
		Log.i("RUN", "IN RUN");
		// With no bitmap loaded, the thread ends without sending any message.
		if (listener.activity.bitmap != null)
		{
			File folder = new File(ActivityNetDetail.saveDir);
			if (!folder.exists())
				folder.mkdir();
			else if (folder.isFile())
				folder.mkdir();
			File categoryDir = new File(ActivityNetDetail.saveDir + "/"
					+ listener.activity.catFolder);
			if (!categoryDir.exists())
				categoryDir.mkdir();
			else if (categoryDir.isFile())
				categoryDir.mkdir();
			// A catFolder of cars and an imageName of a.jpg give saveDir/cars/a.jpg; the name
			// keeps its own extension whatever it is.
			listener.activity.savedPath = ActivityNetDetail.saveDir + "/"
					+ listener.activity.catFolder + "/" + listener.activity.imageName;
			// Message 0 shows the progress bar; message 2 says the file is written, -1 why it is not.
			listener.activity.handler.sendEmptyMessage(0);
			try
			{
				(new File(listener.activity.savedPath)).createNewFile();
				FileOutputStream fileWriter = new FileOutputStream(
						listener.activity.savedPath);
				boolean written = listener.activity.bitmap.compress(
						android.graphics.Bitmap.CompressFormat.JPEG, 100,
						fileWriter);
				// The stream is closed before the compress result is checked, so a false return
				// still releases the file.
				fileWriter.close();
				if (!written)
					throw new IOException("JPEG not written");
				listener.activity.handler.sendEmptyMessage(2);
			} catch (IOException e)
			{
				e.printStackTrace();
				// The handler's -1 case shows the text stored under the error key of this message.
				listener.activity.handler.sendMessage(ListInitTask.errorMessage(e));
			}
		}
	}
}
