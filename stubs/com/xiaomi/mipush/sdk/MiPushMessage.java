// Stand-in for the Xiaomi push SDK's MiPushMessage (shrunk names as the app calls them): a pushed message.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushMessage implements Serializable {
	private static final long serialVersionUID = 1L;
	private final String title;
	private final String content;
	private final String aliasOrTopic;

	public MiPushMessage(String title, String content, String aliasOrTopic) {
		this.title = title;
		this.content = content;
		this.aliasOrTopic = aliasOrTopic;
	}

	/** The alias or topic. */
	public String c() {
		return aliasOrTopic;
	}

	/** The content. */
	public String g() {
		return content;
	}

	/** The title. */
	public String h() {
		return title;
	}

	@Override
	public String toString() {
		return "MiPushMessage{title=" + title + ", content=" + content + ", aliasOrTopic=" + aliasOrTopic + "}";
	}
}
