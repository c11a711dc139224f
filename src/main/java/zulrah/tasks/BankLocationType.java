package zulrah.tasks;

import java.util.List;
import java.util.function.BooleanSupplier;
import net.runelite.api.Item;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

/**
 * Where the plug-in banks: the regions of the bank, how to travel there from the boss,
 * and the walk into the bank once the player has arrived.
 */
public enum BankLocationType
{
	FEROX_ENCLAVE(List.of(12600), new WorldArea(new WorldPoint(3138, 3628, 0), 6, 6), TeleportItem.RING_OF_DUELING);

	private final List<Integer> regionIds;
	private final WorldArea bank;
	private final TeleportItem travelItem;

	BankLocationType(List<Integer> regionIds, WorldArea bank, TeleportItem travelItem)
	{
		this.regionIds = regionIds;
		this.bank = bank;
		this.travelItem = travelItem;
	}

	public List<Integer> getRegionIds()
	{
		return regionIds;
	}

	/** Teleports with the location's item, held or worn; false without one. */
	public BooleanSupplier getTravelAction()
	{
		return () ->
		{
			Item item = Inventory.getFirst(travelItem.getItemId());
			if (item == null)
			{
				item = Equipment.getFirst(travelItem.getItemId());
			}
			if (item == null)
			{
				return false;
			}
			travelItem.getAction().accept(item);
			return true;
		};
	}

	/** Walks on into the bank while the player stands still. */
	public BooleanSupplier getCondition()
	{
		return () -> Movement.shouldWalk() && Movement.walkTo(bank);
	}
}
