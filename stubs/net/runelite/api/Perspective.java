// Stand-in for the game client's API: a plain, in-memory version written from what this plug-in calls.
package net.runelite.api;

import java.awt.Graphics2D;
import java.awt.Polygon;
import net.runelite.api.coords.LocalPoint;

/** Not a renderer: draws the scene top-down, one tile a square of {@link #TILE} pixels. */
public final class Perspective
{
	public static final int TILE = 8;

	private Perspective()
	{
	}

	public static Polygon getCanvasTilePoly(Client client, LocalPoint point)
	{
		int x = point.getX() / 128 * TILE;
		int y = point.getY() / 128 * TILE;
		return new Polygon(new int[]{x, x + TILE, x + TILE, x}, new int[]{y, y, y + TILE, y + TILE}, 4);
	}

	public static Point getCanvasTextLocation(Client client, Graphics2D graphics, LocalPoint point, String text, int zOffset)
	{
		if (point == null)
		{
			return null;
		}
		int width = graphics.getFontMetrics().stringWidth(text);
		return new Point(point.getX() / 128 * TILE + TILE / 2 - width / 2, point.getY() / 128 * TILE - zOffset);
	}
}
