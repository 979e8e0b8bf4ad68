// Stand-in for the game engine (not served by any registry): the renderer's buffer manager. The
// stand-in draws nothing, so it holds nothing.
package com.orange.opengl.vbo;

public class VertexBufferObjectManager {
}
