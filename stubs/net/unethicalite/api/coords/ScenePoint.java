// Stand-in for the game client's API: a plain, in-memory version written from what this plug-in calls.
package net.unethicalite.api.coords;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

/** A tile of the loaded scene, counted from the scene's south-west tile. */
public class ScenePoint
{
	private final int x;
	private final int y;

	public ScenePoint(int x, int y)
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

	public static ScenePoint fromWorld(WorldPoint world)
	{
		Client client = Static.getClient();
		return new ScenePoint(world.getX() - client.baseX, world.getY() - client.baseY);
	}
}
