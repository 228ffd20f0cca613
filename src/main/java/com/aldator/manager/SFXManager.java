/*
 * Plays the game's looping music and its sound effects and keeps the mute choices for both. The
 * single instance is built when the class is first used; its constructor loads the audio from sfx/
 * through ResourcesManager's engine and activity and reads the saved switches from GameData, so
 * ResourcesManager.prepareManager has to run before that. Each mute or toggle call updates the
 * in-memory flag, applies it to the audio at once and writes the opposite value back to GameData
 * as the on/off switch. Sound effects all go through playSound, which drops the request while
 * sounds are muted.
 */
package com.aldator.manager;

import com.aldator.base.GameData;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.audio.sound.SoundManager;
import org.andengine.util.debug.Debug;

public class SFXManager {

	/* *****************************************************************************
	 * SINGLETON
	 ********************************************************************************
	 */
	private static final SFXManager INSTANCE = new SFXManager();

	public static SFXManager getInstance() {
		return INSTANCE;
	}

	/* *****************************************************************************
	 * CONSTRUCTOR
	 ********************************************************************************
	 */
	public SFXManager() {
		// --- Configuring the path where the audio files are located -------
		MusicFactory.setAssetBasePath("sfx/");

		// --- creating the music object --------------------------------------
		try {
			// On an IOException the error is only logged and mMusic stays unset.
			mMusic = MusicFactory.createMusicFromAsset(
					ResourcesManager.getInstance().engine.getMusicManager(),
					ResourcesManager.getInstance().activity, "music.mp3");
			mMusic.setLooping(true);

		} catch (final IOException e) {
			Debug.e(e);
		}

		// --- the engine's sounds manager, released with the engine ----------
		SoundManager soundManager = ResourcesManager.getInstance().engine.getSoundManager();

		// --- Confguring the path in which the audio files are located -------
		SoundFactory.setAssetBasePath("sfx/");

		// --- creating the sound objects -------------------------------------
		try {
			// All six sounds load in one try, so if one file fails, those after it are not
			// created.
			mClick = SoundFactory.createSoundFromAsset(soundManager,
					ResourcesManager.getInstance().activity, "click.ogg");

			sEngineSound = SoundFactory.createSoundFromAsset(soundManager,
					ResourcesManager.getInstance().activity, "carengine.ogg");

			sHitWheelSound = SoundFactory.createSoundFromAsset(soundManager,
					ResourcesManager.getInstance().activity, "wheelHit.ogg");

			sBrakeSound = SoundFactory.createSoundFromAsset(soundManager,
					ResourcesManager.getInstance().activity, "brake.ogg");
			
			sCrashSound = SoundFactory.createSoundFromAsset(soundManager,
					ResourcesManager.getInstance().activity, "crash.ogg");
			
			sCheckpointSound = SoundFactory.createSoundFromAsset(soundManager, 
					ResourcesManager.getInstance().activity, "checkpoint.ogg");
			
			// Only the engine sound loops; it keeps playing until pausesEngineSound pauses it.
			sEngineSound.setLooping(true);
			
		} catch (final IOException e) {
			Debug.e(e);
		}
		
		// GameData gets the context before its switches are read.
		GameData.getInstance().init(ResourcesManager.getInstance().context);
		
		// --- Initial music value --------------------------------------------
		if (GameData.getInstance().getmMusicSwitch()) {
			mMusicMuted = false;
		} else {
			mMusicMuted = true;
		}

		// --- Initial sound value --------------------------------------------
		if (GameData.getInstance().getmSoundSwitch()) {
			mSoundsMuted = false;
		} else {
			mSoundsMuted = true;
		}
	}

	/* *****************************************************************************
	 * MUSIC AND SOUNDS ON SCREEN
	 ********************************************************************************
	 */
	private static Music mMusic;
	/**
	 * Static, so the one set created by the constructor is shared by every static method.
	 */
	private static Sound mClick;

	private static Sound sEngineSound;
	private static Sound sHitWheelSound;
	private static Sound sBrakeSound;
	private static Sound sCrashSound;
	private static Sound sCheckpointSound;

	/* *****************************************************************************
	 * VARIABLES
	 ********************************************************************************
	 */
	public boolean mSoundsMuted = true;
	public boolean mMusicMuted = true;

