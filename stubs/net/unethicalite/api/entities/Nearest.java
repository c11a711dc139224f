// Stand-in for the game client's API: a plain, in-memory version written from what this plug-in calls.
package net.unethicalite.api.entities;

import java.util.Collection;
import java.util.Comparator;
import java.util.function.Function;
import java.util.function.Predicate;
import net.runelite.api.coords.WorldPoint;

final class Nearest
{
	private Nearest()
	{
	}

	/** The one of those the filter takes that lies nearest the local player. */
	static <T> T of(Collection<T> all, Predicate<? super T> filter, Function<T, WorldPoint> location)
	{
		WorldPoint me = Players.getLocal().getWorldLocation();
		return all.stream().filter(filter).min(Comparator.comparingInt(t -> location.apply(t).distanceTo(me))).orElse(null);
	}
}
