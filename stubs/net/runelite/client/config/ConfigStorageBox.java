// Stand-in for the game client's API: a plain, in-memory version written from what this plug-in calls.
package net.runelite.client.config;

import java.util.LinkedHashMap;
import java.util.Map;

/** Named values of one kind, one of them selected by name. */
public class ConfigStorageBox<T>
{
	private final Map<String, T> values = new LinkedHashMap<>();
	private String selected = "";

	public ConfigStorageBox<T> put(String name, T value)
	{
		values.put(name, value);
		return this;
	}

	public ConfigStorageBox<T> select(String name)
	{
		selected = name;
		return this;
	}

	public String getSelected()
	{
		return selected;
	}

	public T selected(Class<T> type)
	{
		return type.cast(values.get(selected));
	}
}
