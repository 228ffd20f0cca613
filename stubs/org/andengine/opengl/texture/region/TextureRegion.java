/* Stand-in for AndEngine's TextureRegion and TiledTextureRegion: an asset's place in its atlas;
 * its width and height are one tile's. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class TextureRegion implements ITiledTextureRegion, IBitmapTextureAtlasSource {
	private final String mAssetPath;
	private final int mTextureWidth, mTextureHeight, mTileColumns, mTileRows;
	private int mTextureX, mTextureY;

	public TextureRegion(String pAssetPath, int pTextureWidth, int pTextureHeight, int pTileColumns, int pTileRows) {
		mAssetPath = pAssetPath;
		mTextureWidth = pTextureWidth;
		mTextureHeight = pTextureHeight;
		mTileColumns = pTileColumns;
		mTileRows = pTileRows;
	}

	@Override
	public float getWidth() {
		return mTextureWidth / (float) mTileColumns;
	}

	@Override
	public float getHeight() {
		return mTextureHeight / (float) mTileRows;
	}

	@Override
	public int getTextureX() {
		return mTextureX;
	}

	@Override
	public int getTextureY() {
		return mTextureY;
	}

	@Override
	public void setTexturePosition(int pTextureX, int pTextureY) {
		mTextureX = pTextureX;
		mTextureY = pTextureY;
	}

	@Override
	public int getTextureWidth() {
		return mTextureWidth;
	}

	@Override
	public int getTextureHeight() {
		return mTextureHeight;
	}

	@Override
	public String toString() {
		return mAssetPath;
	}
}
