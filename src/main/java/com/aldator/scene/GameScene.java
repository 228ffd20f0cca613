/*
 * Runs an endless side-scrolling bike ride: a Box2D world with gravity, a bike the camera chases,
 * and hill terrain built in rounds of ten 400-wide segments, each drawn as a textured mesh and
 * backed by ten line bodies. One per-frame handler drives the camera zoom, the bike, terrain
 * generation near the generated end, the distance score every half second and a countdown kept in
 * the shared GameData singleton. Touches steer the bike, and a sliding HUD board serves both for
 * pausing and for game over. createScene must run first, because it builds the world, line pool,
 * line list and HUD that the other methods use.
 */
package com.aldator.scene;

import android.content.SharedPreferences;
import android.hardware.SensorManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.aldator.base.BaseScene;
import com.aldator.base.Bike;
import com.aldator.base.GameData;
import com.aldator.base.LinePool;
import com.aldator.base.TexturedMesh;
import com.aldator.manager.ResourcesManager;
import com.aldator.manager.SFXManager;
import com.aldator.manager.SceneManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.debugdraw.DebugRenderer;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.DrawType;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.ease.EaseBounceOut;
import org.andengine.util.modifier.ease.EaseElasticOut;
import org.andengine.util.modifier.ease.EaseStrongIn;
import org.andengine.util.modifier.ease.EaseStrongOut;

public class GameScene extends BaseScene implements IOnSceneTouchListener  {

