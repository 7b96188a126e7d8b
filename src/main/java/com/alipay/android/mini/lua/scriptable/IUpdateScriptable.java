package com.alipay.android.mini.lua.scriptable;

/**
 * Answers whether an update is available to scripts.
 */
public interface IUpdateScriptable {
    boolean hasUpdate();
}
