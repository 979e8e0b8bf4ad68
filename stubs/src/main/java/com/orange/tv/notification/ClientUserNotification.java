// Stand-in for the TV-control SDK (the TV game is the server and is not rebuilt): told of the
// TV's messages and of a dropped connection.
package com.orange.tv.notification;

import com.orange.tv.model.Message;

public interface ClientUserNotification {
	public void onReceive(Message msg);

	public void onDorp();
}
