package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;

public class DefaultTask extends ZulrahTask {
    @Inject
    public DefaultTask(SquireZulrahConfig config, SquireZulrah zulrah, Client client, TaskStatus status) {
        super(config, zulrah, client, status);
    }

    @Override
    public boolean performAction() {
        return constants[0] != 0;
    }

    private static int[] constants;

    static {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[1];
        constants[0] = (1 ^ 0x56) & ~(0x53 ^ 4);
    }

}
