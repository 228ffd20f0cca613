/*
 * Box2D contact listener for the game scene. It passes each new contact to the car first, then
 * calls the scene's bombcar when the car's roof sensor touches a body that is not the car's own
 * body or either wheel. The other three callbacks do nothing. The two public helpers match string
 * tags in either order and look up a key in two user-data maps.
 */
package com.aldator.scene;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.aldator.activity.GameActivity;

import java.util.HashMap;

public class WorldContact implements ContactListener {

    protected final GameActivity mParent;
    protected final GameScene mGame;
    public WorldContact(GameActivity pParent, GameScene game) {
        mParent = pParent;
        mGame = game;
    }

    /**
     * Order does not matter: with A="car", B="ground", expected A="ground" and expected B="car",
     * the swapped branch matches and the result is pContact.isTouching(). A null actor, or no
     * match, gives false.
     */
    public boolean isTouching(Contact pContact, String pUserActorA, String pUserActorExpectedA, String pUserActorB, String pUserActorExpectedB) {
            if((pUserActorA != null) && (pUserActorB != null)) {
                    if((pUserActorB.equals(pUserActorExpectedA) && pUserActorA.equals(pUserActorExpectedB)) || (pUserActorA.equals(pUserActorExpectedA) && pUserActorB.equals(pUserActorExpectedB))) {
                            return pContact.isTouching();
                    }
            }
            return false;
    }

    /**
     * Map A is checked first, so when both maps have the key, A's value wins; null means neither
     * map has it.
     */
    public String findUserData(HashMap<String, String> pUserDataA,HashMap<String, String> pUserDataB, String pKey) {
            if(pUserDataA.containsKey(pKey)) return pUserDataA.get(pKey);
            else if(pUserDataB.containsKey(pKey)) return pUserDataB.get(pKey);

            return null;
    }
	@Override
	public void beginContact(Contact contact) {
		     @SuppressWarnings("unchecked")
		HashMap<String,String> dataA = (HashMap<String,String>)contact.getFixtureA().getBody().getUserData();
		     @SuppressWarnings("unchecked")
		HashMap<String,String>dataB = (HashMap<String,String>)contact.getFixtureB().getBody().getUserData();

		     // The car sees every contact, including one that leads to bombcar below.
		     mGame.car.beginContact(contact);
		     // End the game when the roof sensor hits something other than the car itself
		     if ((contact.getFixtureA().getBody()==mGame.car.roofSensor || contact.getFixtureB().getBody()==mGame.car.roofSensor) 
		    		 &&(contact.getFixtureA().getBody()!=mGame.car.mBody && contact.getFixtureB().getBody()!=mGame.car.mBody)
		    		 &&(contact.getFixtureA().getBody()!=mGame.car.fWheel && contact.getFixtureB().getBody()!=mGame.car.fWheel)
		    		 &&(contact.getFixtureA().getBody()!=mGame.car.bWheel && contact.getFixtureB().getBody()!=mGame.car.bWheel)
		    		 ){
		    	   // This runs for every new contact that passes the test, so it can be called
		    	   // more than once.
		    	   mGame.bombcar();
					    		}
		
	}

	@Override
	public void endContact(Contact contact) {

	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {

	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {

	}

}
