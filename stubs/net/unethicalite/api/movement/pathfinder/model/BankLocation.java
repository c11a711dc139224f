// Stand-in for the game client's API: a plain, in-memory version written from what this plug-in calls.
package net.unethicalite.api.movement.pathfinder.model;

import java.util.Comparator;
import net.runelite.api.coords.WorldArea;
import net.unethicalite.api.entities.Players;
import net.unethicalite.client.Static;

/** A bank's area; the banks of the scene are the client's {@code bankLocations}. */
public class BankLocation
{
	private final WorldArea area;

	public BankLocation(WorldArea area)
	{
		this.area = area;
	}

	public WorldArea getArea()
	{
		return area;
	}

	public static BankLocation getNearest()
	{
		var me = Players.getLocal().getWorldLocation();
		return Static.getClient().bankLocations.stream()
			.min(Comparator.comparingInt(b -> b.area.getCenter().distanceTo(me))).orElse(null);
	}
}
