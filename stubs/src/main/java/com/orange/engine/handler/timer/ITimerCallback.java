// Stand-in for the game engine (not served by any registry).
package com.orange.engine.handler.timer;

public interface ITimerCallback {
	public void onTimePassed(TimerHandler pTimerHandler);
}
