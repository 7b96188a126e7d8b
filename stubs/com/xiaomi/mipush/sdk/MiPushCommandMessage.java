// Stand-in for the Xiaomi push SDK's MiPushCommandMessage: the result of a command such as register.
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
	public String getCommand() {
		return command;
	}

	/** The command's arguments. */
	public List<String> getCommandArguments() {
		return arguments;
	}

	@Override
	public String toString() {
		return "MiPushCommandMessage{command=" + command + ", arguments=" + arguments + "}";
	}
}
