/*
 * Walks the player to the nearest bank while the shared state is BANKING. It does nothing inside
 * the Zulrah region, while the bank is open, when no bank is found, or once the player stands in
 * the bank area. Otherwise it first turns off active prayers, then walks when Movement allows.
 */
package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import net.unethicalite.api.widgets.Prayers;

@TaskDesc(name = "Walking to bank (death)", priority = Integer.MAX_VALUE - 5, blocking = true)
public class WalkToBankAfterDeathTask extends ZulrahTask {
    @Inject
    public WalkToBankAfterDeathTask(SquireZulrahConfig config, SquireZulrah zulrah, Client client) {
        super(config, zulrah, client, TaskStatus.BANKING);
    }

    @Override
    public boolean performAction() {
        if (isInZulrahArea()) return false;
        if (Bank.isOpen()) return false;

        BankLocation location = BankLocation.getNearest();
        if (location == null) return false;

        WorldPoint loc = Players.getLocal().getWorldLocation();

        // contains2D ignores the plane, so being anywhere inside the area's x/y bounds counts as
        // arrived.
        if (location.getArea().contains2D(loc)) {
            return false;
        }

        // Turning off prayers uses up the call, so walking starts on a later call.
        if (Prayers.anyActive()) {
            Prayers.disableAll();
            return true;
        }

        if (Movement.shouldWalk()) {
            Movement.walkTo(location.getArea());
        }

        // True is returned even when shouldWalk declines, because the bank has not yet been
        // reached.
        return true;
    }
}
