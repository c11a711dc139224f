package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.Client;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "Returning to Zul'Andra", priority = 10, blocking = true)
public class ReturnToZulAndraTask extends AbstractZulrahTask
{
	private static String[] strings;

	static
	{
		strings = new String[3];
		strings[0] = xor("", "");
		strings[1] = xor("", "");
		strings[2] = xor("", "");
	}

	@Inject
	protected ReturnToZulAndraTask(Client client, SquireZulrahConfig config)
	{
		super(client, config);
	}

	@Override
	public boolean execute()
	{
		var multipleCount = Inventory.getCount(item -> item.hasAction(strings[2]));

		if (multipleCount < config.multiple() ||
				config.multiple() == 0)
		{
			return false;
		}

		if (!Inventory.contains(item -> item.getName().startsWith(config.cure().getItemName())) &&
				config.cure() != CureMode.CURE_SELF &&
				config.cure() != CureMode.IGNORE)
		{
			return false;
		}

		if (Dialog.isViewingOptions())
		{
			Dialog.chooseOption(strings[0]);
			return true;
		}

		var obj = TileObjects.getNearest(11701);
		if (obj == null)
		{
			return false;
		}

		obj.interact(strings[1]);

		return true;
	}

	private static String xor(String data, String key)
	{
		data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		for (char c : data.toCharArray())
		{
			builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(builder);
	}
}
