/* Stand-in for AndEngine's TextureRegion and TiledTextureRegion: an asset's place in its atlas;
 * its width and height are one tile's. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class TextureRegion implements ITiledTextureRegion, IBitmapTextureAtlasSource {
	private final String mAssetPath;
	private final int mTextureWidth, mTextureHeight, mTileColumns, mTileRows;
	private int mTextureX, mTextureY;

	public TextureRegion(final String pAssetPath, final int pTextureWidth, final int pTextureHeight, final int pTileColumns, final int pTileRows) {
		this.mAssetPath = pAssetPath;
		this.mTextureWidth = pTextureWidth;
		this.mTextureHeight = pTextureHeight;
		this.mTileColumns = pTileColumns;
		this.mTileRows = pTileRows;
	}

	@Override
	public float getWidth() {
		return this.mTextureWidth / (float) this.mTileColumns;
	}

	@Override
	public float getHeight() {
		return this.mTextureHeight / (float) this.mTileRows;
	}

	@Override
	public int getTileCount() {
		return this.mTileColumns * this.mTileRows;
	}

	@Override
	public int getTextureX() {
		return this.mTextureX;
	}

	@Override
	public int getTextureY() {
		return this.mTextureY;
	}

	@Override
	public void setTexturePosition(final int pTextureX, final int pTextureY) {
		this.mTextureX = pTextureX;
		this.mTextureY = pTextureY;
	}

	@Override
	public int getTextureWidth() {
		return this.mTextureWidth;
	}

	@Override
	public int getTextureHeight() {
		return this.mTextureHeight;
	}

	@Override
	public String toString() {
		return this.mAssetPath;
	}
}
