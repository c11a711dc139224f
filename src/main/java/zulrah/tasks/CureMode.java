package zulrah.tasks;

/**
 * How venom is cured, with the name the items it needs start with.
 */
public enum CureMode
{
	CURE_SELF("Astral rune"),
	ANTI_POISON("Antipoison"),
	ANTI_VENOM("Anti-venom"),
	ANTI_DOTE("Antidote"),
	IGNORE("");

	private final String itemName;

	CureMode(String itemName)
	{
		this.itemName = itemName;
	}

	public String getItemName()
	{
		return itemName;
	}
}
