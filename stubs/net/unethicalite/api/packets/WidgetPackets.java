// Stand-in for the game client's API: a plain, in-memory version written from what this plug-in calls.
package net.unethicalite.api.packets;

import net.runelite.api.widgets.Widget;
import net.unethicalite.client.Static;

public final class WidgetPackets
{
	private WidgetPackets()
	{
	}

	public static void widgetFirstOption(Widget widget)
	{
		Static.getClient().act("Widget " + widget.getId() + ": first option");
	}
}
