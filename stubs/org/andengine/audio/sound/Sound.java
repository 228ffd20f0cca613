/* Stand-in for AndEngine's Sound: keeps its play, pause, volume, rate and looping state and counts
 * its plays; nothing is heard. */
package org.andengine.audio.sound;

public class Sound {
	private boolean mPlaying, mLooping;
	private float mVolume = 1, mRate = 1;
	private int mPlayCount;

	public void play() {
		this.mPlaying = true;
		this.mPlayCount++;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public void resume() {
		this.mPlaying = true;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public int getPlayCount() {
		return this.mPlayCount;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}

	public float getVolume() {
		return this.mVolume;
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}

	public float getRate() {
		return this.mRate;
	}

	public void setRate(final float pRate) {
		this.mRate = pRate;
	}
}
