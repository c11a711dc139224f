package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.util.Arrays;
import java.util.List;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.commons.Rand;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Dodging Melee", priority = 30, blocking = true)
public class DodgeMeleeTask extends ZulrahFightTask {

    // Sums of Zulrah's and the player's orientation that allow the dodge to proceed
    private static final List<Integer> safeTiles;
    private int lastMoveTick;

    @Override
    public boolean execute() {
        NPC npc = this.context.getNpc();
        if (isNull(npc)) {
            return false;
        }
        if (isZero(this.context.isAlternatePhase() ? 1 : 0)) {
            return false;
        }
        int combined = npc.getOrientation() + Players.getLocal().getOrientation();
        WorldPoint worldPoint = this.getWorldPoint();
        WorldPoint alternatePoint;
        if (sameReference(this.getPhase(), ZulrahPhase.MAGMA_CENTER_NW)) {
            alternatePoint = worldPoint.dx(-1).dy(-3);
            if (((0x4f ^ 0x1e) & ~(0x51 ^ 0) & ~((0x13 ^ 2) & ~(0xb4 ^ 0xa5))) != 0) {
                return ((0x8b ^ 0xab) & ~(0x96 ^ 0xb6)) != 0;
            }
        } else {
            alternatePoint = worldPoint.dx(-2);
        }
        WorldPoint playerLocation = Players.getLocal().getWorldLocation();
        if (isPositive(Math.min(playerLocation.distanceTo(worldPoint), playerLocation.distanceTo(alternatePoint)))) {
            if (isZero(Players.getLocal().isMoving() ? 1 : 0)) {
                Movement.walkTo(worldPoint);
                return true;
            }
            return false;
        }
        if (isZero(DodgeMeleeTask.safeTiles.contains(combined) ? 1 : 0)) {
            this.lastMoveTick = this.client.getTickCount() + 1;
            return true;
        }
        if (isNonPositive(this.client.getTickCount() - this.lastMoveTick)) {
            return true;
        }
        this.sleep(Rand.nextInt(3, 5));
        if (isNonZero(worldPoint.equals(playerLocation) ? 1 : 0)) {
            Movement.walk(alternatePoint);
            if ((0xba ^ 0xbf) <= 0) {
                return ((0xe7 ^ 0xab) & ~(0xf6 ^ 0xba)) != 0;
            }
        } else {
            Movement.walk(worldPoint);
        }
        return true;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    @Inject
    protected DodgeMeleeTask(ZulrahTracker tracker, Client client, SquireZulrahConfig config) {
        super(tracker, client, config);
    }

    private static boolean sameReference(Object first, Object second) {
        return first == second;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isNonPositive(int value) {
        return value <= 0;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    static {
        safeTiles = Arrays.asList(1943, 1944, 1640, 1641, 2047, 2048, 2492, 2550);
    }
}
