/* Stand-in for AndEngine's Font: no glyph is drawn, so it keeps nothing. */
package org.andengine.opengl.font;

public class Font {
	public void load() {
	}

	public void prepareLetters(char... pCharacters) {
	}
}
