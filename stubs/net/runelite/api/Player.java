// Stand-in for the game client's API: a plain, in-memory version written from what this plug-in calls.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class Player extends Actor
{
	public Player(WorldPoint location)
	{
		this.location = location;
	}

	public boolean isIdle()
	{
		return !moving && animation == -1 && interacting == null;
	}
}
