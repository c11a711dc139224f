// Stand-in for the game client's API: a plain, in-memory version written from what this plug-in calls.
package net.unethicalite.client;

import net.runelite.api.Client;

public final class Static
{
	private static Client client = new Client();

	private Static()
	{
	}

	public static Client getClient()
	{
		return client;
	}

	public static void setClient(Client client)
	{
		Static.client = client;
	}
}
