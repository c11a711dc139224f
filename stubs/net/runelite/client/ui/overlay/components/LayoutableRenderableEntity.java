// Stand-in for the game client's API: a plain, in-memory version written from what this plug-in calls.
package net.runelite.client.ui.overlay.components;

public interface LayoutableRenderableEntity
{
	String getText();
}
