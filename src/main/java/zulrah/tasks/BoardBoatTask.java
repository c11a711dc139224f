package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.Client;
import net.runelite.api.World;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Worlds;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.client.Static;

@TaskDesc(name = "Boarding boat", priority = 10)
public class BoardBoatTask extends ZulrahPreparationTask
{
	private static String[] strings;

	private final SquireZulrah zulrah;
	private static final int hopCooldownTicks = 6000;
	private static final int boatObjectId = 10068;

	static
	{
		strings = new String[1];
		strings[0] = xor("", "");
	}

	@Inject
	protected BoardBoatTask(Client client, SquireZulrahConfig config, SquireZulrah zulrah)
	{
		super(client, config);
		this.zulrah = zulrah;
	}

	@Override
	public boolean execute()
	{
		if (zulrah.getState() != TaskStatus.DONE)
		{
			return false;
		}

		var boat = TileObjects.getNearest(boatObjectId);
		if (boat == null || !Movement.shouldWalk())
		{
			return false;
		}

		var ticks = Static.getClient().getTickCount();

		if (ticks - zulrah.getStartTick() > hopCooldownTicks && config.hop())
		{
			if (Worlds.isHopperOpen())
			{
				zulrah.setStartTick(ticks);
			}

			World current = Worlds.getCurrentWorld();
			Worlds.hopTo(Worlds.getRandom(world -> world != current
					&& world.isNormal()
					&& world.isMembers()
					&& world.getLocation() == current.getLocation()
			));

			return true;
		}

		boat.interact(strings[0]);

		return true;
	}

	private static String xor(String data, String key)
	{
		data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		for (char c : data.toCharArray())
		{
			builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(builder);
	}
}
