// Stand-in for the game client's API: a plain, in-memory version written from what this plug-in calls.
package net.runelite.api.coords;

import net.runelite.api.Client;

/** A point of the loaded scene, 128 units a tile, a tile's centre at 64. */
public final class LocalPoint
{
	private static final int SCENE_SIZE = 104;
	private final int x;
	private final int y;

	public LocalPoint(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	public int getX()
	{
		return x;
	}

	public int getY()
	{
		return y;
	}

	/** Null off the client's plane or outside the loaded scene. */
	public static LocalPoint fromWorld(Client client, WorldPoint world)
	{
		if (world == null || world.getPlane() != client.getPlane())
		{
			return null;
		}
		int sx = world.getX() - client.baseX;
		int sy = world.getY() - client.baseY;
		if (sx < 0 || sy < 0 || sx >= SCENE_SIZE || sy >= SCENE_SIZE)
		{
			return null;
		}
		return new LocalPoint((sx << 7) + 64, (sy << 7) + 64);
	}
}
