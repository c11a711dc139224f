package zulrah.tasks;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Prayer;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import org.junit.jupiter.api.Test;

class GatesTest extends PluginScene
{
	@Test
	void fightTasksActOnlyInAnInstanceWithTheBossTracked()
	{
		inArena();
		client.prayers.add(Prayer.PROTECT_FROM_MISSILES);
		client.prayers.add(Prayer.EAGLE_EYE);
		client.health = 80;
		client.equipment.put(EquipmentInventorySlot.WEAPON, item(12926, "Toxic blowpipe"));
		assertFalse(tick().contains("Special attack: toggle"));

		spawnBoss();
		client.instanced = false;
		assertFalse(tick().contains("Special attack: toggle"));

		client.instanced = true;
		assertTrue(tick().contains("Special attack: toggle"));
	}

	@Test
	void bankingWaitsForItsSettingAndForTheDeathwalk()
	{
		playerAt(new WorldPoint(3140, 3630, 0));
		client.bankOpen = true;
		client.bank.add(item(385, "Shark"));
		config("bankLoadout", new ConfigStorageBox<BankLoadout>().put("trip", new BankLoadout().add(385, 1)).select("trip"));
		config("bank", false);
		assertFalse(tick().contains("Bank: withdraw 1 x 385 ITEM"));

		config("bank", true);
		plugin.setState(TaskStatus.BANKING);
		assertFalse(tick().contains("Bank: withdraw 1 x 385 ITEM"));

		plugin.setState(TaskStatus.DONE);
		assertTrue(tick().contains("Bank: withdraw 1 x 385 ITEM"));
	}

	@Test
	void deathwalkTasksActOnlyInTheirState()
	{
		playerAt(new WorldPoint(3222, 3218, 0));
		assertFalse(tick().contains("Movement: walk to (2209, 3057, 0)"));
		plugin.setState(TaskStatus.TRANSPORTING_ZULRAH);
		assertTrue(tick().contains("Movement: walk to (2209, 3057, 0)"));
	}
}
