/*
 * Builds the main menu scene: it shows banner ads, loads saved settings, then lays out a
 * background, a sound toggle, a logo with a spinning wheel and a bobbing play button, and puts an
 * ad board on the HUD. Touches go through registered touch areas: the sound sprite flips music and
 * sound together, and the play button loads the game scene and an interstitial ad. The back key
 * shows the ad board. disposeScene takes down everything createScene registered.
 */
package com.aldator.scene;

import com.aldator.base.BaseScene;
import com.aldator.base.GameData;
import com.aldator.manager.ResourcesManager;
import com.aldator.manager.SFXManager;
import com.aldator.manager.SceneManager;
import com.aldator.tiledmap.ADboard;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.ease.EaseSineInOut;

public class MainMenuScene extends BaseScene implements IOnSceneTouchListener{
	
	private HUD hud;
    private ADboard mADboard;
	public Sprite playbutton, logo,wheel;
	public AnimatedSprite soundMenu;
	
	@Override
	public void createScene()
	{
		ResourcesManager.getInstance().activity.showBannerAds();
		// Settings are loaded here, before the sound sprite below reads the saved music switch.
		GameData.getInstance().init(ResourcesManager.getInstance().context);
		createBackground();

		// Tile 0 means sound on and tile 1 means muted, so the tile index itself holds the toggle
		// state. Only touch-up events act, so one tap flips the state once.
		soundMenu = new AnimatedSprite( 0, 0, ResourcesManager.getInstance().soundMenuRegion, vbom){
			@Override
            public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,
                    final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionUp()){
					if(this.getCurrentTileIndex()==0){
						this.setCurrentTileIndex(1);	
						// Music is paused before the mute flags are set; on unmute the flags are
						// cleared before playMusic, so playback is not blocked by the flag.
						SFXManager.pauseMusic();
						SFXManager.setSoundMuted(true);
						SFXManager.setMusicMuted(true);
					}else{
						this.setCurrentTileIndex(0);
						SFXManager.setSoundMuted(false);
						SFXManager.setMusicMuted(false);
						SFXManager.playMusic();
					}
				}
				return true;
			}
			
		};
		// AndEngine places sprites by their centre with y pointing up, so half the width and
		// CAMERA_HEIGHT minus half the height puts the sprite in the top-left corner.
		soundMenu.setPosition(soundMenu.getWidth() * 0.5f, ResourcesManager.CAMERA_HEIGHT - soundMenu.getHeight() * 0.5f);
		registerTouchArea(soundMenu);
		attachChild(soundMenu);
		
		// Restores the saved state: a switched-off music setting shows the muted tile and pauses
		// music.
		if(!GameData.getInstance().getmMusicSwitch()){
			soundMenu.setCurrentTileIndex(1);
			SFXManager.pauseMusic();
		}else{
			soundMenu.setCurrentTileIndex(0);
		}
		
		
		logo = new Sprite(400, 360,ResourcesManager.getInstance().logo_region, vbom);
		logo.setZIndex(9);
		attachChild(logo);
		// Re-sorts children so the logo's z-index of 9 draws it above the background, which keeps
		// the default of 0.
		this.sortChildren();
		
		wheel = new Sprite(575, 69,ResourcesManager.getInstance().mwheelMenuRegion, vbom);
		// One full 0 to 360 degree turn per second, repeated with no end.
		wheel.registerEntityModifier(new LoopEntityModifier(new RotationModifier(1, 0, 360)));
		// Attached to the logo, so (575, 69) is in the logo's local coordinates and the wheel
		// moves with it.
		logo.attachChild(wheel);
		
		playbutton = new Sprite(400, ResourcesManager.CAMERA_HEIGHT*0.35f, ResourcesManager.getInstance().mPlayButtonRegion, vbom){
			@Override
			 public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,
	                    final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionUp()){
					//Nhac click
					SFXManager.playClick(1, 1);
					//Chuyen scene
					SceneManager.getInstance().loadGameScene(engine);
					//Quang cao
					ResourcesManager.getInstance().activity.loadInterstitialAds();
                     
				}
                
                return true;
			}
			
		};
		// The start position is read once here, so the button eases 40 units left over 1.5 s and
		// back over 1.5 s, a 3 s cycle.
		playbutton.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(
						new MoveModifier(1.5f,playbutton.getX(),playbutton.getY(), playbutton.getX()-40,playbutton.getY(),EaseSineInOut.getInstance()),
						new MoveModifier(1.5f,playbutton.getX()-40,playbutton.getY(), playbutton.getX(),playbutton.getY(),EaseSineInOut.getInstance())
						)));
		playbutton.setZIndex(9);
		registerTouchArea(playbutton);
		attachChild(playbutton);
		

		createHUD();
	}
	
	private void createHUD() {
        hud = new HUD();

        // Setup AD board

        mADboard = new ADboard(0, 0, ResourcesManager.CAMERA_WIDTH, 128, vbom);
        // A y of CAMERA_HEIGHT plus half the board height puts the 128-high board just above the
        // top edge, out of view, until show() is called.
        mADboard.setPosition(400, ResourcesManager.CAMERA_HEIGHT+mADboard.getHeight()*0.5f);
        mADboard.init(hud);
        hud.attachChild(mADboard);
        
        ResourcesManager.getInstance().camera.setHUD(hud);
    }
	
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		
		// Returning false leaves the touch unhandled here; the touch areas do the work.
		return false;
	}
	@Override
    public void onBackKeyPressed()
    {
        mADboard.show();
    }

	
	 @Override
	    public SceneManager.SceneType getSceneType() {
	        return SceneManager.SceneType.SCENE_MENU;
	    }

	    @Override
	    public void disposeScene() {
	        // Children, modifiers, update handlers and touch areas are cleared before dispose()
	        // releases the scene.
	        detachChildren();
	        clearEntityModifiers();
	        clearUpdateHandlers();
	        clearTouchAreas();
	        dispose();
	        System.gc();
	    }
	    private void createBackground()
	    {
	    	attachChild(new Sprite(400, 240, resourcesManager.menu_background_region, vbom));
	    }

}
