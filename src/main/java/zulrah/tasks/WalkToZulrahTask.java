/*
 * While the state is TRANSPORTING_ZULRAH, this hands over to COLLECTING_ZULRAH once the player is
 * in the Zulrah region with the collector NPC nearby, and otherwise walks toward a fixed world
 * point.
 */
package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Going to Zulrah (Deathwalk)")
public class WalkToZulrahTask extends ZulrahTask {
    @Inject
    public WalkToZulrahTask(SquireZulrahConfig config, SquireZulrah zulrah, Client client) {
        super(config, zulrah, client, TaskStatus.TRANSPORTING_ZULRAH);
    }

    @Override
    public boolean performAction() {
        final NPC guardian = NPCs.getNearest(COLLECTOR_NPC_ID);

        // Both conditions are needed: being in the region without the NPC nearby keeps the player
        // walking.
        if (isInZulrahArea() && guardian != null) {
            zulrah.setState(TaskStatus.COLLECTING_ZULRAH);
            // False after the state change means no movement was issued this call.
            return false;
        }

        if (Movement.shouldWalk()) {
            Movement.walkTo(DESTINATION.getX(), DESTINATION.getY(), DESTINATION.getPlane());
        }

        return true;
    }

    /**
     * The point is x 2209, y 3057 on plane 0, passed to walkTo as separate coordinates.
     */
    private static final WorldPoint DESTINATION = new WorldPoint(2209, 3057, 0);
    private static final int COLLECTOR_NPC_ID = 2033;
}
