/*
 * Loads the game-lose sound once into a static field; load must run first.
 */
package sound;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;

public class SoundAssets {
	public static Sound s_gamelose;

	public static void load() {
		s_gamelose = Gdx.audio.newSound(Gdx.files.internal("sound/gamelose.wav"));
	}
}
