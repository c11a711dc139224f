package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.runelite.api.Prayer;
import net.unethicalite.api.widgets.Prayers;

@TaskDesc(name = "Disabling prayers", priority = 100)
public class PrayerDisableTask extends AbstractZulrahTask
{

	@Inject
	protected PrayerDisableTask(Client client, SquireZulrahConfig config)
	{
		super(client, config);
	}

	@Override
	public boolean execute()
	{
		boolean success = false;

		for (Prayer prayer : Prayer.values())
		{
			if (Prayers.isEnabled(prayer))
			{
				Prayers.toggle(prayer);
				success = true;
			}
		}

		return success;
	}

	private static boolean isLessThan(int line, int code) {return line < code;}

	private static boolean isNonZero(int data) {return data != 0;}

	private static void initIntConstants()
	{
		intConstants = new int[2];
		intConstants[0] = (35 + 125 - -10 + 75 ^ 132 + 164 - 231 + 132) & (142 + 101 - 163 + 91 ^ 140 + 29 - 83 + 69 ^ -" ".length());
		intConstants[1] = " ".length();
	}

	static
	{
		PrayerDisableTask.initIntConstants();
	}

	private static int[] intConstants;
}
