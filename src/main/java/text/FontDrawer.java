/*
 * Turns a TrueType collection into one static 22-pixel BitmapFont and draws all game text through
 * it. load must run before any other method, since every call uses the shared font. Colour and
 * scale are state on that one font. The scale is put back after each scaled draw, but a colour set
 * by setColor or drawWarning stays for every later call.
 */
package text;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;

/** 文字绘制, 颜色以 0-255 给出 */
public class FontDrawer {
	public static BitmapFont font;

	public static void load() {
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("font/wqy-microhei.ttc"));
		FreeTypeFontParameter parameter = new FreeTypeFontParameter();
		parameter.size = 22;
		// Glyphs exist only for the default set plus every character listed in chars.txt, so text
		// using any other character has no glyph in this font.
		parameter.characters = FreeTypeFontGenerator.DEFAULT_CHARS + Gdx.files.internal("font/chars.txt").readString("UTF-8");
		font = generator.generateFont(parameter);
		// The generator is only needed to build the font, so it is released as soon as the font
		// exists.
		generator.dispose();
	}

	public static void setColor(float r, float g, float b, float a) {
		// Channels arrive as 0-255 and are divided by 255, so (255, 128, 0, 255) reaches the font
		// as (1, about 0.502, 0, 1).
		font.setColor(r / 255f, g / 255f, b / 255f, a / 255f);
	}

	public static void drawText(Batch batch, String text, float x, float y, float width, HAlignment alignment) {
		font.drawMultiLine(batch, text, x, y, width, alignment);
	}

	/**
	 * Adds nothing over drawText: number strings go through the same font and the same path.
	 */
	public static void drawNumberText(Batch batch, String text, float x, float y, float width, HAlignment alignment) {
		drawText(batch, text, x, y, width, alignment);
	}

	public static void drawScaled(float scale, Batch batch, String text, float x, float y, float width, HAlignment alignment) {
		// The scale is forced back to 1 afterwards, so any other scale set earlier on the shared
		// font is lost too.
		font.setScale(scale);
		drawText(batch, text, x, y, width, alignment);
		font.setScale(1);
	}

	public static void drawWrapped(Batch batch, String text, float x, float y, float width, HAlignment alignment) {
		font.drawWrapped(batch, text, x, y, width, alignment);
	}

	/** 红色警告 */
	public static void drawWarning(Batch batch, String text, float x, float y, float width, HAlignment alignment) {
		setColor(255, 0, 0, 255);
		drawText(batch, text, x, y, width, alignment);
	}
}
