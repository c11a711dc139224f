package zulrah.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;
import net.runelite.api.ChatMessageType;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.GameObject;
import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.runelite.api.Projectile;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.ProjectileSpawned;
import net.runelite.api.events.VarbitChanged;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import org.junit.jupiter.api.Test;

class FightTest extends PluginScene
{
	/** The boss in its first phase, its prayers already on, so that the prayer task does not pause the loop. */
	private void fighting()
	{
		inArena();
		spawnBoss();
		client.prayers.add(Prayer.PROTECT_FROM_MISSILES);
		client.prayers.add(Prayer.EAGLE_EYE);
	}

	private List<String> clicks()
	{
		return tick().stream().filter(a -> a.startsWith("Widget")).collect(Collectors.toList());
	}

	@Test
	void prayersFollowThePhaseTheProjectilesAndTheWeapon() throws Exception
	{
		inArena();
		spawnBoss();
		assertEquals(List.of(widgetClick(Prayer.PROTECT_FROM_MISSILES), widgetClick(Prayer.EAGLE_EYE)), clicks());
		assertEquals(List.of(), tick());

		client.prayers.add(Prayer.PROTECT_FROM_MISSILES);
		client.prayers.add(Prayer.EAGLE_EYE);
		client.equipment.put(EquipmentInventorySlot.WEAPON, item(12899, "Trident of the swamp"));
		assertEquals(List.of(widgetClick(Prayer.PROTECT_FROM_MISSILES), widgetClick(Prayer.PROTECT_FROM_MISSILES), widgetClick(Prayer.MYSTIC_MIGHT)), clicks());

		config("rangePrayer", OffensivePrayer.RIGOUR);
		client.equipment.put(EquipmentInventorySlot.WEAPON, item(12926, hidden(PrayerTask.class, "stringConstants", 1)));
		tick();
		assertTrue(clicks().contains(widgetClick(Prayer.RIGOUR)));

		reach(ZulrahPhase.GREEN_EAST_NE, ZulrahPhase.MAGMA_CENTER_NW, ZulrahPhase.TANZ_WEST_W, ZulrahPhase.GREEN_SOUTH_W,
			ZulrahPhase.TANZ_EAST_E, ZulrahPhase.GREEN_CENTER_W, ZulrahPhase.GREEN_WEST_W, ZulrahPhase.TANZ_CENTER_E, ZulrahPhase.JAD_PHASE_E);
		client.prayers.add(Prayer.RIGOUR);
		client.localPlayer.location = ZulrahPhase.JAD_PHASE_E.getStandLocation(ref());
		tick();
		assertTrue(clicks().contains(widgetClick(Prayer.PROTECT_FROM_MISSILES)));
		host.eventBus.post(new ProjectileSpawned(new Projectile(PrayerTask.magicProjectileId)));
		assertTrue(clicks().contains(widgetClick(Prayer.PROTECT_FROM_MAGIC)));
	}

	@Test
	void theBossIsAttackedWhenThePlayerIsFree()
	{
		inArena();
		spawnBoss();
		NPC target = new NPC(2042, null, boss.location);
		client.npcs.add(target);
		assertTrue(tick().contains("NPC 2042 \"null\": action 1"));

		AttackZulrahTask attack = task(AttackZulrahTask.class);
		client.localPlayer.interacting = target;
		assertFalse(attack.run());
		client.localPlayer.interacting = null;
		host.eventBus.post(new ChatMessage(ChatMessageType.GAMEMESSAGE, "You can't reach that."));
		assertFalse(attack.run());
		client.tickCount += 2;
		target.animation = 5072;
		assertFalse(attack.run());
		target.animation = -1;
		assertTrue(attack.run());
	}

