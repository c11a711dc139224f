package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Teleporting out", priority = 1)
public class TeleportOutTask extends AbstractZulrahTask
{
	private static String[] strings;

	static
	{
		strings = new String[1];
		strings[0] = decrypt("", "");
	}

	@Inject
	protected TeleportOutTask(Client client, SquireZulrahConfig config)
	{
		super(client, config);
	}

	@Override
	public boolean execute()
	{
		if (!zulrah.isLootReceived())
		{
			return false;
		}

		var multipleCount = Inventory.getCount(item -> item.hasAction(strings[0]));
		if (multipleCount >= config.multiple() &&
				config.multiple() != 0 &&
				!(!Inventory.contains(item -> item.getName().startsWith(config.cure().getItemName())) &&
				config.cure() != CureMode.IGNORE))
		{
			return false;
		}

		zulrah.setActive(true);
		TeleportItem bankTeleport = config.bankTeleportItem();

		final Item item = Inventory.getFirst(
				(i) -> i.getName().startsWith(bankTeleport.getItemName())
		);

		if (item != null) {
			bankTeleport.getAction().accept(item);
			return true;
		}

		return config.bankLocation().getTravelAction().getAsBoolean();
	}

	private static String decrypt(String data, String key)
	{
		try
		{
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
}
