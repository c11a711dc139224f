package gg.normetro.zulrah;

import com.google.inject.Inject;
import com.google.inject.Provides;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.zulrah.overlay.ZulrahInfoBox;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.ChatMessageType;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.events.NpcLootReceived;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.client.Static;

import zulrah.tasks.EquipRecoilRing;
import zulrah.tasks.ContinueDialog;
import zulrah.tasks.ToggleRun;
import zulrah.tasks.BankTask;
import zulrah.tasks.PortalTask;
import zulrah.tasks.WalkToBankTask;
import zulrah.tasks.HandlingHouseTask;
import zulrah.tasks.OpeningBankTask;
import zulrah.tasks.TeleportToZulandraTask;
import zulrah.tasks.CollectItemsTask;
import zulrah.tasks.WalkToBankAfterDeathTask;
import zulrah.tasks.OpenBankTeleportTask;
import zulrah.tasks.DetectDeathTask;
import zulrah.tasks.EquipDeathwalkGearTask;
import zulrah.tasks.WithdrawTeleportTask;
import zulrah.tasks.AttackZulrahTask;
import zulrah.tasks.DodgeMeleeTask;
import zulrah.tasks.DrinkPotionTask;
import zulrah.tasks.EatFoodTask;
import zulrah.tasks.EatForSpaceTask;
import zulrah.tasks.SpecialAttackTask;
import zulrah.tasks.SafespotMoveTask;
import zulrah.tasks.PanicTeleportTask;
import zulrah.tasks.PrayerTask;
import zulrah.tasks.GearSwapTask;
import zulrah.tasks.PrayerDisableTask;
import zulrah.tasks.LootTask;
import zulrah.tasks.ReturnToZulAndraTask;
import zulrah.tasks.TeleportOutTask;
import zulrah.tasks.BoardBoatTask;
import zulrah.tasks.DrinkPotionsTask;
import zulrah.tasks.EquipMageGearTask;
import zulrah.tasks.UseImbuedHeartTask;
import zulrah.tasks.TeleportToZulAndraTask;
import zulrah.tasks.TraverseToZulAndraTask;
import zulrah.tasks.WalkToZulrahTask;
import zulrah.tasks.TaskStatus;
import zulrah.tasks.GearIdProvider;
import zulrah.tasks.ZulrahTracker;
import zulrah.tasks.OrientationOverlay;
import zulrah.tasks.TileOverlay;
import zulrah.tasks.VenomCureTask;

@PluginDescriptor(
        name = "Squire Zulrah",
        description = "Zulrah killing plugin",
        tags = {"zulrah", "helper", "squire"},
        enabledByDefault = false
)
public class SquireZulrah extends SquirePlugin
{
    private static int[] intConstants;
    static {
        initIntConstants();
    }
    @Inject
    private TileOverlay tileOverlay;
    @Inject
    private OverlayManager overlayManager;
    private TaskStatus state = TaskStatus.DONE;
    private boolean active;
    @Inject
    private SquireZulrahConfig config;
    private int startTick;

    static {
        initStringConstants();
    }
    @Inject
    private ZulrahTracker listener;
    @Inject
    private ZulrahInfoBox infoBox;
    private boolean lootReceived;
    @Inject
    private EventBus eventBus;
    @Inject
    private GearIdProvider gearIdProvider;
    private static String[] stringConstants;
    private int chatCount;
    @Inject
    private OrientationOverlay orientationOverlay;

    private static boolean isLessThan(final int left, final int right) {
        return left < right;
    }

