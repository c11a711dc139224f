// Stand-in for the game client's API: a plain, in-memory version written from what this plug-in calls.
package net.runelite.api;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.runelite.api.widgets.Widget;

/**
 * The one game state of the stand-in. A driver lays out a scene through the public fields;
 * every action the plug-in asks of the game is only appended to {@link #actions}.
 */
public class Client
{
	public int tickCount;
	public int plane;
	public GameState gameState = GameState.LOGGED_IN;
	public boolean instanced;
	public int[] mapRegions = new int[0];
	/** Where the instance copy of the world lies: instance tile = template tile + offset. */
	public int instanceOffsetX;
	public int instanceOffsetY;
	/** The scene's south-west tile, for local and scene coordinates. */
	public int baseX;
	public int baseY;
	public Player localPlayer;
	public final List<NPC> npcs = new ArrayList<>();
	public final List<TileObject> objects = new ArrayList<>();
	public final List<TileItem> groundItems = new ArrayList<>();
	public final List<Item> inventory = new ArrayList<>();
	public final Map<EquipmentInventorySlot, Item> equipment = new EnumMap<>(EquipmentInventorySlot.class);
	public boolean bankOpen;
	public final List<Item> bank = new ArrayList<>();
	public final List<net.unethicalite.api.movement.pathfinder.model.BankLocation> bankLocations = new ArrayList<>();
	public final Map<Integer, Widget> widgets = new HashMap<>();
	public String dialogText;
	public boolean dialogCanContinue;
	public boolean dialogOptions;
	public boolean enterInputOpen;
	public final Set<Prayer> prayers = EnumSet.noneOf(Prayer.class);
	public final Map<Integer, Integer> varbits = new HashMap<>();
	public final Map<Integer, Integer> varps = new HashMap<>();
	public int health = 99;
	public int maxHealth = 99;
	/** How far the player's combat stats are boosted, in levels. */
	public int boost;
	public int specEnergy = 100;
	public boolean specEnabled;
	public int runEnergy = 100;
	public boolean runEnabled = true;
	public boolean venomed;
	public boolean poisoned;
	public final List<World> worlds = new ArrayList<>();
	public World world;
	public boolean hopperOpen;
	/** What the plug-in asked of the game, in order. */
	public final List<String> actions = new ArrayList<>();

	public void act(String action)
	{
		actions.add(action);
	}

	public int getTickCount()
	{
		return tickCount;
	}

	public int getPlane()
	{
		return plane;
	}

	public GameState getGameState()
	{
		return gameState;
	}

	public boolean isInInstancedRegion()
	{
		return instanced;
	}

	public int[] getMapRegions()
	{
		return mapRegions;
	}

	public Player getLocalPlayer()
	{
		return localPlayer;
	}

	public Widget getWidget(int id)
	{
		return widgets.get(id);
	}
}
