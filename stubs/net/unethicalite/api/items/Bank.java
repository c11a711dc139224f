// Stand-in for the game client's API: a plain, in-memory version written from what this plug-in calls.
package net.unethicalite.api.items;

import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import net.unethicalite.client.Static;

public final class Bank
{
	public enum WithdrawMode
	{
		ITEM, NOTED
	}

	private Bank()
	{
	}

	public static boolean isOpen()
	{
		return Static.getClient().bankOpen;
	}

	/** Asks to open the nearest bank; false when the player does not stand in its area. */
	public static boolean open()
	{
		BankLocation bank = BankLocation.getNearest();
		if (bank == null || !bank.getArea().contains2D(Players.getLocal().getWorldLocation()))
		{
			return false;
		}
		Static.getClient().act("Bank: open");
		return true;
	}

	public static void close()
	{
		Static.getClient().act("Bank: close");
	}

	public static int count(int id)
	{
		return (int) Static.getClient().bank.stream().filter(item -> item.getId() == id).count();
	}

	public static void withdraw(int id, int amount, WithdrawMode mode)
	{
		Static.getClient().act("Bank: withdraw " + amount + " x " + id + " " + mode);
	}
}
