/* Stand-in for AndEngine's DrawType. */
package org.andengine.opengl.vbo;

public enum DrawType {
	/**
	 * AndEngine also has DYNAMIC and STREAM.
	 */
	STATIC
}
