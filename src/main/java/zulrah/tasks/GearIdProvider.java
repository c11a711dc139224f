/*
 * Supplies equipment item-id arrays from the ranged and mage setups in the injected config,
 * expands one id into the group of ids treated as the same gear piece, and equips matching
 * inventory items. The static initializer fills the constants table first, then the lookup
 * strings, then three six-element id groups; the order matters because each later step reads
 * constants for its sizes and indices. getActiveGearIds compares the mage box's selected name with
 * the first lookup string to choose a setup. equipInventoryMatches collects inventory items in
 * each requested id's group and interacts with up to seven of them, accepting only the actions
 * held in the other three lookup strings.
 */
package zulrah.tasks;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import net.unethicalite.api.items.Inventory;

@Singleton
public class GearIdProvider {

    private final SquireZulrahConfig config;

    /**
     * Shared integer table read for every size, index and item id in the class; slots 0, 2, 3, 4,
     * 11 and 13 hold the small numbers 0, 1, 2, 3, 4 and 5 used as indices.
     */
    private static int[] constants;
    /**
     * Four strings set by initStrings: slot 0 is compared with the mage box's selected name, and
     * slots 1 to 3 are the interaction actions equipInventoryMatches accepts.
     */
    private static String[] lookupStrings;
    // Groups of item ids treated as the same gear piece
    private static final List<Integer> groupOneIds;
    private static final List<Integer> groupTwoIds;
    private static final List<Integer> groupThreeIds;
    /**
     * The three groups in order; getGroupIds scans every one of them.
     */
    private static final List<List<Integer>> idGroups;
    static  {
        initConstants();
        initStrings();
        // Each group array has constants[6] = 6 slots, filled at indices 0 to 5, so no slot is
        // left null.
        Integer[] groupOne = new Integer[constants[6]];
        groupOne[constants[0]] = constants[7];
        groupOne[constants[2]] = constants[8];
        groupOne[constants[3]] = constants[9];
        groupOne[constants[4]] = constants[10];
        groupOne[constants[11]] = constants[12];
        groupOne[constants[13]] = constants[14];
        groupOneIds = Arrays.asList(groupOne);
        Integer[] groupTwo = new Integer[constants[6]];
        groupTwo[constants[0]] = constants[15];
        groupTwo[constants[2]] = constants[16];
        groupTwo[constants[3]] = constants[17];
        groupTwo[constants[4]] = constants[18];
        groupTwo[constants[11]] = constants[19];
        groupTwo[constants[13]] = constants[20];
        groupTwoIds = Arrays.asList(groupTwo);
        Integer[] groupThree = new Integer[constants[6]];
        groupThree[constants[0]] = constants[21];
        groupThree[constants[2]] = constants[22];
        groupThree[constants[3]] = constants[23];
        groupThree[constants[4]] = constants[24];
        groupThree[constants[11]] = constants[25];
        groupThree[constants[13]] = constants[26];
        groupThreeIds = Arrays.asList(groupThree);
        // Sized constants[4] = 3, one slot per group.
        List<Integer>[] groups = new List[constants[4]];
        groups[constants[0]] = groupOneIds;
        groups[constants[2]] = groupTwoIds;
        groups[constants[3]] = groupThreeIds;
        idGroups = Arrays.asList(groups);
    }

    /**
     * Convenience method to get ids from EquipmentSetup
     * @param box config box with the setup
     * @return  ids of the selected setup, or an empty array if none is selected
     */
    public int[] idsFromSetup(ConfigStorageBox<EquipmentSetup> box)
    {
        EquipmentSetup setup = box.selected(EquipmentSetup.class);

        if (isNonNull(setup))
        {
            return setup.getIds();
        }
        else
        {
            // constants[0] is 0, so this is an empty array, and a caller that loops over it does
            // nothing.
            return new int[constants[0]];
        }
    }

    @Inject
    public GearIdProvider(SquireZulrahConfig cfg)
    {
        this.config = cfg;
    }

    public int[] getRangedIds()
    {
        return idsFromSetup(config.rangedGear());
    }

    /**
     * The list starts with id itself and then takes every member of each group that contains it,
     * so a grouped id appears twice. For example, 4859 gives [4859, 4860, 4859, 4858, 4857, 4856,
     * 4708], while an id in no group gives a one-element list.
     */
    public List<Integer> getGroupIds(int id) {
        List<Integer> ids = new ArrayList<>();
        ids.add(id);

        for (List<Integer> idGroup : idGroups) {
            if (isTrue(idGroup.contains(id) ? 1 : 0)) {
                ids.addAll(idGroup);
            }
        }
        return ids;
    }


    private static boolean isZero(int value) {
        return (value == constants[0]);
    }

