package zulrah.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.runelite.api.ChatMessageType;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import org.junit.jupiter.api.Test;

/** The death message is a hidden string, "" at run time. */
class DeathwalkTest extends PluginScene
{
	static final WorldArea BANK = new WorldArea(new WorldPoint(3208, 3218, 2), 3, 3);

	@Test
	void afterADeathThePlayerBanksWalksBackAndCollectsTheItems()
	{
		inArena();
		host.eventBus.post(new ChatMessage(ChatMessageType.PUBLICCHAT, ""));
		assertEquals(TaskStatus.DONE, plugin.getState());
		host.eventBus.post(new ChatMessage(ChatMessageType.GAMEMESSAGE, ""));
		assertEquals(TaskStatus.BANKING, plugin.getState());
		assertEquals(1, plugin.getChatCount());

		client.instanced = false;
		client.mapRegions = new int[]{12850};
		client.plane = 2;
		playerAt(new WorldPoint(3222, 3218, 2));
		client.bankLocations.add(new BankLocation(BANK));
		client.prayers.add(Prayer.PROTECT_FROM_MAGIC);
		assertEquals(List.of("Prayers: disable all"), tick());
		client.prayers.clear();
		assertEquals(List.of("Movement: walk to " + BANK), tick());

		client.localPlayer.location = new WorldPoint(3209, 3219, 2);
		assertEquals(List.of("Bank: open"), tick());
		client.bankOpen = true;
		assertEquals(List.of("Bank: withdraw 1 x 12938 ITEM"), tick());
		client.inventory.add(item(12938, "Zul-andra teleport", ""));
		assertEquals(List.of("Bank: close"), tick());
		client.bankOpen = false;

		assertEquals(List.of("Movement: walk to (2209, 3057, 0)"), tick());
		assertEquals(TaskStatus.TRANSPORTING_ZULRAH, plugin.getState());

		client.plane = 0;
		atZulAndra();
		NPC priestess = new NPC(2033, "Priestess Zul-Gwenwynig", new WorldPoint(2215, 3056, 0));
		client.npcs.add(priestess);
		tick();
		assertEquals(TaskStatus.COLLECTING_ZULRAH, plugin.getState());

		config("mageGear", new ConfigStorageBox<EquipmentSetup>().put("mage", new EquipmentSetup(12899)).select("mage"));
		client.inventory.add(item(12899, "Trident of the swamp", ""));
		assertEquals(List.of("Item 12899 \"Trident of the swamp\": "), tick());
		assertEquals("Equipping gear (deathwalk)", plugin.getManager().getCurrentTask());

		client.inventory.removeIf(i -> i.getId() == 12899);
		client.dialogText = "You have no items to collect.";
		assertEquals(List.of("NPC 2033 \"Priestess Zul-Gwenwynig\": null"), tick());
		assertEquals(TaskStatus.DONE, plugin.getState());
	}

	@Test
	void collectingUsesTheHeldItemAndTheWalkToTheBankTurnsPrayersOff()
	{
		atZulAndra();
		plugin.setState(TaskStatus.COLLECTING_ZULRAH);
		client.npcs.add(new NPC(2033, "Priestess Zul-Gwenwynig", new WorldPoint(2215, 3056, 0)));
		Item pouch = item(12791, "Rune pouch");
		client.inventory.add(pouch);
		assertEquals(List.of("Item 12791 \"Rune pouch\": use on 12791"), tick());

		plugin.setState(TaskStatus.BANKING);
		client.mapRegions = new int[]{12850};
		client.bankLocations.add(new BankLocation(new WorldArea(new WorldPoint(2100, 3000, 0), 3, 3)));
		WalkToBankAfterDeathTask walk = task(WalkToBankAfterDeathTask.class);
		client.prayers.add(Prayer.EAGLE_EYE);
		assertTrue(walk.run());
		client.prayers.clear();
		assertTrue(walk.run());
		assertEquals(List.of("Prayers: disable all", "Movement: walk to (2100, 3000, 0) 3x3"),
			client.actions.subList(client.actions.size() - 2, client.actions.size()));
	}
}
