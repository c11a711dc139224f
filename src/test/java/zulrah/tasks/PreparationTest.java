package zulrah.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.runelite.api.GameObject;
import net.runelite.api.World;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PreparationTest extends PluginScene
{
	@BeforeEach
	void atZulAndraWithSupplies()
	{
		atZulAndra();
		config("bankLoadout", new ConfigStorageBox<BankLoadout>().put("trip", new BankLoadout()).select("trip"));
		config("mageGear", new ConfigStorageBox<EquipmentSetup>().put("mage", new EquipmentSetup(12899)).select("mage"));
		client.objects.add(new GameObject(10068, "Sacrificial boat", new WorldPoint(2214, 3056, 0), 2, 2));
	}

	@Test
	void atZulAndraThePlayerGearsUpDrinksUsesTheHeartAndBoards()
	{
		client.runEnabled = false;
		client.inventory.add(item(12899, "Trident of the swamp", ""));
		client.inventory.add(item(2444, "Ranging potion(4)", "Drink"));
		client.inventory.add(item(20724, "Imbued heart", ""));
		assertEquals(List.of("Object 10068 \"Sacrificial boat\": ", "Item 12899 \"Trident of the swamp\": ",
			"Item 2444 \"Ranging potion(4)\": Drink", "Item 20724 \"Imbued heart\": ", "Movement: toggle run"), tick());

		client.varbits.put(5361, 30);
		client.runEnergy = 3;
		client.localPlayer.moving = true;
		assertEquals(List.of("Item 12899 \"Trident of the swamp\": ", "Item 2444 \"Ranging potion(4)\": Drink"), tick());
	}

	@Test
	void nowAndThenTheBoatWaitsForAWorldHop()
	{
		World current = new World(301, true, true, 0);
		client.world = current;
		client.worlds.add(current);
		client.worlds.add(new World(302, true, true, 0));
		client.worlds.add(new World(303, false, true, 0));
		client.worlds.add(new World(304, true, true, 1));
		client.worlds.add(new World(305, true, false, 0));
		config("hop", true);
		client.tickCount = START_TICK + 5999;
		assertEquals(List.of("Object 10068 \"Sacrificial boat\": "), tick());

		client.tickCount++;
		client.hopperOpen = true;
		assertEquals(List.of("World: hop to 302"), tick());
		assertEquals(client.tickCount, plugin.getStartTick());
		assertEquals(List.of("Object 10068 \"Sacrificial boat\": "), tick());
	}

	/** The text that starts the tracker is hidden and null at run time: the dialog is never continued. */
	@Test
	void theDialogStopsAtItsHiddenText()
	{
		client.dialogText = "The priestess rows you to Zulrah's shrine.";
		client.dialogCanContinue = true;
		client.objects.clear();
		assertFalse(tick().contains("Dialog: continue"));
		assertNull(tracker.getCurrentNode());
	}

	@Test
	void preparationWaitsWhileBankingOrInAnInstanceOrAwayFromZulAndra()
	{
		client.inventory.add(item(12899, "Trident of the swamp", ""));
		plugin.setActive(true);
		assertTrue(tick().stream().noneMatch(a -> a.contains("Trident") || a.contains("boat")));

		plugin.setActive(false);
		client.instanced = true;
		assertTrue(tick().stream().noneMatch(a -> a.contains("Trident") || a.contains("boat")));

		client.instanced = false;
		playerAt(new WorldPoint(2300, 3056, 0));
		assertTrue(tick().stream().noneMatch(a -> a.contains("Trident") || a.contains("boat")));
	}
}
