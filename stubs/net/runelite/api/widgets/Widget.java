// Stand-in for the game client's API: a plain, in-memory version written from what this plug-in calls.
package net.runelite.api.widgets;

import java.util.Arrays;
import net.unethicalite.client.Static;

public class Widget
{
	private final int id;
	private final String text;
	public boolean hidden;

	public Widget(int id, String text)
	{
		this.id = id;
		this.text = text;
	}

	public int getId()
	{
		return id;
	}

	public String getText()
	{
		return text;
	}

	public void interact(String... actions)
	{
		Static.getClient().act("Widget " + id + ": " + Arrays.toString(actions));
	}
}
