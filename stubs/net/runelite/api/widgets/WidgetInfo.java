// Stand-in for the game client's API: a plain, in-memory version written from what this plug-in calls.
package net.runelite.api.widgets;

public class WidgetInfo
{
	private final int id;

	public WidgetInfo(int group, int child)
	{
		this.id = group << 16 | child;
	}

	public int getId()
	{
		return id;
	}
}
