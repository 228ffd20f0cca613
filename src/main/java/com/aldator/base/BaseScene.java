/*
 * Base for the game's scenes. The constructor copies the shared engine, activity, vbom and camera
 * from the ResourcesManager singleton into protected fields, then calls createScene. Callers use
 * the other abstract methods: GameActivity sends back presses, and SceneManager disposes replaced
 * scenes.
 */
package com.aldator.base;

import com.aldator.activity.GameActivity;
import com.aldator.activity.ShakeCamera;
import com.aldator.manager.ResourcesManager;
import com.aldator.manager.SceneManager.SceneType;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Scene with the shared engine references from ResourcesManager; createScene runs when it is
 * built.
 */
public abstract class BaseScene extends Scene {

	protected Engine engine;
	protected GameActivity activity;
	protected ResourcesManager resourcesManager;
	protected VertexBufferObjectManager vbom;
	protected ShakeCamera camera;

	public BaseScene() {
		this.resourcesManager = ResourcesManager.getInstance();
		this.engine = resourcesManager.engine;
		this.activity = resourcesManager.activity;
		this.vbom = resourcesManager.vbom;
		this.camera = resourcesManager.camera;
		// createScene runs inside this constructor, before any subclass field initialisers, so a
		// subclass field with an initialiser is reset after createScene has set it.
		createScene();
	}

	public abstract void createScene();

	public abstract void onBackKeyPressed();

	public abstract SceneType getSceneType();

	public abstract void disposeScene();
}
