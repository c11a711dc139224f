/*
 * Follows one boss NPC through its fight and keeps its current phase as a position in a fixed tree
 * of phase sequences built when the class loads. A spawn whose name matches strings[0] starts
 * tracking at the node phaseGraph supplies. The NPC reaching its idle animation at the expected
 * spot and form moves tracking to the first child, and each game tick refreshes lastPosition and,
 * if the current node no longer fits, searches its siblings for one that does. Despawning clears
 * the state and counts up; projectile spawns and the dive animation feed a hit counter and a dive
 * tick for other classes.
 */
package zulrah.tasks;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.zulrah.SquireZulrah;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import net.runelite.api.Actor;
import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.Projectile;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.NpcDespawned;
import net.runelite.api.events.NpcSpawned;
import net.runelite.api.events.ProjectileSpawned;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.coords.RegionPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.client.Static;

@Singleton
public class ZulrahTracker {
    public static final int DIVE_ANIMATION_ID;
    public static final int IDLE_ANIMATION_ID;
    private static final RegionPoint arenaOrigin;
    private static String[] strings;
    private static int[] constants;
    /**
     * Holds the tree's root node; getNode() is where tracking restarts on spawn, on start and
     * after the last phase of a sequence.
     */
    private static final NodeHolder phaseGraph;

    static {
        initConstants();
        initStrings();
        DIVE_ANIMATION_ID = constants[3];
        IDLE_ANIMATION_ID = constants[2];
        arenaOrigin = new RegionPoint(constants[6], constants[7],
                constants[0], constants[8]);

        // Phase sequences branching from the initial phase
        TreeNode root = new TreeNode(ZulrahPhase.INITIAL, null);

        // Each call is made on the node returned by the previous addChild, so the chain forms one
        // straight sequence; all four sequences hang off the same root.
        root.addChild(ZulrahPhase.GREEN_EAST_NE).addChild(ZulrahPhase.MAGMA_CENTER_NW)
                .addChild(ZulrahPhase.TANZ_WEST_W).addChild(ZulrahPhase.GREEN_SOUTH_W)
                .addChild(ZulrahPhase.TANZ_EAST_E).addChild(ZulrahPhase.GREEN_CENTER_W)
                .addChild(ZulrahPhase.GREEN_WEST_W).addChild(ZulrahPhase.TANZ_CENTER_E)
                .addChild(ZulrahPhase.JAD_PHASE_E).addChild(ZulrahPhase.TANZ_CENTER_NE);

        root.addChild(ZulrahPhase.TANZ_EAST_NE).addChild(ZulrahPhase.GREEN_SOUTH_W)
                .addChild(ZulrahPhase.TANZ_WEST_W).addChild(ZulrahPhase.MAGMA_CENTER_E)
                .addChild(ZulrahPhase.GREEN_EAST_E).addChild(ZulrahPhase.GREEN_SOUTH_W)
                .addChild(ZulrahPhase.TANZ_WEST_W).addChild(ZulrahPhase.GREEN_CENTER_E)
                .addChild(ZulrahPhase.TANZ_CENTER_E).addChild(ZulrahPhase.JAD_PHASE_E)
                .addChild(ZulrahPhase.TANZ_CENTER_NE);

        // The third and fourth sequences share MAGMA_CENTER_NE and then TANZ_CENTER_E, and diverge
        // below tanzCenterE.
        TreeNode magmaCenterNE = root.addChild(ZulrahPhase.MAGMA_CENTER_NE);
        TreeNode tanzCenterE = magmaCenterNE.addChild(ZulrahPhase.TANZ_CENTER_E);
        tanzCenterE.addChild(ZulrahPhase.GREEN_SOUTH_W).addChild(ZulrahPhase.MAGMA_CENTER_W)
                .addChild(ZulrahPhase.TANZ_WEST_W).addChild(ZulrahPhase.GREEN_SOUTH_E)
                .addChild(ZulrahPhase.TANZ_SOUTH_CW).addChild(ZulrahPhase.JAD_PHASE_W)
                .addChild(ZulrahPhase.MAGMA_CENTER_NE);

        tanzCenterE.addChild(ZulrahPhase.GREEN_WEST_W).addChild(ZulrahPhase.TANZ_SOUTH_C)
                .addChild(ZulrahPhase.MAGMA_CENTER_W).addChild(ZulrahPhase.GREEN_EAST_CE)
                .addChild(ZulrahPhase.TANZ_SOUTH_CW).addChild(ZulrahPhase.JAD_PHASE_W)
                .addChild(ZulrahPhase.MAGMA_CENTER_NE);

        phaseGraph = new NodeHolder(root);
    }

