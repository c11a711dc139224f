// Stand-in for the game client's API: a plain, in-memory version written from what this plug-in calls.
package net.unethicalite.api.input;

import net.unethicalite.client.Static;

public final class Keyboard
{
	private Keyboard()
	{
	}

	public static void type(char key)
	{
		Static.getClient().act("Keyboard: type '" + key + "'");
	}
}
