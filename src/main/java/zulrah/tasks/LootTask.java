package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.TileItem;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.items.Inventory;

@TaskDesc(
	name = "Looting items",
	priority = 10,
	blocking = true)
public class LootTask extends AbstractZulrahTask
{
	@Inject
	protected LootTask(Client client, SquireZulrahConfig config)
	{
		super(client, config);
	}

	@Override
	public boolean execute()
	{
		final List<? extends TileItem> items = TileItems.getAll();

		if (items.isEmpty())
		{
			return false;
		}

		if (Inventory.isFull())
		{
			final Item inventoryItem = Inventory.getFirst(candidate ->
			{
				final String action = LootTask.stringConstants[LootTask.intConstants[2]];
				return candidate.hasAction(given -> action.equals(given));
			});

			if (inventoryItem == null)
			{
				return false;
			}

			inventoryItem.interact(LootTask.stringConstants[LootTask.intConstants[0]]);
		}

		items.get(LootTask.intConstants[0]).interact(LootTask.stringConstants[LootTask.intConstants[1]]);
		return true;
	}

	private static boolean isNonZero(int data) {return data != 0;}

	private static boolean isNull(Object object) {return object == null;}

	private static String decryptDes(String cipherText, String key) {try {SecretKeySpec keySpec=new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)),LootTask.intConstants[4]),"DES");Cipher cipher=Cipher.getInstance("DES");cipher.init(LootTask.intConstants[2],keySpec);return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))),StandardCharsets.UTF_8);}catch (Exception error){error.printStackTrace();return null;}}

	private static String decryptBlowfish(String cipherText, String key) {try {SecretKeySpec keySpec=new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)),"Blowfish");Cipher cipher=Cipher.getInstance("Blowfish");cipher.init(LootTask.intConstants[2],keySpec);return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))),StandardCharsets.UTF_8);}catch (Exception error){error.printStackTrace();return null;}}

	private static void initIntConstants()
	{
		intConstants = new int[5];
		intConstants[0] = (74 + 10 - 52 + 105 ^ 134 + 147 - 242 + 110) & (0xF8 ^ 0xAD ^ (0xC7 ^ 0x8E) ^ -" ".length());
		intConstants[1] = " ".length();
		intConstants[2] = "  ".length();
		intConstants[3] = "   ".length();
		intConstants[4] = 0x1A ^ 0x7B ^ (0x55 ^ 0x3C);
	}

	private static void initStringConstants()
	{
		stringConstants = new String[LootTask.intConstants[3]];
		LootTask.stringConstants[LootTask.intConstants[0]] = LootTask.decryptBlowfish("pdDnGf2pCFU=", "pWkAs");
		LootTask.stringConstants[LootTask.intConstants[1]] = LootTask.decryptDes("D1lMexnxfZQ=", "UlHhw");
		LootTask.stringConstants[LootTask.intConstants[2]] = LootTask.decryptBlowfish("j0wElIz+4S8=", "zHmgj");
	}

	private static int[] intConstants;

	private static String[] stringConstants;

	static
	{
		LootTask.initIntConstants();
		LootTask.initStringConstants();
	}
}
