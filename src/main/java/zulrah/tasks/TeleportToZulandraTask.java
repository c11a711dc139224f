package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "Teleporting to Zul'Andra", priority = 5)
public class TeleportToZulandraTask extends BankTaskBase {
    public static final int teleportId;

    private static int[] constants;

    static {
        initConstants();
        teleportId = constants[0];
    }

    private static void initConstants() {
        constants = new int[3];
        constants[0] = ~0x4084 & 0x73ce;
        constants[1] = (0x45 ^ 0x4a) & ~(0x4a ^ 0x45);
        constants[2] = " ".length();
    }

    @Inject
    protected TeleportToZulandraTask(SquireZulrah zulrah, SquireZulrahConfig config, Client client, GearIdProvider gearIdProvider) {
        super(zulrah, config, client, gearIdProvider);
    }

    @Override
    public boolean doBank() {
        if (isNonZero(getBankLoadout().needsToBank() ? 1 : 0)) {
            return constants[1] != 0;
        }
        if (isNonZero(Bank.isOpen() ? 1 : 0)) {
            return constants[1] != 0;
        }
        if (isNonZero(Dialog.isEnterInputOpen() ? 1 : 0)) {
            Dialog.enterAmount(constants[1]);
        }
        return constants[2] != 0;
    }

    @Override
    public int getUnset() {
        return constants[0];
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }
}
