// Stand-in for the game client's API: a plain, in-memory version written from what this plug-in calls.
package net.unethicalite.api.items;

import java.util.function.Predicate;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.unethicalite.client.Static;

public final class Equipment
{
	private Equipment()
	{
	}

	public static Item fromSlot(EquipmentInventorySlot slot)
	{
		return Static.getClient().equipment.get(slot);
	}

	public static Item getFirst(Predicate<Item> filter)
	{
		return Static.getClient().equipment.values().stream().filter(filter).findFirst().orElse(null);
	}

	public static Item getFirst(int... ids)
	{
		return getFirst(Inventory.ids(ids));
	}

	public static boolean contains(int... ids)
	{
		return getFirst(ids) != null;
	}
}
