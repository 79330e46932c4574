/*
 * Opens ActivityLocalDetail for a tapped item of the downloads list, passing the tapped index, the
 * whole imagePaths list and the path at that index as extras. The index must be valid in
 * imagePaths, since get(position) reads the name.
 */
package com.zenroro.clectric.wp;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class DownloadItemClickListener implements AdapterView.OnItemClickListener
{
	final ActivityDownload activity;

	DownloadItemClickListener(ActivityDownload activity1)
	{
		activity = activity1;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id)
	{
		Intent intent = new Intent(activity, ActivityLocalDetail.class);
		intent.putExtra("localposition", position);
		intent.putExtra("localimages", activity.imagePaths);
		intent.putExtra("localname", (String) activity.imagePaths.get(position));
		activity.startActivity(intent);
		System.gc();
	}

}
