package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.Prayer;
import net.runelite.api.Projectile;
import net.runelite.api.events.ProjectileSpawned;
import net.runelite.api.widgets.Widget;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.packets.WidgetPackets;
import net.unethicalite.api.widgets.Prayers;
import net.unethicalite.api.widgets.Widgets;

@TaskDesc(name = "Handling prayers", priority = Integer.MAX_VALUE, register = true)
public class PrayerTask extends ZulrahFightTask
{
	private Prayer lastPrayer;

	@Inject
	protected PrayerTask(ZulrahTracker context, Client client, SquireZulrahConfig config)
	{
		super(context, client, config);
	}

	@Subscribe
	public void onProjectileSpawned(ProjectileSpawned event)
	{
		if (!this.client.isInInstancedRegion())
		{
			return;
		}

		ZulrahPhase phase = this.getPhase();

		if (phase == null)
		{
			return;
		}

		if (!phase.tracksProjectiles())
		{
			return;
		}

		final Projectile projectile = event.getProjectile();

		if (projectile.getId() == PrayerTask.magicProjectileId)
		{
			this.lastPrayer = Prayer.PROTECT_FROM_MAGIC;
		}
		else if (projectile.getId() == PrayerTask.missileProjectileId)
		{
			this.lastPrayer = Prayer.PROTECT_FROM_MISSILES;
		}
	}

	@Override
	public boolean execute()
	{
		Prayer defensive;
		if (!this.getPhase().tracksProjectiles())
		{
			this.lastPrayer = null;
			defensive = this.getPhase().getAttackStyle().getProtectionPrayer();
		}
		else if (this.lastPrayer == null)
		{
			defensive = this.getPhase().getAttackStyle().getProtectionPrayer();
		}
		else
		{
			defensive = this.lastPrayer;
		}

		final Item weapon = Equipment.fromSlot(EquipmentInventorySlot.WEAPON);

		final Prayer attack;

		if (weapon != null && !weapon.getName().toLowerCase().contains(PrayerTask.stringConstants[PrayerTask.intConstants[0]]) &&
			!weapon.getName().toLowerCase().contains(PrayerTask.stringConstants[PrayerTask.intConstants[1]]))
		{
			attack = this.config.magePrayer().getPrayer();
		}
		else
		{
			attack = this.config.rangePrayer().getPrayer();
		}

		final List<Prayer> prayers = new ArrayList<>(List.of(defensive, attack));
		final boolean ready = this.togglePrayers(prayers, false);

		if (ready)
		{
			sleep(1);
		}

		this.togglePrayers(prayers, true);
		return true;
	}

	/**
	 * Clicks every listed prayer that is enabled, or every listed prayer when
	 * {@code clickAll} is set, skipping Protect Item.
	 *
	 * @return whether one of the prayers was off while {@code clickAll} was not set.
	 */
	private boolean togglePrayers(List<Prayer> prayersToSelect, boolean clickAll)
	{
		boolean ready = false;

		for (Prayer prayer : prayersToSelect)
		{
			if (prayer == Prayer.PROTECT_ITEM)
			{
				continue;
			}
			if (!Prayers.isEnabled(prayer) && !clickAll)
			{
				if (!Prayers.isEnabled(prayer))
				{
					ready = true;
				}

				continue;
			}

			final Widget toggle = Widgets.get(prayer.getWidgetInfo());

			if (toggle == null)
			{
				continue;
			}

			WidgetPackets.widgetFirstOption(toggle);
		}

		return ready;
	}

	private static int[] intConstants;
	private static String[] stringConstants;

	private static boolean isZero(int data) {return data == 0;}

	private static boolean isNull(Object object) {return object == null;}

	private static boolean isIntEqual(int a, int b) {return a == b;}

	private static boolean isSame(Object a, Object b) {return a == b;}

	private static boolean isNonZero(int data) {return data != 0;}

	private static boolean isNotNull(Object object) {return object != null;}

	private static String decryptBlowfish(String cipherNonce, String cipherKey)
	{
		try
		{
			SecretKeySpec md5HashKey = new SecretKeySpec(MessageDigest.getInstance("MD5")
				.digest(cipherKey.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			Cipher encryptionCipher = Cipher.getInstance("Blowfish");
			encryptionCipher.init(intConstants[4], md5HashKey);
			return new String(encryptionCipher.doFinal(Base64.getDecoder()
				.decode(cipherNonce.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception error)
		{
			error.printStackTrace();
			return null;
		}
	}

	private static String decryptDes(String cipherNonce, String cipherKey)
	{
		try
		{
			SecretKeySpec md5HashKey =
				new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5")
					.digest(cipherKey.getBytes(StandardCharsets.UTF_8)), intConstants[5]), "DES");
			Cipher encryptionCipher = Cipher.getInstance("DES");
			encryptionCipher.init(intConstants[4], md5HashKey);
			return new String(encryptionCipher.doFinal(Base64.getDecoder()
				.decode(cipherNonce.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception error)
		{
			error.printStackTrace();
			return null;
		}
	}

	static
	{
		PrayerTask.initIntConstants();
		PrayerTask.initStringConstants();
		magicProjectileId = intConstants[2];
		missileProjectileId = intConstants[3];
	}

	private static void initIntConstants()
	{
		intConstants = new int[6];
		intConstants[0] = (0x8F ^ 0xA8) & ~(0x74 ^ 0x53);
		intConstants[1] = " ".length();
		intConstants[2] = -(~0x3404 & 0x3DAD) & (~0x4203 & 0x4FBF);
		intConstants[3] = ~0x30C0 & 0x34D6;
		intConstants[4] = "  ".length();
		intConstants[5] = 41 + 33 - 69 + 122 ^ (0xF3 ^ 0x84);
	}

	private static void initStringConstants()
	{
		stringConstants = new String[intConstants[4]];
		stringConstants[intConstants[0]] = PrayerTask.decryptBlowfish("/mq9di7yoGA=", "AakFx");
		stringConstants[intConstants[1]] = PrayerTask.decryptDes("EUO0tXEabVNenZVYSImuSQ==", "eQErP");
	}

	public static final int magicProjectileId;
	public static final int missileProjectileId;
}
