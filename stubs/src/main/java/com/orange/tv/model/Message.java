// Stand-in for the TV-control SDK (the TV game is the server and is not rebuilt): a message from
// the TV.
package com.orange.tv.model;

public class Message {
	private final String mFrom;
	private final String mBody;

	public Message(String pFrom, String pBody) {
		mFrom = pFrom;
		mBody = pBody;
	}

	public String getFrom() {
		return mFrom;
	}

	public String getBody() {
		return mBody;
	}
}
