package zulrah.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.zulrah.overlay.ZulrahInfoBox;
import java.util.List;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Prayer;
import org.junit.jupiter.api.Test;

class LifecycleTest extends PluginScene
{
	@Test
	void startRegistersTheTrackerAndOverlaysAndStopRemovesThem()
	{
		assertEquals(START_TICK, plugin.getStartTick());
		assertTrue(host.eventBus.isRegistered(tracker));
		assertTrue(host.eventBus.isRegistered(task(AttackZulrahTask.class)));
		assertEquals(3, host.overlayManager.getOverlays().size());
		assertTrue(host.overlayManager.getOverlays().contains(host.getPluginInjector().getInstance(ZulrahInfoBox.class)));
		assertEquals(TaskStatus.DONE, plugin.getState());

		host.stop(plugin);

		assertFalse(host.eventBus.isRegistered(tracker));
		assertFalse(host.eventBus.isRegistered(task(AttackZulrahTask.class)));
		assertTrue(host.overlayManager.getOverlays().isEmpty());
	}

	@Test
	void theLoopRunsTasksByPriorityAndEndsThePassAfterABlockingOne()
	{
		List<Task> tasks = plugin.getManager().getTasks();
		assertEquals(37, tasks.size());
		for (int i = 1; i < tasks.size(); i++)
		{
			assertTrue(tasks.get(i - 1).getDesc().priority() >= tasks.get(i).getDesc().priority());
		}

		atZulAndra();
		client.runEnabled = false;
		client.inventory.add(item(2550, "Ring of recoil", ""));
		assertEquals(List.of("Item 2550 \"Ring of recoil\": "), tick());
		assertEquals("Equipping recoil ring", plugin.getManager().getCurrentTask());

		client.inventory.clear();
		client.equipment.put(EquipmentInventorySlot.RING, item(2550, "Ring of recoil", ""));
		assertEquals(List.of("Movement: toggle run"), tick());
		assertEquals("Turning on run", plugin.getManager().getCurrentTask());
	}

	@Test
	void aTaskThatSleepsMakesTheLoopSkipPasses()
	{
		inArena();
		spawnBoss();
		reach(ZulrahPhase.GREEN_EAST_NE);

		assertTrue(tick().contains("Movement: destination (57, 63)"));
		assertEquals(List.of(), tick());
		assertEquals(List.of(), tick());
		assertTrue(tick().contains("Movement: destination (57, 63)"));
	}

	@Test
	void aSettingSetThroughTheConfigManagerReachesTheTasks()
	{
		inArena();
		spawnBoss();
		client.prayers.add(Prayer.PROTECT_FROM_MISSILES);
		client.prayers.add(Prayer.EAGLE_EYE);
		client.health = 40;
		client.inventory.add(item(8013, "Teleport to house", "Break"));
		assertTrue(tick().contains("Item 8013 \"Teleport to house\": Break"));

		config("eatAtHP", 30);
		List<String> pass = tick();
		assertTrue(pass.contains(widgetClick(Prayer.EAGLE_EYE)));
		assertFalse(pass.contains("Item 8013 \"Teleport to house\": Break"));
		client.health = 30;
		assertTrue(tick().contains("Item 8013 \"Teleport to house\": Break"));
	}
}