	@Test
	void theMeleeFormIsDodgedFromItsStandSpot()
	{
		inArena();
		spawnBoss();
		reach(ZulrahPhase.GREEN_EAST_NE, ZulrahPhase.MAGMA_CENTER_NW);
		DodgeMeleeTask dodge = task(DodgeMeleeTask.class);
		WorldPoint stand = ZulrahPhase.MAGMA_CENTER_NW.getStandLocation(ref());

		assertTrue(dodge.run());
		assertEquals("Movement: walk to " + stand, client.actions.get(client.actions.size() - 1));

		client.localPlayer.location = stand;
		int logged = client.actions.size();
		assertTrue(dodge.run());
		assertEquals(logged, client.actions.size());

		client.tickCount += 2;
		boss.orientation = 1024;
		client.localPlayer.orientation = 919;
		assertTrue(dodge.run());
		assertEquals("Movement: step to " + stand.dx(-1).dy(-3), client.actions.get(client.actions.size() - 1));

		reach(ZulrahPhase.TANZ_WEST_W);
		assertFalse(dodge.run());
	}

	@Test
	void thePlayerMovesToThePhasesSafespot()
	{
		inArena();
		spawnBoss();
		SafespotMoveTask safespot = task(SafespotMoveTask.class);
		assertFalse(safespot.run());

		reach(ZulrahPhase.GREEN_EAST_NE);
		assertTrue(tick().contains("Movement: destination (57, 63)"));

		WorldPoint spot = ZulrahPhase.GREEN_EAST_NE.getStandLocation(ref());
		client.objects.add(new GameObject(11700, "Toxic cloud", spot.dx(-1), 3, 3));
		assertFalse(safespot.run());
		client.objects.clear();

		reach(ZulrahPhase.MAGMA_CENTER_NW);
		client.localPlayer.location = ZulrahPhase.MAGMA_CENTER_NW.getStandLocation(ref()).dx(3);
		assertFalse(safespot.run());
	}

	@Test
	void afterTheJadPhasesTenthAttackThePlayerMovesToTheNextPhasesSpot()
	{
		inArena();
		spawnBoss();
		reach(ZulrahPhase.MAGMA_CENTER_NE, ZulrahPhase.TANZ_CENTER_E, ZulrahPhase.GREEN_SOUTH_W, ZulrahPhase.MAGMA_CENTER_W,
			ZulrahPhase.TANZ_WEST_W, ZulrahPhase.GREEN_SOUTH_E, ZulrahPhase.TANZ_SOUTH_CW, ZulrahPhase.JAD_PHASE_W);
		client.localPlayer.location = ZulrahPhase.JAD_PHASE_W.getStandLocation(ref());
		SafespotMoveTask safespot = task(SafespotMoveTask.class);
		assertFalse(safespot.run());
		for (int i = 0; i < 10; i++)
		{
			host.eventBus.post(new ProjectileSpawned(new Projectile(1046)));
		}
		assertTrue(safespot.run());
		assertEquals("Movement: destination (57, 63)", client.actions.get(client.actions.size() - 1));
	}

	@Test
	void gearIsSwappedForTheBossesForm()
	{
		fighting();
		client.equipment.put(EquipmentInventorySlot.RING, item(2550, "Ring of recoil", ""));
		config("rangedGear", new ConfigStorageBox<EquipmentSetup>().put("range", new EquipmentSetup(12926)).select("range"));
		config("mageGear", new ConfigStorageBox<EquipmentSetup>().put("mage", new EquipmentSetup(4708, 12899, 2550)).select("mage"));
		client.inventory.add(item(12926, "Toxic blowpipe", ""));
		client.inventory.add(item(12899, "Trident of the swamp", "Check", ""));
		client.inventory.add(item(4857, "Ahrim's hood 25", ""));
		client.inventory.add(item(2550, "Ring of recoil", ""));

		List<String> items = tick().stream().filter(a -> a.startsWith("Item")).collect(Collectors.toList());
		assertEquals(List.of("Item 4857 \"Ahrim's hood 25\": ", "Item 12899 \"Trident of the swamp\": "), items);

		reach(ZulrahPhase.TANZ_EAST_NE);
		assertTrue(tick().contains("Item 12926 \"Toxic blowpipe\": "));
	}

