// Stand-in for the game engine (not served by any registry): CHANGE_HEIGHT keeps the desired
// camera width and takes the height from the display's aspect ratio.
package com.orange.engine.options;

public enum PixelPerfectMode {
	CHANGE_HEIGHT
}
