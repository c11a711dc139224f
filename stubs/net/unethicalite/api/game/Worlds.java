// Stand-in for the game client's API: a plain, in-memory version written from what this plug-in calls.
package net.unethicalite.api.game;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import net.runelite.api.World;
import net.unethicalite.api.commons.Rand;
import net.unethicalite.client.Static;

public final class Worlds
{
	private Worlds()
	{
	}

	public static boolean isHopperOpen()
	{
		return Static.getClient().hopperOpen;
	}

	public static World getCurrentWorld()
	{
		return Static.getClient().world;
	}

	public static World getRandom(Predicate<World> filter)
	{
		List<World> worlds = Static.getClient().worlds.stream().filter(filter).collect(Collectors.toList());
		return worlds.isEmpty() ? null : worlds.get(Rand.nextInt(0, worlds.size()));
	}

	/**
	 * Here hopTo only records a text action, while the real client actually changes world.
	 */
	public static void hopTo(World world)
	{
		Static.getClient().act("World: hop to " + (world == null ? null : world.getId()));
	}
}
