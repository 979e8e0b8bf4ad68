// Stand-in for the TV-control SDK's client. The TV game is the server and is not rebuilt: this
// client records what the phone sends, and a test plays the TV's part with reply(), drop() and
// setReconnectAllowed().
package com.orange.tv.client;

import android.os.SystemClock;

import com.orange.tv.exception.ConnectException;
import com.orange.tv.model.Message;
import com.orange.tv.notification.ClientUserNotification;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TVcontrolClient {
	/** A command the phone sent: its JSON body, whether it went over UDP, and when. */
	public static class Sent {
		public final String body;
		public final boolean udp;
		public final long uptimeMillis;

		Sent(String pBody, boolean pUdp) {
			body = pBody;
			udp = pUdp;
			uptimeMillis = SystemClock.uptimeMillis();
		}
	}

	private static final List<ClientUserNotification> LISTENERS = new CopyOnWriteArrayList<ClientUserNotification>();
	private static final List<Sent> SENT = new ArrayList<Sent>();
	private static boolean connected;
	private static boolean reconnectAllowed = true;
	private static int reconnectAttempts;

	/** Opens a new session with the TV: connected, nothing sent yet. */
	public static void connect() {
		connected = true;
		reconnectAllowed = true;
		reconnectAttempts = 0;
		SENT.clear();
	}

	public static void addListener(ClientUserNotification pListener) {
		LISTENERS.add(pListener);
	}

	/** Sends over TCP. */
	public static void sendCommond(String pBody) throws ConnectException {
		send(pBody, false);
	}

	public static void sendUdpCommond(String pBody) throws ConnectException {
		send(pBody, true);
	}

	private static void send(String pBody, boolean pUdp) throws ConnectException {
		if (!connected) {
			throw new ConnectException("Not connected to the TV");
		}
		SENT.add(new Sent(pBody, pUdp));
	}

	/** Tries once to connect again; the TV side decides whether it may. */
	public static boolean reconnect() {
		reconnectAttempts++;
		connected = reconnectAllowed;
		return connected;
	}

	public static void destory() {
		connected = false;
	}

	// ------------------------------ the TV's part ------------------------------
	/** The TV sends a message body to the phone. */
	public static void reply(String pBody) {
		Message message = new Message("tv", pBody);
		for (ClientUserNotification listener : LISTENERS) {
			listener.onReceive(message);
		}
	}

	/** The connection to the TV drops. */
	public static void drop() {
		connected = false;
		for (ClientUserNotification listener : LISTENERS) {
			listener.onDorp();
		}
	}

	public static void setReconnectAllowed(boolean pAllowed) {
		reconnectAllowed = pAllowed;
	}

	public static int getReconnectAttempts() {
		return reconnectAttempts;
	}

	public static List<Sent> getSent() {
		return new ArrayList<Sent>(SENT);
	}
}
