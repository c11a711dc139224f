package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.unethicalite.api.entities.NPCs;

public abstract class AbstractZulrahTask extends Task
{
	private static String[] strings;

	private final Client client;
	protected final SquireZulrahConfig config;

	@Inject protected SquireZulrah zulrah;

	static
	{
		strings = new String[1];
		strings[0] = decrypt("", "");
	}

	protected AbstractZulrahTask(Client client, SquireZulrahConfig config)
	{
		this.client = client;
		this.config = config;
	}

	public abstract boolean execute();

	@Override
	public boolean run()
	{

		if (!isInZulrahArena())
		{
			return false;
		}

		if (NPCs.getNearest(strings[0]) != null)
		{
			return false;
		}

		return execute();
	}

	private boolean isInZulrahArena()
	{
		if (!client.isInInstancedRegion())
		{
			zulrah.setLootReceived(false);
			return false;
		}

		for (int r : client.getMapRegions())
		{
			if (r == 9008 || r == 9007)
			{
				return true;
			}
		}

		return false;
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
