/*
 * Draws a text label above the tracked NPC each frame, showing the NPC's orientation, the local
 * player's orientation and their sum. The label's format string sits in a static table that is
 * filled once when the class loads. initConstants has to run before initStrings, because both the
 * table size and the decrypt parameters come from constants. render reads the NPC from
 * ZulrahTracker and the player from Players, and gives up on a missing NPC, player or projected
 * point; every path returns null.
 */
package zulrah.tasks;

import com.google.inject.Inject;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.Perspective;
import net.runelite.api.Player;
import net.runelite.api.Point;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.unethicalite.api.entities.Players;

public class OrientationOverlay extends Overlay {
    /**
     * One-slot table holding the label's format string at index constants[0], which evaluates to
     * 0: 0xf ^ 7 is 8, and 8 & ~8 is 0.
     */
    private static String[] strings;
    /**
     * Small integers used as array sizes, indexes and cipher parameters; the static block fills
     * them before strings.
     */
    private static int[] constants;

    static {
        // initStrings sizes its array and picks its slot from constants, so swapping these two
        // calls would dereference a null array.
        initConstants();
        initStrings();
    }

    private final Client client;
    private final ZulrahTracker tracker;

    @Inject
    public OrientationOverlay(Client client, ZulrahTracker tracker) {
        this.client = client;
        this.tracker = tracker;
        // ABOVE_SCENE with DYNAMIC position lets render draw at scene-projected canvas coordinates
        // rather than inside a fixed screen box.
        setLayer(OverlayLayer.ABOVE_SCENE);
        setPosition(OverlayPosition.DYNAMIC);
    }

    @Override
    public Dimension render(Graphics2D graphics) {
        NPC npc = tracker.getNpc();
        if (isNull(npc)) {
            return null;
        }

        Player local = Players.getLocal();
        if (isNull(local)) {
            return null;
        }

        String str = strings[constants[0]];
        // constants[1] is 3, so three format arguments follow: slot 0 the NPC orientation, slot 1
        // (constants[2]) the player's, slot 2 (constants[3]) their sum. For example, 512 and 1024
        // give 512, 1024 and 1536; the sum is not wrapped.
        Object[] arr = new Object[constants[1]];
        arr[constants[0]] = npc.getOrientation();
        arr[constants[2]] = local.getOrientation();
        arr[constants[3]] = npc.getOrientation() + local.getOrientation();
        String orientation = String.format(str, arr);

        // The final argument, constants[2] = 1, is the height offset above the NPC's tile; the
        // projection can yield null, which the next check handles.
        Point textLocation = Perspective.getCanvasTextLocation(this.client, graphics,
                npc.getLocalLocation(), orientation, constants[2]);
        if (isNull(textLocation)) {
            return null;
        }

        graphics.drawString(orientation, textLocation.getX(), textLocation.getY());

        return null;
    }

    // Initialize and decrypt strings at RUNTIME
    private static String decryptDes(String cipherText, String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            // The digest of the key's UTF-8 bytes is cut, or zero-padded by Arrays.copyOf, to
            // constants[4] = 8 bytes, the key length DES requires.
            byte[] keyBytes = Arrays.copyOf(digest.digest(key.getBytes(StandardCharsets.UTF_8)),
                    constants[4]);

            // Create DES cipher
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes,
                    "DES");
            Cipher c = Cipher.getInstance("DES");
            // constants[3] is 2, the value of Cipher.DECRYPT_MODE.
            c.init(constants[3], secretKey);

            // Decrypt the cipher text
            byte[] decryptedBytes = c.doFinal(Base64.getDecoder().decode(cipherText.getBytes(
                    StandardCharsets.UTF_8)));

            return new String(decryptedBytes, StandardCharsets.UTF_8);

        } catch (Exception e) {
            // Any failure in lookup, key setup, Base64 decoding or padding is printed and returned
            // as null rather than thrown, so class loading continues.
            e.printStackTrace();
            return null;
        }
    }

    // Comparison helper methods
    private static boolean isNull(Object a) { return a == null; }

    // Initializers
    private static void initStrings() {
        // Length constants[2] = 1, enough for the single format string stored at index 0.
        strings = new String[constants[2]];

        // Initialize and decrypt strings at RUNTIME
        String cipherText = "";
        String key = "";

        strings[constants[0]] = decryptDes(cipherText, key);
    }

    // Numeric constant initializer
    private static void initConstants() {
        constants = new int[5];
        constants[0] = (0xf ^ 7) & ~(0x19 ^ 0x11);
        constants[1] = 3;
        constants[2] = 1;
        constants[3] = 2;
        constants[4] = 8;
    }

}
