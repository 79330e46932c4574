package com.zenroro.clectric.wp;

import android.os.Handler;

/**
 * ActivityLocalDetail's handler; saved pictures need no save progress, so it handles nothing.
 */
final class LocalDetailHandler extends Handler
{
	final ActivityLocalDetail activity;

	/**
	 * With no handleMessage override, any message sent here is dropped.
	 */
	LocalDetailHandler(ActivityLocalDetail detail)
	{
		activity = detail;
	}
}
