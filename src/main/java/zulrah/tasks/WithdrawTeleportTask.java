package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Withdrawing teleport", priority = Integer.MAX_VALUE, blocking = true)
public class WithdrawTeleportTask extends ZulrahTask {

    @Override
    public boolean performAction() {
        if (isNonZero(Bank.isOpen() ? 1 : 0)) {
            boolean empty = isZero(Inventory.contains(12938) ? 1 : 0);
            if (empty) {
                Bank.withdraw(12938, 1, Bank.WithdrawMode.ITEM);
                return true;
            }
        }
        if (isNonZero(Bank.isOpen() ? 1 : 0)) {
            Bank.close();
            return true;
        }
        return false;
    }

    @Inject
    public WithdrawTeleportTask(SquireZulrahConfig config, SquireZulrah zulrah, Client client) {
        super(config, zulrah, client, TaskStatus.BANKING);
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }
}
