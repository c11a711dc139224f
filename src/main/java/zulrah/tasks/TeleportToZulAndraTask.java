package zulrah.tasks;

import gg.normetro.api.InventorySetup;
import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Teleporting to Zul-andra")
public class TeleportToZulAndraTask extends Task
{
	private final Client client;
	private final SquireZulrah zulrah;
	private final SquireZulrahConfig config;
	
	@Inject
	private RegionHelper regionHelper;
	
	static {
		initConstants();
		initStrings();
	}

	private static void initConstants() {
		constants = new int[6];
		constants[0] = "  ".length() & ("  ".length() ^ -" ".length());
		constants[1] = -(~0x1109 & 0x55af) & (~0 & 0x77ef);
		constants[2] = " ".length();
		constants[3] = ~0x4011 & 0x729b;
		constants[4] = 0x5f ^ 0x57;
		constants[5] = "  ".length();
	}

	private static boolean isZero(int i) {
		return i == 0;
	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	private static boolean isNull(Object o1) {
		return o1 == null;
	}

	private static boolean isSame(Object o1, Object o2) {
		return o1 == o2;
	}

	private static boolean isNotSame(Object o1, Object o2) {
		return o1 != o2;
	}

	@Inject
	public TeleportToZulAndraTask(SquireZulrah zulrah, Client client, SquireZulrahConfig config)
	{
		this.zulrah = zulrah;
		this.client = client;
		this.config = config;
	}

	@Override
	public boolean run()
	{
		if (!isSame(zulrah.getState(), TaskStatus.DONE)) return constants[0] != 0;
		if (isNonZero(zulrah.isActive() ? 1 : 0)) return constants[0] != 0;
		if (isNotSame(config.transport(), TransportType.ZUL_ANDRA_TELEPORT)) return constants[0] != 0;
		if (isZero(regionHelper.isInRegion(constants[1]) ? 1 : 0)) return constants[0] != 0;

		var amulet = Inventory.getFirst(constants[3]);
		if (isNull(amulet)) return constants[0] != 0;

		amulet.interact(strings[constants[0]]);
		return constants[2] != 0;
	}

	private static String[] strings;
	private static int[] constants;

	private static String decryptDes(String ciphertext, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(
					Arrays.copyOf(
						MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
						constants[4]
					),
					"DES"
			);
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[5], keySpec);
			return new String(
				cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))),
				StandardCharsets.UTF_8
			);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static void initStrings() {
		strings = new String[constants[2]];
		strings[constants[0]] = decryptDes("", "");
	}

	private InventorySetup createInventorySetup() {
		return new InventorySetup();
	}
}
