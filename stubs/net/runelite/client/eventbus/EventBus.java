// Stand-in for the game client's API: a plain, in-memory version written from what this plug-in calls.
package net.runelite.client.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Calls each registered object's {@link Subscribe} methods whose one parameter takes the event posted;
 * a subscriber that throws is reported and the others still get the event, as in the client.
 */
public class EventBus
{
	private final List<Object> subscribers = new ArrayList<>();

	public void register(Object subscriber)
	{
		subscribers.add(subscriber);
	}

	public void unregister(Object subscriber)
	{
		subscribers.remove(subscriber);
	}

	public boolean isRegistered(Object subscriber)
	{
		return subscribers.contains(subscriber);
	}

	public void post(Object event)
	{
		for (Object subscriber : new ArrayList<>(subscribers))
		{
			for (Class<?> type = subscriber.getClass(); type != null; type = type.getSuperclass())
			{
				for (Method method : type.getDeclaredMethods())
				{
					if (method.isAnnotationPresent(Subscribe.class) && method.getParameterCount() == 1
						&& method.getParameterTypes()[0].isInstance(event))
					{
						invoke(method, subscriber, event);
					}
				}
			}
		}
	}

	private static void invoke(Method method, Object subscriber, Object event)
	{
		try
		{
			method.setAccessible(true);
			method.invoke(subscriber, event);
		}
		catch (IllegalAccessException e)
		{
			throw new IllegalStateException(e);
		}
		catch (InvocationTargetException e)
		{
			System.err.println(subscriber.getClass().getSimpleName() + "." + method.getName() + " failed: " + e.getCause());
		}
	}
}
