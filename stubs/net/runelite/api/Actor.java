// Stand-in for the game client's API: a plain, in-memory version written from what this plug-in calls.
package net.runelite.api;

import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class Actor
{
	public String name;
	public WorldPoint location;
	public int animation = -1;
	public int orientation;
	public boolean moving;
	public Actor interacting;

	public String getName()
	{
		return name;
	}

	public WorldPoint getWorldLocation()
	{
		return location;
	}

	public LocalPoint getLocalLocation()
	{
		return LocalPoint.fromWorld(Static.getClient(), location);
	}

	public int getAnimation()
	{
		return animation;
	}

	public int getOrientation()
	{
		return orientation;
	}

	public boolean isMoving()
	{
		return moving;
	}

	public Actor getInteracting()
	{
		return interacting;
	}
}
