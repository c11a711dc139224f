package gg.normetro.zulrah;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import zulrah.tasks.BankLocationType;
import zulrah.tasks.CureMode;
import zulrah.tasks.OffensivePrayer;
import zulrah.tasks.TeleportItem;
import zulrah.tasks.TransportType;

@ConfigGroup("squirezulrah")
public interface SquireZulrahConfig extends Config
{
	@ConfigItem(keyName = "bank", name = "Bank", description = "Leave for the bank when supplies run low")
	default boolean bank()
	{
		return true;
	}

	@ConfigItem(keyName = "bankLocation", name = "Bank location", description = "Where to bank")
	default BankLocationType bankLocation()
	{
		return BankLocationType.FEROX_ENCLAVE;
	}

	@ConfigItem(keyName = "bankLoadout", name = "Bank loadout", description = "What to withdraw at the bank")
	default ConfigStorageBox<BankLoadout> bankLoadout()
	{
		return new ConfigStorageBox<>();
	}

	@ConfigItem(keyName = "rangedGear", name = "Ranged gear", description = "Worn against the magic form")
	default ConfigStorageBox<EquipmentSetup> rangedGear()
	{
		return new ConfigStorageBox<>();
	}

	@ConfigItem(keyName = "mageGear", name = "Mage gear", description = "Worn against the other forms")
	default ConfigStorageBox<EquipmentSetup> mageGear()
	{
		return new ConfigStorageBox<>();
	}

	@ConfigItem(keyName = "magePrayer", name = "Mage prayer", description = "Offensive prayer with a magic weapon")
	default OffensivePrayer magePrayer()
	{
		return OffensivePrayer.MYSTIC_MIGHT;
	}

	@ConfigItem(keyName = "rangePrayer", name = "Range prayer", description = "Offensive prayer with a ranged weapon")
	default OffensivePrayer rangePrayer()
	{
		return OffensivePrayer.EAGLE_EYE;
	}

	@ConfigItem(keyName = "eatAtHP", name = "Eat at HP", description = "Eat at or below this many hitpoints")
	default int eatAtHP()
	{
		return 50;
	}

	@ConfigItem(keyName = "multiple", name = "Kills per trip", description = "Stay for another kill while this much food is left (0: one kill a trip)")
	default int multiple()
	{
		return 0;
	}

	@ConfigItem(keyName = "cure", name = "Venom cure", description = "How venom is cured")
	default CureMode cure()
	{
		return CureMode.ANTI_VENOM;
	}

	@ConfigItem(keyName = "bankTeleportItem", name = "Bank teleport", description = "The item that teleports out to bank")
	default TeleportItem bankTeleportItem()
	{
		return TeleportItem.TELEPORT_TO_HOUSE;
	}

	@ConfigItem(keyName = "transport", name = "Transport", description = "How to get back to Zul-Andra")
	default TransportType transport()
	{
		return TransportType.ZUL_ANDRA_TELEPORT;
	}

	@ConfigItem(keyName = "hop", name = "Hop worlds", description = "Hop to another world now and then before boarding")
	default boolean hop()
	{
		return false;
	}
}
