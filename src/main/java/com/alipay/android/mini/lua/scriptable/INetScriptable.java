package com.alipay.android.mini.lua.scriptable;

/**
 * Start and stop hooks for network activity driven from scripts.
 */
public interface INetScriptable {
	void start();
	void stop();
}
