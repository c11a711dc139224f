package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "Pressing continue", priority = Integer.MAX_VALUE - 2, blocking = true)
public class ContinueDialog extends Task
{
	private final ZulrahTracker context;
	private static String[] strings = { decrypt("", "") };
	
	@Inject
	public ContinueDialog(ZulrahTracker context) { this.context = context; }
	
	@Override
	public boolean run() {
		if(isNonZero(Dialog.canContinue() ? 1 : 0)) {
			if(isNonZero(Dialog.getText().contains(strings[0]) ? 1 : 0 )) {
				context.start();
			}
			Dialog.continueSpace();
			return true;
		}
		return false;
	}
	
	private static boolean isNonZero(int i)
	{
		return i != 0;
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
