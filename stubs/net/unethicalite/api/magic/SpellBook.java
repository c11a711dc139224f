// Stand-in for the game client's API: a plain, in-memory version written from what this plug-in calls.
package net.unethicalite.api.magic;

import net.unethicalite.client.Static;

public final class SpellBook
{
	private SpellBook()
	{
	}

	public enum Lunar implements Spell
	{
		CURE_ME;

		@Override
		public void cast()
		{
			Static.getClient().act("Spell " + name() + ": cast");
		}
	}
}