    // Index 0 holds the task count; every other index k holds k - 1.
    private static void initIntConstants() {
        intConstants = new int[38];
        intConstants[0] = 0x90 ^ 0xb5;
        intConstants[1] = (0xe1 ^ 0xb0) & ~(0x6a ^ 0x3b);
        intConstants[2] = " ".length();
        intConstants[3] = "  ".length();
        intConstants[4] = "   ".length();
        intConstants[5] = 0xd0 ^ 0xa3 ^ (0x5c ^ 0x2b);
        intConstants[6] = 8 ^ 0xd;
        intConstants[7] = 0x64 ^ 0x62;
        intConstants[8] = 0x10 ^ 0x17;
        intConstants[9] = 0xbc ^ 0xb4;
        intConstants[10] = 169 + 17 - 124 + 116 ^ 144 + 76 - 201 + 168;
        intConstants[11] = 5 ^ 0xf;
        intConstants[12] = 0x4e ^ 8 ^ (0x5e ^ 0x13);
        intConstants[13] = 9 ^ 5;
        intConstants[14] = 0x52 ^ 0x5f;
        intConstants[15] = 0x3e ^ 0x30;
        intConstants[16] = 0xc ^ 3;
        intConstants[17] = 62 + 65 - 0 + 10 ^ 7 + 93 - 42 + 95;
        intConstants[18] = 0x52 ^ 0x43;
        intConstants[19] = (0x21 ^ 9) & ~(0x1c ^ 0x34) ^ (0x21 ^ 0x33);
        intConstants[20] = 0x73 ^ 0x28 ^ (0xc2 ^ 0x8a);
        intConstants[21] = 0x44 ^ 0x75 ^ (0xbf ^ 0x9a);
        intConstants[22] = 0x1f ^ 0xa;
        intConstants[23] = 0x31 ^ 0x27;
        intConstants[24] = 0x56 ^ 0x41;
        intConstants[25] = 0x9a ^ 0x82;
        intConstants[26] = 0x55 ^ 0x4c;
        intConstants[27] = 61 + 148 - 156 + 102 ^ 73 + 106 - 110 + 60;
        intConstants[28] = 0xab ^ 0xb0;
        intConstants[29] = 0xdb ^ 0xc7;
        intConstants[30] = 94 + 78 - 150 + 137 ^ 85 + 22 - 105 + 128;
        intConstants[31] = 0x88 ^ 0xaf ^ (0x72 ^ 0x4b);
        intConstants[32] = 0x48 ^ 0x57;
        intConstants[33] = 0x81 ^ 0xa1;
        intConstants[34] = 0xeb ^ 0x9d ^ (0xf ^ 0x58);
        intConstants[35] = 32 + 128 - -15 + 7 ^ 124 + 46 - 99 + 77;
        intConstants[36] = 0x8b ^ 0xa8;
        intConstants[37] = 0x38 ^ 0x21 ^ (0x87 ^ 0xba);
    }

    public int getChatCount() {
        return chatCount;
    }

    public boolean isActive() {
        return this.active;
    }

    public void setStartTick(final int startTick) {
        this.startTick = startTick;
    }

    public void setState(final TaskStatus state) {
        this.state = state;
    }

    private static void initStringConstants() {
        stringConstants = new String[SquireZulrah.intConstants[2]];
        SquireZulrah.stringConstants[SquireZulrah.intConstants[1]] = decodeString("", "");
    }

