package zulrah.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.runelite.api.Item;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BankTripTest extends PluginScene
{
	static final WorldPoint FEROX = new WorldPoint(3130, 3630, 0);
	static final WorldPoint BANK = new WorldPoint(3140, 3630, 0);
	static final Item TELEPORT = new Item(12938, "Zul-andra teleport", "");

	@BeforeEach
	void loadout()
	{
		config("bankLoadout", new ConfigStorageBox<BankLoadout>().put("trip", new BankLoadout().add(12938, 1)).select("trip"));
	}

	@Test
	void afterTeleportingOutThePlayerWalksIntoTheBank()
	{
		playerAt(FEROX);
		plugin.setActive(true);
		assertTrue(tick().contains("Movement: walk to (3138, 3628, 0) 6x6"));
		assertEquals("Walking to bank", plugin.getManager().getCurrentTask());
	}

	@Test
	void theBankIsOpenedAndWithdrawsTheLoadoutAfterGearIsBackOn()
	{
		playerAt(BANK);
		client.bankLocations.add(new BankLocation(new WorldArea(new WorldPoint(3138, 3628, 0), 6, 6)));
		client.bank.add(TELEPORT);
		config("mageGear", new ConfigStorageBox<EquipmentSetup>().put("mage", new EquipmentSetup(12899)).select("mage"));
		client.inventory.add(item(12899, "Trident of the swamp", ""));
		assertTrue(tick().contains("Item 12899 \"Trident of the swamp\": "));
		assertEquals("Banking", plugin.getManager().getCurrentTask());

		client.inventory.clear();
		assertEquals(List.of("Bank: open"), tick());
		client.bankOpen = true;
		assertEquals(List.of("Bank: withdraw 1 x 12938 ITEM"), tick());
		assertTrue(plugin.isActive());
	}

	@Test
	void aBankWithoutTheLoadoutFailsTheWithdrawal()
	{
		playerAt(BANK);
		client.bankOpen = true;
		assertEquals(List.of(), tick());
		assertTrue(plugin.isActive());
		assertNotEquals("Banking", plugin.getManager().getCurrentTask());

		client.bank.add(TELEPORT);
		assertEquals(List.of("Bank: withdraw 1 x 12938 ITEM"), tick());
		assertEquals("Banking", plugin.getManager().getCurrentTask());
	}

	@Test
	void inTheHouseTheJewelleryBoxIsUsed()
	{
		client.instanced = true;
		client.mapRegions = new int[]{7769};
		playerAt(new WorldPoint(1900, 5700, 0));
		int box = new WidgetInfo(590, 0).getId();
		client.widgets.put(box, new Widget(box, "Jewellery box"));
		assertTrue(tick().contains("Keyboard: type '3'"));

		client.inventory.add(TELEPORT);
		assertFalse(tick().contains("Keyboard: type '3'"));
	}

	@Test
	void withTheLoadoutThePortalIsEntered()
	{
		playerAt(BANK);
		client.objects.add(new TileObject(26645, "Free-for-all portal", BANK.dx(5)));
		assertFalse(tick().contains("Object 26645 \"Free-for-all portal\": null"));

		client.inventory.add(TELEPORT);
		tick();
		assertFalse(plugin.isActive());
		assertTrue(tick().contains("Object 26645 \"Free-for-all portal\": null"));
	}

	@Test
	void theLowerCaseTeleportTaskAnswersAnAmountAskedForOnTheWay()
	{
		playerAt(FEROX);
		plugin.setActive(true);
		client.inventory.add(TELEPORT);
		client.enterInputOpen = true;
		assertTrue(tick().containsAll(List.of("Bank: close", "Dialog: enter 0")));
	}

	@Test
	void thePlayerGetsBackToZulAndraByEachTransport()
	{
		config("cure", CureMode.IGNORE);
		playerAt(new WorldPoint(3274, 4746, 0));
		client.inventory.add(TELEPORT);
		assertEquals(List.of("Item 12938 \"Zul-andra teleport\": null"), tick());

		config("transport", TransportType.WALK);
		assertEquals(List.of("Movement: walk to (2200, 3056, 0)"), tick());

		playerAt(FEROX);
		client.objects.add(new TileObject(26645, "Free-for-all portal", FEROX.dx(2)));
		assertEquals(List.of("Object 26645 \"Free-for-all portal\": "), tick());
		assertEquals(List.of(), tick());

		atZulAndra();
		client.localPlayer.location = new WorldPoint(2205, 3056, 0);
		client.objects.clear();
		assertFalse(task(TraverseToZulAndraTask.class).run());
	}
}
