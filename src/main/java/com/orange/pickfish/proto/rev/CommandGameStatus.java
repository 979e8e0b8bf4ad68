/*
 * Passes the boolean status of a game-status message to OperateScene.changePauseButton; a missing
 * status throws on unboxing.
 */
package com.orange.pickfish.proto.rev;

import com.orange.pickfish.scene.OperateScene;

import org.json.simple.JSONObject;

public class CommandGameStatus extends Command {

	private  OperateScene mScene;
	public CommandGameStatus(OperateScene pScene) {
		this.mScene = pScene;
	}

	public void excute(JSONObject obj) {
		boolean gamestatus = (Boolean)obj.get("status");
		mScene.changePauseButton(gamestatus);
	}

}
