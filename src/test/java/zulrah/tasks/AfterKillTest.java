package zulrah.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.runelite.api.TileItem;
import net.runelite.api.TileObject;
import net.runelite.api.events.NpcDespawned;
import org.junit.jupiter.api.Test;

class AfterKillTest extends PluginScene
{
	private void killed()
	{
		inArena();
		spawnBoss();
		client.npcs.remove(boss);
		host.eventBus.post(new NpcDespawned(boss));
	}

	@Test
	void theLootIsPickedUpAfterDroppingFoodWhenTheInventoryIsFull() throws Exception
	{
		killed();
		String drop = hidden(LootTask.class, "stringConstants", 2);
		for (int i = 0; i < 28; i++)
		{
			client.inventory.add(item(385, "Shark", drop));
		}
		client.groundItems.add(new TileItem(12934, ref().dx(2)));
		client.groundItems.add(new TileItem(12922, ref().dx(1)));
		assertEquals(List.of("Item 385 \"Shark\": " + hidden(LootTask.class, "stringConstants", 0),
			"Ground item 12922: " + hidden(LootTask.class, "stringConstants", 1)), tick());
		assertEquals("Looting items", plugin.getManager().getCurrentTask());
	}

	@Test
	void prayersAreTurnedOffOnceTheBossIsGone()
	{
		killed();
		client.prayers.add(Prayer.PROTECT_FROM_MAGIC);
		client.prayers.add(Prayer.EAGLE_EYE);
		assertTrue(tick().containsAll(List.of("Prayer EAGLE_EYE: toggle", "Prayer PROTECT_FROM_MAGIC: toggle")));
	}

	@Test
	void afterTheLootThePlayerTeleportsOutToBank()
	{
		killed();
		client.inventory.add(item(8013, "Teleport to house", "Break"));
		assertTrue(tick().contains("Item 8013 \"Teleport to house\": Break"));
		assertTrue(plugin.isActive());

		client.inventory.clear();
		client.inventory.add(item(2552, "Ring of dueling(8)"));
		assertTrue(tick().contains("Item 2552 \"Ring of dueling(8)\": Ferox Enclave"));

		client.inventory.clear();
		assertFalse(task(TeleportOutTask.class).run());
	}

	@Test
	void withFoodForAnotherKillThePlayerStaysAndGoesBack()
	{
		killed();
		plugin.setActive(false);
		config("multiple", 2);
		config("cure", CureMode.IGNORE);
		client.inventory.add(item(385, "Shark", (String) null, ""));
		client.inventory.add(item(385, "Shark", (String) null, ""));
		client.objects.add(new TileObject(11701, "Boat", ref().dx(3)));
		List<String> acted = tick();
		assertTrue(acted.contains("Object 11701 \"Boat\": "));
		assertTrue(acted.stream().noneMatch(a -> a.startsWith("Item")));
		assertFalse(plugin.isActive());

		client.dialogOptions = true;
		assertTrue(tick().contains("Dialog: choose []"));

		client.dialogOptions = false;
		config("cure", CureMode.ANTI_VENOM);
		assertFalse(task(ReturnToZulAndraTask.class).run());
		client.inventory.add(item(12913, "Anti-venom+(4)"));
		assertTrue(task(ReturnToZulAndraTask.class).run());
	}

	@Test
	void nothingIsLootedOrLeftWhileTheBossIsThere()
	{
		killed();
		client.npcs.add(new NPC(2042, null, ref()));
		client.groundItems.add(new TileItem(12934, ref()));
		client.prayers.add(Prayer.EAGLE_EYE);
		client.inventory.add(item(8013, "Teleport to house", "Break"));
		assertEquals(List.of(), tick());

		client.npcs.clear();
		client.instanced = false;
		tick();
		assertFalse(plugin.isLootReceived());
	}
}
