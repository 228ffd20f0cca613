/*
 * Holds the process-wide switches for music and sound and the countdown values in one eager
 * singleton. init loads the switches from private SharedPreferences, defaulting to on. Each setter
 * writes both switches back at once.
 */
package com.aldator.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Singleton with the music and sound switches, kept in SharedPreferences, and the countdown.
 */
public class GameData {

	private static final String PREFS = "gamedata";
	private static final String MUSIC = "music";
	private static final String SOUND = "sound";

	private static final GameData INSTANCE = new GameData();

	// Seconds the countdown starts from; temstarttime keeps the time left while the board shows.
	public int starttime = 50;
	/**
	 * Tests set this to shorten the countdown and reset both fields after each test.
	 */
	public int temstarttime = 50;
	public int countdown;
	public long mCountTime;

	private SharedPreferences mPreferences;
	private boolean mMusicSwitch = true;
	private boolean mSoundSwitch = true;

	public static GameData getInstance() {
		return INSTANCE;
	}

	/**
	 * Must run before save or a setter, which use the preferences set here.
	 */
	public void init(Context context) {
		mPreferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		mMusicSwitch = mPreferences.getBoolean(MUSIC, true);
		mSoundSwitch = mPreferences.getBoolean(SOUND, true);
	}

	public void save() {
		// commit writes synchronously, so the values are on disk when this returns.
		mPreferences.edit().putBoolean(MUSIC, mMusicSwitch).putBoolean(SOUND, mSoundSwitch).commit();
	}

	public boolean getmMusicSwitch() {
		return mMusicSwitch;
	}

	public void setmMusicSwitch(boolean pMusicSwitch) {
		mMusicSwitch = pMusicSwitch;
		save();
	}

	public boolean getmSoundSwitch() {
		return mSoundSwitch;
	}

	public void setmSoundSwitch(boolean pSoundSwitch) {
		mSoundSwitch = pSoundSwitch;
		save();
	}
}