    // Base64-decodes the input and XORs it with the repeating key.
    private static String decodeString(final String encoded, final String key) {
        final String decoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = SquireZulrah.intConstants[1];
        final char[] chars = decoded.toCharArray();
        final int length = chars.length;
        int i = SquireZulrah.intConstants[1];
        while (isLessThan(i, length)) {
            final char ch = chars[i];
            sb.append((char)(ch ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if (-" ".length() >= " ".length()) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static boolean isZero(final int value) {
        return value == 0;
    }

    @Override
    protected void onStop() {
        this.eventBus.unregister(this.listener);
        this.overlayManager.remove(this.infoBox);
        this.overlayManager.remove(this.tileOverlay);
        this.overlayManager.remove(this.orientationOverlay);
    }

    public TaskStatus getState() {
        return this.state;
    }

    @Override
    protected Class<?>[] tasks() {
        final Class[] array = new Class[SquireZulrah.intConstants[0]];
        array[SquireZulrah.intConstants[1]] = ContinueDialog.class;
        array[SquireZulrah.intConstants[2]] = VenomCureTask.class;
        array[SquireZulrah.intConstants[3]] = EquipRecoilRing.class;
        array[SquireZulrah.intConstants[4]] = SafespotMoveTask.class;
        array[SquireZulrah.intConstants[5]] = PrayerTask.class;
        array[SquireZulrah.intConstants[6]] = AttackZulrahTask.class;
        array[SquireZulrah.intConstants[7]] = DodgeMeleeTask.class;
        array[SquireZulrah.intConstants[8]] = EatFoodTask.class;
        array[SquireZulrah.intConstants[9]] = DrinkPotionTask.class;
        array[SquireZulrah.intConstants[10]] = GearSwapTask.class;
        array[SquireZulrah.intConstants[11]] = SpecialAttackTask.class;
        array[SquireZulrah.intConstants[12]] = EatForSpaceTask.class;
        array[SquireZulrah.intConstants[13]] = PrayerDisableTask.class;
        array[SquireZulrah.intConstants[14]] = LootTask.class;
        array[SquireZulrah.intConstants[15]] = TeleportOutTask.class;
        array[SquireZulrah.intConstants[16]] = ReturnToZulAndraTask.class;
        array[SquireZulrah.intConstants[17]] = BoardBoatTask.class;
        array[SquireZulrah.intConstants[18]] = DrinkPotionsTask.class;
        array[SquireZulrah.intConstants[19]] = EquipMageGearTask.class;
        array[SquireZulrah.intConstants[20]] = UseImbuedHeartTask.class;
        array[SquireZulrah.intConstants[21]] = BankTask.class;
        array[SquireZulrah.intConstants[22]] = OpeningBankTask.class;
        array[SquireZulrah.intConstants[23]] = TeleportToZulandraTask.class;
        array[SquireZulrah.intConstants[24]] = PortalTask.class;
        array[SquireZulrah.intConstants[25]] = WalkToBankTask.class;
        array[SquireZulrah.intConstants[26]] = HandlingHouseTask.class;
        array[SquireZulrah.intConstants[27]] = WalkToBankAfterDeathTask.class;
        array[SquireZulrah.intConstants[28]] = OpenBankTeleportTask.class;
        array[SquireZulrah.intConstants[29]] = CollectItemsTask.class;
        array[SquireZulrah.intConstants[30]] = WithdrawTeleportTask.class;
        array[SquireZulrah.intConstants[31]] = WalkToZulrahTask.class;
        array[SquireZulrah.intConstants[32]] = EquipDeathwalkGearTask.class;
        array[SquireZulrah.intConstants[33]] = TeleportToZulAndraTask.class;
        array[SquireZulrah.intConstants[34]] = TraverseToZulAndraTask.class;
        array[SquireZulrah.intConstants[35]] = PanicTeleportTask.class;
        array[SquireZulrah.intConstants[36]] = ToggleRun.class;
        array[SquireZulrah.intConstants[37]] = DetectDeathTask.class;
        return array;
    }

    @Subscribe
    public void onNpcLoot(final NpcLootReceived npcLootReceived) {
        this.lootReceived = (SquireZulrah.intConstants[2] != 0);
    }

    @Provides
    SquireZulrahConfig provideConfig(final ConfigManager configManager) {
        return configManager.getConfig(SquireZulrahConfig.class);
    }

    public int getStartTick() {
        return this.startTick;
    }

    @Subscribe
    public void onChatMessage(final ChatMessage chatMessage) {
        if (isNotSame(chatMessage.getType(), ChatMessageType.GAMEMESSAGE)) {
            return;
        }
        if (isZero(chatMessage.getMessage().equals(SquireZulrah.stringConstants[SquireZulrah.intConstants[1]]) ? 1 : 0)) {
            return;
        }
        this.state = TaskStatus.BANKING;
        this.chatCount += SquireZulrah.intConstants[2];
    }

    private static boolean isNotSame(final Object first, final Object second) {
        return first != second;
    }

    public void setActive(final boolean active) {
        this.active = active;
    }

    public boolean isLootReceived() {
        return this.lootReceived;
    }

    public void setLootReceived(final boolean lootReceived) {
        this.lootReceived = lootReceived;
    }

    @Override
    protected void onStart() {
        this.listener.reset();
        this.active = (SquireZulrah.intConstants[1] != 0);
        this.lootReceived = (SquireZulrah.intConstants[1] != 0);
        this.state = TaskStatus.DONE;
        this.eventBus.register(this.listener);
        this.overlayManager.add(this.infoBox);
        this.overlayManager.add(this.orientationOverlay);
        this.overlayManager.add(this.tileOverlay);
        this.startTick = Static.getClient().getTickCount();
    }
}