    @Inject private SquireZulrah zulrah;
    private NPC npc;
    private WorldPoint lastPosition;
    private TreeNode currentNode;
    private int despawnCount;
    private int projectileHits;
    private int diveTick;

    public void reset() {
        npc = null;
        lastPosition = null;
        currentNode = null;
        // constants[0] is 0: 0xe5 ^ 0xbc and 0x98 ^ 0xc1 are both 0x59, and 0x59 & ~0x59 is 0.
        // projectileHits and diveTick are left as they are.
        despawnCount = constants[0];
    }

    public void start() {
        // Sets the same position and node as onNpcSpawned but leaves npc untouched, so onGameTick
        // keeps returning early until an NPC is tracked.
        lastPosition = Players.getLocal().getWorldLocation();
        currentNode = phaseGraph.getNode();
    }

    @Subscribe
    public void onProjectileSpawned(ProjectileSpawned event) {
        Projectile projectile = event.getProjectile();
        // Either projectile id adds constants[1] = 1; the dive animation resets the counter to
        // zero.
        if (isEqual(projectile.getId(), constants[4])) {
            projectileHits += constants[1];
        } else if (isEqual(projectile.getId(), constants[5])) {
            projectileHits += constants[1];
        }
    }

    @Subscribe
    public void onNpcSpawned(NpcSpawned event) {
        NPC npc = event.getNpc();
        // Only a matching name takes over npc; a later matching spawn replaces the tracked NPC and
        // restarts at the root.
        if (isZero(npc.getName().equals(strings[constants[0]]) ? 1 : 0)) {
            return;
        }
        this.npc = npc;
        lastPosition = Players.getLocal().getWorldLocation();
        currentNode = phaseGraph.getNode();
    }

    @Subscribe
    public void onNpcDespawned(NpcDespawned event) {
        // This compares references, so only the exact NPC instance being tracked ends tracking.
        if (notSame(event.getNpc(), npc)) {
            return;
        }
        despawnCount += constants[1];
        // constants[1] != 0 is always true, so every despawn of the tracked NPC marks loot as
        // received.
        zulrah.setLootReceived(constants[1] != 0);
        npc = null;
        lastPosition = null;
        currentNode = null;
    }

    @Subscribe
    public void onAnimationChanged(AnimationChanged event) {
        Actor actor = event.getActor();
        if (notSame(actor, npc)) {
            return;
        }

        int animation = actor.getAnimation();
        // Any animation other than IDLE_ANIMATION_ID ends the handler; only DIVE_ANIMATION_ID also
        // records the tick and zeroes the hit count.
        if (isNotEqual(animation, constants[2])) {
            if (isEqual(animation, constants[3])) {
                diveTick = Static.getClient().getTickCount();
                projectileHits = constants[0];
            }
            return;
        }

        // The node advances only when the NPC stands where the current phase expects, relative to
        // lastPosition, and its id matches the phase type's id. From the root, children.get(0)
        // always picks the first sequence, and onGameTick's sibling search may then switch
        // branches. An empty child list sends tracking back to phaseGraph's node.
        if (isTrue(currentNode.getKey().getNpcLocation(lastPosition).equals(
                npc.getWorldLocation())) && !isNotEqual(currentNode.getKey().getType().getNpcId(), npc.getId())) {
            List<TreeNode> children = currentNode.getChildren();
            if (isTrue(children.isEmpty())) {
                currentNode = phaseGraph.getNode();
            } else {
                currentNode = children.get(constants[0]);
            }
        }
    }

    @Subscribe
    public void onGameTick(GameTick event) {
        if (isNull(npc)) {
            return;
        }

        // The point is recomputed every tick, so the phase offsets follow the player's nearest
        // copy of the arena origin.
        lastPosition = findNearestArenaTile();
        // Return early while the current phase's form and position still match the NPC.
        if (isEqual(currentNode.getKey().getType().getNpcId(), npc.getId())) {
            if (isTrue(currentNode.getKey().getNpcLocation(lastPosition).equals(npc.getWorldLocation())))
                return;
        }

        // The root has no parent, so a mismatch there changes nothing. Otherwise the first sibling
        // matching both location and NPC id becomes current, in the order the tree was built.
        TreeNode parentNode = currentNode.getParent();
        if (isNull(parentNode)) return;
        List<TreeNode> possibleChildren = new ArrayList<>(
                parentNode.getChildren());
        for (TreeNode child : possibleChildren) {
            if (isTrue(child.getKey().getNpcLocation(lastPosition).equals(
                    npc.getWorldLocation()) && isEqual(child.getKey().getType().getNpcId(), npc.getId()))) {
                currentNode = child;
                break;
            }
        }
    }

