package zulrah.tasks;

import net.unethicalite.api.game.Vars;

/**
 * Potions kept up during the fight. A type is enabled while its effect lasts, read from the
 * poison varp (negative while the player is immune, below the threshold while immune to venom).
 */
public enum PotionType
{
	ANTI_VENOM("Anti-venom", -38);

	private static final int POISON_VARP = 102;

	private final String itemPrefix;
	private final int threshold;

	PotionType(String itemPrefix, int threshold)
	{
		this.itemPrefix = itemPrefix;
		this.threshold = threshold;
	}

	public String getItemPrefix()
	{
		return itemPrefix;
	}

	public boolean isEnabled()
	{
		return Vars.getVarp(POISON_VARP) < threshold;
	}
}
