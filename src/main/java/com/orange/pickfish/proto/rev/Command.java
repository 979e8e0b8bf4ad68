/*
 * Base type for handlers that each act on a received JSON object by overriding excute.
 */
package com.orange.pickfish.proto.rev;

import org.json.simple.JSONObject;

public abstract class Command {
	public abstract void excute(JSONObject object);
}
