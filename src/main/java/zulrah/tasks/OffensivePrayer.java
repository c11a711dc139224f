package zulrah.tasks;

import net.runelite.api.Prayer;

/**
 * The prayer that boosts the player's attacks, chosen for magic and for ranged.
 */
public enum OffensivePrayer
{
	EAGLE_EYE(Prayer.EAGLE_EYE),
	MYSTIC_MIGHT(Prayer.MYSTIC_MIGHT),
	RIGOUR(Prayer.RIGOUR),
	AUGURY(Prayer.AUGURY);

	private final Prayer prayer;

	OffensivePrayer(Prayer prayer)
	{
		this.prayer = prayer;
	}

	public Prayer getPrayer()
	{
		return prayer;
	}
}
