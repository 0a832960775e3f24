/*
 * Plays the given libGDX sound once at full volume and drops the instance id it returns.
 */
package sound;

import com.badlogic.gdx.audio.Sound;

public class SoundPlayer {

	public static void play(Sound sound) {
		sound.play();
	}
}
