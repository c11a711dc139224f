package zulrah.tasks;

/**
 * Where the plug-in stands: DONE while it fights and banks as usual; after a death
 * BANKING, then TRANSPORTING_ZULRAH back to the boss, then COLLECTING_ZULRAH the items lost.
 */
public enum TaskStatus
{
	DONE,
	BANKING,
	TRANSPORTING_ZULRAH,
	COLLECTING_ZULRAH
}
