// Stand-in for the game client's API: a plain, in-memory version written from what this plug-in calls.
package net.runelite.api;

import java.util.Arrays;
import java.util.Objects;
import java.util.function.Predicate;
import net.unethicalite.client.Static;

public class Item
{
	private final int id;
	private final String name;
	private final String[] actions;

	public Item(int id, String name, String... actions)
	{
		this.id = id;
		this.name = name;
		this.actions = actions;
	}

	public int getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public boolean hasAction(String... names)
	{
		return Arrays.stream(actions).anyMatch(a -> Arrays.stream(names).anyMatch(n -> Objects.equals(a, n)));
	}

	public boolean hasAction(Predicate<String> filter)
	{
		return Arrays.stream(actions).anyMatch(filter);
	}

	public void interact(String... choice)
	{
		act(String.join(" / ", Arrays.stream(choice).map(String::valueOf).toArray(String[]::new)));
	}

	/** Takes the first of this item's actions that the filter accepts; none, nothing happens. */
	public void interact(Predicate<String> filter)
	{
		Arrays.stream(actions).filter(filter).findFirst().ifPresent(this::act);
	}

	public void useOn(Item target)
	{
		act("use on " + target.id);
	}

	private void act(String action)
	{
		Static.getClient().act("Item " + id + " \"" + name + "\": " + action);
	}
}
