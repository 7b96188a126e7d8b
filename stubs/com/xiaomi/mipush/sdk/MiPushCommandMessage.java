// Stand-in for the Xiaomi push SDK's MiPushCommandMessage (shrunk names as the app calls them): the result of a command such as register.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MiPushCommandMessage implements Serializable {
	private static final long serialVersionUID = 1L;
	private final String command;
	private final ArrayList<String> arguments;

	public MiPushCommandMessage(String command, List<String> arguments) {
		this.command = command;
		this.arguments = new ArrayList<String>(arguments);
	}

	/** The command. */
	public String a() {
		return command;
	}

	/** The command's arguments. */
	public List<String> b() {
		return arguments;
	}

	@Override
	public String toString() {
		return "MiPushCommandMessage{command=" + command + ", arguments=" + arguments + "}";
	}
}
