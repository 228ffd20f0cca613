/* Stand-in for AndEngine's BitmapTextureAtlas: its size and whether it is loaded; its
 * sources must lie inside it. Nothing reaches a GPU. */
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BitmapTextureAtlas implements ITexture {
	private final int mWidth, mHeight;
	private boolean mLoadedToHardware;

	public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight, TextureOptions pTextureOptions) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}

	/**
	 * Only the bounds are checked here and the source is not kept, while AndEngine's atlas keeps
	 * its sources to paint them when it loads.
	 */
	public void addTextureAtlasSource(IBitmapTextureAtlasSource pSource) {
		if (pSource.getTextureX() < 0 || pSource.getTextureY() < 0 || pSource.getTextureX() + pSource.getTextureWidth() > mWidth || pSource.getTextureY() + pSource.getTextureHeight() > mHeight) {
			throw new IllegalArgumentException("Supplied pTextureAtlasSource must not exceed bounds of Texture: " + pSource);
		}
	}

	@Override
	public void load() {
		mLoadedToHardware = true;
	}

	@Override
	public void unload() {
		mLoadedToHardware = false;
	}

	@Override
	public boolean isLoadedToHardware() {
		return mLoadedToHardware;
	}
}
