// Stand-in for the game client's API: a plain, in-memory version written from what this plug-in calls.
package net.runelite.client.plugins.squire.equipment;

public class EquipmentSetup
{
	private final int[] ids;

	public EquipmentSetup(int... ids)
	{
		this.ids = ids;
	}

	public int[] getIds()
	{
		return ids;
	}
}
