package zulrah.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.zulrah.overlay.ZulrahInfoBox;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import net.runelite.api.ChatMessageType;
import net.runelite.api.Perspective;
import net.runelite.api.Prayer;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.NpcDespawned;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.components.LineComponent;
import org.junit.jupiter.api.Test;

class OverlayTest extends PluginScene
{
	private final BufferedImage image = new BufferedImage(900, 900, BufferedImage.TYPE_INT_RGB);
	private final Graphics2D graphics = image.createGraphics();

	/** The overlay of that type that the plug-in added to the client's overlay manager. */
	private <T extends Overlay> T registered(Class<T> type)
	{
		return type.cast(host.overlayManager.getOverlays().stream().filter(type::isInstance).findFirst().orElseThrow());
	}

	private String right(ZulrahInfoBox box, int line)
	{
		return ((LineComponent) box.getPanelComponent().getChildren().get(line)).getRight();
	}

	/** The rate line's format is a hidden string, null at run time: the panel stops there. */
	@Test
	void theInfoBoxShowsTheTaskKillsAndDeathsUntilItsHiddenFormat()
	{
		ZulrahInfoBox box = registered(ZulrahInfoBox.class);
		inArena();
		spawnBoss();
		host.eventBus.post(new NpcDespawned(boss));
		host.eventBus.post(new ChatMessage(ChatMessageType.GAMEMESSAGE, ""));
		client.prayers.add(Prayer.PROTECT_FROM_MAGIC);
		tick();

		assertThrows(NullPointerException.class, () -> box.render(graphics));
		assertEquals(6, box.getPanelComponent().getChildren().size());
		assertEquals("Opening bank for zulrah teleport", right(box, 3));
		assertEquals("1", right(box, 4));
		assertEquals("1", right(box, 5));
	}

	@Test
	void theInfoBoxDrawsNothingWithPaintOff()
	{
		ZulrahInfoBox box = registered(ZulrahInfoBox.class);
		plugin.setPaintDisabled(true);
		assertNull(box.render(graphics));
		assertTrue(box.getPanelComponent().getChildren().isEmpty());
	}

	private int pixel(WorldPoint tile)
	{
		return image.getRGB((tile.getX() - client.baseX) * Perspective.TILE + 4, (tile.getY() - client.baseY) * Perspective.TILE + 4);
	}

	@Test
	void theTileOverlayMarksTheStandTileAndTheReferenceTileInTheArena()
	{
		TileOverlay overlay = registered(TileOverlay.class);
		inArena();
		spawnBoss();
		reach(ZulrahPhase.GREEN_EAST_NE);

		overlay.render(graphics);
		assertEquals(Color.GREEN.getRGB(), pixel(ZulrahPhase.GREEN_EAST_NE.getStandLocation(ref())));
		assertEquals(Color.BLUE.getRGB(), pixel(ref()));

		image.getGraphics().clearRect(0, 0, 900, 900);
		client.instanced = false;
		overlay.render(graphics);
		assertEquals(Color.BLACK.getRGB(), pixel(ZulrahPhase.GREEN_EAST_NE.getStandLocation(ref())));
	}

	/** The orientation text's format is a hidden string, null at run time. */
	@Test
	void theOrientationOverlayNeedsTheBossAndStopsAtItsHiddenFormat()
	{
		OrientationOverlay overlay = registered(OrientationOverlay.class);
		inArena();
		assertNull(overlay.render(graphics));
		spawnBoss();
		assertThrows(NullPointerException.class, () -> overlay.render(graphics));
	}
}
