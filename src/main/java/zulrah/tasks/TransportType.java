package zulrah.tasks;

/**
 * How the player gets back to Zul-Andra from the bank: the teleport scroll, or on foot.
 */
public enum TransportType
{
	ZUL_ANDRA_TELEPORT,
	WALK
}
