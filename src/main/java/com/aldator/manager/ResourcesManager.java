/*
 * Holds, as one shared instance, the engine, activity, camera, context and vertex buffer manager,
 * together with the texture regions and fonts the menus and game draw. prepareManager has to run
 * first, since each loader reads activity to reach the texture, font and asset managers. The
 * graphics loaders follow the same order: set the factory's asset folder, create regions against
 * an atlas, build the atlas so the images get packed, then load it. Splash, menu and game assets
 * load and unload separately, so a screen can drop textures it no longer shows.
 */
package com.aldator.manager;

import android.content.Context;
import android.graphics.Color;

import com.aldator.activity.GameActivity;
import com.aldator.activity.ShakeCamera;

import org.andengine.engine.Engine;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class ResourcesManager {

	/*****************************************************************************
	 * MENU AND GAME
	 ******************************************************************************/
	public ITextureRegion splash_region, menu_background_region, logo_region,
			mGameBackgroundRegion, mBoardMenu, mExitMenu, mRestartMenu,
			mPlayButtonRegion, mMenuText1TextureRegion,
			mMenuText2TextureRegion, mMenuText3TextureRegion,
			mwheelMenuRegion;

	public ITextureRegion carbody_region, fWheel_region, bWheel_region,
			mud_region, mark_region, grass_region, checkpoint_region,
			menu_main_region, particle_region;

	public ITiledTextureRegion soundMenuRegion;

	public Font font, bigfont;

	/**
	 * Landscape size, 800 wide by 480 high, the reverse of the GameTools constants.
	 */
	public static final int CAMERA_WIDTH = 800;
	public static final int CAMERA_HEIGHT = 480;

	// Public reference for the engine
	public Engine engine;

	// Public reference for the current activity
	public GameActivity activity;
	public ShakeCamera camera;
	public Context context;

	// Reference to vertex buffer object manager
	public VertexBufferObjectManager vbom;

	// Menu assets
	private BuildableBitmapTextureAtlas menuOtherAtlas;
	private BuildableBitmapTextureAtlas menuTextureAtlas;

	private BitmapTextureAtlas splashTextureAtlas;

	public BuildableBitmapTextureAtlas GameTextureAtlas;
	public BuildableBitmapTextureAtlas GameBackgroundTextureAtlas;
	public BuildableBitmapTextureAtlas EnemyTextureAtlas;
	public BuildableBitmapTextureAtlas GameMenuTextureAtlas;

	/*****************************************************************************
	 * SINGLETON
	 ******************************************************************************/
	private static final ResourcesManager INSTANCE = new ResourcesManager();

	/**
	 * @return an instance of the singleton
	 */
	public static ResourcesManager getInstance() {
		return INSTANCE;
	}

	/*****************************************************************************
	 * LOAD MENU
	 ******************************************************************************/
	public void loadMenuResources() {
		loadMenuGraphics();
		loadMenuAudio();
		loadMenuFonts();
	}

	/*****************************************************************************
	 * LOAD GAME
	 ******************************************************************************/
	public void loadGameResources() {
		loadNewGameGraphics();
		loadGameFonts();
	}

	private void loadMenuGraphics() {
		// The asset path is static state in the factory, so each loader resets it before creating
		// regions; a region created after another loader ran would look in that loader's folder.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
		menuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(),
				1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		menu_background_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuTextureAtlas, activity, "menu_background.png");

		menuOtherAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(),
				1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		logo_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				menuOtherAtlas, activity, "logo.png");
		mPlayButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				menuOtherAtlas, activity, "play.png");
		// Split into 2 columns and 1 row, giving two tiles, each half the image's width.
		soundMenuRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(menuOtherAtlas, activity, "menu_sound.png", 2, 1);

		mwheelMenuRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				menuOtherAtlas, activity, "wheel.png");

		// Building packs the queued images into the atlas with 1 pixel of padding around each and
		// throws if they don't fit. Both atlases share one try, so a failure in the first leaves
		// the second unbuilt and neither loaded, and the exception is only logged.
		try {
			// Load menu resources into the atlas
			this.menuTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			this.menuTextureAtlas.load();

			// Load menu resources into the atlas
			this.menuOtherAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			this.menuOtherAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}

	private void loadMenuAudio() {

	}

	private void loadMenuFonts() {
		// Fonts read from the font/ asset folder, independent of the texture factory's path.
		FontFactory.setAssetBasePath("font/");
		final ITexture mainFontTexture = new BitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Renders font.ttf at 28 points, antialiased, in yellow (255, 235, 0), into its own 1024
		// by 1024 texture.
		font = FontFactory.createFromAsset(activity.getFontManager(),
				mainFontTexture, activity.getAssets(), "font.ttf", 28f, true,
				Color.rgb(255, 235, 0));
		font.load();
		// Pre-renders these glyphs into the texture so the first text drawn with them needs no
		// glyph work; other characters are rendered when first needed.
		font.prepareLetters("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz: !+1234567890"
				.toCharArray());

		final ITexture BigFontTexture = new BitmapTextureAtlas(
				activity.getTextureManager(), 512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bigfont = FontFactory.createFromAsset(activity.getFontManager(),
				BigFontTexture, activity.getAssets(), "font.ttf", 56f, true,
				Color.rgb(255, 235, 0));
		bigfont.load();
		// The 56-point font only gets the minus sign and digits in advance, on a smaller 512 by
		// 512 texture.
		bigfont.prepareLetters("-1234567890".toCharArray());
	}

	private void loadNewGameGraphics() {
		// Game images come from gfx/main/; the background gets its own 1024 by 512 atlas.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/main/");
		GameBackgroundTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mGameBackgroundRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(GameBackgroundTextureAtlas, activity, "back.png");
		EnemyTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		GameMenuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mBoardMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				GameMenuTextureAtlas, activity, "menuboard.png");
		mExitMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				GameMenuTextureAtlas, activity, "menu_exit.png");
		mRestartMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				GameMenuTextureAtlas, activity, "menu_reset.png");
		mMenuText1TextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(GameMenuTextureAtlas, activity, "menutext1.png");
		mMenuText2TextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(GameMenuTextureAtlas, activity, "menutext2.png");
		mMenuText3TextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(GameMenuTextureAtlas, activity, "menutext3.png");

		GameTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		carbody_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameTextureAtlas, activity, "carbody.png");
		fWheel_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameTextureAtlas, activity, "rightWheel.png");
		bWheel_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameTextureAtlas, activity, "leftWheel.png");
		mud_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameTextureAtlas, activity, "dirtclod.png");
		mark_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameTextureAtlas, activity, "mark.png");
		grass_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameTextureAtlas, activity, "grass.png");
		checkpoint_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameTextureAtlas, activity, "checkpoint.png");
		menu_main_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameTextureAtlas, activity, "menu_main.png");
		particle_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameTextureAtlas, activity, "particle_point.png");

		// Grass texture with repeating wrap mode
		BitmapTextureAtlas texturedMeshT = new BitmapTextureAtlas(activity.getTextureManager(), 512, 512,
				TextureOptions.REPEATING_BILINEAR);
		// grass_region ends up pointing into this separate atlas rather than GameTextureAtlas;
		// REPEATING_BILINEAR lets texture coordinates past the edge tile the image. A plain
		// BitmapTextureAtlas isn't built, so the region is placed at 0,0 and the atlas is loaded
		// right away, outside the try.
		grass_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texturedMeshT, activity, "grass.png", 0, 0);
		texturedMeshT.load();

		try
		{
			// Load game resources into the atlases
			this.GameBackgroundTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));
			this.EnemyTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			this.GameMenuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			this.GameTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));

			this.GameBackgroundTextureAtlas.load();
			this.EnemyTextureAtlas.load();
			this.GameMenuTextureAtlas.load();
			this.GameTextureAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}

	private void loadGameFonts() {

	}

	/*****************************************************************************
	 * LOAD SPLASH SCREEN
	 ******************************************************************************/
	public void loadSplashScreen() {
		// The splash atlas is a plain 256 by 256 atlas, so the image is placed by hand at 0,0 and
		// loaded at once.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity, "splash.png", 0, 0);
		splashTextureAtlas.load();
	}

	/**
	 * Needs loadSplashScreen to have run, else splashTextureAtlas is null; splash_region stays
	 * null afterwards until the splash is loaded again.
	 */
	public void unloadSplashScreen() {
		splashTextureAtlas.unload();
		splash_region = null;
	}

	public void unloadGameTextures() {
		// Needs loadGameResources to have run first, since these four atlases are created there.
		GameBackgroundTextureAtlas.unload();
		EnemyTextureAtlas.unload();
		GameMenuTextureAtlas.unload();
		GameTextureAtlas.unload();
		// System.gc only asks the VM to collect; it may not run at once.
		System.gc();
	}

	public void unloadMenuTextures() {
		// Only the background atlas is unloaded; menuOtherAtlas and the fonts stay in memory.
		menuTextureAtlas.unload();
	}

	public void loadMenuTextures() {
		// Reloads the atlas already built by loadMenuGraphics without rebuilding it, so
		// loadMenuResources must have run once.
		menuTextureAtlas.load();
	}

	/**
	 * Call this method to initialize ResourcesManager.
	 */
	public static void prepareManager(Engine engine, GameActivity activity,
			ShakeCamera camera, Context context, VertexBufferObjectManager vbom) {
		// Must run before any loader and before SFXManager is first used, because both read these
		// fields.
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
		getInstance().context = context;
	}

}
