// Stand-in for the game client's API: a plain, in-memory version written from what this plug-in calls.
package net.unethicalite.api.movement;

import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public final class Movement
{
	private Movement()
	{
	}

	/** While the player stands still, a new walk is due. */
	public static boolean shouldWalk()
	{
		return !Static.getClient().getLocalPlayer().isMoving();
	}

	public static boolean walkTo(WorldPoint target)
	{
		Static.getClient().act("Movement: walk to " + target);
		return true;
	}

	public static boolean walkTo(WorldArea area)
	{
		Static.getClient().act("Movement: walk to " + area);
		return true;
	}

	public static boolean walkTo(int x, int y, int plane)
	{
		return walkTo(new WorldPoint(x, y, plane));
	}

	public static void walk(WorldPoint target)
	{
		Static.getClient().act("Movement: step to " + target);
	}

	public static void setDestination(int sceneX, int sceneY)
	{
		Static.getClient().act("Movement: destination (" + sceneX + ", " + sceneY + ")");
	}

	public static int getRunEnergy()
	{
		return Static.getClient().runEnergy;
	}

	public static boolean isRunEnabled()
	{
		return Static.getClient().runEnabled;
	}

	public static void toggleRun()
	{
		Static.getClient().act("Movement: toggle run");
	}
}
