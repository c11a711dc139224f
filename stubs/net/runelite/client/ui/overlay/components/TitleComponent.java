// Stand-in for the game client's API: a plain, in-memory version written from what this plug-in calls.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;

public class TitleComponent implements LayoutableRenderableEntity
{
	private final String text;

	private TitleComponent(String text)
	{
		this.text = text;
	}

	@Override
	public String getText()
	{
		return text;
	}

	public static Builder builder()
	{
		return new Builder();
	}

	public static class Builder
	{
		private String text;

		public Builder text(String text)
		{
			this.text = text;
			return this;
		}

		public Builder color(Color color)
		{
			return this;
		}

		public TitleComponent build()
		{
			return new TitleComponent(text);
		}
	}
}
