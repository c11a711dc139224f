// Stand-in for the game client's API: a plain, in-memory version written from what this plug-in calls.
package gg.normetro.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Module;
import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskManager;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import net.runelite.client.eventbus.EventBus;

/** The base of a task plug-in; installed as a module, so its {@code @Provides} methods serve its injector. */
public abstract class SquirePlugin implements Module
{
	@Inject
	private Injector injector;
	@Inject
	private EventBus eventBus;
	private final TaskManager manager = new TaskManager();
	private Instant started;
	private boolean paintDisabled;

	protected abstract Class<?>[] tasks();

	protected void onStart()
	{
	}

	protected void onStop()
	{
	}

	@Override
	public void configure(Binder binder)
	{
	}

	public void startUp()
	{
		started = Instant.now();
		onStart();
		List<Task> created = new ArrayList<>();
		for (Class<?> type : tasks())
		{
			created.add((Task) injector.getInstance(type));
		}
		manager.setTasks(created);
		manager.getTasks().stream().filter(t -> t.getDesc().register()).forEach(eventBus::register);
	}

	public void shutDown()
	{
		manager.getTasks().forEach(eventBus::unregister);
		onStop();
	}

	public TaskManager getManager()
	{
		return manager;
	}

	public Instant getStarted()
	{
		return started;
	}

	public boolean isPaintDisabled()
	{
		return paintDisabled;
	}

	public void setPaintDisabled(boolean paintDisabled)
	{
		this.paintDisabled = paintDisabled;
	}
}
