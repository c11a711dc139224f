package zulrah.tasks;

import net.runelite.api.Prayer;

/**
 * How the boss attacks, and the prayer that protects from it.
 */
public enum AttackStyle
{
	MAGIC(Prayer.PROTECT_FROM_MAGIC),
	RANGE(Prayer.PROTECT_FROM_MISSILES),
	MELEE(Prayer.PROTECT_FROM_MELEE);

	private final Prayer protectionPrayer;

	AttackStyle(Prayer protectionPrayer)
	{
		this.protectionPrayer = protectionPrayer;
	}

	public Prayer getProtectionPrayer()
	{
		return protectionPrayer;
	}
}
