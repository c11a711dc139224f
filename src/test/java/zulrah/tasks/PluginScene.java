package zulrah.tasks;

import gg.normetro.client.PluginHost;
import gg.normetro.client.plugins.fw.Task;
import gg.normetro.zulrah.SquireZulrah;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.Prayer;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.NpcSpawned;
import net.runelite.api.widgets.Widget;
import org.junit.jupiter.api.BeforeEach;

/**
 * Loads the plug-in as the example does and lays out scenes on the client stand-in.
 * The plug-in's hidden strings keep the values its own helpers yield at run time.
 */
abstract class PluginScene
{
	/** The arena's reference tile: region 9007, x 28, y 60. */
	static final WorldPoint ARENA = new WorldPoint(2268, 3068, 0);
	static final int OFFSET = 1280;
	static final int START_TICK = 100;

	final PluginHost host = new PluginHost();
	final Client client = host.client;
	SquireZulrah plugin;
	ZulrahTracker tracker;
	NPC boss;

	@BeforeEach
	void load() throws Exception
	{
		client.tickCount = START_TICK;
		plugin = host.start(SquireZulrah.class);
		tracker = host.getPluginInjector().getInstance(ZulrahTracker.class);
	}

	void config(String key, Object value)
	{
		host.configManager.setConfiguration("squirezulrah", key, value);
	}

	/** One game tick; the actions the pass asked of the game. */
	List<String> tick()
	{
		int seen = client.actions.size();
		host.tick(plugin);
		return new ArrayList<>(client.actions.subList(seen, client.actions.size()));
	}

	<T extends Task> T task(Class<T> type)
	{
		return type.cast(plugin.getManager().getTasks().stream().filter(type::isInstance).findFirst().orElseThrow());
	}

	void playerAt(WorldPoint location)
	{
		client.baseX = location.getX() - 52;
		client.baseY = location.getY() - 52;
		client.localPlayer = new Player(location);
	}

	void atZulAndra()
	{
		client.mapRegions = new int[]{8751};
		playerAt(new WorldPoint(2212, 3056, 0));
	}

	/** The arena's instance copy, the player on the reference tile, prayers on their widgets. */
	WorldPoint inArena()
	{
		client.instanced = true;
		client.mapRegions = new int[]{9007, 9008};
		client.instanceOffsetX = OFFSET;
		WorldPoint ref = ref();
		playerAt(ref);
		for (Prayer prayer : Prayer.values())
		{
			client.widgets.put(prayer.getWidgetInfo().getId(), new Widget(prayer.getWidgetInfo().getId(), prayer.name()));
		}
		return ref;
	}

	WorldPoint ref()
	{
		return ARENA.dx(OFFSET);
	}

	/** The boss surfaces in the initial phase under the name the tracker reads (""). */
	NPC spawnBoss()
	{
		boss = new NPC(PhaseType.RANGE.getNpcId(), "", ZulrahPhase.INITIAL.getNpcLocation(ref()));
		client.npcs.add(boss);
		host.eventBus.post(new NpcSpawned(boss));
		return boss;
	}

	/** Takes the tracker down the phase tree: the animation it moves on leads to the first child, a game tick to the sibling where the boss is. */
	void reach(ZulrahPhase... path)
	{
		for (ZulrahPhase next : path)
		{
			boss.animation = ZulrahTracker.IDLE_ANIMATION_ID;
			host.eventBus.post(new AnimationChanged(boss));
			boss.animation = -1;
			boss.id = next.getType().getNpcId();
			boss.location = next.getNpcLocation(ref());
			host.eventBus.post(new GameTick());
		}
	}

	Item item(int id, String name, String... actions)
	{
		return new Item(id, name, actions);
	}

	String widgetClick(Prayer prayer)
	{
		return "Widget " + prayer.getWidgetInfo().getId() + ": first option";
	}

	/** A hidden string as the class's own helper yielded it at run time; never printed. */
	static String hidden(Class<?> type, String field, int index) throws ReflectiveOperationException
	{
		Field f = type.getDeclaredField(field);
		f.setAccessible(true);
		return ((String[]) f.get(null))[index];
	}
}
