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
        return constants2[0] != 0;
    }

    private static int[] constants2;

    static {
        initConstants2();
    }

    private static void initConstants2() {
        constants2 = new int[1];
        constants2[0] = (1 ^ 0x56) & ~(0x53 ^ 4);
    }

}
