/*
 * Runs the item-collection step while the shared state is COLLECTING_ZULRAH, taking at most one
 * game action per call. It tries in order: using an item whose name ends with the suffix on the
 * target item, checking dialog and widget text for completion (which sets the shared state to
 * DONE), clicking the second widget, and finally interacting with the collector NPC.
 * ZulrahTask.run calls performAction only while the state matches, so once DONE is set, later
 * calls do nothing. The action strings are produced by the private decode helpers when the class
 * is initialised.
 */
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
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.api.widgets.Widgets;

@TaskDesc(name = "Collecting items", priority = Integer.MAX_VALUE - 1, blocking = true, register = true)
public class CollectItemsTask extends ZulrahTask {
    private static final int dialogWidgetId = 39452682;
    private static final int secondWidgetId = 39452678;

    @Inject
    public CollectItemsTask(SquireZulrahConfig config, SquireZulrah zulrah, Client client) {
        super(config, zulrah, client, TaskStatus.COLLECTING_ZULRAH);
    }

    @Override
    public boolean performAction() {
        final NPC guardian = NPCs.getNearest(COLLECTOR_NPC_ID);

        // Nothing to do without the NPC nearby
        if (guardian == null) return false;

        // The item-use step needs both the target item and a suffix-named item; if either is
        // missing, the method falls through to the dialog and widget checks.
        final boolean hasTargetItem = Inventory.contains(TARGET_ITEM_ID);
        if (hasTargetItem) {
            final Item suffixItem = Inventory.getFirst((i) -> i.getName().endsWith(ITEM_NAME_SUFFIX));

            if (suffixItem != null) {
                Item target = Inventory.getFirst(TARGET_ITEM_ID);

                suffixItem.useOn(target);
                return true;
            }
        }

        if (Dialog.isOpen()) {
            String text = Dialog.getText();
            if (text.contains(DIALOG_DONE_TEXT)) {
                // This branch does not return, so in the same call the widget checks or the NPC
                // interaction below can still run after DONE is set.
                zulrah.setState(TaskStatus.DONE);
            }
        }

        Widget dialogWidget = client.getWidget(dialogWidgetId);
        if (Widgets.isVisible(dialogWidget)) {
            // split treats the separator as a regular expression, and only the text before the
            // first match is checked for the done text.
            String[] parts = dialogWidget.getText().split(WIDGET_TEXT_SEPARATOR);
            String text = parts[0];

            if (text.contains(WIDGET_DONE_TEXT)) {
                zulrah.setState(TaskStatus.DONE);
                // Returning false here, after setting DONE, means no action was taken this call.
                return false;
            }
        }

        final Widget secondDialogWidget = client.getWidget(secondWidgetId);
        if (Widgets.isVisible(secondDialogWidget)) {
            secondDialogWidget.interact(FIRST_WIDGET_ACTION, SECOND_WIDGET_ACTION);
            return true;
        }

        // The NPC is reached only when no item use, completion or widget click applied, and true
        // is returned even if the interaction has no effect.
        guardian.interact(NPC_ACTION);
        return true;
    }

    // Base64 text XOR-ed with the repeated key
    private static String xorDecode(String encoded, String key) {
        // The Base64 bytes are read back as UTF-8 text, and the XOR is applied per char, not per
        // byte.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char ch : encoded.toCharArray()) {
            // The key repeats: with a 3-char key, the fourth char is XOR-ed with keyChars[0],
            // because 3 % 3 = 0.
            decoded.append((char) (ch ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return decoded.toString();
    }

    // DES with the first 8 bytes of the key's digest
    private static String desDecode(String encoded, String key) {
        try {
            // The DES key takes only the first 8 bytes of the digest (Arrays.copyOf truncates
            // longer output); the cipher then decrypts the Base64-decoded input.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure in digesting, key setup or decryption is printed, and the method returns
            // null instead of throwing.
            e.printStackTrace();
            return null;
        }
    }

    // Cipher keyed with the full digest of the key
    private static String digestKeyDecode(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * These initialisers run once, at class load, in the order written, so every decoded value is
     * fixed for the life of the class.
     */
    private static final String DIALOG_DONE_TEXT = xorDecode("", "");
    private static final String WIDGET_TEXT_SEPARATOR = desDecode("", "");
    private static final String WIDGET_DONE_TEXT = xorDecode("", "");
    private static final String FIRST_WIDGET_ACTION = xorDecode("", "");
    private static final String SECOND_WIDGET_ACTION = xorDecode("", "");
    private static final String NPC_ACTION = digestKeyDecode("", "");
    private static final String ITEM_NAME_SUFFIX = xorDecode("", "");
    private static final int TARGET_ITEM_ID = 12791;
    private static final int COLLECTOR_NPC_ID = 2033;
}
