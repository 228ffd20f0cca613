/* Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: reads each asset's size from the
 * app's assets under the base path set; a missing asset fails here. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, Context pContext, String pAssetPath) {
		return createTiledFromAsset(pBuildableBitmapTextureAtlas, pContext, pAssetPath, 1, 1);
	}

	/**
	 * The tiled region comes back as a plain TextureRegion in this stub; AndEngine returns a
	 * TiledTextureRegion.
	 */
	public static TextureRegion createTiledFromAsset(BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, Context pContext, String pAssetPath, int pTileColumns, int pTileRows) {
		TextureRegion region = createRegion(pContext, pAssetPath, pTileColumns, pTileRows);
		pBuildableBitmapTextureAtlas.addTextureAtlasSource(region);
		return region;
	}

	public static TextureRegion createFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext, String pAssetPath, int pTextureX, int pTextureY) {
		TextureRegion region = createRegion(pContext, pAssetPath, 1, 1);
		region.setTexturePosition(pTextureX, pTextureY);
		pBitmapTextureAtlas.addTextureAtlasSource(region);
		return region;
	}

	private static TextureRegion createRegion(Context pContext, String pAssetPath, int pTileColumns, int pTileRows) {
		String path = sAssetBasePath + pAssetPath;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(path)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			// A missing asset throws in this stub; AndEngine's asset source logs the failure and
			// goes on with a zero size.
			throw new IllegalArgumentException("Failed loading Bitmap. AssetPath: " + path, e);
		}
		return new TextureRegion(path, options.outWidth, options.outHeight, pTileColumns, pTileRows);
	}
}
