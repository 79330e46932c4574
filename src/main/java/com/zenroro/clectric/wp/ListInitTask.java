package com.zenroro.clectric.wp;

import android.os.Message;
import android.util.Xml;

import com.zenroro.clectric.wp.util.Config;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the server's category list off the UI thread, then messages refreshHandler.
 */
final class ListInitTask implements Runnable
{
	final ActivityList activity;

	ListInitTask(ActivityList list)
	{
		activity = list;
	}

	/**
	 * Reads the names of a server list, &lt;list&gt;&lt;item name="..."/&gt;...&lt;/list&gt;: the
	 * categories in list.xml, a category's pictures in &lt;category&gt;/list.xml.
	 */
	static List<String> readNames(String url) throws Exception
	{
		InputStream in = new URL(url).openStream();
		try
		{
			XmlPullParser parser = Xml.newPullParser();
			// With a null encoding, the parser works it out from the XML itself.
			parser.setInput(in, null);
			List<String> names = new ArrayList<String>();
			for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next())
			{
				// An item at any depth counts, and one with no name attribute adds null.
				if (type == XmlPullParser.START_TAG && "item".equals(parser.getName()))
					names.add(parser.getAttributeValue(null, "name"));
			}
			return names;
		} finally
		{
			// Closed after both success and a parse error; if openStream fails, it throws before
			// the try.
			in.close();
		}
	}

	/**
	 * A message with what = -1 and the failure's text under "error", as the handlers read it.
	 */
	static Message errorMessage(Exception e)
	{
		Message message = new Message();
		message.what = -1;
		// toString gives the class name and the message, so the text is not null even when the
		// message is.
		message.getData().putString("error", e.toString());
		return message;
	}

	@Override
	public final void run()
	{
		try
		{
			// addAll appends, so a second run would list every category twice.
			activity.categoryList.addAll(readNames(Config.baseUrl + "list.xml"));
			activity.refreshHandler.sendEmptyMessage(0);
		} catch (Exception e)
		{
			activity.refreshHandler.sendMessage(errorMessage(e));
		}
	}
}
