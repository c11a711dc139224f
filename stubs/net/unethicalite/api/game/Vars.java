// Stand-in for the game client's API: a plain, in-memory version written from what this plug-in calls.
package net.unethicalite.api.game;

import net.unethicalite.client.Static;

public final class Vars
{
	private Vars()
	{
	}

	public static int getBit(int id)
	{
		return Static.getClient().varbits.getOrDefault(id, 0);
	}

	public static int getVarp(int id)
	{
		return Static.getClient().varps.getOrDefault(id, 0);
	}
}
