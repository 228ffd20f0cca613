/*
 * Stores an entity's mesh as interleaved floats, four per vertex: position x and y, then u and v.
 * u and v come from the vertex position divided by the texture region's size, so the texture tiles
 * once per region width and height.
 */
package com.aldator.base;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.DrawType;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A mesh of vertices, local to its position, each with texture coordinates from a region that
 * repeats every region width and height.
 */
public class TexturedMesh extends Entity {

	public enum DrawMode {
		TRIANGLE_FAN
	}

	public static final int VERTEX_SIZE = 4; // x, y, u, v

	private final DrawMode mDrawMode;
	private final float[] mBufferData;

	public TexturedMesh(float pX, float pY, float[] pVerticesX, float[] pVerticesY, DrawMode pDrawMode,
			ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, DrawType pDrawType) {
		super(pX, pY, 0, 0);
		mDrawMode = pDrawMode;
		// pVerticesY needs at least as many entries as pVerticesX. For a 64-wide region, a vertex
		// at x 160 gets u 2.5, two and a half repeats.
		mBufferData = new float[pVerticesX.length * VERTEX_SIZE];
		for (int i = 0; i < pVerticesX.length; i++) {
			mBufferData[i * VERTEX_SIZE] = pVerticesX[i];
			mBufferData[i * VERTEX_SIZE + 1] = pVerticesY[i];
			mBufferData[i * VERTEX_SIZE + 2] = pVerticesX[i] / pTextureRegion.getWidth();
			mBufferData[i * VERTEX_SIZE + 3] = pVerticesY[i] / pTextureRegion.getHeight();
		}
	}
}
