// Stand-in for the game client's API: a plain, in-memory version written from what this plug-in calls.
package net.unethicalite.api.coords;

import net.runelite.api.coords.WorldPoint;

/** A tile given by its region and its place in that region's 64 by 64 tiles. */
public class RegionPoint
{
	private final int x;
	private final int y;
	private final int plane;
	private final int regionId;

	public RegionPoint(int x, int y, int plane, int regionId)
	{
		this.x = x;
		this.y = y;
		this.plane = plane;
		this.regionId = regionId;
	}

	public WorldPoint toWorld()
	{
		return new WorldPoint(((regionId >> 8) << 6) + x, ((regionId & 0xff) << 6) + y, plane);
	}
}
