// Stand-in for the game client's API: a plain, in-memory version written from what this plug-in calls.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class NPC extends Actor
{
	public int id;
	public int healthRatio = 30;
	public boolean dead;

	public NPC(int id, String name, WorldPoint location)
	{
		this.id = id;
		this.name = name;
		this.location = location;
	}

	public int getId()
	{
		return id;
	}

	public boolean isDead()
	{
		return dead;
	}

	public int getHealthRatio()
	{
		return healthRatio;
	}

	public void interact(int index)
	{
		Static.getClient().act("NPC " + id + " \"" + name + "\": action " + index);
	}

	public void interact(String action)
	{
		Static.getClient().act("NPC " + id + " \"" + name + "\": " + action);
	}
}
