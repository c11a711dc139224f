// Stand-in for the game client's API: a plain, in-memory version written from what this plug-in calls.
package net.runelite.api.util;

public final class Text
{
	private Text()
	{
	}

	/** MAGMA_CENTER_NW reads "Magma center nw". */
	public static String titleCase(Enum<?> value)
	{
		String words = value.name().replace('_', ' ').toLowerCase();
		return words.isEmpty() ? words : Character.toUpperCase(words.charAt(0)) + words.substring(1);
	}
}
