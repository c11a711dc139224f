package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Equipment;

@TaskDesc(
		name = "Enabling special",
		priority = 50
)
public class SpecialAttackTask extends ZulrahFightTask
{
	@Inject
	protected SpecialAttackTask(ZulrahTracker context, Client client, SquireZulrahConfig config)
	{
		super(context, client, config);
	}

	@Override
	public boolean execute()
	{
		if (!Combat.isSpecEnabled())
		{
			Item w = Equipment.fromSlot(EquipmentInventorySlot.WEAPON);
			if (w == null)
				return false;

			// only for the weapon with item id 12926
			if (w.getId() != 12926)
				return false;

			if (Combat.getMissingHealth() >= 10 && Combat.getSpecEnergy() >= 50)
			{
				Combat.toggleSpec();
				return true;
			}
		}

		return false;
	}
}
