/* Stand-in for AndEngine's TextureManager: nothing is drawn, so it holds nothing. */
package org.andengine.opengl.texture;

public class TextureManager {
}
