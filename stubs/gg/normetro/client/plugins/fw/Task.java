// Stand-in for the game client's API: a plain, in-memory version written from what this plug-in calls.
package gg.normetro.client.plugins.fw;

public abstract class Task
{
	private TaskManager manager;

	/** @return whether the task acted */
	public abstract boolean run();

	/** The loop skips the given number of passes. */
	public void sleep(int ticks)
	{
		manager.sleep(ticks);
	}

	void setManager(TaskManager manager)
	{
		this.manager = manager;
	}

	public TaskDesc getDesc()
	{
		return getClass().getAnnotation(TaskDesc.class);
	}
}
