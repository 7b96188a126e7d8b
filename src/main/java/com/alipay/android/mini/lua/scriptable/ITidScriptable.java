package com.alipay.android.mini.lua.scriptable;

/**
 * Reports whether a tid is available and supplies its value.
 */
public interface ITidScriptable {
	boolean isAvailable();
    String getTid();
}
