// Stand-in for the game engine (not served by any registry): the renderer's texture manager. The
// stand-in draws nothing, so it holds nothing.
package com.orange.opengl.texture;

public class TextureManager {
}
