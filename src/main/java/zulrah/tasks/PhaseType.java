package zulrah.tasks;

/**
 * The boss's form in a phase, with the NPC id it takes in that form.
 */
public enum PhaseType
{
	RANGE(2042),
	JAD_MAGIC_FIRST(2042),
	MELEE(2043),
	JAD_RANGE_FIRST(2042),
	MAGIC(2044);

	private final int npcId;

	PhaseType(int npcId)
	{
		this.npcId = npcId;
	}

	public int getNpcId()
	{
		return npcId;
	}
}
