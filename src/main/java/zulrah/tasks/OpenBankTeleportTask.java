package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import net.unethicalite.api.widgets.Prayers;

@TaskDesc(name = "Opening bank for zulrah teleport", priority = Integer.MAX_VALUE - 2, blocking = true)
public class OpenBankTeleportTask extends ZulrahTask {
    @Inject
    public OpenBankTeleportTask(SquireZulrahConfig config, SquireZulrah zulrah, Client client) {
        super(config, zulrah, client, TaskStatus.BANKING);
    }

    @Override
    public boolean performAction() {
        final Item teleport = Inventory.getFirst(ZULRAH_TELEPORT_ITEM);

        // First check if we've got a Zulrah teleport
        if (teleport != null) {
            // Got teleport, we can transport to zulrah
            zulrah.setState(TaskStatus.TRANSPORTING_ZULRAH);
            return false;
        }

        if (Prayers.anyActive()) {
            Prayers.disableAll();
            return true;
        }

        // Nothing to do while in the Zulrah area
        if (isInZulrahArea()) return false;
        // We shouldn't already be in the bank
        if (Bank.isOpen()) return false;

        // Attempt to locate the nearest bank
        BankLocation location = BankLocation.getNearest();
        if (location == null) return false;

        // Try to open the bank
        if (Bank.open()) return true;
        if (Movement.shouldWalk()) {
            Movement.walkTo(location.getArea());
        }

        return true;
    }

    private static final int ZULRAH_TELEPORT_ITEM = 12938;
}
