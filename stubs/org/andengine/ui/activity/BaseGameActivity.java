/* Stand-in for AndEngine's BaseGameActivity: runs the game's life cycle (engine options, resources,
 * scene, populate) when created, ticks the engine from the main looper while resumed (so the
 * looper's clock is game time), turns touches on its view into scene touches and hands keys on.
 * Nothing is drawn. */
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseGameActivity extends Activity implements Runnable {
	private static final long TICK_MILLISECONDS = 16;

	protected Engine mEngine;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private long mLastTick;

	public abstract EngineOptions onCreateEngineOptions();

	public abstract void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback);

	public abstract void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback);

	public abstract void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback);

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = new Engine(onCreateEngineOptions());
		View view = new View(this);
		view.setOnTouchListener((v, event) -> mEngine.onTouchEvent(event.getActionMasked(), event.getX() / v.getWidth(), 1 - event.getY() / v.getHeight()));
		setContentView(view);
		// The whole chain runs at once inside onCreate here, while AndEngine starts it when its GL
		// surface is created.
		onCreateResources(() -> onCreateScene(pScene -> {
			mEngine.setScene(pScene);
			// The callback is empty here, so nothing follows the end of population; AndEngine's
			// callback goes on to its game-created step.
			onPopulateScene(pScene, () -> { });
		}));
	}

	@Override
	protected void onResume() {
		super.onResume();
		mLastTick = SystemClock.uptimeMillis();
		mHandler.postDelayed(this, TICK_MILLISECONDS);
		onResumeGame();
	}

	@Override
	protected void onPause() {
		mHandler.removeCallbacks(this);
		onPauseGame();
		super.onPause();
	}

	public void onResumeGame() {
	}

	public void onPauseGame() {
	}

	/** One engine update for the time since the last one. */
	@Override
	public void run() {
		long now = SystemClock.uptimeMillis();
		mEngine.onUpdate((now - mLastTick) / 1000f);
		mLastTick = now;
		mHandler.postDelayed(this, TICK_MILLISECONDS);
	}

	public Engine getEngine() {
		return mEngine;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public void runOnUpdateThread(Runnable pRunnable) {
		mEngine.runOnUpdateThread(pRunnable);
	}

	public interface OnCreateResourcesCallback {
		void onCreateResourcesFinished();
	}

	public interface OnCreateSceneCallback {
		void onCreateSceneFinished(Scene pScene);
	}

	public interface OnPopulateSceneCallback {
		void onPopulateSceneFinished();
	}
}
