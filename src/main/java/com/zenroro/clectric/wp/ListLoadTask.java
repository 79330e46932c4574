/*
 * Builds, for the chosen category, one ImageItem and one thumbnail URL for each name in the
 * server's list for that category.
 */
package com.zenroro.clectric.wp;

import com.zenroro.clectric.wp.model.ImageItem;
import com.zenroro.clectric.wp.util.Config;

import java.util.ArrayList;

/**
 * Reads the picture list of the category pendingName off the UI thread, then messages
 * loadHandler.
 */
final class ListLoadTask implements Runnable
{
	final ActivityList activity;

	ListLoadTask(ActivityList list)
	{
		activity = list;
	}

	@Override
	public final void run()
	{
		try
		{
			// For a pendingName of cars, folder is baseUrl plus cars/, the list is read from that
			// folder's list.xml, and each thumbnail URL is folder + thumbFolder + name.
			String folder = Config.baseUrl + activity.pendingName + "/";
			ArrayList items = new ArrayList();
			ArrayList thumbnails = new ArrayList();
			for (String name : ListInitTask.readNames(folder + "list.xml"))
			{
				items.add(new ImageItem(name));
				thumbnails.add(folder + activity.thumbFolder + name);
			}
			// Both lists are published only after the whole list has been read; on any failure the
			// activity keeps its previous lists and loadHandler gets what = -1 with the error
			// text.
			activity.loadedItems = items;
			activity.thumbnailList = thumbnails;
			activity.loadHandler.sendEmptyMessage(0);
		} catch (Exception e)
		{
			activity.loadHandler.sendMessage(ListInitTask.errorMessage(e));
		}
	}
}
