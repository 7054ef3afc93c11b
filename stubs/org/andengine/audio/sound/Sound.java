/* Stand-in for AndEngine (GLES2 branch), which no registry here serves: same package, names and signatures as the calls; it draws nothing. */
package org.andengine.audio.sound;

/** Plays through Android's SoundPool. */
public class Sound {
	private final SoundManager mSoundManager;
	private final int mSoundID;

	Sound(final SoundManager pSoundManager, final int pSoundID) {
		mSoundManager = pSoundManager;
		mSoundID = pSoundID;
	}

	public void play() {
		mSoundManager.getSoundPool().play(mSoundID, 1, 1, 1, 0, 1);
	}
}
