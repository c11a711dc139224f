package zulrah.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.GameState;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.input.Keyboard;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Widgets;
import net.unethicalite.client.Static;

@TaskDesc(name = "Handling house", priority = 10)
public class HandlingHouseTask extends BankTaskBase {
    @Inject
    protected HandlingHouseTask(SquireZulrah zulrah, SquireZulrahConfig config, Client client,
                                GearIdProvider gearIdProvider) {
        super(zulrah, config, client, gearIdProvider);
    }

    @Override
    public boolean doBank() {
        return false;
    }

    // True when inside an instance whose map regions include one of the two checked regions
    private boolean inHouseRegion() {
        if (!client.isInInstancedRegion()) {
            return false;
        } else {
            for (int i : client.getMapRegions()) {
                if (!isNotEqual(i, constants[4]) || isEqual(i, constants[5]))
                    return true;
            }
        }
        return false;
    }

    private static String[] strings;
    private static int[] constants;

    static {
        initConstants();
        initStrings();
    }

    private static void initStrings() {
        strings = new String[constants[7]];
        strings[constants[0]] = decryptAlt("", "");
        strings[constants[3]] = decryptDes("", "");
        strings[constants[6]] = decodeXor("", "");
    }

    private static String decryptAlt(String text, String pass) {
        try {
            final SecretKeySpec key = new
                    SecretKeySpec(MessageDigest.getInstance("").digest(pass.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[6], key);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    private static String decryptDes(String text, String pass) {
        try {
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(pass.getBytes(StandardCharsets.UTF_8)), constants[8]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[6], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (final Exception exception) {
            exception.printStackTrace();
        }

        return null;
    }

    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder output = new StringBuilder();
        final char[] kk = key.toCharArray();
        for (int i = constants[0], m = 0; isLessThan(i, encoded.toCharArray().length); i++, m++) {
            output.append((char) (encoded.toCharArray()[i] ^ kk[m % kk.length]));
        }
        return String.valueOf(output);
    }

    private static void initConstants() {
        constants = new int[9];
        constants[0] = (0x5b ^ 0x1c) & ~(0xe1 ^ 0xa6);
        constants[1] = -(~0x64a & 0x5ffb) & (~0x400 & 0x5ffe);
        constants[2] = 0x2d ^ 0x1e;
        constants[3] = " ".length();
        constants[4] = ~0x4488 & 0x67b8;
        constants[5] = ~0xc0 & 0x23ef;
        constants[6] = "  ".length();
        constants[7] = "   ".length();
        constants[8] = 0x1a ^ 0x12;
    }

    @Override
    public boolean run() {
        if (isNonZero(inHouseRegion() ? 1 : 0)) {
            return constants[0] != 0;
        }
        if (isZero(getBankLoadout().needsToBank() ? 1 : 0)) {
            return constants[0] != 0;
        }
        final int count = Inventory.getCount(item -> {
            final String actionName = strings[constants[6]];
            return item.hasAction(action -> actionName.equals(action));
        });
        if (isGreaterThan(count, config.multiple()) && isNonZero(config.multiple())) {
            return constants[0] != 0;
        }
        if (isNonZero(isInBankRegion() ? 1 : 0)) {
            return constants[0] != 0;
        }
        if (isZero(client.isInInstancedRegion() ? 1 : 0)) {
            return constants[0] != 0;
        }
        if (isZero(
                Players.getLocal().isIdle() ? constants[3] : constants[0]) || isSame(Static.getClient().getGameState(), GameState.LOADING)) {
            return constants[0] != 0;
        }
        if (isNonZero(Widgets.isVisible(Widgets.get(constants[1], constants[0])) ? 1 : 0)) {
            Keyboard.type((char) constants[2]);
            return constants[3] != 0;
        }
        TileObject tileObject = TileObjects.getNearest(object -> {
            return isNotNull(object.getName()) && isNonZero(
                    object.getName().contains(strings[constants[3]]) ? constants[3] : constants[0]);
        });
        if (isNotNull(tileObject)) {
            tileObject.interact(strings[constants[0]]);
            return constants[3] != 0;
        }
        return constants[0] != 0;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isGreaterThan(int n, int n2) {
        return n > n2;
    }

    private static boolean isSame(Object object, Object object2) {
        return object == object2;
    }

    private static boolean isEqual(int n, int n2) {
        return n == n2;
    }

    private static boolean isNotEqual(int n, int n2) {
        return n != n2;
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }
}
