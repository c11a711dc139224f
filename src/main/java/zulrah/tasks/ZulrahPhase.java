package zulrah.tasks;

import net.runelite.api.coords.WorldPoint;

/**
 * One phase of the fight. A name reads form (GREEN ranged, MAGMA melee, TANZ magic, JAD the
 * alternating phase), the boss's position and the tile the player stands on. Both places are
 * offsets from the reference tile, the tracker's last position in the arena's instance.
 */
public enum ZulrahPhase
{
	INITIAL(PhaseType.RANGE, Spot.CENTER, Spot.C),
	GREEN_EAST_NE(PhaseType.RANGE, Spot.EAST, Spot.NE),
	GREEN_SOUTH_W(PhaseType.RANGE, Spot.SOUTH, Spot.W),
	GREEN_SOUTH_E(PhaseType.RANGE, Spot.SOUTH, Spot.E),
	GREEN_CENTER_W(PhaseType.RANGE, Spot.CENTER, Spot.W),
	GREEN_CENTER_E(PhaseType.RANGE, Spot.CENTER, Spot.E),
	GREEN_WEST_W(PhaseType.RANGE, Spot.WEST, Spot.W),
	GREEN_EAST_E(PhaseType.RANGE, Spot.EAST, Spot.E),
	GREEN_EAST_CE(PhaseType.RANGE, Spot.EAST, Spot.CE),
	MAGMA_CENTER_NW(PhaseType.MELEE, Spot.CENTER, Spot.NW),
	MAGMA_CENTER_NE(PhaseType.MELEE, Spot.CENTER, Spot.NE),
	MAGMA_CENTER_E(PhaseType.MELEE, Spot.CENTER, Spot.E),
	MAGMA_CENTER_W(PhaseType.MELEE, Spot.CENTER, Spot.W),
	TANZ_WEST_W(PhaseType.MAGIC, Spot.WEST, Spot.W),
	TANZ_EAST_E(PhaseType.MAGIC, Spot.EAST, Spot.E),
	TANZ_EAST_NE(PhaseType.MAGIC, Spot.EAST, Spot.NE),
	TANZ_CENTER_E(PhaseType.MAGIC, Spot.CENTER, Spot.E),
	TANZ_CENTER_NE(PhaseType.MAGIC, Spot.CENTER, Spot.NE),
	TANZ_SOUTH_C(PhaseType.MAGIC, Spot.SOUTH, Spot.C),
	TANZ_SOUTH_CW(PhaseType.MAGIC, Spot.SOUTH, Spot.CW),
	JAD_PHASE_E(PhaseType.JAD_RANGE_FIRST, Spot.WEST, Spot.E),
	JAD_PHASE_W(PhaseType.JAD_MAGIC_FIRST, Spot.EAST, Spot.W);

	/** Offsets from the reference tile: the boss's four positions, then the stand spots. */
	private enum Spot
	{
		CENTER(-2, 3), EAST(10, 3), WEST(-14, 3), SOUTH(-2, -9),
		NE(5, 11), NW(-5, 11), E(6, 2), W(-6, 2), C(0, 0), CW(-3, 0), CE(3, 0);

		private final int dx;
		private final int dy;

		Spot(int dx, int dy)
		{
			this.dx = dx;
			this.dy = dy;
		}

		private WorldPoint from(WorldPoint reference)
		{
			return reference.dx(dx).dy(dy);
		}
	}

	private final PhaseType type;
	private final Spot npcSpot;
	private final Spot standSpot;

	ZulrahPhase(PhaseType type, Spot npcSpot, Spot standSpot)
	{
		this.type = type;
		this.npcSpot = npcSpot;
		this.standSpot = standSpot;
	}

	public PhaseType getType()
	{
		return type;
	}

	public AttackStyle getAttackStyle()
	{
		switch (type)
		{
			case MAGIC:
			case JAD_MAGIC_FIRST:
				return AttackStyle.MAGIC;
			case MELEE:
				return AttackStyle.MELEE;
			default:
				return AttackStyle.RANGE;
		}
	}

	/** The jad phases alternate their attacks, so the prayer follows the projectiles. */
	public boolean tracksProjectiles()
	{
		return type == PhaseType.JAD_MAGIC_FIRST || type == PhaseType.JAD_RANGE_FIRST;
	}

	public WorldPoint getNpcLocation(WorldPoint reference)
	{
		return npcSpot.from(reference);
	}

	public WorldPoint getStandLocation(WorldPoint reference)
	{
		return standSpot.from(reference);
	}
}
