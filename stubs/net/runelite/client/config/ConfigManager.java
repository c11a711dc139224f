// Stand-in for the game client's API: a plain, in-memory version written from what this plug-in calls.
package net.runelite.client.config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/** Settings kept in memory; a config proxy answers each item with the value set, else with its default. */
public class ConfigManager
{
	private final Map<String, Object> values = new HashMap<>();

	public void setConfiguration(String group, String key, Object value)
	{
		values.put(group + "." + key, value);
	}

	public <T extends Config> T getConfig(Class<T> type)
	{
		String group = type.getAnnotation(ConfigGroup.class).value();
		InvocationHandler handler = (proxy, method, args) ->
		{
			ConfigItem item = method.getAnnotation(ConfigItem.class);
			String key = group + "." + (item != null ? item.keyName() : method.getName());
			if (values.containsKey(key))
			{
				return values.get(key);
			}
			return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args) : null;
		};
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler));
	}
}
