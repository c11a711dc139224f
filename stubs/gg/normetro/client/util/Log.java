// Stand-in for the game client's API: a plain, in-memory version written from what this plug-in calls.
package gg.normetro.client.util;

public final class Log
{
	private Log()
	{
	}

	public static void info(String message)
	{
		System.out.println("[info] " + message);
	}
}
