// Stand-in for the game client's API: a plain, in-memory version written from what this plug-in calls.
package net.unethicalite.api.game;

import net.runelite.api.Client;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

public final class Combat
{
	private Combat()
	{
	}

	public static int getCurrentHealth()
	{
		return Static.getClient().health;
	}

	public static int getMissingHealth()
	{
		return Static.getClient().maxHealth - Static.getClient().health;
	}

	public static int getSpecEnergy()
	{
		return Static.getClient().specEnergy;
	}

	public static boolean isSpecEnabled()
	{
		return Static.getClient().specEnabled;
	}

	public static void toggleSpec()
	{
		Static.getClient().act("Special attack: toggle");
	}

	public static boolean isVenomed()
	{
		return Static.getClient().venomed;
	}

	public static boolean isPoisoned()
	{
		return Static.getClient().poisoned;
	}

	/** Drinks the first potion held while the stats are boosted by less than the given levels. */
	public static boolean drinkBoostingPotion(int boost)
	{
		Client client = Static.getClient();
		var potion = Inventory.getFirst(item -> item.hasAction("Drink"));
		if (client.boost >= boost || potion == null)
		{
			return false;
		}
		potion.interact("Drink");
		return true;
	}
}
