// Stand-in for the game client's API: a plain, in-memory version written from what this plug-in calls.
package net.runelite.api;

import net.runelite.api.widgets.WidgetInfo;

public enum Prayer
{
	PROTECT_ITEM,
	EAGLE_EYE,
	MYSTIC_MIGHT,
	PROTECT_FROM_MAGIC,
	PROTECT_FROM_MISSILES,
	PROTECT_FROM_MELEE,
	RIGOUR,
	AUGURY;

	public WidgetInfo getWidgetInfo()
	{
		return new WidgetInfo(541, 9 + ordinal());
	}
}
