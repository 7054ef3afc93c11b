/* Stand-in for AndEngine (GLES2 branch), which no registry here serves: same package, names and signatures as the calls; it draws nothing. */
package org.andengine.engine.options;

public class AudioOptions {
	/** Sound is always there: SoundPool needs no switching on. */
	public AudioOptions setNeedsSound(final boolean pNeedsSound) { return this; }
}
