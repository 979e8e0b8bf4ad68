// Stand-in for the game engine (not served by any registry): the renderer's font manager. The
// stand-in draws nothing, so it holds nothing.
package com.orange.opengl.font;

public class FontManager {
}
