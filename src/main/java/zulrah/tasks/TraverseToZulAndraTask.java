package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Traversing to Zul-andra")
public class TraverseToZulAndraTask
		extends Task
{
	private static int[] constants;
	private static String[] strings;
	private static final int firstConstant;
	private static final int secondConstant;
	private static final WorldPoint targetTile;

	static {
		initConstants();
		initStrings();
		firstConstant = constants[7];
		secondConstant = constants[8];
		targetTile = new WorldPoint(constants[9], constants[10], constants[0]);
	}

	private static void initConstants() {
		constants = new int[12];
		constants[0] = (78 + 17 - -52 + 33 ^ 112 + 109 - 128 + 64)
				& (101 + 136 - 222 + 129 ^ 43 + 148 - 116 + 110 ^ -" ".length());
		constants[1] = -(~0x3304 & 0x7fc7) & (~0 & 0x6ff2);
		constants[2] = " ".length();
		constants[3] = 0xbf ^ 0xaf;
		constants[4] = -(~0x48c4 & 0x5de5) & (~0x240 & 0x7f75);
		constants[5] = ~0x4086 & 0x70be;
		constants[6] = 0xe ^ 0x15 ^ (0x71 ^ 0x6e);
		constants[7] = ~0x582a & 0x7f7e;
		constants[8] = ~0x59c0 & 0x7bef;
		constants[9] = ~0x701 & 0xf99;
		constants[10] = ~0x340d & 0x3ffd;
		constants[11] = "  ".length();
	}

	private static boolean isLess(int a, int b) {
		return a < b;
	}

	private static boolean isLessOrEqual(int a, int b) {
		return a <= b;
	}

	private static boolean isGreaterOrEqual(int a, int b) {
		return a >= b;
	}

	private static boolean isEqual(int a, int b) {
		return a == b;
	}

	private static boolean isNotEqual(int a, int b) {
		return a != b;
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	private static boolean isNull(Object o) {
		return o == null;
	}

	private static boolean isSame(Object o1, Object o2) {
		return o1 == o2;
	}

	private final ZulrahTracker tracker;
	private final SquireZulrahConfig config;
	private final SquireZulrah zulrah;
	private final Client client;

	@Inject
	protected TraverseToZulAndraTask(
		final SquireZulrahConfig config,
		final SquireZulrah zulrah,
		final ZulrahTracker tracker,
		final Client client,
		final GearIdProvider gearState
	)
	{
		this.config = config;
		this.zulrah = zulrah;
		this.tracker = tracker;
		this.client = client;
	}

	@Override
	public boolean run()
	{
		if (!isSame(zulrah.getState(), TaskStatus.DONE)) return constants[0] != 0;
		if (isNonZero(zulrah.isActive() ? 1 : 0)) return constants[0] != 0;
		if (isSame(config.transport(), TransportType.ZUL_ANDRA_TELEPORT)) return constants[0] != 0;

		var me = Players.getLocal().getWorldLocation();
		if (isNonZero(client.isInInstancedRegion() ? 1 : 0)) {
			for (int region : client.getMapRegions()) {
				if (isEqual(region, constants[1])) return constants[0] != 0;
			}
		}

		var count = Inventory.getCount(item -> item.hasAction(strings[constants[2]]));
		// 1 when a cure item is carried or curing is ignored, else 0
		var hasCure = isZero(Inventory.contains(item -> item.getName().startsWith(config.cure().getItemName())) ? 1 : 0) &&
			!isSame(config.cure(), CureMode.IGNORE) ? constants[0] : constants[2];
		if (!isGreaterOrEqual(count, config.multiple()) || isZero(hasCure)) return constants[0] != 0;
		if (isNonZero(config.bankLocation().getRegionIds().contains(me.getRegionID()) ? 1 : 0)) return constants[0] != 0;

		if (isLessOrEqual(targetTile.distanceTo(me), constants[3]) &&
			isGreaterOrEqual(me.getX(), targetTile.getX())) return constants[0] != 0;

		var portal = TileObjects.getNearest(constants[4]);
		if (isNull(portal)) {
			if (isNotEqual(me.getRegionID(), constants[5])) return walkToTarget();
			return constants[0] != 0;
		}

		portal.interact(strings[constants[0]]);
		sleep(constants[6]);

		return constants[2] != 0;
	}

	private boolean walkToTarget()
	{
		if (isNonZero(Movement.shouldWalk() ? 1 : 0)) {
			Movement.walkTo(targetTile);
		}
		return constants[2] != 0;
	}

	private static String decryptXor(String encrypted, String key) {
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
			if (-" ".length() == (0x86 ^ 0xbf ^ (0x94 ^ 0xa9))) return null;
		}
		return String.valueOf(decrypted);
	}

	private static String decryptBlowfish(String ciphertext, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(
					MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
					"Blowfish"
			);
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(constants[11], keySpec);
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
		strings = new String[constants[11]];
		strings[constants[0]] = decryptXor("", "");
		strings[constants[2]] = decryptBlowfish("", "imirP");
	}
}
