package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;

@TaskDesc(
		name = "Panic tping",
		priority = Integer.MAX_VALUE,
		blocking = true
)
public class PanicTeleportTask extends ZulrahFightTask
{
	private static final String[] ACTION_NAMES;

	static
	{
		ACTION_NAMES = new String[3];
		ACTION_NAMES[0] = decryptDes("pemWqgk3qhM=", "DvAPd");
		ACTION_NAMES[1] = decryptBlowfish("+ltlrP16slk=", "lkJim");
		ACTION_NAMES[2] = decryptDes("DzEr6e2GFAo=", "Fcnxr");
	}

	@Inject
	protected PanicTeleportTask(ZulrahTracker context, Client client, SquireZulrahConfig config)
	{
		super(context, client, config);
	}


	@Override
	public boolean execute()
	{
		// don't tp if not playing
		if (client.isInInstancedRegion() == false)
			return false;

		// don't tp if an inventory item offers the checked action
		if (Inventory.getCount(x -> x.hasAction(action -> ACTION_NAMES[2].equals(action))) > 0)
		{
			return false;
		}

		// If our eat hp is above our hp, no teleport
		if (Combat.getCurrentHealth() > config.eatAtHP())
		{
			return false;
		}
		Item item;
		for (var tele : TeleportItem.values())
		{
			var itemId = tele.getItemId();
			if (Inventory.contains(itemId) == false && Equipment.contains(itemId) == false)
				continue;

			// two step teleport
			if (tele.isTwoStep())
			{
				if (Inventory.contains(itemId))
				{
					item = Inventory.getFirst(itemId);
					item.interact(ACTION_NAMES[0], ACTION_NAMES[1]);
					break;
				}

				if (Equipment.contains(itemId))
				{
					item = Equipment.getFirst(itemId);
					item.interact(tele.getActions());
					break;
				}
			}
			// single step teleport from inventory
			else
			{
				if (Inventory.contains(itemId))
				{
					item = Inventory.getFirst(itemId);
					item.interact(tele.getActions());
					break;
				}
			}

		}

		plugin.setActive(true);

		return true;
	}


	private static String decryptDes(String code, String key)
	{
		try
		{
			byte[] message = Base64.getDecoder().decode(code.getBytes(StandardCharsets.UTF_8));
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] digestOfPassword = md.digest(key.getBytes(StandardCharsets.UTF_8));
			SecretKey secretKey = new SecretKeySpec(Arrays.copyOf(digestOfPassword, 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, secretKey);
			byte[] plainTextBytes = cipher.doFinal(message);
			return new String(plainTextBytes, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	private static String decryptBlowfish(String code, String key)
	{
		try
		{
			byte[] message = Base64.getDecoder().decode(code.getBytes(StandardCharsets.UTF_8));
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] digestOfPassword = md.digest(key.getBytes(StandardCharsets.UTF_8));
			SecretKey secretKey = new SecretKeySpec(digestOfPassword, "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(Cipher.DECRYPT_MODE, secretKey);
			byte[] plainTextBytes = cipher.doFinal(message);
			return new String(plainTextBytes, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}
}
