package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;

@TaskDesc(name = "Opening bank", priority = 5, blocking = true)
public class OpeningBankTask extends BankTaskBase {
    @Inject
    protected OpeningBankTask(SquireZulrah zulrah, SquireZulrahConfig config, Client client,
                              GearIdProvider gearIdProvider) {
        super(zulrah, config, client, gearIdProvider);
    }

    @Override
    public boolean doBank() {
        return constants[0] != 0;
    }

    private static int[] constants;

    static {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[1];
        constants[0] = (48 + 36 - 9 + 128 ^ 7 + 164 - 97 + 94) & ((35 ^ 24) & ~(126 ^ 69) ^ (38 ^ 69) ^ -" ".length());
    }

}
