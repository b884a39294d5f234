package pe.belvaren.driver.utils;

import android.content.Context;
import android.media.MediaPlayer;

public class Sound {

	/**
	 * The player is released once the sound ends. create() returns null if the resource cannot be
	 * loaded, and start() would then throw.
	 */
	public static void play(Context context, int rs) {
		MediaPlayer mp = MediaPlayer.create(context, rs);
		// MediaPlayer volume is a scalar from 0.0 to 1.0.
		mp.setVolume(100, 100);
		mp.setOnCompletionListener(MediaPlayer::release);
		mp.start();
	}
	
	/**
	 * Has no callers in this class.
	 */
	private void playV2(Context context, int rs) {
		MediaPlayer mp = MediaPlayer.create(context, rs);
		mp.setVolume(100, 100);
		mp.start();
	}
	
	
}
