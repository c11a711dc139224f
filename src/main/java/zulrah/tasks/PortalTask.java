package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;

@TaskDesc(name = "Entering portal", priority = 1000, blocking = true)
public class PortalTask extends BankTaskBase
{
	private static String[] strings = { decrypt("", "") };
	
	@Inject
	protected PortalTask(SquireZulrah plugin, SquireZulrahConfig config, Client client, GearIdProvider gearIdProvider){
		super(plugin, config, client, gearIdProvider);
	}
	
	@Override
	public boolean run()
	{
		if(isZero(plugin.isActive() ? 1 : 0) && !isZero(isInBankRegion() ? 1 : 0)) {
			TileObject tile = TileObjects.getNearest(26645);
			if(isNull(tile)) { return false; }
			if(isNonZero(getBankLoadout().needsToBank() ? 1 : 0) ) {
				return false;
			}
			tile.interact(strings[0]);
			return true;
		}
		return false;
	}
	
	
	private static boolean isZero(int i)
	{
		return i == 0;
	}
	
	private static boolean isNonZero(int i)
	{
		return i != 0;
	}
	
	private static boolean isNull(Object o)
	{
		return o == null;
	}
	
	@Override
	public boolean doBank()
	{
		return false;
	}
	
	// Decrypts a Base64-encoded, Blowfish-encrypted string constant
	private static String decrypt(String data, String key)
	{
		try {
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
