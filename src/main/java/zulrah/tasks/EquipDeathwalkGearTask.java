package zulrah.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.util.stream.IntStream;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Equipping gear (deathwalk)", priority = Integer.MAX_VALUE, blocking = true)
public class EquipDeathwalkGearTask extends ZulrahTask {

    private final GearIdProvider gearSet;

    @Inject
    public EquipDeathwalkGearTask(SquireZulrahConfig config, SquireZulrah zulrah, Client client, GearIdProvider gearSet) {
        super(config, zulrah, client, TaskStatus.COLLECTING_ZULRAH);
        this.gearSet = gearSet;
    }

    @Override
    public boolean performAction() {
        // Looks for any gear item (other than id 2550) still sitting in the inventory
        boolean noGearToEquip = isZero(Inventory.contains(item -> IntStream.of(this.gearSet.getActiveGearIds()).anyMatch(gearId -> {
            int matches;
            if (equalInt(gearId, item.getId()) && notEqualInt(gearId, 2550)) {
                matches = 1;
                if (-" ".length() >= 0) {
                    return ((0x32 ^ 0x67) & ~(0x42 ^ 0x17) & 1) != 0;
                }
            } else {
                matches = 0;
            }
            return (matches & 1) != 0;
        })) ? 1 : 0);
        if (noGearToEquip) {
            return false;
        }
        this.gearSet.equipInventoryMatches(this.gearSet.getActiveGearIds());
        return true;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean notEqualInt(int first, int second) {
        return first != second;
    }

    private static boolean equalInt(int first, int second) {
        return first == second;
    }
}
