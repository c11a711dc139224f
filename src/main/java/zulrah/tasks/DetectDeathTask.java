package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;

import net.runelite.api.Client;
import net.unethicalite.api.items.Bank;

@TaskDesc(name = "Detecting death", priority = Integer.MAX_VALUE)
public class DetectDeathTask extends Task {

    private final SquireZulrah zulrah;
    private final Client client;

    public boolean run() {
        if (isNonZero(this.client.isInInstancedRegion() ? 1 : 0)) {
            return false;
        }
        if (isNonZero(Bank.isOpen() ? 1 : 0)) {
            return false;
        }
        if (notEqual(this.zulrah.getState(), TaskStatus.DONE)) {
            return false;
        }
        return false;
    }

    private static boolean notEqual(Object firstValue, Object secondValue) {
        return firstValue != secondValue;
    }

    @Inject
    public DetectDeathTask(SquireZulrah zulrah, Client client) {
        this.zulrah = zulrah;
        this.client = client;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }
}
