/* Stand-in for AndEngine's ITexture: loaded or not; nothing reaches a GPU. */
package org.andengine.opengl.texture;

public interface ITexture {
	void load();

	void unload();

	boolean isLoadedToHardware();
}
