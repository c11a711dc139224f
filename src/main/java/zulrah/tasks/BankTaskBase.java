package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;

@TaskDesc(name = "Banking", priority = 1000, blocking = true)
public abstract class BankTaskBase extends Task
{
	protected final SquireZulrahConfig config;
	protected final SquireZulrah plugin;
	protected final Client client;
	protected final GearIdProvider gearIdProvider;
	
	@Inject
	protected RegionHelper regionHelper;
	
	public int getUnset()
	{
		return -1;
	}
	
	@Override
	public boolean run()
	{
		if(isNonZero(config.bank() ? 1 : 0) && !isNotSame(plugin.getState(), TaskStatus.DONE)) {
			if (isNonZero(isInBankRegion() ? 1 : 0)) {
				plugin.setActive(getBankLoadout().needsToBank());
			}
			if (isZero(plugin.isActive() ? 1 : 0)) {
				return false;
			}
			return doBank();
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
	
	public abstract boolean doBank();
	
	protected boolean isInBankRegion() {
		return config.bankLocation().getRegionIds().stream().anyMatch(x -> regionHelper.isInRegion(x));
	}
	
	protected BankLoadout getBankLoadout() {
		return config.bankLoadout().selected(BankLoadout.class);
	}
	
	private static boolean isNonZero(int i)
	{
		return i != 0;
	}
	
	protected BankTaskBase(SquireZulrah plugin, SquireZulrahConfig config, Client client, GearIdProvider gearIdProvider)
	{
		this.plugin = plugin;
		this.config = config;
		this.client = client;
		this.gearIdProvider = gearIdProvider;
	}
}
