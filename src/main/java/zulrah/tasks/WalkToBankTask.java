package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;

@TaskDesc(name = "Walking to bank")
public class WalkToBankTask extends BankTaskBase
{
	private static final int zulrahRegionId = 8751;
	
	@Inject
	protected WalkToBankTask(SquireZulrahConfig config, Client client, GearIdProvider gearIdProvider, SquireZulrah plugin)
	{
		super(plugin, config, client, gearIdProvider);
	}
	
	@Override
	public boolean run() {
		if (isZero(isInZulrahArena() ? 1 : 0) && !isNotSame(plugin.getState(), TaskStatus.DONE)) {
			if (isZero(plugin.isActive() ? 1 : 0)) {
				return false;
			}
			if (isNonZero(isInBankRegion() ? 1 : 0)) {
				return false;
			}
			return config.bankLocation().getCondition().getAsBoolean();
		}
		return false;
	}
	
	private static boolean isZero(int i)
	{
		return i == 0;
	}
	
	private static boolean isNotSame(Object o, Object q)
	{
		return o != q;
	}
	
	private static boolean isNonZero(int i)
	{
		return i != 0;
	}
	
	private boolean isInZulrahArena() {
		if (isZero(client.isInInstancedRegion() ? 1 : 0)) {
			return false;
		}
		
		int[] regions = client.getMapRegions();
		for (int i = 0, regionsLength = regions.length; i < regionsLength; i++) {
			int region = regions[i];
			if (!isNotEqual(region, 9008) || isEqual(region, 9007)) {
				return true;
			}
		}
		return false;
	}
	
	
	private static boolean isNotEqual(int i, int k)
	{
		return i != k;
	}
	
	
	private static boolean isEqual(int i, int p)
	{
		return i == p;
	}
	
	@Override
	public boolean doBank()
	{
		return false;
	}
}
