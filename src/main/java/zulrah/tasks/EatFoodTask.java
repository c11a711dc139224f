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
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Eating", priority = 50)
public class EatFoodTask extends ZulrahFightTask
{

	@Inject
	protected EatFoodTask(ZulrahTracker pluginContext, Client client, SquireZulrahConfig config)
	{
		super(pluginContext, client, config);
	}

	@Override
	public boolean execute()
	{
		Item food = Inventory.getFirst(item -> isNonZero(item.hasAction(action -> strings[4].equals(action)) ? 1 : 0) && isNotEqual(item.getId(), 3144));
		if (isNull(food))
		{
			food = Inventory.getFirst(item -> item.hasAction(action -> strings[3].equals(action)));
			if (isNull(food))
			{
				return false;
			}
		}

		if (isEqual(Players.getLocal().getAnimation(), 5072))
		{
			if (isGreaterThan(Combat.getMissingHealth(), 20))
			{
				food.interact(strings[0]);
				return true;
			}
			return false;
		}
		else if (isLessOrEqual(Combat.getCurrentHealth(), config.eatAtHP()))
		{
			food.interact(strings[1]);

			// Follow up with item 3144 unless that was just eaten
			final Item comboFood = Inventory.getFirst(3144);
			if (isNotNull(comboFood) && isNotEqual(food.getId(), 3144))
			{
				comboFood.interact(strings[2]);
			}

			return true;
		}
		return false;
	}

	private static String[] strings;

	private static int[] constants;

	private static boolean isLessOrEqual(final int n, final int n2) {
		return n <= n2;
	}

	private static boolean isEqual(final int n, final int n2) {
		return n == n2;
	}

	private static boolean isNonZero(final int n) {
		return n != 0;
	}

	private static boolean isGreaterThan(final int n, final int n2) {
		return n > n2;
	}

	private static boolean isNull(final Object object) {
		return object == null;
	}

	private static boolean isNotNull(final Object object) {
		return object != null;
	}

	private static boolean isNotEqual(final int n, final int n2) {
		return n != n2;
	}

	private static String decryptCipher(final String input, final String secret) {
		try {
			final SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher cipher = Cipher.getInstance("");
			cipher.init(constants[5], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (final Exception ignore) {
			ignore.printStackTrace();
		}
		return null;
	}

	private static String decryptDes(final String input, final String secret) {
		try {
			final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), constants[9]), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[5], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (final Exception ignore) {
			ignore.printStackTrace();
		}
		return null;
	}

	// Base64-decodes the input, then XORs it with the repeating secret
	private static String decodeXor(final String input, final String secret) {
		final String decodedBase64 = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder decryptedXor = new StringBuilder();
		final char[] secretChars = secret.toCharArray();
		int n = constants[0];
		for (final char asset : decodedBase64.toCharArray()) {
			decryptedXor.append((char) (asset ^ secretChars[n % secretChars.length]));
            ++n;
		}
		return String.valueOf(decryptedXor);
	}

	private static void initStrings() {
		strings = new String[constants[8]];
		strings[constants[0]] = decryptCipher("", "");
		strings[constants[3]] = decodeXor("", "");
		strings[constants[5]] = decryptCipher("", "");
		strings[constants[6]] = decryptDes("", "");
		strings[constants[7]] = decryptCipher("", "");
	}

	private static void initConstants() {
		constants = new int[10];
		constants[0] = (167 + 89 - 91 + 88 ^ 2 + 65 - 62 + 156) & (0x1e ^ 0x46 ^ (0x7d ^ 0x79) ^ -" ".length());
		constants[1] = -(~0x55f5 & 0x7dfd) & (~0x428 & 0x3fff);
		constants[2] = 0xac ^ 0xb4 ^ (0x93 ^ 0x9f);
		constants[3] = " ".length();
		constants[4] = -(~0xb08 & 0x5bbe) & (~2 & 0x5cff);
		constants[5] = "  ".length();
		constants[6] = "   ".length();
		constants[7] = 0x3c ^ 0x5d ^ (0x23 ^ 0x46);
		constants[8] = 0x54 ^ 0x51;
		constants[9] = 8;
	}

	static {
		initConstants();
		initStrings();
	}

}
