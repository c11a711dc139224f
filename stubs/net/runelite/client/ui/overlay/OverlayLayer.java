// Stand-in for the game client's API: a plain, in-memory version written from what this plug-in calls.
package net.runelite.client.ui.overlay;

public enum OverlayLayer
{
	ABOVE_SCENE, UNDER_WIDGETS, ALWAYS_ON_TOP
}
