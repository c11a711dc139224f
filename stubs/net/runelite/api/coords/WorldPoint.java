// Stand-in for the game client's API: a plain, in-memory version written from what this plug-in calls.
package net.runelite.api.coords;

import java.util.Collection;
import java.util.List;
import net.runelite.api.Actor;
import net.runelite.api.Client;

public final class WorldPoint
{
	private final int x;
	private final int y;
	private final int plane;

	public WorldPoint(int x, int y, int plane)
	{
		this.x = x;
		this.y = y;
		this.plane = plane;
	}

	public int getX()
	{
		return x;
	}

	public int getY()
	{
		return y;
	}

	public int getPlane()
	{
		return plane;
	}

	public WorldPoint dx(int dx)
	{
		return new WorldPoint(x + dx, y, plane);
	}

	public WorldPoint dy(int dy)
	{
		return new WorldPoint(x, y + dy, plane);
	}

	public int getRegionID()
	{
		return ((x >> 6) << 8) | (y >> 6);
	}

	/** Tiles apart along the longer axis; on another plane, as far as can be. */
	public int distanceTo(WorldPoint other)
	{
		return other.plane != plane ? Integer.MAX_VALUE : distanceTo2D(other);
	}

	public int distanceTo(Actor actor)
	{
		return distanceTo(actor.getWorldLocation());
	}

	public int distanceTo2D(WorldPoint other)
	{
		return Math.max(Math.abs(other.x - x), Math.abs(other.y - y));
	}

	/** The instance copies of a template tile: one copy, shifted by the client's instance offset. */
	public static Collection<WorldPoint> toLocalInstance(Client client, WorldPoint template)
	{
		if (!client.isInInstancedRegion())
		{
			return List.of(template);
		}
		return List.of(template.dx(client.instanceOffsetX).dy(client.instanceOffsetY));
	}

	/** The template tile that a local point of the instance copies. */
	public static WorldPoint fromLocalInstance(Client client, LocalPoint local)
	{
		WorldPoint world = fromLocal(client, local);
		return client.isInInstancedRegion() ? world.dx(-client.instanceOffsetX).dy(-client.instanceOffsetY) : world;
	}

	public static WorldPoint fromLocal(Client client, LocalPoint local)
	{
		return new WorldPoint(client.baseX + (local.getX() >> 7), client.baseY + (local.getY() >> 7), client.getPlane());
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof WorldPoint && ((WorldPoint) o).x == x && ((WorldPoint) o).y == y && ((WorldPoint) o).plane == plane;
	}

	@Override
	public int hashCode()
	{
		return (x * 31 + y) * 31 + plane;
	}

	@Override
	public String toString()
	{
		return "(" + x + ", " + y + ", " + plane + ")";
	}
}
