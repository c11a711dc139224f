// Stand-in for the game client's API: a plain, in-memory version written from what this plug-in calls.
package gg.normetro.client.plugins.fw;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** The plug-in's task loop: one pass runs the tasks by priority until a blocking one acts. */
public class TaskManager
{
	private final List<Task> tasks = new ArrayList<>();
	private String currentTask;
	private int sleeping;

	public void setTasks(List<Task> created)
	{
		tasks.clear();
		tasks.addAll(created);
		tasks.sort(Comparator.comparingInt((Task t) -> t.getDesc().priority()).reversed());
		tasks.forEach(t -> t.setManager(this));
	}

	public List<Task> getTasks()
	{
		return tasks;
	}

	public String getCurrentTask()
	{
		return currentTask;
	}

	void sleep(int ticks)
	{
		sleeping = ticks;
	}

	/** One pass of the loop; a task that throws is reported and passed over, as the client does. */
	public void pass()
	{
		if (sleeping > 0)
		{
			sleeping--;
			return;
		}
		for (Task task : tasks)
		{
			boolean acted;
			try
			{
				acted = task.run();
			}
			catch (RuntimeException e)
			{
				System.err.println("Task " + task.getDesc().name() + " failed: " + e);
				continue;
			}
			if (acted)
			{
				currentTask = task.getDesc().name();
				if (task.getDesc().blocking())
				{
					return;
				}
			}
		}
	}
}
