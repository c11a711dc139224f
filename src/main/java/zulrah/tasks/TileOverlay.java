/*
 * Highlights two tiles while the client is in an instanced region: the player's last recorded
 * arena tile in blue and, in green, the tile where the tracker's current phase says to stand.
 * render reads ZulrahTracker state each frame. It draws nothing when SquireZulrah reports painting
 * disabled, when no last position exists, or when either world point falls outside the loaded
 * scene; every path returns null.
 */
package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.zulrah.SquireZulrah;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Polygon;

import net.runelite.api.Client;
import net.runelite.api.Perspective;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayUtil;

public class TileOverlay extends Overlay {
    private final Client client;
    private final SquireZulrah zulrah;
    private final ZulrahTracker tracker;

    @Inject
    public TileOverlay(Client client, SquireZulrah zulrah, ZulrahTracker tracker) {
        this.client = client;
        this.zulrah = zulrah;
        this.tracker = tracker;
        setLayer(OverlayLayer.ABOVE_SCENE);
        setPosition(OverlayPosition.DYNAMIC);
    }

    @Override
    public Dimension render(Graphics2D graphics) {
        // The boolean is turned into 1 or 0 before the test; 1 means painting is disabled and the
        // frame is skipped.
        if (isNonZero(zulrah.isPaintDisabled() ? 1 : 0)) {
            return null;
        }

        if (isZero(this.client.isInInstancedRegion() ? 1 : 0)) {
            return null;
        }

        WorldPoint lastPosition = this.tracker.getLastPosition();
        if (isNull(lastPosition)) {
            return null;
        }

        // The current phase turns lastPosition into the tile to stand on, so the offset follows
        // the instance's shifted coordinates; lastPosition was checked for null just above.
        LocalPoint nodePosition = LocalPoint.fromWorld(this.client,
                this.tracker.getCurrentNode().getKey().getStandLocation(lastPosition));
        LocalPoint playerPosition = LocalPoint.fromWorld(this.client, this.tracker.getLastPosition());

        // LocalPoint.fromWorld gives null for points outside the loaded scene, and a null point
        // cannot be projected into a polygon.
        if (isNull(playerPosition) || isNull(nodePosition)) {
            return null;
        }

        Polygon nodePolygon = Perspective.getCanvasTilePoly(this.client, nodePosition);
        Polygon playerPolygon = Perspective.getCanvasTilePoly(this.client, playerPosition);
        // The player tile is painted first, so when both tiles coincide the green phase tile is
        // drawn on top.
        OverlayUtil.renderPolygon(graphics, playerPolygon, Color.BLUE);
        OverlayUtil.renderPolygon(graphics, nodePolygon, Color.GREEN);
        return null;
    }

    // Comparison helper methods
    private static boolean isZero(int a) { return a == 0; }

    private static boolean isNonZero(int a) { return a != 0; }

    private static boolean isNull(Object a) { return a == null; }
}
