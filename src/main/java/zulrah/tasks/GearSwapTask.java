package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;

@TaskDesc(name = "Swapping gear", priority = 50)
public class GearSwapTask extends ZulrahFightTask
{
	private final GearIdProvider gearChecker;

	@Inject
	protected GearSwapTask(ZulrahTracker context, Client client, SquireZulrahConfig config, GearIdProvider gearChecker)
	{
		super(context, client, config);
		this.gearChecker = gearChecker;
	}

	@Override
	public boolean execute()
	{
		final boolean ranged = this.context.getCurrentNode().getKey().getAttackStyle() == AttackStyle.MAGIC;

		if (ranged && this.gearChecker.equipInventoryMatches(this.gearChecker.getRangedIds()))
		{
			return true;
		}
		else if (!ranged && this.gearChecker.equipInventoryMatches(this.gearChecker.getActiveGearIds()))
		{
			return true;
		}

		return false;
	}

	private static boolean isZero(int data) {return data == 0;}

	private static boolean isNonZero(int data) {return data != 0;}

	private static boolean isSame(Object a, Object b) {return a == b;}

	private static void initIntConstants()
	{
		intConstants = new int[2];
		intConstants[0] = " ".length();
		intConstants[1] = (0xF2 ^ 0xAF ^ (0x1B ^ 0x43)) & (155 + 32 - 110 + 93 ^ 87 + 36 - -6 + 46 ^ -" ".length());
	}

	static
	{
		GearSwapTask.initIntConstants();
	}

	private static int[] intConstants;
}
