// Stand-in for the game client's API: a plain, in-memory version written from what this plug-in calls.
package gg.normetro.client;

import com.google.inject.Guice;
import com.google.inject.Injector;
import gg.normetro.client.plugins.SquirePlugin;
import net.runelite.api.Client;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.client.Static;

/** Loads a plug-in the way the game client does, and drives its game ticks. */
public class PluginHost
{
	public final Client client = new Client();
	public final EventBus eventBus = new EventBus();
	public final ConfigManager configManager = new ConfigManager();
	public final OverlayManager overlayManager = new OverlayManager();
	private final Injector injector;
	private Injector pluginInjector;

	public PluginHost()
	{
		Static.setClient(client);
		injector = Guice.createInjector(binder ->
		{
			binder.bind(Client.class).toInstance(client);
			binder.bind(EventBus.class).toInstance(eventBus);
			binder.bind(ConfigManager.class).toInstance(configManager);
			binder.bind(OverlayManager.class).toInstance(overlayManager);
		});
	}

	/** A child injector with the plug-in bound to itself and installed; then registered and started. */
	public <T extends SquirePlugin> T start(Class<T> type) throws ReflectiveOperationException
	{
		T plugin = type.getDeclaredConstructor().newInstance();
		pluginInjector = injector.createChildInjector(binder ->
		{
			binder.bind(type).toInstance(plugin);
			binder.install(plugin);
		});
		eventBus.register(plugin);
		plugin.startUp();
		return plugin;
	}

	/** The injector the plug-in's parts come from. */
	public Injector getPluginInjector()
	{
		return pluginInjector;
	}

	/** One game tick: the tick is posted, then the plug-in's loop makes one pass. */
	public void tick(SquirePlugin plugin)
	{
		client.tickCount++;
		eventBus.post(new GameTick());
		plugin.getManager().pass();
	}

	public void stop(SquirePlugin plugin)
	{
		plugin.shutDown();
		eventBus.unregister(plugin);
	}
}
