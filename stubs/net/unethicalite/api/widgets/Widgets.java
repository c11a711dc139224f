// Stand-in for the game client's API: a plain, in-memory version written from what this plug-in calls.
package net.unethicalite.api.widgets;

import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.unethicalite.client.Static;

public final class Widgets
{
	private Widgets()
	{
	}

	public static Widget get(WidgetInfo info)
	{
		return Static.getClient().getWidget(info.getId());
	}

	public static Widget get(int group, int child)
	{
		return get(new WidgetInfo(group, child));
	}

	public static boolean isVisible(Widget widget)
	{
		return widget != null && !widget.hidden;
	}
}