    /**
     * Hashes the password with a MessageDigest, uses the digest bytes as the key, Base64-decodes
     * the input and decrypts it as UTF-8 text; any exception is printed and null is returned.
     */
    private static String decryptWithHashKey(String input, String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            byte[] keyBytes = digest.digest(password.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)));
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isLess(int index, int length) {
        return (index < length);
    }


    /**
     * Must run after initConstants, because it sizes the array as constants[11] = 4 and indexes it
     * through constants; a decrypt call that returns null leaves null in its slot.
     */
    private static void initStrings() {
        lookupStrings = new String[constants[11]];
        lookupStrings[constants[0]] = decryptDes("", "");
        lookupStrings[constants[2]] = xorDecode("", "");
        lookupStrings[constants[3]] = decryptDes("", "");
        lookupStrings[constants[4]] = decryptWithHashKey("", "");
    }

    /**
     * Base64-decodes the input to text, then XORs each char with the password char at index modulo
     * the password length, reusing the key in a cycle: a five-char input with a two-char key uses
     * key chars 0, 1, 0, 1, 0.
     */
    private static String xorDecode (String input, String password)
    {
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] passwordChars = password.toCharArray();
        int passwordIndex = constants[0];
        for (char original : input.toCharArray()) {
            char decryptedChar = (char) (original ^ passwordChars[passwordIndex % passwordChars.length]);
            result.append(decryptedChar);
            passwordIndex++;
        }
        return String.valueOf(result);
    }

    private static boolean notEquals(int i, int j) {
        return (i != j);
    }

    /**
     * Any nonzero value counts as true; callers turn booleans into 1 or 0 with a ternary and pass
     * the result here.
     */
    private static boolean isTrue(int value) {
        return (value != constants[0]);
    }

    /**
     * Item ids 7 to 10 and 12, 14 to 20 and 21 to 26 fill the three groups; slot 27 is the DES key
     * length.
     */
    private static void initConstants() {
        constants = new int[28];
        constants[0] = 0;
        constants[1] = 7;
        constants[2] = 1;
        constants[3] = 2;
        constants[4] = 3;
        // item id never picked up for equipping
        constants[5] = 2550;
        constants[6] = 6;
        constants[7] = 4860;
        constants[8] = 4859;
        constants[9] = 4858;
        constants[10] = 4857;
        constants[11] = 4;
        constants[12] = 4856;
        constants[13] = 5;
        constants[14] = 4708;
        constants[15] = 4872;
        constants[16] = 4871;
        constants[17] = 4870;
        constants[18] = 4869;
        constants[19] = 4868;
        constants[20] = 4712;
        constants[21] = 4878;
        constants[22] = 4877;
        constants[23] = 4876;
        constants[24] = 4875;
        constants[25] = 4874;
        constants[26] = 4714;
        constants[27] = 8;
    }

    /**
     * Every requested id runs its own inventory query, so two ids that share a group can collect
     * the same inventory item twice.
     */
    public boolean equipInventoryMatches(int[] ids)
    {
        List<Item> items = new ArrayList<>();
        for (int id : ids) {
            items.addAll(Inventory.getAll(item -> (notEquals(item.getId(), constants[5]) && isTrue(getGroupIds(id).contains(item.getId()) ? 1 : 0))));
        }

        // When nothing matches, the method returns false without interacting with anything.
        if (isTrue(items.isEmpty() ? 1 : 0))
        {
            return (constants[0]!=0);
        }

        // interact with at most constants[1] items
        for (int i = constants[0]; i < Math.min(items.size(), constants[1]); i++)
        {
            // The action filter accepts a non-null action equal to lookupStrings[1], [2] or [3];
            // each ternary-and-isZero pair comes down to a plain equality test.
            items.get(i).interact(action ->
                    (isNonNull(action) && (!isZero((action.equals(lookupStrings[constants[2]]))?constants[2]:constants[0]) || !isZero((action.equals(lookupStrings[constants[3]]))?constants[2]:constants[0]) || isTrue((action.equals(lookupStrings[constants[4]]))?constants[2]:constants[0]))));
        }
        // Returns true as soon as the interactions have been issued, whatever their outcome.
        return (constants[2]!=0);
    }

    private static boolean isNonNull(Object object) {
        return (object != null);
    }

    public int[] getActiveGearIds()
    {
        // When the mage box's selection name equals lookupStrings[0], the ranged setup is returned
        // instead of the mage setup.
        if (isTrue(config.mageGear().getSelected().equals(lookupStrings[constants[0]]) ? 1 : 0)) {
            return idsFromSetup(config.rangedGear());
        } else {
            return idsFromSetup(config.mageGear());
        }
    }

    private static String decryptDes(String input, String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            // The digest is copied into exactly constants[27] = 8 bytes, the key length DES takes.
            byte[] key = Arrays.copyOf(digest.digest(password.getBytes(StandardCharsets.UTF_8)), constants[27]);
            SecretKeySpec secretKey = new SecretKeySpec(key, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)));
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
