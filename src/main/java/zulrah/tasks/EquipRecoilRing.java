package zulrah.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Equipping recoil ring", priority = Integer.MAX_VALUE - 1, blocking = true)
public class EquipRecoilRing extends Task
{
	private static String[] strings = { decrypt("", "") };
	
	@Override
	public boolean run() {
		Item currentRing = Equipment.fromSlot(EquipmentInventorySlot.RING);
		if(isNotNull(currentRing) && isEqual(currentRing.getId(), 2550)) {
			return false;
		}
		Item recoilRing = Inventory.getFirst(2550);
		if(isNull(recoilRing)) {
			return false;
		}
		else {
			recoilRing.interact(strings[0]);
			return true;
		}
	}
	
	
	private static boolean isNotNull(Object o)
	{
		return o != null;
	}
	
	private static boolean isEqual(int o, int q)
	{
		return o == q;
	}
	
	private static boolean isNull(Object o)
	{
		return o == null;
	}
	
	// Base64-decodes the data and XORs it with the repeating key
	private static String decrypt(String data, String key)
	{
		data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		for (char c : data.toCharArray()) {
			result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(result);
	}
	
}
