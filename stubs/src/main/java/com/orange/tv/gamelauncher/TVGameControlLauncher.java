// Stand-in for the TV-control SDK's launcher activity (the TV game is the server and is not
// rebuilt): opens the session with the TV, then starts the game.
package com.orange.tv.gamelauncher;

import android.os.Bundle;

import com.orange.tv.client.TVcontrolClient;
import com.orange.ui.activity.GameActivity;

public abstract class TVGameControlLauncher extends GameActivity {
	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		TVcontrolClient.connect();
		super.onCreate(pSavedInstanceState);
	}
}
