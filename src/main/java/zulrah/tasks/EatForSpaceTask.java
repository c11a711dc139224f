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

import net.runelite.api.ChatMessageType;
import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Eating for space", priority = Integer.MAX_VALUE, register = true)
public class EatForSpaceTask extends ZulrahFightTask
{

	private boolean eatRequested = constants[0] != 0;

	@Inject
	protected EatForSpaceTask(ZulrahTracker pluginContext, Client client, SquireZulrahConfig config)
	{
		super(pluginContext, client, config);
	}

	@Subscribe
	public void onChatMessage(final ChatMessage event)
	{
		if (isNotSame(event.getType(), ChatMessageType.GAMEMESSAGE))
		{
			return;
		}

		if (isZero(event.getMessage().contains(strings[1]) ? 1 : 0))
		{
			return;
		}

		eatRequested = constants[1] != 0;
	}

	@Override
	public boolean execute()
	{
		if (isZero(eatRequested ? 1 : 0))
		{
			return constants[0] != 0;
		}

		final Item food = Inventory.getFirst(item -> item.hasAction(action -> strings[2].equals(action)));
		eatRequested = constants[0] != 0;
		if (food == null)
		{
			return constants[0] != 0;
		}

		food.interact(strings[0]);
		return constants[1] != 0;
	}

	private static String[] strings;

	private static int[] constants;

	private static boolean isZero(final int n) {
		return n == 0;
	}

	private static boolean isNotSame(final Object o, final Object o2) {
		return o != o2;
	}

	private static String decryptDes(final String input, final String secret) {
		try {
			final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), constants[4]), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[2], secretKey);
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

	private static String decryptCipher(final String input, final String secret) {
		try {
			final SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher cipher = Cipher.getInstance("");
			cipher.init(constants[2], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (final Exception ignore) {
			ignore.printStackTrace();
		}
		return null;
	}

	private static void initStrings() {
		strings = new String[constants[3]];
		strings[constants[0]] = decryptDes("", "");
		strings[constants[1]] = decryptCipher("", "");
		strings[constants[2]] = decodeXor("", "");
	}

	private static void initConstants() {
		constants = new int[5];
		constants[0] = (0x18 ^ 0x16 ^ (0xd ^ 0x55)) & (0x63 ^ 0x79 ^ (0x6d ^ 0x21) ^ -" ".length());
		constants[1] = " ".length();
		constants[2] = "  ".length();
		constants[3] = "   ".length();
		constants[4] = 8;
	}

	static {
		initConstants();
		initStrings();
	}

}