	/** The eating tasks compare actions and chat with hidden names that are null at run time, and eat nothing. */
	@Test
	void eatingStopsAtItsHiddenActionNames() throws Exception
	{
		inArena();
		spawnBoss();
		client.health = 10;
		client.inventory.add(item(385, "Shark", hidden(PanicTeleportTask.class, "ACTION_NAMES", 2)));
		ChatMessage full = new ChatMessage(ChatMessageType.GAMEMESSAGE, "Your inventory is too full.");
		host.eventBus.post(full);
		assertThrows(NullPointerException.class, () -> task(EatForSpaceTask.class).onChatMessage(full));
		assertThrows(NullPointerException.class, task(EatFoodTask.class)::run);
		assertTrue(tick().stream().noneMatch(a -> a.startsWith("Item")));
		assertFalse(plugin.isActive());
	}

	@Test
	void potionsAreDrunkInTheFightAndBeforeIt()
	{
		fighting();
		client.inventory.add(item(12913, "Anti-venom+(4)"));
		assertTrue(tick().contains("Item 12913 \"Anti-venom+(4)\": "));
		client.varps.put(102, -40);
		assertFalse(tick().contains("Item 12913 \"Anti-venom+(4)\": "));

		client.instanced = false;
		atZulAndra();
		client.inventory.add(item(2444, "Ranging potion(4)", "Drink"));
		assertTrue(tick().contains("Item 2444 \"Ranging potion(4)\": Drink"));
		client.boost = 60;
		assertFalse(tick().contains("Item 2444 \"Ranging potion(4)\": Drink"));
	}

	@Test
	void theSpecialAttackIsTurnedOnWithTheBlowpipe()
	{
		fighting();
		client.health = 80;
		client.specEnergy = 50;
		client.equipment.put(EquipmentInventorySlot.WEAPON, item(12926, "Toxic blowpipe"));
		assertTrue(tick().contains("Special attack: toggle"));

		SpecialAttackTask special = task(SpecialAttackTask.class);
		client.specEnergy = 40;
		assertFalse(special.run());
		client.specEnergy = 50;
		client.health = 95;
		assertFalse(special.run());
	}

	/** The cure items' names are hidden and null at run time: only the spell and IGNORE reach a result. */
	@Test
	void venomIsCuredOnceThePoisonHasNotChangedForAWhile() throws Exception
	{
		atZulAndra();
		client.venomed = true;
		config("cure", CureMode.CURE_SELF);
		VenomCureTask cure = task(VenomCureTask.class);
		assertTrue(tick().contains("Spell CURE_ME: cast"));
		host.eventBus.post(new VarbitChanged(102));
		assertFalse(cure.run());

		Thread.sleep(15_000);
		assertTrue(tick().contains("Spell CURE_ME: cast"));
		config("cure", CureMode.IGNORE);
		assertFalse(cure.run());
		client.inventory.add(item(12913, "Anti-venom+(4)"));
		for (CureMode itemCure : List.of(CureMode.ANTI_POISON, CureMode.ANTI_VENOM, CureMode.ANTI_DOTE))
		{
			config("cure", itemCure);
			assertThrows(NullPointerException.class, cure::run);
			assertTrue(tick().stream().noneMatch(a -> a.startsWith("Item")));
		}
		client.venomed = false;
		config("cure", CureMode.CURE_SELF);
		assertFalse(cure.run());
	}

	@Test
	void aPanicTeleportLeavesWithTheFirstTeleportItemHeld() throws Exception
	{
		fighting();
		client.health = 40;
		client.inventory.add(item(2552, "Ring of dueling(8)"));
		String rub = "Item 2552 \"Ring of dueling(8)\": " + hidden(PanicTeleportTask.class, "ACTION_NAMES", 0)
			+ " / " + hidden(PanicTeleportTask.class, "ACTION_NAMES", 1);
		assertTrue(tick().contains(rub));
		assertTrue(plugin.isActive());

		client.inventory.clear();
		client.equipment.put(EquipmentInventorySlot.RING, item(2552, "Ring of dueling(8)"));
		assertTrue(tick().contains("Item 2552 \"Ring of dueling(8)\": Ferox Enclave"));

		client.inventory.add(item(385, "Shark", hidden(PanicTeleportTask.class, "ACTION_NAMES", 2)));
		assertFalse(task(PanicTeleportTask.class).run());
	}
}
