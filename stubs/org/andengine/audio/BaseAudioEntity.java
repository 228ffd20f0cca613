/* Stand-in for AndEngine's BaseAudioEntity, the base of Music and Sound: keeps the play, pause,
 * volume and looping state; nothing is heard. */
package org.andengine.audio;

public abstract class BaseAudioEntity {
	private boolean mPlaying, mLooping;
	private float mVolume = 1;

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public void resume() {
		mPlaying = true;
	}

	/**
	 * True until pause; AndEngine's Music goes false when its track ends.
	 */
	public boolean isPlaying() {
		return mPlaying;
	}

	public void setLooping(boolean pLooping) {
		mLooping = pLooping;
	}

	public float getVolume() {
		return mVolume;
	}

	public void setVolume(float pVolume) {
		mVolume = pVolume;
	}
}
