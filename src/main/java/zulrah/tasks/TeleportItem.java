package zulrah.tasks;

import java.util.function.Consumer;
import net.runelite.api.Item;

/**
 * Items that teleport the player out: the one chosen for the bank trip, and every one for a panic teleport.
 * A two-step item is rubbed in the inventory before its destination is chosen; worn, it teleports at once.
 */
public enum TeleportItem
{
	TELEPORT_TO_HOUSE(8013, "Teleport to house", false, "Break"),
	CONSTRUCTION_CAPE(9790, "Construction cape", false, "Tele to POH"),
	RING_OF_DUELING(2552, "Ring of dueling", true, "Ferox Enclave");

	private final int itemId;
	private final String itemName;
	private final boolean twoStep;
	private final String[] actions;

	TeleportItem(int itemId, String itemName, boolean twoStep, String... actions)
	{
		this.itemId = itemId;
		this.itemName = itemName;
		this.twoStep = twoStep;
		this.actions = actions;
	}

	public int getItemId()
	{
		return itemId;
	}

	public String getItemName()
	{
		return itemName;
	}

	public boolean isTwoStep()
	{
		return twoStep;
	}

	public String[] getActions()
	{
		return actions;
	}

	public Consumer<Item> getAction()
	{
		return item -> item.interact(actions);
	}
}
