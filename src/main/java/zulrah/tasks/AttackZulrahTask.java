package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;

@TaskDesc(name = "Attacking zulrah", priority = 35, register = true)
public class AttackZulrahTask extends ZulrahFightTask {

    private final SquireZulrah zulrah;
    private int lastChatTick;
    private static String[] strings;

    @Override
    public boolean execute() {
        if (lessOrEqual(this.client.getTickCount() - this.context.getDiveTick(), 1)) {
            return false;
        }
        NPC npc = NPCs.getNearest(AttackZulrahTask.strings[0]);
        // Animation 5072 is skipped, as are dead NPCs
        if (isNotNull(npc) && notEqualInt(npc.getAnimation(), 5072) && !isNonZero(npc.isDead() ? 1 : 0)) {
            Player local = Players.getLocal();
            ZulrahPhase phase = this.context.getCurrentNode().getKey();
            if (isNonZero(local.isMoving() ? 1 : 0) && sameReference(phase, ZulrahPhase.INITIAL)) {
                return false;
            }
            if (sameReference(phase, ZulrahPhase.JAD_PHASE_W) && greaterOrEqual(this.context.getProjectileHits(), 8)) {
                return false;
            }
            if (isNull(local.getInteracting()) && !lessOrEqual(this.client.getTickCount() - this.lastChatTick, 1)) {
                if (isNonZero(local.isMoving() ? 1 : 0) && sameReference(phase, ZulrahPhase.MAGMA_CENTER_NW)) {
                    return false;
                }
                npc.interact(1);
                this.sleep(1);
                return true;
            }
            return false;
        }
        return false;
    }

    @Subscribe
    public void onChatMessage(ChatMessage event) {
        if (isNonZero(event.getMessage().contains(AttackZulrahTask.strings[1]) ? 1 : 0)) {
            this.lastChatTick = this.client.getTickCount();
        }
    }

    // Base64-decodes the input, then XORs it with the repeating key
    private static String decryptXor(String encryptedStr, String secretKey) {
        encryptedStr = new String(Base64.getDecoder().decode(encryptedStr.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decryptedStr = new StringBuilder();
        char[] keyChars = secretKey.toCharArray();
        int keyIndex = 0;
        char[] chars = encryptedStr.toCharArray();
        int length = chars.length;
        int i = 0;
        while (lessThan(i, length)) {
            char c = chars[i];
            decryptedStr.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            keyIndex++;
            i++;
            "".length();
            if (null != null) {
                return null;
            }
        }
        return String.valueOf(decryptedStr);
    }

    private static boolean lessOrEqual(int first, int second) {
        return first <= second;
    }

    private static boolean greaterOrEqual(int first, int second) {
        return first >= second;
    }

    private static boolean sameReference(Object first, Object second) {
        return first == second;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    private static void initStrings() {
        AttackZulrahTask.strings = new String[2];
        AttackZulrahTask.strings[0] = decryptDes("", "");
        AttackZulrahTask.strings[1] = decryptXor("", "");
    }

    // Base64-decodes the input and decrypts it with DES, keyed by a digest of the key string
    private static String decryptDes(String encodedStr, String keyStr) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(keyStr.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encodedStr.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean lessThan(int first, int second) {
        return first < second;
    }

    private static boolean notEqualInt(int first, int second) {
        return first != second;
    }

    static {
        initStrings();
    }

    @Inject
    protected AttackZulrahTask(SquireZulrah zulrah, ZulrahTracker tracker, Client client, SquireZulrahConfig config) {
        super(tracker, client, config);
        this.zulrah = zulrah;
    }
}
