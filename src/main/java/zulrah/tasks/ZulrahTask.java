package zulrah.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;

public abstract class ZulrahTask extends Task {
    public ZulrahTask(SquireZulrahConfig config, SquireZulrah zulrah, Client client, TaskStatus taskStatus) {
        super();

        this.config = config;
        this.zulrah = zulrah;
        this.client = client;
        this.taskStatus = taskStatus;
    }

    /**
     * Performs the actual action for this task.
     *
     * @return the value run() reports while this task's state is active
     */
    public abstract boolean performAction();


    @Override
    public boolean run() {
        boolean result = false;

        if (zulrah.getState() == taskStatus) {
            if (performAction()) result = true;
        }

        return result;
    }

    /**
     * Checks if the player is in the Zulrah region.
     *
     * @return true if in Zulrah area
     */
    protected boolean isInZulrahArea() {
        for (int region : client.getMapRegions()) {
            if (region == zulrahRegionId) return true;
        }

        return false;
    }

    protected final SquireZulrahConfig config;
    protected final SquireZulrah zulrah;
    protected final Client client;
    private final TaskStatus taskStatus;

    protected static final int collectorNpcId = 2033;
    private static final int zulrahRegionId = 8751;
}
