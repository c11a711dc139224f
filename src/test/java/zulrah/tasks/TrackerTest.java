package zulrah.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.runelite.api.NPC;
import net.runelite.api.Projectile;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.NpcDespawned;
import net.runelite.api.events.NpcSpawned;
import net.runelite.api.events.ProjectileSpawned;
import org.junit.jupiter.api.Test;

class TrackerTest extends PluginScene
{
	@Test
	void theTrackerFollowsTheBossThroughItsPhases()
	{
		inArena();
		spawnBoss();
		assertSame(boss, tracker.getNpc());
		assertEquals(ZulrahPhase.INITIAL, tracker.getCurrentNode().getKey());

		boss.animation = 5072;
		host.eventBus.post(new AnimationChanged(boss));
		assertEquals(ZulrahPhase.GREEN_EAST_NE, tracker.getCurrentNode().getKey());

		boss.id = PhaseType.MAGIC.getNpcId();
		boss.location = ZulrahPhase.TANZ_EAST_NE.getNpcLocation(ref());
		host.eventBus.post(new GameTick());
		assertEquals(ref(), tracker.getLastPosition());
		assertEquals(ZulrahPhase.TANZ_EAST_NE, tracker.getCurrentNode().getKey());

		host.eventBus.post(new ProjectileSpawned(new Projectile(1044)));
		host.eventBus.post(new ProjectileSpawned(new Projectile(1046)));
		host.eventBus.post(new ProjectileSpawned(new Projectile(1045)));
		assertEquals(2, tracker.getProjectileHits());
		client.tickCount = 120;
		boss.animation = 5073;
		host.eventBus.post(new AnimationChanged(boss));
		assertEquals(0, tracker.getProjectileHits());
		assertEquals(120, tracker.getDiveTick());
		assertEquals(ZulrahPhase.TANZ_EAST_NE, tracker.getCurrentNode().getKey());

		host.eventBus.post(new NpcDespawned(boss));
		assertEquals(1, tracker.getDespawnCount());
		assertTrue(plugin.isLootReceived());
		assertNull(tracker.getNpc());
		assertNull(tracker.getCurrentNode());
	}

	@Test
	void theTrackerKeepsItsPhaseUnlessTheBossIsWhereThePhaseSays()
	{
		inArena();
		host.eventBus.post(new NpcSpawned(new NPC(2042, "Snakeling", ref())));
		assertNull(tracker.getNpc());

		spawnBoss();
		boss.location = ref().dx(30);
		boss.animation = 5072;
		host.eventBus.post(new AnimationChanged(boss));
		assertEquals(ZulrahPhase.INITIAL, tracker.getCurrentNode().getKey());

		host.eventBus.post(new NpcDespawned(new NPC(2042, "", ref())));
		assertEquals(0, tracker.getDespawnCount());
	}

	@Test
	void theLastPhaseOfARotationLeadsBackToTheFirst()
	{
		inArena();
		spawnBoss();
		reach(ZulrahPhase.GREEN_EAST_NE, ZulrahPhase.MAGMA_CENTER_NW);
		assertTrue(tracker.isAlternatePhase());
		reach(ZulrahPhase.TANZ_WEST_W, ZulrahPhase.GREEN_SOUTH_W, ZulrahPhase.TANZ_EAST_E, ZulrahPhase.GREEN_CENTER_W,
			ZulrahPhase.GREEN_WEST_W, ZulrahPhase.TANZ_CENTER_E, ZulrahPhase.JAD_PHASE_E, ZulrahPhase.TANZ_CENTER_NE);
		assertEquals(ZulrahPhase.TANZ_CENTER_NE, tracker.getCurrentNode().getKey());
		assertFalse(tracker.isAlternatePhase());

		reach(ZulrahPhase.INITIAL);
		assertEquals(ZulrahPhase.INITIAL, tracker.getCurrentNode().getKey());
		assertNull(tracker.getCurrentNode().getParent());
	}
}
