// Stand-in for the game client's API: a plain, in-memory version written from what this plug-in calls.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class TileItem
{
	private final int id;
	private final WorldPoint location;

	public TileItem(int id, WorldPoint location)
	{
		this.id = id;
		this.location = location;
	}

	public WorldPoint getWorldLocation()
	{
		return location;
	}

	public void interact(String action)
	{
		Static.getClient().act("Ground item " + id + ": " + action);
	}
}
