// Stand-in for the Xiaomi push SDK's MiPushMessage: a pushed message.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushMessage implements Serializable {
	private static final long serialVersionUID = 1L;
	private final String title;
	private final String description;
	private final String content;

	public MiPushMessage(String title, String description, String content) {
		this.title = title;
		this.description = description;
		this.content = content;
	}

	/** The message's content, the payload the app reads. */
	public String getContent() {
		return content;
	}

	/** The description shown under the title. */
	public String getDescription() {
		return description;
	}

	/** The title. */
	public String getTitle() {
		return title;
	}

	@Override
	public String toString() {
		return "MiPushMessage{title=" + title + ", description=" + description + ", content=" + content + "}";
	}
}
