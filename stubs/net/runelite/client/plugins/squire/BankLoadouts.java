// Stand-in for the game client's API: a plain, in-memory version written from what this plug-in calls.
package net.runelite.client.plugins.squire;

import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.unethicalite.api.items.Bank;

public final class BankLoadouts
{
	private BankLoadouts()
	{
	}

	/**
	 * Withdraws what the inventory lacks from the open bank; false when it lacks an item.
	 * Where the bank is closed, asks to open the nearest bank and answers false: nothing is withdrawn yet.
	 */
	public static Boolean withdrawWithRetries(BankLoadout loadout, int tries)
	{
		if (!Bank.isOpen())
		{
			Bank.open();
			return false;
		}
		for (int id : loadout.getItems().keySet())
		{
			int missing = loadout.missing(id);
			if (missing == 0)
			{
				continue;
			}
			if (Bank.count(id) < missing)
			{
				return false;
			}
			Bank.withdraw(id, missing, Bank.WithdrawMode.ITEM);
		}
		return true;
	}
}
