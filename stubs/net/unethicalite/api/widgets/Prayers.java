// Stand-in for the game client's API: a plain, in-memory version written from what this plug-in calls.
package net.unethicalite.api.widgets;

import net.runelite.api.Prayer;
import net.unethicalite.client.Static;

public final class Prayers
{
	private Prayers()
	{
	}

	public static boolean isEnabled(Prayer prayer)
	{
		return Static.getClient().prayers.contains(prayer);
	}

	public static boolean anyActive()
	{
		return !Static.getClient().prayers.isEmpty();
	}

	public static void toggle(Prayer prayer)
	{
		Static.getClient().act("Prayer " + prayer + ": toggle");
	}

	public static void disableAll()
	{
		Static.getClient().act("Prayers: disable all");
	}
}
