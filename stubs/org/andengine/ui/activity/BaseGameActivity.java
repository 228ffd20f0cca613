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
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		this.mEngine = new Engine(this.onCreateEngineOptions());
		final View view = new View(this);
		view.setOnTouchListener((v, event) -> this.mEngine.onTouchEvent(event.getActionMasked(), event.getX() / v.getWidth(), 1 - event.getY() / v.getHeight()));
		this.setContentView(view);
		this.onCreateResources(() -> this.onCreateScene(pScene -> {
			this.mEngine.setScene(pScene);
			this.onPopulateScene(pScene, () -> { });
		}));
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.mLastTick = SystemClock.uptimeMillis();
		this.mHandler.postDelayed(this, TICK_MILLISECONDS);
		this.onResumeGame();
	}

	@Override
	protected void onPause() {
		this.mHandler.removeCallbacks(this);
		this.onPauseGame();
		super.onPause();
	}

	public void onResumeGame() {
	}

	public void onPauseGame() {
	}

	/** One engine update for the time since the last one. */
	@Override
	public void run() {
		final long now = SystemClock.uptimeMillis();
		this.mEngine.onUpdate((now - this.mLastTick) / 1000f);
		this.mLastTick = now;
		this.mHandler.postDelayed(this, TICK_MILLISECONDS);
	}

	public Engine getEngine() {
		return this.mEngine;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mVertexBufferObjectManager;
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		this.mEngine.runOnUpdateThread(pRunnable);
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
