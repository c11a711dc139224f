// Stand-in for the game client's API: a plain, in-memory version written from what this plug-in calls.
package net.runelite.api;

public enum GameState
{
	LOGIN_SCREEN, LOADING, LOGGED_IN, HOPPING
}
