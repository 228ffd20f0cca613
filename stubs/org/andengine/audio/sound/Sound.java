/* Stand-in for AndEngine's Sound: also keeps its rate and counts its plays; nothing is heard. */
package org.andengine.audio.sound;

import org.andengine.audio.BaseAudioEntity;

public class Sound extends BaseAudioEntity {
	private float mRate = 1;
	private int mPlayCount;

	@Override
	public void play() {
		super.play();
		mPlayCount++;
	}

	public int getPlayCount() {
		return mPlayCount;
	}

	public float getRate() {
		return mRate;
	}

	public void setRate(float pRate) {
		mRate = pRate;
	}
}
