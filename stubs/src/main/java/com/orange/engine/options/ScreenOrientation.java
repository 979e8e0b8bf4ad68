// Stand-in for the game engine (not served by any registry).
package com.orange.engine.options;

public enum ScreenOrientation {
	LANDSCAPE_FIXED
}
