package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;

@TaskDesc(name = "Equipping mage gear", priority = 10)
public class EquipMageGearTask extends ZulrahPreparationTask
{
	private final GearIdProvider state;

	@Override
	public boolean execute()
	{
		var activeGear = state.getActiveGearIds();
		return state.equipInventoryMatches(activeGear);
	}

	@Inject
	protected EquipMageGearTask(final Client client, final GearIdProvider state, final SquireZulrahConfig config)
	{
		super(client, config);
		this.state = state;
	}
}
