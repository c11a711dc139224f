package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;

@TaskDesc(name = "Equipping mage gear", priority = 10)
public class EquipMageGearTask extends ZulrahPreparationTask
{
	private final GearIdProvider gearIdProvider;

	@Override
	public boolean execute()
	{
		var activeGear = gearIdProvider.getActiveGearIds();
		return gearIdProvider.equipInventoryMatches(activeGear);
	}

	@Inject
	protected EquipMageGearTask(final Client client, final GearIdProvider gearIdProvider, final SquireZulrahConfig config)
	{
		super(client, config);
		this.gearIdProvider = gearIdProvider;
	}
}
