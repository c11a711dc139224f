// Stand-in for the game client's API: a plain, in-memory version written from what this plug-in calls.
package net.runelite.client.events;

import net.runelite.api.NPC;

public class NpcLootReceived
{
	private final NPC npc;

	public NpcLootReceived(NPC npc)
	{
		this.npc = npc;
	}

	public NPC getNpc()
	{
		return npc;
	}
}
