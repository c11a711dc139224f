// The start: does the game client's part (which is not available here) for one small scene.
package gg.normetro.client;

import gg.normetro.zulrah.SquireZulrah;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.GameObject;
import net.runelite.api.Item;
import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;

/**
 * Loads the plug-in as the client does, puts the player at Zul-Andra with gear and supplies,
 * and prints what the plug-in's tasks do over a few game ticks.
 * The hidden action names of the plug-in read "" at run time, so the items here offer "".
 */
public final class Example
{
	private Example()
	{
	}

	public static void main(String[] args) throws Exception
	{
		PluginHost host = new PluginHost();
		var client = host.client;
		client.baseX = 2160;
		client.baseY = 3000;
		client.mapRegions = new int[]{8751};
		client.localPlayer = new Player(new WorldPoint(2212, 3056, 0));
		client.runEnabled = false;
		client.equipment.put(EquipmentInventorySlot.RING, new Item(2550, "Ring of recoil", ""));
		client.inventory.add(new Item(12899, "Trident of the swamp", ""));
		client.inventory.add(new Item(4089, "Mystic hat", ""));
		client.inventory.add(new Item(2444, "Ranging potion(4)", "Drink"));
		client.inventory.add(new Item(20724, "Imbued heart", ""));
		client.inventory.add(new Item(12938, "Zul-andra teleport", ""));
		client.objects.add(new GameObject(10068, "Sacrificial boat", new WorldPoint(2214, 3056, 0), 2, 2));
		host.configManager.setConfiguration("squirezulrah", "mageGear",
			new ConfigStorageBox<EquipmentSetup>().put("mage", new EquipmentSetup(12899, 4089)).select("mage"));
		host.configManager.setConfiguration("squirezulrah", "bankLoadout",
			new ConfigStorageBox<BankLoadout>().put("trip", new BankLoadout().add(12938, 1)).select("trip"));

		SquireZulrah plugin = host.start(SquireZulrah.class);
		System.out.println(plugin.getManager().getTasks().size() + " tasks started");
		for (int tick = 1; tick <= 4; tick++)
		{
			int seen = client.actions.size();
			host.tick(plugin);
			System.out.println("tick " + tick + ": " + plugin.getManager().getCurrentTask());
			client.actions.subList(seen, client.actions.size()).forEach(a -> System.out.println("  " + a));
		}
		host.stop(plugin);
		System.out.println("stopped");
	}
}
