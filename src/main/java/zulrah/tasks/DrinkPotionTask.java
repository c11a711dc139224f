package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Drinking potions", priority = 5)
public class DrinkPotionTask extends ZulrahFightTask
{

	@Inject
	protected DrinkPotionTask(ZulrahTracker pluginContext, Client client, SquireZulrahConfig config)
	{
		super(pluginContext, client, config);
	}

	@Override
	public boolean execute()
	{
		for (final PotionType potionType : PotionType.values())
		{
			// Only potion types reporting false here are drunk
			if (potionType.isEnabled())
			{
				continue;
			}

			final Item potion = Inventory.getFirst(item -> item.getName().startsWith(potionType.getItemPrefix()));
			if (potion != null)
			{
				potion.interact(strings[0]);
				return true;
			}

		}
		return false;
	}

	private static String[] strings;

	private static int[] constants;

	// Base64-decodes the input, then XORs it with the repeating secret
	private static String decodeString(final String input, final String secret) {
		final String decodedBase64 = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder decryptedXor = new StringBuilder();
		final char[] secretChars = secret.toCharArray();
		int n = constants[0];
		for (final char asset : decodedBase64.toCharArray()) {
			decryptedXor.append((char) (asset ^ secretChars[n % secretChars.length]));
            ++n;
		}
		return String.valueOf(decryptedXor);
	}

	private static void initStrings() {
		strings = new String[constants[1]];
		strings[constants[0]] = decodeString("", "");
	}

	private static void initConstants() {
		constants = new int[2];
		constants[0] = (2 ^ 0x37) & ~(0x99 ^ 0xac);
		constants[1] = " ".length();
	}

	static {
		initConstants();
		initStrings();
	}

}
