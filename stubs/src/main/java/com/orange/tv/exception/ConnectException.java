// Stand-in for the TV-control SDK (the TV game is the server and is not rebuilt): a send while
// not connected to the TV.
package com.orange.tv.exception;

public class ConnectException extends Exception {
	public ConnectException(String pMessage) {
		super(pMessage);
	}
}
