/*
 * Draws a small top-left panel of session statistics: elapsed time, the manager's current task,
 * despawn and chat counts, a per-hour rate, and, while the tracker holds an NPC, its health and
 * current node details. All labels and the rate format come from a static string table, and every
 * index into it comes from a static int table. Both tables are filled once in the static
 * initializer and only read afterwards by render. The int table must be built first, since the
 * string table takes its size, slot indexes and decode start index from it.
 */
package gg.normetro.zulrah.overlay;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.zulrah.SquireZulrah;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.NPC;
import net.runelite.api.util.Text;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayPriority;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

import zulrah.tasks.ZulrahTracker;

@Singleton
public class ZulrahInfoBox extends OverlayPanel {
    /**
     * Shared lookup table of sizes, slot indexes, the border and panel dimensions and the cipher
     * mode; initIntConstants fills it before any other static code reads it.
     */
    private static int[] intConstants;
    private final ZulrahTracker tracker;
    /**
     * Label and format strings that render reads by slot; sized by intConstants[13], and a slot
     * may hold null if its decrypt call failed.
     */
    private static String[] strings;
    private final SquireZulrah zulrah;

    static {
        // Order matters here: initStringTable reads intConstants for the array size, every slot
        // index and the xorDecode start index.
        initIntConstants();
        initStringTable();
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    @Inject
    public ZulrahInfoBox(final SquireZulrah zulrah, final ZulrahTracker tracker) {
        this.zulrah = zulrah;
        this.tracker = tracker;
        // Anchors the panel in the top-left corner at low priority among overlays.
        this.setPosition(OverlayPosition.TOP_LEFT);
        this.setPriority(OverlayPriority.LOW);
    }

    @Override
    public Dimension render(final Graphics2D graphics) {
        // While painting is disabled the method returns null before adding any child, so nothing
        // is drawn that frame; the boolean is passed to isNonZero as 1 or 0.
        if (isNonZero(this.zulrah.isPaintDisabled() ? 1 : 0)) return null;

        // Border and preferred size are reapplied on every frame from the int table, all four
        // border sides using the same value.
        this.panelComponent.setBorder(new Rectangle(intConstants[0], intConstants[0], intConstants[0], intConstants[0]));
        this.panelComponent.setPreferredSize(new Dimension(intConstants[1], intConstants[2]));

        final String title = ZulrahInfoBox.strings[intConstants[2]];
        this.panelComponent.getChildren().add(TitleComponent.builder()
                .color(ColorScheme.BRAND_ORANGE)
                .text(title)
                .build());

        this.panelComponent.getChildren().add(LineComponent.builder()
                .left(ZulrahInfoBox.strings[intConstants[3]])
                .right(ZulrahInfoBox.strings[intConstants[4]])
                .build());

        // Elapsed time since the session start, shown via Time.format; ratePerHour measures the
        // same interval again on its own.
        final Duration duration = Duration.between(this.zulrah.getStarted(), Instant.now());


        this.panelComponent.getChildren().add(LineComponent.builder()
                .left(ZulrahInfoBox.strings[intConstants[5]])
                .right(Time.format(duration))
                .build());

        // Declared ahead of the lines that follow and only assigned just before the rate line.
        int rate;
        this.panelComponent.getChildren().add(LineComponent.builder()
                .left(ZulrahInfoBox.strings[intConstants[6]])
                .right(this.zulrah.getManager().getCurrentTask())
                .build());

        this.panelComponent.getChildren().add(LineComponent.builder()
                .left(ZulrahInfoBox.strings[intConstants[7]])
                .right(String.valueOf(this.tracker.getDespawnCount()))
                .build());

        this.panelComponent.getChildren().add(LineComponent.builder()
                .left(ZulrahInfoBox.strings[intConstants[8]])
                .right(String.valueOf(this.zulrah.getChatCount()))
                .build());

        // ratePerHour returns a long that is narrowed to int here; the format string in slot 10
        // then takes two values, the raw despawn count and this hourly rate.
        rate = (int) this.ratePerHour(this.tracker.getDespawnCount());
        this.panelComponent.getChildren().add(LineComponent.builder()
                .left(ZulrahInfoBox.strings[intConstants[9]])
                .right(String.format(ZulrahInfoBox.strings[intConstants[10]], this.tracker.getDespawnCount(), rate))
                .build());

        final NPC npc = this.tracker.getNpc();

        // Health and node lines appear only while the tracker holds an NPC; in that state
        // getCurrentNode must also be non-null, or the calls below throw.
        if (isNotNull(npc)) {
            // The health ratio is scaled by 4.25 and truncated; for example a ratio of 20 gives
            // 85.0 and shows as 85.
            this.panelComponent.getChildren().add(LineComponent.builder()
                    .left(ZulrahInfoBox.strings[intConstants[11]])
                    .right(String.valueOf((int) (npc.getHealthRatio() * 4.25)))
                    .build());

            // intConstants[0] serves both as the border size and as this label's slot index.
            this.panelComponent.getChildren().add(LineComponent.builder()
                    .left(ZulrahInfoBox.strings[intConstants[0]])
                    .right(Text.titleCase(this.tracker.getCurrentNode().getKey()))
                    .build());

            this.panelComponent.getChildren().add(LineComponent.builder()
                    .left(ZulrahInfoBox.strings[intConstants[12]])
                    .right(Text.titleCase(this.tracker.getCurrentNode().getKey().getAttackStyle()))
                    .build());
        }

        return super.render(graphics);
    }

    private static boolean isLessThan(final int left, final int right) {
        return left < right;
    }

    /**
     * Hashes the key with MessageDigest, keeps the first intConstants[10] bytes of the digest as a
     * DES key, then Base64-decodes the input, runs it through the cipher and reads the result as
     * UTF-8. Any exception is printed and null is returned, so the caller stores null in that
     * slot.
     */
    private static String decryptDes(final String encoded, final String key) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ZulrahInfoBox.intConstants[10]), "DES");
            final Cipher cipher;
            (cipher = Cipher.getInstance("DES")).init(ZulrahInfoBox.intConstants[4], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Fills the table slot by slot using three decoders; the slots written here are the same ones
     * render reads through intConstants.
     */
    private static void initStringTable() {
        ZulrahInfoBox.strings = new String[intConstants[13]];
        ZulrahInfoBox.strings[intConstants[2]] = xorDecode("", "");
        ZulrahInfoBox.strings[intConstants[3]] = xorDecode("", "");
        ZulrahInfoBox.strings[intConstants[4]] = xorDecode("", "");
        ZulrahInfoBox.strings[intConstants[5]] = xorDecode("", "");
        ZulrahInfoBox.strings[intConstants[6]] = xorDecode("", "");
        ZulrahInfoBox.strings[intConstants[7]] = xorDecode("", "");
        ZulrahInfoBox.strings[intConstants[8]] = decryptString("", "");
        ZulrahInfoBox.strings[intConstants[9]] = xorDecode("", "");
        ZulrahInfoBox.strings[intConstants[10]] = decryptDes("", "");
        ZulrahInfoBox.strings[intConstants[11]] = xorDecode("", "");
        ZulrahInfoBox.strings[intConstants[0]] = xorDecode("", "");
        ZulrahInfoBox.strings[intConstants[12]] = decryptString("", "");
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    /**
     * Builds the fixed 14-entry table; entries 3 to 5 come from string lengths and are 1, 2 and 3.
     */
    private static void initIntConstants() {
        ZulrahInfoBox.intConstants = new int[14];
        ZulrahInfoBox.intConstants[0] = (0x6A ^ 0x60);
        ZulrahInfoBox.intConstants[1] = -(~0x710 & 0x7f3a) & (~0x450 & 0x7d7b);
        ZulrahInfoBox.intConstants[2] = (227 + 234 - 264 + 42 ^ 118 + 13 - -10 + 56)
                & (48 + 104 - 116 + 126 ^ 127 + 31 - 99 + 77 ^ -" ".length());
        ZulrahInfoBox.intConstants[3] = " ".length();
        ZulrahInfoBox.intConstants[4] = "  ".length();
        ZulrahInfoBox.intConstants[5] = "   ".length();
        ZulrahInfoBox.intConstants[6] = (0x23 ^ 0x27);
        ZulrahInfoBox.intConstants[7] = (0xB ^ 0xE);
        ZulrahInfoBox.intConstants[8] = (0x23 ^ 0x7b ^ (3 ^ 0x5d));
        ZulrahInfoBox.intConstants[9] = (73 + 9 - -89 + 5 ^ 112 + 3 - -6 + 62);
        ZulrahInfoBox.intConstants[10] = (57 + 10 - 33 + 101 ^ 20 + 128 - 122 + 117);
        ZulrahInfoBox.intConstants[11] = (0x49 ^ 0x6a ^ (0x7d ^ 0x57));
        ZulrahInfoBox.intConstants[12] = (0x7a ^ 0x32 ^ (5 ^ 0x46));
        ZulrahInfoBox.intConstants[13] = (131 + 25 - 20 + 9 ^ 25 + 156 - 104 + 80);
    }

    /**
     * Scales a count to an hourly figure: count times one hour in milliseconds, divided by elapsed
     * milliseconds. For example, 6 kills after 30 minutes gives 6 × 3,600,000 / 1,800,000 = 12.
     */
    public long ratePerHour(final int count) {
        final Duration duration = Duration.between(this.zulrah.getStarted(), Instant.now());
        // The division runs only when the elapsed duration is not zero, so a session started this
        // same instant yields 0 instead of dividing by zero.
        if (isZero(duration.isZero() ? 1 : 0)) {
            return (int) ((double) count * Duration.ofHours(1).toMillis() / duration.toMillis());
        }

        return 0L;
    }

    /**
     * Works like decryptDes, except that the whole digest is used as the key and the key and
     * cipher algorithms are read from the string literals here; on any exception it prints the
     * trace and returns null.
     */
    private static String decryptString(final String encoded, final String key) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher;
            (cipher = Cipher.getInstance("")).init(ZulrahInfoBox.intConstants[4], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the input to UTF-8 text, then XORs each char with the key, cycling through
     * the key's chars. Both the key position and the loop index start at intConstants[2]; with a
     * three-char key, char i is paired with key[(start + i) % 3].
     */
    private static String xorDecode(String encodedString, final String key) {
        encodedString = new String(Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = key.toCharArray();
        int n = ZulrahInfoBox.intConstants[2];
        final char[] encodedChars = encodedString.toCharArray();
        for (int length = encodedChars.length, i = ZulrahInfoBox.intConstants[2]; isLessThan(i, length); ++i) {
            sb.append((char) (encodedChars[i] ^ charArray[n++ % charArray.length]));
        }
        return String.valueOf(sb);
    }
}
