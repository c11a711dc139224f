// Stand-in for the game client's API: a plain, in-memory version written from what this plug-in calls.
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import net.runelite.api.TileObject;
import net.unethicalite.client.Static;

public final class TileObjects
{
	private TileObjects()
	{
	}

	public static List<TileObject> getAll()
	{
		return Static.getClient().objects;
	}

	public static TileObject getNearest(Predicate<TileObject> filter)
	{
		return Nearest.of(getAll(), filter, TileObject::getWorldLocation);
	}

	public static TileObject getNearest(int... ids)
	{
		return getNearest(o -> Arrays.stream(ids).anyMatch(id -> id == o.getId()));
	}
}
