// Stand-in for the game engine (not served by any registry): extras handed to a new scene.
package com.orange.content;

public class SceneBundle {
}
