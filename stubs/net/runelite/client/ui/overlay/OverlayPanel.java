// Stand-in for the game client's API: a plain, in-memory version written from what this plug-in calls.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;
import net.runelite.client.ui.overlay.components.PanelComponent;

/** An overlay that draws its panel's lines of text, one under another. */
public abstract class OverlayPanel extends Overlay
{
	protected final PanelComponent panelComponent = new PanelComponent();

	public PanelComponent getPanelComponent()
	{
		return panelComponent;
	}

	@Override
	public Dimension render(Graphics2D graphics)
	{
		int y = panelComponent.getBorder().y;
		int height = graphics.getFontMetrics().getHeight();
		for (var child : panelComponent.getChildren())
		{
			y += height;
			graphics.drawString(child.getText(), panelComponent.getBorder().x, y);
		}
		return new Dimension(panelComponent.getPreferredSize().width, y);
	}
}
