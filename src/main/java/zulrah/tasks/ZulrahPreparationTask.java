package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;

public abstract class ZulrahPreparationTask extends Task
{
	private final Client client;

	@Inject
	protected SquireZulrah zulrah;
	
	@Inject
	private RegionHelper regionHelper;
	
	protected final SquireZulrahConfig config;

	private static int[] constants;
	private static final int defaultValue;

	static {
		initConstants();
		defaultValue = constants[1];
	}

	private static boolean isTrue(int value) {
		return value != 0;
	}

	private static boolean isFalse(int value) {
		return value == 0;
	}

	public abstract boolean execute();

	protected ZulrahPreparationTask(final Client client, final SquireZulrahConfig config)
	{
		this.client = client;
		this.config = config;
	}

	@Override
	public boolean run()
	{
		if (isTrue(client.isInInstancedRegion() ? 1 : 0)) return constants[0] != 0;
		if (isTrue(zulrah.isActive() ? 1 : 0)) return constants[0] != 0;
		if (isFalse(regionHelper.isInRegion(constants[1]) ? 1 : 0)) return constants[0] != 0;
		return execute();
	}

	private static void initConstants() {
		constants = new int[2];
		constants[0] = (0x4c ^ 0x5a) & ~(0x85 ^ 0x93);
		constants[1] = ~0x440 & 0x266f;
	}
}
