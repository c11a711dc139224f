package zulrah.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Turning on run")
public class ToggleRun extends Task
{
	
	@Override
	public boolean run() {
		if (Movement.getRunEnergy() >= 5 && isZero(Movement.isRunEnabled() ? 1 : 0))
		{
			Movement.toggleRun();
			return true;
		}
		return false;
	}
	
	private static boolean isZero(int i)
	{
		return i == 0;
	}
}
