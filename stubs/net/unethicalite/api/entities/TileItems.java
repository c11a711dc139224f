// Stand-in for the game client's API: a plain, in-memory version written from what this plug-in calls.
package net.unethicalite.api.entities;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import net.runelite.api.TileItem;
import net.unethicalite.client.Static;

public final class TileItems
{
	private TileItems()
	{
	}

	/** The ground items, nearest first. */
	public static List<TileItem> getAll()
	{
		var me = Players.getLocal().getWorldLocation();
		return Static.getClient().groundItems.stream()
			.sorted(Comparator.comparingInt(i -> i.getWorldLocation().distanceTo(me)))
			.collect(Collectors.toList());
	}
}
