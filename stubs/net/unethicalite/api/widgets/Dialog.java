// Stand-in for the game client's API: a plain, in-memory version written from what this plug-in calls.
package net.unethicalite.api.widgets;

import java.util.Arrays;
import net.runelite.api.Client;
import net.unethicalite.client.Static;

/** The chat dialog: its text, whether it can be continued, options shown, an amount asked for. */
public final class Dialog
{
	private Dialog()
	{
	}

	private static Client client()
	{
		return Static.getClient();
	}

	public static boolean isOpen()
	{
		return client().dialogText != null;
	}

	public static String getText()
	{
		return client().dialogText;
	}

	public static boolean canContinue()
	{
		return client().dialogCanContinue;
	}

	public static void continueSpace()
	{
		client().act("Dialog: continue");
	}

	public static boolean isViewingOptions()
	{
		return client().dialogOptions;
	}

	public static void chooseOption(String... options)
	{
		client().act("Dialog: choose " + Arrays.toString(options));
	}

	public static boolean isEnterInputOpen()
	{
		return client().enterInputOpen;
	}

	public static void enterAmount(int amount)
	{
		client().act("Dialog: enter " + amount);
	}
}
