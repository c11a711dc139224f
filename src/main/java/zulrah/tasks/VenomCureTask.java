package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.events.VarbitChanged;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.SpellBook;
import net.unethicalite.client.Static;

@TaskDesc(name = "Curing venom", priority = 100, register = true)
public class VenomCureTask extends Task
{

	private static String[] strings;
	private static int[] constants;
	private final SquireZulrahConfig config;
	private Instant lastVarpChange;
	private final Duration cooldown = Duration.ofSeconds(14);

	@Override
	public boolean run()
	{
		if (!Combat.isVenomed())
		{
			return false;
		}
		// Only cure once the cooldown since the last poison varp change, if any, has passed
		if (lastVarpChange != null && Duration.between(lastVarpChange, Instant.now()).toSeconds() <= cooldown.toSeconds())
		{
			return false;
		}
		switch (config.cure())
		{
			case CURE_SELF -> {
				SpellBook.Lunar.CURE_ME.cast();
				return true;
			}
			case ANTI_POISON -> {
				Item antiPoison = Inventory.getFirst(item -> item.getName().toLowerCase().contains(strings[3]));
				if (antiPoison == null)
				{
					return false;
				}
				antiPoison.interact(strings[2]);
				return true;
			}
			case ANTI_VENOM -> {
				Item antiVenom = Inventory.getFirst(item -> item.getName().startsWith(strings[5]));
				if (antiVenom == null)
				{
					return false;
				}
				antiVenom.interact(strings[0]);
				return true;
			}
			case ANTI_DOTE -> {
				Item antidote = Inventory.getFirst(item -> item.getName().startsWith(strings[4]));
				if (antidote == null)
				{
					return false;
				}
				antidote.interact(strings[1]);
				return true;
			}
			default -> {
				return false;
			}
		}
	}

	private boolean isCureNeeded()
	{
		if (lastVarpChange != null && Duration.between(lastVarpChange, Instant.now()).toSeconds() <= cooldown.toSeconds())
		{
			return false;
		}
		if (!Combat.isVenomed() && Static.getClient().isInInstancedRegion())
		{
			return false;
		}
		return Combat.isVenomed() || Combat.isPoisoned();
	}

	@Subscribe
	public void onVarbitChanged(VarbitChanged event)
	{
		if (event.getVarpId() == /* VarPlayer.POISON */ 102)
		{
			lastVarpChange = Instant.now();
		}
	}

	@Inject
	public VenomCureTask(SquireZulrahConfig config)
	{
		this.config = config;
	}

	static
	{
		initializeConstants();
		initializeStrings();
	}

	private static String xorDecode(String str, String xorKey)
	{
		str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder decrypted = new StringBuilder();
		char[] keyChars = xorKey.toCharArray();
		int idx = constants[0];
		char[] chars = str.toCharArray();
		int length = chars.length;
		for (int i = constants[0]; isLessThan(i, length); ++i)
		{
			char c = chars[i];
			decrypted.append((char) (c ^ keyChars[idx % keyChars.length]));
			++idx;
		}
		return String.valueOf(decrypted);
	}

	private static String decryptWithKey(String strToDecrypt, String secret)
	{
		try
		{
			MessageDigest digest = MessageDigest.getInstance("");
			byte[] keyBytes = digest.digest(secret.getBytes(StandardCharsets.UTF_8));
			SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(constants[2], secretKey);
			byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8)));
			return new String(decrypted, StandardCharsets.UTF_8);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return null;
		}
	}

	private static String decryptDes(String strToDecrypt, String secret)
	{
		try
		{
			MessageDigest digest = MessageDigest.getInstance("");
			byte[] keyBytes = digest.digest(secret.getBytes(StandardCharsets.UTF_8));
			byte[] desKey = Arrays.copyOf(keyBytes, constants[8]);
			SecretKeySpec secretKey = new SecretKeySpec(desKey, "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[2], secretKey);
			byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8)));
			return new String(decrypted, StandardCharsets.UTF_8);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return null;
		}
	}

	private static void initializeConstants()
	{
		constants = new int[9];
		constants[0] = 0;
		constants[1] = 1;
		constants[2] = 2;
		constants[3] = 102;
		constants[4] = 3;
		constants[5] = 4;
		constants[6] = 5;
		constants[7] = 6;
		constants[8] = 8;
	}

	private static void initializeStrings()
	{
		strings = new String[constants[7]];
		strings[constants[0]] = xorDecode("", "");
		strings[constants[1]] = decryptWithKey("", "");
		strings[constants[2]] = decryptDes("", "");
		strings[constants[4]] = decryptDes("", "");
		strings[constants[5]] = decryptDes("", "");
		strings[constants[6]] = decryptDes("", "");
	}

	private static boolean isLessThan(int value1, int value2)
	{
		return value1 < value2;
	}

}