    public boolean isAlternatePhase() {
        boolean isAlternatePhase = isSame(currentNode.getKey(), ZulrahPhase.MAGMA_CENTER_NW)
                || isTrue(this.isSame(currentNode.getKey(), ZulrahPhase.MAGMA_CENTER_NE));
        // constants[0] is 0, so isZero is true and the method returns isAlternatePhase unchanged:
        // true only for the MAGMA_CENTER_NW or MAGMA_CENTER_NE phases, compared by reference.
        return (isTrue(isAlternatePhase)) == isZero(constants[0]);
    }

    private WorldPoint findNearestArenaTile() {
        Client client = Static.getClient();
        // toLocalInstance can map the origin to several instance copies; they are filtered to the
        // player's plane, and the one closest to the player is chosen, or null if none is on that
        // plane.
        Collection<WorldPoint> localWorldTiles = WorldPoint.toLocalInstance(client, arenaOrigin
                .toWorld());

        Predicate<WorldPoint> predicate = point -> isTrue(isEqual(point.getPlane(), client.getPlane()));
        Comparator<WorldPoint> comparator = Comparator.comparingInt(point -> point.distanceTo(
                Players.getLocal()));

        return localWorldTiles.stream().filter(predicate).min(comparator).orElse(null);
    }

    public int getDespawnCount() {
        return despawnCount;
    }

    public int getProjectileHits() {
        return projectileHits;
    }

    public int getDiveTick() {
        return diveTick;
    }

    public WorldPoint getLastPosition() {
        return lastPosition;
    }

    public TreeNode getCurrentNode() {
        return currentNode;
    }

    public NPC getNpc() {
        return npc;
    }

    // Comparison helper methods
    private static boolean isEqual(int a, int b) { return a == b; }
    private static boolean isNotEqual(int a, int b) { return a != b; }
    private static boolean isTrue(boolean a) { return a == true; }

    private static boolean isZero(int a) { return a == 0; }

    private static boolean isSame(Object a, Object b) { return a == b; }
    private static boolean notSame(Object a, Object b) { return a != b; }

    private static boolean isNull(Object a) { return a == null; }

    // Initializers
    private static void initStrings() {
        // constants[1] = 1 slot, holding the NPC name compared in onNpcSpawned.
        strings = new String[constants[1]];

        // Initialize and decrypt strings at RUNTIME
        String cipherText = "";
        String key = "";

        strings[constants[0]] = decryptXor(cipherText, key);
    }

    // Initialize and decrypt strings at RUNTIME
    private static String decryptXor(String cipherText, String key) {
        // The Base64 text is decoded to UTF-8 before XOR, so the key applies to characters, not
        // raw bytes.
        String decoded = new String(Base64.getDecoder().decode(cipherText.getBytes(
                StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int index = constants[0];

        // XOR each character with the repeating key
        for (char character : decoded.toCharArray()) {
            // The key repeats: with a two-character key, text characters 0, 1, 2, 3 and 4 use key
            // characters 0, 1, 0, 1 and 0.
            builder.append((char) (character ^ keyChars[index % keyChars.length]));
            index++;
        }

        return String.valueOf(builder);
    }

    // Numeric constant initializer
    private static void initConstants() {
        constants = new int[9];
        constants[0] = (0xe5 ^ 0xbc) & ~(0x98 ^ 0xc1);
        constants[1] = 1;
        constants[2] = ~0x80b & 0x1bdb;
        constants[3] = -(~0x2a1e & 0x6e3f) & (~0 & 0x57f1);
        constants[4] = -(~0x69e & 0x1fdf) & (~0xb & 0x1d5f);
        constants[5] = -(~0x14 & 0x5b3d) & (~0x41 & 0x5f7f);
        constants[6] = 0x4b ^ 0x30 ^ (0x32 ^ 0x55);
        constants[7] = 0x4e ^ 0x16 ^ (0x57 ^ 0x33);
        constants[8] = -(~0x636 & 0x1e77) & (~0x400 & 0x3f6f);
    }

}