	/**
	 * Both layers are attached in createScene with firstlayer first, so terrain meshes added to it
	 * are drawn beneath anything added to lastlayer.
	 */
	private Entity lastlayer, firstlayer;
	private Boolean ismenushowed=false;
	private Sprite mainMenu,exitMenu,restartMenu,boardMenu ;
	private Sprite menuText1Sprite ,menuText2Sprite ,menuText3Sprite;
	private boolean mPaused;
	/**
	 * ismaketerrain stops a second generation round being requested while one is pending;
	 * isgameover makes GameOver run once and blocks the menu toggles.
	 */
	private boolean ismaketerrain,isgameover;
	private Random mRandom;
	/**
	 * deletecounter counts the batches of 100 collision lines already released; lastlinex and
	 * lastliney are the x and height where the generated terrain ends.
	 */
	private int deletecounter,lastlinex,lastliney;
	/**
	 * mScore is the furthest bike x reached, sampled only every 500 ms.
	 */
	private int mScore,mBestScore;
	private float camcenterX,camcenterY;
	/**
	 * Every collision line in creation order; released lines are not removed, so index ranges stay
	 * fixed for the release loop in makeTerrain.
	 */
	private ArrayList<Line> mLines;
	private static final short WALL = 0x0001;
	private static final short OBJECT = 0x0002;
	/**
	 * A fixture with category WALL or OBJECT and this mask collides with both categories; group
	 * index 0 leaves filtering to these bits.
	 */
	private static final short MASK = WALL | OBJECT;
	/**
	 * Arguments are density, elasticity, friction, sensor flag, category bits, mask bits and group
	 * index.
	 */
	public static final FixtureDef STATIC_FIXTURE_DEF = PhysicsFactory.createFixtureDef(10.0f, 0.4f, 0.3f, false, WALL, MASK, (short) 0);
	public static final FixtureDef OBJECT_FIXTURE_DEF = PhysicsFactory.createFixtureDef(2.0f, 0.4f, 0.3f, false, OBJECT, MASK, (short) 0);
	public static final FixtureDef OBJECT_BODY_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1.0f, 0.4f, 0.5f, false); // rubber block
	private static final String MYPREFS = "neonracing";
	private Text scoretext,bestscoretext;
	private Text mTimeText,mLevelupText;
	public Bike car;
	public FixedStepPhysicsWorld mPhysicsWorld;
	private HUD hud;
	private long mTime;
	private ParallaxBackground2d mBackground;
	private ContactListener mContactListener;
	public boolean mCanCheckWon;
	/**
	 * Horizontal spacing of mesh vertices: a 400-wide segment gets 40 steps.
	 */
	private static final int SEGMENTWIDTH=10;	
	/**
	 * Static, but rebuilt by every createScene so it is bound to the current scene.
	 */
	private static LinePool LINE_POOL;

	@Override
	public void disposeScene() {
		// The world is registered on this scene, so it is unregistered from both the engine and
		// the scene before disposal; no handler is then left stepping a disposed world.
		if (mPhysicsWorld != null) {
			// physicsworld
			resourcesManager.engine.unregisterUpdateHandler(mPhysicsWorld);
			// physics handler
			this.unregisterUpdateHandler(mPhysicsWorld);
			mPhysicsWorld.clearPhysicsConnectors();
			mPhysicsWorld.dispose();
			// Nulling the field makes a second disposeScene skip this block.
			mPhysicsWorld = null;
		}
		this.detachChildren();
		this.clearEntityModifiers();
		this.clearUpdateHandlers();
		this.clearTouchAreas();
		this.dispose();
		System.gc();
	}

	@Override
	public void onBackKeyPressed() {
		// As with the menu button, the game-over board cannot be closed to resume play.
		if (isgameover)
			return;
		if (ismenushowed)
			hideMenu();
		else
			showMenu(2);
	}
	
	@Override
	public SceneManager.SceneType getSceneType() {
		return null;
	}
	/**
	 * The best score is saved before leaving. The camera is shared, so its HUD, zoom, chase entity
	 * and centre are reset here, or the menu would keep them.
	 */
	private void exitGameScene() {
		savePreferences();
		SFXManager.pausesEngineSound();
		resourcesManager.activity.savePreferences();
		hud.setVisible(false);	
		resourcesManager.camera.setZoomFactor(1.0f);
		resourcesManager.camera.setChaseEntity(null); 
		resourcesManager.camera.setCenter(400, 240); // reset camera
		SceneManager.getInstance().createMenuFromGameScene(engine);
	}
	
	private void createHUD()
	{
		hud = new HUD();
		// Capacity 25 characters, enough for the label plus a long distance.
		scoretext = new Text(5, 440, resourcesManager.font, "DISTANCE:", 25, vbom);
		scoretext.setAnchorCenterX(0);
		scoretext.setColor(1f, 235/255f, 0f);
		hud.attachChild(scoretext);

		bestscoretext = new Text(5, 465, resourcesManager.font, "BEST:", 25, vbom);
		bestscoretext.setAnchorCenterX(0);
		bestscoretext.setColor(1f, 235/255f, 0f);
		hud.attachChild(bestscoretext);
		
		mTimeText = new Text(ResourcesManager.CAMERA_WIDTH* 0.5f+50, ResourcesManager.CAMERA_HEIGHT-28, resourcesManager.bigfont, "40", 10, vbom);
		mTimeText.setColor(1f, 235/255f, 0f);
		hud.attachChild(mTimeText);

		// Pressing the button toggles the pause board, but not after game over; setScale and
		// setIgnoreUpdate inside this class act on the button sprite itself.
		mainMenu = new Sprite(0, 0, ResourcesManager.getInstance().menu_main_region, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown() && !isgameover) {
					setScale(1.1f);
					if(!ismenushowed)
					{
						showMenu(2);
						setIgnoreUpdate(true);	
					}
					else
					{
						hideMenu();
						setIgnoreUpdate(false);							 	
					}
				}
				if (pSceneTouchEvent.isActionUp()) {
					setScale(1f);
				}
				return true;
			}
		};
		// Positions are entity centres, so subtracting half the size puts the button's top-right
		// corner on the screen's top-right corner.
		mainMenu.setPosition(ResourcesManager.CAMERA_WIDTH
				- mainMenu.getWidth() * 0.5f, ResourcesManager.CAMERA_HEIGHT
				- mainMenu.getHeight() * 0.5f);
		hud.attachChild(mainMenu);
		hud.registerTouchArea(mainMenu);
		
		boardMenu = new Sprite(0, 0, ResourcesManager.getInstance().mBoardMenu, vbom);
		// The board waits one board height above the top edge; showMenu slides it down to y 330
		// and hideMenu slides it back.
		boardMenu.setPosition(ResourcesManager.CAMERA_WIDTH* 0.5f, ResourcesManager.CAMERA_HEIGHT+boardMenu.getHeight());
		hud.attachChild(boardMenu);
		
		exitMenu = new Sprite(0, 0, ResourcesManager.getInstance().mExitMenu, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown())
					setScale(1.1f);
				if (pSceneTouchEvent.isActionUp()) {
					setScale(1f);
					// Leaving resets the next game's countdown to 50 seconds instead of carrying
					// over the paused value.
					GameData.getInstance().starttime=50;
					GameData.getInstance().temstarttime=50;
					hideMenu();
					exitGameScene();
				 }			    
				return true;			
			}
		};
		// The exit and restart buttons are children of the board, so they slide with it; their
		// positions are relative to the board, at a quarter and three quarters of its width.
		exitMenu.setPosition(boardMenu.getWidth()*0.25f, boardMenu.getHeight()*0.25f);
		hud.registerTouchArea(exitMenu);
		boardMenu.attachChild(exitMenu);
		
		 restartMenu = new Sprite(0, 0, ResourcesManager.getInstance().mRestartMenu, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown())
					setScale(1.1f);
				if (pSceneTouchEvent.isActionUp()) {
					setScale(1f);
					GameData.getInstance().starttime=50;
					GameData.getInstance().temstarttime=50;
					resetGame();
				 }			    
				return true;			
			}
		};
		restartMenu.setPosition(boardMenu.getWidth()*0.75f, boardMenu.getHeight()*0.25f);
		hud.registerTouchArea(restartMenu);
		boardMenu.attachChild(restartMenu);
		
		// The three captions share one spot, and showMenu makes exactly one of them visible
		// according to its type.
		menuText1Sprite = new Sprite(0, 0,  resourcesManager.mMenuText1TextureRegion, vbom);
		menuText1Sprite.setPosition(boardMenu.getWidth()*0.5f, boardMenu.getHeight()*0.6f);
		boardMenu.attachChild(menuText1Sprite);
		menuText1Sprite.setVisible(false);
		
		menuText2Sprite = new Sprite(0, 0,  resourcesManager.mMenuText2TextureRegion, vbom);
		menuText2Sprite.setPosition(boardMenu.getWidth()*0.5f, boardMenu.getHeight()*0.6f);
		boardMenu.attachChild(menuText2Sprite);
		menuText2Sprite.setVisible(false);
		
		menuText3Sprite = new Sprite(0, 0,  resourcesManager.mMenuText3TextureRegion, vbom);
		menuText3Sprite.setPosition(boardMenu.getWidth()*0.5f, boardMenu.getHeight()*0.6f);
		boardMenu.attachChild(menuText3Sprite);
		menuText3Sprite.setVisible(false);
		
		 resourcesManager.camera.setHUD(hud);
	}
	/**
	 * Resets per-run state. mBestScore goes to 0 here, and createScene restores it from
	 * preferences straight afterwards.
	 */
	private void init(){
		mPaused=false;
		deletecounter=0;
		lastlinex=0;
		lastliney=0;
		mScore=0;
		mBestScore=0;
		ismaketerrain=false;	
		mCanCheckWon=true;
		ismenushowed=false;
		isgameover=false;
	}	
	@Override
	public void createScene() {		
		resourcesManager.activity.hideBannerAds();
		// Order matters: the world must exist before the Bike and terrain, and makeFirstTerrain
		// needs mLines, LINE_POOL and firstlayer; createHUD must run before bestscoretext is set.
		init();
		loadPreferences();
		SFXManager.playsEngineSound(0.5f,0.3f);		
		mLines = new ArrayList<Line>();
		camcenterX=resourcesManager.camera.getCenterX();
		camcenterY=resourcesManager.camera.getCenterY();
		
		firstlayer=new Entity();
		this.attachChild(firstlayer);
		
		lastlayer=new Entity();
		this.attachChild(lastlayer);

		createBackground();
		// 60 fixed steps per second, gravity pointing down, sleeping disabled, 8 velocity and 3
		// position iterations.
		mPhysicsWorld =new FixedStepPhysicsWorld(60, new Vector2(0, -SensorManager.GRAVITY_EARTH),false,8,3);
		car = new Bike(100, 400, resourcesManager.activity, mPhysicsWorld, this);
		LINE_POOL = new LinePool(resourcesManager.activity, this);
		
		// The camera may move right almost without limit but stays within one screen height
		// vertically while chasing the bike body.
		resourcesManager.camera.setBounds(0,0, 1e13f,ResourcesManager.CAMERA_HEIGHT);
		resourcesManager.camera.setBoundsEnabled(true);
		resourcesManager.camera.setChaseEntity(car.mBodyImg);
		this.setOnSceneTouchListener(this);
		this.registerUpdateHandler(mPhysicsWorld);	
		makeFirstTerrain();
		
		if (resourcesManager.activity.DEBUG) {
			final DebugRenderer debugdraw = new DebugRenderer(mPhysicsWorld,
					vbom);
			this.attachChild(debugdraw);
		}
		mContactListener = new WorldContact(resourcesManager.activity, this);
		mPhysicsWorld.setContactListener(mContactListener);
		createHUD();
		mLevelupText = new Text(-500, -200, resourcesManager.font,
				"TIME +30", vbom);
		mLevelupText.setColor(1f, 235 / 255f, 0f);
		this.attachChild(mLevelupText);

		bestscoretext.setText("BEST: " + String.valueOf(mBestScore));
		mTime = System.currentTimeMillis();
		GameData.getInstance().mCountTime=System.currentTimeMillis();
		// The countdown restarts from temstarttime, which the menu buttons set to 50 before
		// leaving or restarting.
		GameData.getInstance().starttime=GameData.getInstance().temstarttime;
		registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(final float pSecondsElapsed) {
				frameUpdate();
				car.frameUpdate(pSecondsElapsed);

				// Generation starts once the bike is within 800 px of the generated end.
				// makeTerrain posts its work to the update thread, which creates and destroys the
				// bodies. ismaketerrain is set before the thread starts, so one round is asked for.
				if (!ismaketerrain&&car.mBodyImg.getX() > lastlinex-800) 
				{
					ismaketerrain=true;
					Thread t = new Thread(new Runnable() {
	                    public void run()
	                    {
	                    	makeTerrain();
	                    }
					});
	                t.start();
				} 
				// The score and fall check run at most every half second, not every frame.
				if (System.currentTimeMillis() - mTime > 500) {
					mTime = System.currentTimeMillis();
					if (car.mBodyImg.getX() > mScore)
						mScore = (int) (car.mBodyImg.getX());				
					scoretext.setText("DISTANCE: " + String.valueOf(mScore));
					if (mScore > mBestScore) {
						mBestScore = mScore;
						bestscoretext.setText("BEST: " + String.valueOf(mBestScore));
					}
					// A bike body below y 0 has fallen out of the world, and this counts as game
					// over type 3.
					if (car.mBodyImg.getY() < 0)
						GameOver(3);
				}
				if (!mPaused) {	
					// Remaining seconds are starttime minus whole seconds since mCountTime; with
					// starttime 50 and 12.7 s elapsed, the long division gives 12 and the
					// countdown is 38.
					GameData.getInstance().countdown = (int)(GameData.getInstance().starttime-((System.currentTimeMillis()-GameData.getInstance().mCountTime)/1000));					
					if (GameData.getInstance().countdown <= 0) {
						car.setDead(true);
						GameOver(1);
					}
				}	
				// While paused, the scene ignores updates, so this handler does not run and the
				// display keeps the last value.
				mTimeText.setText(""+String.valueOf(GameData.getInstance().countdown));
			}
		});
	}
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// x is in scene coordinates, the same space as the bike sprite's x, so it can be compared
		// with it directly.
		final float x = pSceneTouchEvent.getX(); // X coordinate of the recent
													// touch event
		if (pSceneTouchEvent.isActionDown()) {
			if (!mPaused) {
				// A touch at or right of the bike drives forward; a touch left of it brakes and
				// lifts the bike.
				if (x >= car.mBodyImg.getX()) {
					car.setSpeed(10); // Touch on right side
				} else {
					car.setSpeed(-1); // Touch on left side
					// moves the bike up in the air (y points up, against gravity)
					final Vector2 impulse = Vector2Pool.obtain(0, 160);
					car.bWheel.applyLinearImpulse(impulse, car.bWheel.getWorldCenter(), true);
					car.mBody.applyLinearImpulse(impulse, car.bWheel.getWorldCenter(), true);
					Vector2Pool.recycle(impulse);
					SFXManager.playsBrakeSound(1f, 1f);
				}
			}
		}
		// Releasing a right-side touch stops the drive; releasing a left-side one leaves the
		// braking speed as it is.
		if (pSceneTouchEvent.isActionUp()) {
			if (!mPaused && x >= car.mBodyImg.getX())
				car.setSpeed(0);
		}
		return false;
	}
	private void createBackground() {
		mBackground = new ParallaxBackground2d(0, 0, 0);
		mBackground.attachParallaxEntity(new ParallaxBackground2d.ParallaxBackground2dEntity(
				0.0f, 0, new Sprite(400, 240, resourcesManager.mGameBackgroundRegion, vbom), false, false, true));
		
		this.setBackground(mBackground);
	}

	public void GameOver(int type) {	
		// Runs once per scene, so later triggers (falling, crash, time out) are ignored. The flag
		// also blocks the main menu button and the back key afterwards.
		if(!isgameover){
			isgameover=true;
			// The best score is written before the board appears.
			savePreferences();
			resourcesManager.activity.savePreferences();
			showMenu(type);
		}	
	}

	/**
	 * Saves and silences the old scene, then reloads the game scene through SceneManager.
	 */
	public void resetGame() {
		savePreferences();
		SFXManager.pausesEngineSound();
		resourcesManager.activity.savePreferences();	
		init();
		SceneManager.getInstance().loadGameScene(engine);	//reload the same scene
	}

	/**
	 * mPaused stops the countdown and steering, and ignoring updates freezes the scene's handlers,
	 * including the physics world and the per-frame handler.
	 */
	public void showMenu(int type) {
		ismenushowed=true;
		mPaused = true;
		setIgnoreUpdate(true);
		// The remaining seconds are saved so that hideMenu can resume the countdown from them.
		GameData.getInstance().temstarttime=GameData.getInstance().countdown;
		// Type 2 shows the pause caption, type 3 the fall or crash caption, and any other type (1
		// is the time-out) the first caption.
		switch (type) {
		case 2:
			menuText1Sprite.setVisible(false);
			menuText2Sprite.setVisible(true);
			menuText3Sprite.setVisible(false);
			ResourcesManager.getInstance().activity.showBannerAds();
			break;
		case 3:
			menuText1Sprite.setVisible(false);
			menuText2Sprite.setVisible(false);
			menuText3Sprite.setVisible(true);
			if(mScore<15000){
				ResourcesManager.getInstance().activity.showBannerAds();
			}else{
				// Distances of 15000 or more get an interstitial after 0.8 s instead of a banner;
				// the timer is on the engine so it still fires while the scene ignores updates,
				// and it unregisters itself so it fires once.
				resourcesManager.engine.registerUpdateHandler(new TimerHandler(0.8f, new ITimerCallback()     
				{  
					public void onTimePassed(TimerHandler pTimerHandler)  
					{ 	
						ResourcesManager.getInstance().activity.showInterstitialAds();	
						resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
					}  
				}));
			} 
			break;
		default:
			menuText1Sprite.setVisible(true);
			menuText2Sprite.setVisible(false);
			menuText3Sprite.setVisible(false);
			if(mScore<15000){
				ResourcesManager.getInstance().activity.showBannerAds();
			}else{
				resourcesManager.engine.registerUpdateHandler(new TimerHandler(0.8f, new ITimerCallback()     
				{  
					public void onTimePassed(TimerHandler pTimerHandler)  
					{ 	
						ResourcesManager.getInstance().activity.showInterstitialAds();	
						resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
					}  
				}));
			} 
			break;
		}
		// Clearing first stops a running hide slide from fighting this one; the board falls from
		// above the screen to y 330 in one second with a bounce.
		boardMenu.clearEntityModifiers();
		boardMenu.registerEntityModifier(new MoveModifier(1, ResourcesManager.CAMERA_WIDTH* 0.5f, ResourcesManager.CAMERA_HEIGHT+boardMenu.getHeight(), boardMenu.getX(), 330, EaseBounceOut.getInstance()));
	}

	public void hideMenu() {
		ResourcesManager.getInstance().activity.hideBannerAds();
		setIgnoreUpdate(false);
		ismenushowed=false;
		// The countdown is rebased: a timer paused at 23 restarts at 23 now and drops one per
		// second from here.
		GameData.getInstance().mCountTime=System.currentTimeMillis();
		GameData.getInstance().starttime=GameData.getInstance().temstarttime;
		mPaused = false;
		boardMenu.clearEntityModifiers();
		boardMenu.registerEntityModifier(new MoveModifier(1, boardMenu.getX(), 330, ResourcesManager.CAMERA_WIDTH* 0.5f, ResourcesManager.CAMERA_HEIGHT+boardMenu.getHeight(), EaseStrongOut.getInstance()));
	}
	// make the basic ground
	void makeFirstTerrain() {
		// Ten 400-wide segments from x 0 to 4000, starting at height 350, with each endpoint a
		// random height from 200 to 299.
		int x1 = 0;
		int y1 = 350;
		int x2 = 0, y2 = 0;
		mRandom = new Random();
		for (int i = 0; i < 10; i++) {
			// Random height
			y2 = mRandom.nextInt(100) + 200;
			x2 = (i + 1) * 400;
			calculateSegment(x1, y1, x2, y2,resourcesManager.grass_region);
			x1 = x2;
			y1 = y2;
		}
		lastlinex = x1;
		lastliney = y2;
	}
	// builds the textured hill mesh between two points and its collision lines
	private void calculateSegment(int x1, int y1, int x2, int y2,ITextureRegion pTextureRegion) {
		// Draws a cosine-shaped slope from (x1,y1) to (x2,y2) as a triangle fan, so segments meet
		// level at both ends.
		int width = x2 - x1;

		int heightDiff = y2 - y1;
		// For width 400 this gives 40 steps; width must be at least SEGMENTWIDTH or steps is 0 and
		// the division below fails.
		int steps = width / SEGMENTWIDTH;
		float localy = y1; // From ground level

		float stepDiff = width / steps;
		// radStep is pi/steps, so the angle sweeps from 0 to pi across the segment.
		float radStep = (float) ( Math.PI*2 / steps)/2f;
		float realHeight = -heightDiff / 2;
		float vy = 0;
		
		float[] verx = new float[steps+4];
		float[] very = new float[steps+4];
		
		// The fan centre and first rim vertex sit at y -50, below the visible area, so the mesh
		// fills down off-screen.
		verx[0]=width/2f;
		very[0]=-50;
		
		verx[1]=0;
		very[1]=-50;
		for (int i = 1; i <=steps; i++) {
			// This equals realHeight*(cos(i*pi/steps)-1). With y1 350 and y2 250, realHeight is
			// 50, the midpoint i=20 gives -50 (height 300) and the last step gives -100 (height
			// 250).
			float diffy = (float) (realHeight * Math.sin(Math.PI/2 + (i * radStep)))-realHeight;	//hill
			vy = (int) (y1+diffy);
			// Each vertex uses the height from the previous step, so the curve starts at exactly
			// (0,y1); the closing vertex below then pins (width,y2).
			verx[i+1]=(i-1)*stepDiff;
			very[i+1]=localy;
			localy=vy;
		}
		verx[steps+2]=width;
		very[steps+2]=y2;
		
		verx[steps+3]=width;
		very[steps+3]=-50;
		
		// The mesh sits at x1 with y 0, so its local x values are offsets from x1 and its y values
		// are absolute heights.
		TexturedMesh texturedMesh = new TexturedMesh(x1, 0, verx, very, TexturedMesh.DrawMode.TRIANGLE_FAN, pTextureRegion, resourcesManager.vbom, DrawType.STATIC);
		firstlayer.attachChild(texturedMesh);
	
		// Collision follows the same curve with 10 lines per segment, coarser than the mesh's 40
		// steps.
		calculateSegmentBox2DLine(x1, y1, x2, y2,10);
	}
	private void calculateSegmentBox2DLine(int x1, int y1, int x2, int y2, int steps) {
		 // Box2D (Collision) stuff
		final float localx = x1;
		final float localy = y1; // From ground level
		int width = x2 - x1;
		int height = y2 - y1;

		// Density 1, elasticity 0 and friction 0.75, so the ground does not bounce the bike.
		FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(1.0f, 0.0f, 0.75f);
		float lastx = localx;

		float lasty = localy;

		float addx = (float) width / steps;
		float radStep = (float) ( Math.PI*2 / steps)/2;
		float realHeight = -(float) height / 2;
		float newx = 0;
		float newy = 0;

		// One map is shared by every line body made in this call, each tagged with type "line".
		HashMap<String, String> userdata = new HashMap<String, String>();

		for (int i = 1; i <= steps; i++) {
			float diffy = (float) (realHeight * Math.sin(Math.PI/2 + (i * radStep)))-realHeight;	//hill
			newy = (int) (y1+diffy);
			newx = lastx + addx;
			
			final Line line = LINE_POOL.obtainLine(lastx, lasty, newx, newy);
			lastx = newx;			
			lasty = newy;
			final Body body = PhysicsFactory.createLineBody(mPhysicsWorld, line, wallFixtureDef);
			// The line keeps its body so makeTerrain can destroy that body when the line is
			// released.
			line.setUserData(body);
			userdata.put("type", "line");
			body.setUserData(userdata);
			mLines.add(line);
		}
	}
	void makeTerrain() {
		// The work is posted to the update thread, so bodies and entities are changed between
		// physics steps rather than from the spawning thread.
		this.resourcesManager.activity.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				ismaketerrain=true;
				int x1 = 0;
				int y1 = lastliney;
				int x2 = 0, y2 = 0;
				ITextureRegion pTextureRegion=resourcesManager.grass_region;
				// release the oldest collision lines once enough have piled up
				if(mLines.size()>(deletecounter+1)*100+100){
					deletecounter++;
					for(int j=(deletecounter-1)*100;j<deletecounter*100;j++){
						final Line line = mLines.get(j);
						final Body body = (Body) line.getUserData();
						mPhysicsWorld.destroyBody(body);
						LINE_POOL.recyclePoolItem(line);
					}
				}
				for (int i = 0; i < 10; i++) {
					// Random height
					y2 = mRandom.nextInt(370) + 50;
					x2 = lastlinex + (i + 1) * 400;
					// Each segment starts at lastlinex + i*400; lastlinex only moves after the
					// loop, so all ten rounds share the same base.
					calculateSegment(lastlinex + (i * 400), y1, x2, y2, pTextureRegion);
					x1 = lastlinex + (i + 1) * 400;
					y1 = y2;
				}
				lastlinex = x1;
				lastliney = y2;
				// Create checkpoints
				if((deletecounter+1)%3==0){
				// The checkpoint stands 37 above the end point of the new terrain.
				final Sprite checkpoint = new Sprite(lastlinex, lastliney + 37,resourcesManager.checkpoint_region, resourcesManager.vbom) {
					@Override
					protected void onManagedUpdate(float pSecondsElapsed) {
						// Once the bike reaches its x, the checkpoint hides, shows the bonus text,
						// adds 30 seconds and stops updating, so it pays out once.
						if (car.mBodyImg.getX() >= getX() && isVisible()) {
							setVisible(false);
							showLevelup(getX(),getY());
							GameData.getInstance().starttime=GameData.getInstance().starttime+30;
							SFXManager.playsCheckpointSound(1f, 1f);
							setIgnoreUpdate(true);	
							}
						super.onManagedUpdate(pSecondsElapsed);
					}};
					checkpoint.setCullingEnabled(true);
					checkpoint.setRotationCenterY(0);
					// It sways between -8 and 8 degrees, 0.7 s each way, forever, pivoting on its
					// bottom edge.
					checkpoint.registerEntityModifier(new LoopEntityModifier(null, -1, null,new SequenceEntityModifier(new RotationModifier(0.7f, -8, 8),new RotationModifier(0.7f, 8, -8))));
					attachChild(checkpoint);
				}
				// Clearing the flag here lets the per-frame handler ask for the next round.
				ismaketerrain=false;
			}
		});
	}
	//////////////// START bomb//////////////
	private float getDistance(final Vector2 src, final Vector2 des) {
		return (float) Math.sqrt((des.x - src.x) * (des.x - src.x)+ (des.y - src.y) * (des.y - src.y));
	}

	/**
	 * Pixel positions are divided by 32 to get Box2D metres. An impulse goes to every body in the
	 * world; static terrain bodies are not moved by impulses.
	 */
	private void launchBomb(final float posX, final float posY, int maxForce, float maxDistance) {
		final boolean doSuction = true;
		final Iterator<Body> allMyBodies = mPhysicsWorld.getBodies();
		while (allMyBodies.hasNext()) {
			final Body b = allMyBodies.next();
			final Vector2 b2TouchPosition = new Vector2(posX / 32f,posY / 32f);
			final Vector2 b2BodyPosition = new Vector2(b.getPosition().x, b.getPosition().y);
			if (doSuction) {
				float distance = getDistance(b2BodyPosition, b2TouchPosition);
				if (distance > maxDistance)
					distance = (float) (maxDistance - 0.01);
				// Strength falls linearly from 1 at the blast point to near 0 at maxDistance; with
				// maxDistance 100 and a distance of 40 it is 0.6, so the force is 360 when
				// maxForce is 600.
				final float strength = (maxDistance - distance) / maxDistance;
				final float force = strength * maxForce;
				final float angle = (float) Math.atan2((b2TouchPosition.y - b2BodyPosition.y),(b2TouchPosition.x - b2BodyPosition.x));
				// atan2 gives the direction from the body toward the point, and dividing by -1
				// reverses it, so the bodies are pushed away from the point.
				final float xV = (float) (force * Math.cos(angle)) / -1f;
				final float yV = (float) (force * Math.sin(angle)) / -1f;
				b.applyLinearImpulse(new Vector2(xV, yV), b.getPosition(), true);
			} else {
				float distance = getDistance(b2BodyPosition, b2TouchPosition);
				if (distance > maxDistance)
					distance = (float) (maxDistance - 0.01);
				final float strength = (maxDistance - distance) / maxDistance;
				final float force = strength * maxForce;
				final float angle = (float) Math.atan2(b2BodyPosition.y- b2TouchPosition.y, b2BodyPosition.x- b2TouchPosition.x);
				final float xV = (float) (force * Math.cos(angle)) / -1f;
				final float yV = (float) (force * Math.sin(angle));
				b.applyLinearImpulse(new Vector2(xV, yV), b.getPosition(), true);
			}
		}
	}

	public void bombcar() {
		// A body sprite lower than either wheel sprite means the bike has flipped; mCanCheckWon
		// makes the crash happen only once.
		if (mCanCheckWon && (car.mBodyImg.getY() < car.bWheelImg.getY()|| car.mBodyImg.getY() < car.fWheelImg.getY())) {
			mCanCheckWon = false;
			SFXManager.playsCrashSound(1.0f,  1.0f);
			car.detachWheels();
			car.setDead(true);
			// The blast point is 30 to the right of the bike body and 100 below it.
			launchBomb(car.mBodyImg.getX() + 30, car.mBodyImg.getY() - 100, 600,100);
			GameOver(3);
		}
	}

	////////////////END bomb//////////////////

	/**
	 * Adjusts the camera zoom to the bike's speed.
	 **/
	private void frameUpdate() {
		if (car != null) {
			final Vector2 vel = car.mBody.getLinearVelocity();
			// The zoom is tied to speed; larger zoom factors show less of the world.
			vel.scl(14.400001f);
			float zoom = vel.len() * 0.0002f;
			// The zoom eases toward (0.03 - speed term) * 100: at rest it heads to 3 and clamps to
			// 1.25, while a speed of 10 m/s gives 0.0288, a target of 0.12, which clamps to 0.75.
			zoom = camera.getZoomFactor() * 0.99f + (0.03f - zoom);
			zoom = MathUtils.bringToBounds(0.75f, 1.25f, zoom);
			camera.setZoomFactor(zoom);
		}
	}

	private void showLevelup(float pX,float pY){
		mLevelupText.clearEntityModifiers();
		// The text bounces up 100 from the checkpoint over 1.8 s, then moves below the view, from
		// y -400 to -200, out of sight.
		mLevelupText.registerEntityModifier(new SequenceEntityModifier(
				new MoveModifier(1.8f,  pX, pY,pX,pY+100, EaseElasticOut.getInstance()),
				new MoveModifier(0.1f, pX, -400, pX, -200,
				EaseStrongIn.getInstance())));
	}

	private void savePreferences() {
		// Only the best distance is stored, under "score"; commit writes it synchronously.
		SharedPreferences gamePreferences = resourcesManager.activity.getSharedPreferences(MYPREFS, 0);
		SharedPreferences.Editor gamePreferencesEditor = gamePreferences.edit();
		gamePreferencesEditor.putInt("score", mBestScore);
		gamePreferencesEditor.commit();
	}

	private void loadPreferences() {
		SharedPreferences gamePreferences = resourcesManager.activity.getSharedPreferences(MYPREFS, 0);
		// Defaults to 0 on the first run.
		mBestScore = gamePreferences.getInt("score", 0);
	}

}
