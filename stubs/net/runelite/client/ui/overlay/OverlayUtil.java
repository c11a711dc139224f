// Stand-in for the game client's API: a plain, in-memory version written from what this plug-in calls.
package net.runelite.client.ui.overlay;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;

public final class OverlayUtil
{
	private OverlayUtil()
	{
	}

	public static void renderPolygon(Graphics2D graphics, Polygon polygon, Color color)
	{
		graphics.setColor(color);
		graphics.fill(polygon);
	}
}
