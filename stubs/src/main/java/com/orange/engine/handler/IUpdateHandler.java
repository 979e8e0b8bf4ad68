// Stand-in for the game engine (not served by any registry): called on every game-loop step.
package com.orange.engine.handler;

public interface IUpdateHandler {
	public void onUpdate(float pSecondsElapsed);
}
