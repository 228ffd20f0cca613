/* Stand-in for AndEngine's ITiledTextureRegion: a region cut into equal tiles, one tile's size. */
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
}
