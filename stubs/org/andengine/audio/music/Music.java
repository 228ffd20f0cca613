/* Stand-in for AndEngine's Music; nothing is heard. */
package org.andengine.audio.music;

import org.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity {
}