	private static void setVolumeForAllSounds(final float pVolume) {
		// Volume is 0 when muted and 1 otherwise; playSound later replaces it with the caller's
		// volume on each play.
		mClick.setVolume(pVolume);

		sEngineSound.setVolume(pVolume);
		sHitWheelSound.setVolume(pVolume);
		sBrakeSound.setVolume(pVolume);
		sCrashSound.setVolume(pVolume);
		sCheckpointSound.setVolume(pVolume);
	}

	public static boolean isSoundMuted() {
		return getInstance().mSoundsMuted;
	}

	public static void setSoundMuted(final boolean pMuted) {
		getInstance().mSoundsMuted = pMuted;
		setVolumeForAllSounds(getInstance().mSoundsMuted == true ? 0f : 1f);
		GameData.getInstance().setmSoundSwitch((!pMuted));
	}

	public static boolean toggleSoundMuted() {
		// Flips the flag: for example false becomes true, the volume drops to 0, the switch is
		// saved as false, and true is returned.
		getInstance().mSoundsMuted = !getInstance().mSoundsMuted;
		setVolumeForAllSounds(getInstance().mSoundsMuted == true ? 0f : 1f);
		GameData.getInstance().setmSoundSwitch(
				(!getInstance().mSoundsMuted));
		return getInstance().mSoundsMuted;
	}

	public static boolean isMusicMuted() {
		return getInstance().mMusicMuted;
	}

	public static void setMusicMuted(final boolean pMuted) {
		getInstance().mMusicMuted = pMuted;
		// Pausing keeps the music's position, so play continues from where it stopped.
		if (getInstance().mMusicMuted) {
			mMusic.pause();
		} else {
			mMusic.play();
		}
		GameData.getInstance().setmMusicSwitch(
				(!pMuted));
	}

	public static boolean toggleMusicMuted() {
		getInstance().mMusicMuted = !getInstance().mMusicMuted;
		if (getInstance().mMusicMuted) {
			mMusic.pause();
		} else {
			mMusic.play();
		}
		GameData.getInstance().setmMusicSwitch(
				(getInstance().mMusicMuted) != true);
		return getInstance().mMusicMuted;
	}

	public static void playMusic() {
		mMusic.play();
	}

	public static void pauseMusic() {
		mMusic.pause();
	}

	public static void resumeMusic() {
		// Resumes only when music isn't muted, so coming back doesn't restart muted music.
		if (!isMusicMuted())
			mMusic.resume();
	}

	public static float getMusicVolume() {
		return mMusic.getVolume();
	}

	public static void setMusicVolume(final float pVolume) {
		mMusic.setVolume(pVolume);
	}

	public static void playClick(final float pRate, final float pVolume) {
		playSound(mClick, pRate, pVolume);
	}

	public static void playsEngineSound(final float pRate, final float pVolume) {
		playSound(sEngineSound, pRate, pVolume);
	}

	public static void playsHitWheelSound(final float pRate, final float pVolume) {
		playSound(sHitWheelSound, pRate, pVolume);
	}

	public static void playsBrakeSound(final float pRate, final float pVolume) {
		playSound(sBrakeSound, pRate, pVolume);
	}

	public static void playsCrashSound(final float pRate, final float pVolume) {
		playSound(sCrashSound, pRate, pVolume);
	}
	
	public static void playsCheckpointSound(final float pRate, final float pVolume) {
		playSound(sCheckpointSound, pRate, pVolume);
	}
	
	public static void pausesEngineSound() {
		sEngineSound.pause();
	}

	public static void resumesEngineSound() {
		sEngineSound.resume();
	}

	/**
	 * Rate and volume are set directly, without checking the sound mute flag.
	 */
	public static void setEngineSoundRate(final float pRate) {
		sEngineSound.setRate(pRate);
	}

	public static void setEngineSoundVolume(final float pVolume) {
		sEngineSound.setVolume(pVolume);
	}

	private static void playSound(final Sound pSound, final float pRate,
			final float pVolume) {
		// While muted nothing is changed or played; otherwise rate and volume are set just before
		// play, so they apply to this play.
		if (!isSoundMuted()) {
			pSound.setRate(pRate);
			pSound.setVolume(pVolume);
			pSound.play();
		}
	}

}
