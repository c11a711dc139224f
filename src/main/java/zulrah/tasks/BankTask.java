package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.client.plugins.squire.BankLoadouts;
import net.unethicalite.api.items.Bank;

@TaskDesc(name = "Banking", priority = 10, blocking = true)
public class BankTask extends BankTaskBase
{
	private static String[] strings = { decrypt("", "") };
	
	@Inject
	protected BankTask(SquireZulrah plugin, SquireZulrahConfig config, Client client, GearIdProvider gearIdProvider){
		super(plugin, config, client, gearIdProvider);
	}
	
	@Override
	public boolean doBank()
	{
		if(isZero(getBankLoadout().needsToBank() ? 1 : 0)) {
			Bank.close();
			return false;
		}

		if (isNonZero(gearIdProvider.equipInventoryMatches(gearIdProvider.getActiveGearIds()) ? 1 : 0)) {
			return true;
		}
		if (isNonZero(client.isInInstancedRegion() ? 1 : 0)) {
			return false;
		}

		if (	isZero(BankLoadouts.withdrawWithRetries(getBankLoadout(), 5).booleanValue() ? 1 : 0)) {
			Log.info(strings[0]);
			return false;
		}
		sleep(2);
		return true;
	}
	
	
	
	private static boolean isZero(int i)
	{
		return i == 0;
	}
	
	private static boolean isNonZero(int i)
	{
		return i != 0;
	}
	
	// Decrypts a Base64-encoded, DES-encrypted string constant
	private static String decrypt(String data, String key)
	{
		try {
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
