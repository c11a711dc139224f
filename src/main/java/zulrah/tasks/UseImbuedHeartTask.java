package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Using imbued heart", priority = 5)
public class UseImbuedHeartTask
		extends Task
{
	@Inject
	private SquireZulrah zulrah;

	static {
		initConstants();
		initStrings();
	}

	@Override
	public boolean run()
	{
		if (isTrue(zulrah.isActive() ? 1 : 0)) return constants[0] != 0;

		var item = Inventory.getFirst(constants[2], constants[4]);
		if (isNull(item)) return constants[0] != 0;

		int imbuedState = Vars.getBit(constants[5]);
		if (isPositive(imbuedState)) return constants[0] != 0;

		item.interact(strings[constants[0]]);
		return constants[3] != 0;
	}

	private static boolean isPositive(int i) {
		return i > 0;
	}

	private static boolean isLess(int a, int b) {
		return a < b;
	}

	private static boolean isTrue(int value) {
		return value != 0;
	}

	private static boolean isNull(Object o) {
		return o == null;
	}

	private static int[] constants;
	private static String[] strings;

	private static void initStrings() {
		strings = new String[constants[3]];
		strings[constants[0]] = decryptString("", "");
	}

	private static void initConstants() {
		constants = new int[6];
		constants[0] = (0x36 ^ 0x38) & ~(0x6b ^ 0x65);
		constants[1] = "  ".length();
		constants[2] = ~0x290b & 0x79ff;
		constants[3] = " ".length();
		constants[4] = ~4 & 0x6bfd;
		constants[5] = ~0x610c & 0x75fd;
	}

	private static String decryptString(String encrypted, String key) {
		encrypted = new String(
			Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)),
			StandardCharsets.UTF_8
		);
		StringBuilder decrypted = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = constants[0];
		char[] encryptedChars = encrypted.toCharArray();
		int length = encryptedChars.length;
		int i = constants[0];
		while (isLess(i, length)) {
			decrypted.append((char) (encryptedChars[i] ^ keyChars[keyIndex % keyChars.length]));
			"".length();
			keyIndex++;
			i++;
			"".length();
			if (" ".length() <= 0) return null;
		}
		return String.valueOf(decrypted);
	}
}
