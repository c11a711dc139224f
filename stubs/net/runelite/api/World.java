// Stand-in for the game client's API: a plain, in-memory version written from what this plug-in calls.
package net.runelite.api;

public class World
{
	private final int id;
	private final boolean members;
	private final boolean normal;
	private final int location;

	public World(int id, boolean members, boolean normal, int location)
	{
		this.id = id;
		this.members = members;
		this.normal = normal;
		this.location = location;
	}

	public int getId()
	{
		return id;
	}

	public boolean isMembers()
	{
		return members;
	}

	public boolean isNormal()
	{
		return normal;
	}

	public int getLocation()
	{
		return location;
	}
}
