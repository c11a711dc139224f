package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.runelite.api.GameObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.coords.ScenePoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Movement;

@TaskDesc(
		name = "Moving to safespot",
		priority = 15
)
public class SafespotMoveTask extends ZulrahFightTask
{
	@Inject
	protected SafespotMoveTask(ZulrahTracker context, Client client, SquireZulrahConfig config)
	{
		super(context, client, config);
	}

	@Override
	public boolean execute()
	{
		var p = Players.getLocal();
		if (p == null)
			return false;

		var standSpot = getWorldPoint();
		if (standSpot == null)
			return false;

		var spot = context.getCurrentNode().getKey() == ZulrahPhase.JAD_PHASE_W && context.getProjectileHits() >= 10 ? context.getCurrentNode().getChildren().get(0).getKey().getStandLocation(context.getLastPosition()) : standSpot;

		if (p.getWorldLocation().equals(spot))
		{
			return false;
		}

		// if there's a tile object there
		if (hasObstacleAt(spot))
		{
			return false;
		}

		var dist = spot.distanceTo2D(p.getWorldLocation());
		if (dist <= 4 && context.isAlternatePhase())
		{
			return false;
		}

		var local = ScenePoint.fromWorld(spot);
		Movement.setDestination(local.getX(), local.getY());
		sleep(2);


		return dist > 2;
	}

	private boolean hasObstacleAt(WorldPoint worldPoint)
	{
		for (var t : TileObjects.getAll())
		{
			if (t.getId() == 11700 && ((GameObject) t).getWorldArea().contains2D(worldPoint))
				return true;
		}

		return false;
	}
}
