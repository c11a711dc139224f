/*
 * Reports the local player's region id, using the template location when inside an instance, tests
 * whether a region id is among the client's loaded map regions, and maps a region point to the
 * closest instance copy on the player's plane. Its constants table holds only 0 and 1 and is
 * filled by the static initializer before any method reads it.
 */
package zulrah.tasks;

import java.util.Comparator;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.Client;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.coords.RegionPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.client.Static;

@Singleton
public class RegionHelper {


    @Inject
    private Client client;

    private static int[] constants;

    static {
        initConstants();
    }

    private static boolean isEqual(int index, int len) {
        return (index == len);
    }

    private static void initConstants() {
        constants = new int[2];
        constants[0] = 0;
        constants[1] = 1;
    }

    /**
     * Inside an instance the player's world location is the instanced copy, so the local location
     * is converted back with fromLocalInstance to report the template region id.
     */
    public int getCurrentRegionId()
    {
        WorldPoint wLoc = client.getLocalPlayer().getWorldLocation();
        LocalPoint localLoc = client.getLocalPlayer().getLocalLocation();
        if (isTrue(client.isInInstancedRegion() ? 1 : 0))
        {
            return WorldPoint.fromLocalInstance(client, localLoc).getRegionID();
        }
        else
        {
            return wLoc.getRegionID();
        }
    }

    private static boolean isTrue(int value) {
        return (value != constants[0]);
    }

    /**
     * Scans the loaded map regions in order and returns true on the first equal id; no match, or
     * an empty array, gives false.
     */
    public boolean isInMapRegion(int id)
    {
        for (int region : client.getMapRegions())
        {
            if (isEqual(region, id))
            {
                return  (constants[1]!=0);
            }
        }

        return (constants[0]!=0);
    }

    public boolean isInRegion(int id)
    {
        return (isEqual(getCurrentRegionId(), id)?constants[1]:constants[0]) != 0;
    }

    private static boolean isLess(int index, int length) {
        return (index < length);
    }

    /**
     * One template point can have several instance copies. The stream keeps those on the client's
     * current plane, picks the one nearest the local player, and returns null when none remain;
     * the client here comes from Static, not from the injected field.
     */
    public WorldPoint findNearestWorldPoint(RegionPoint regionPoint)
    {
        Client client = Static.getClient();

        return WorldPoint.toLocalInstance(client, regionPoint.toWorld()).stream()
                .filter(x -> isEqual(x.getPlane(), client.getPlane()))
                .min(Comparator.comparingInt(x -> x.distanceTo(Players.getLocal())))
                .orElse(null);
    }
}
