package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;

/**
 * @apiNote
 * A task specific to the Zulrah plugin.
 */
public abstract class ZulrahFightTask extends Task
{
	/**
	 * The context used by the plugin.
	 */
	protected final ZulrahTracker context;

	/**
	 * The client used by the plugin.
	 */
	protected final Client client;

	/**
	 * The configuration used by the plugin.
	 */
	protected final SquireZulrahConfig config;

	/**
	 * The injected plugin instance.
	 */
	@Inject
	protected SquireZulrah plugin;

	/**
	 * @param context the context used by the plugin.
	 * @param client  the client used by the plugin.
	 * @param config  the configuration used by the plugin.
	 */
	protected ZulrahFightTask(ZulrahTracker context, Client client, SquireZulrahConfig config)
	{
		this.context = context;
		this.client = client;
		this.config = config;
	}

	/**
	 * @return the current phase of the encounter.
	 */
	protected ZulrahPhase getPhase()
	{
		return this.context.getCurrentNode().getKey();
	}

	/**
	 * @return the world location of the current phase.
	 */
	protected WorldPoint getWorldPoint()
	{
		return this.getPhase().getStandLocation(this.context.getLastPosition());
	}

	/**
	 * @return {@code false} outside an instance or without an encounter,
	 * otherwise the result of {@link #execute()}.
	 */
	@Override
	public boolean run()
	{
		if (!this.client.isInInstancedRegion())
		{
			return false;
		}

		if (this.context.getCurrentNode() == null)
		{
			return false;
		}

		return this.execute();
	}

	/**
	 * @return the result of the task's own work.
	 */
	public abstract boolean execute();

	private static boolean isZero(int data) {return data == 0;}

	private static boolean isNull(Object object) {return object == null;}

	private static void initIntConstants()
	{
		intConstants = new int[1];
		intConstants[0] = (0x60 ^ 0x57 ^ (0xF6 ^ 0xA1)) & (0x54 ^ 0x1F ^ (9 ^ 0x22) ^ -" ".length());
	}

	static
	{
		ZulrahFightTask.initIntConstants();
	}

	private static int[] intConstants;
}
