// Stand-in for the game client's API: a plain, in-memory version written from what this plug-in calls.
package net.runelite.client.plugins.squire.bankloadouts;

import java.util.LinkedHashMap;
import java.util.Map;
import net.unethicalite.api.items.Inventory;

/** Items by id with the amount the inventory should hold of each. */
public class BankLoadout
{
	private final Map<Integer, Integer> items = new LinkedHashMap<>();

	public BankLoadout add(int id, int amount)
	{
		items.put(id, amount);
		return this;
	}

	public Map<Integer, Integer> getItems()
	{
		return items;
	}

	public int missing(int id)
	{
		return Math.max(0, items.get(id) - Inventory.getCount(item -> item.getId() == id));
	}

	public boolean needsToBank()
	{
		return items.keySet().stream().anyMatch(id -> missing(id) > 0);
	}
}
