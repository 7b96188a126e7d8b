package com.alipay.android.mini.lua.scriptable;

/**
 * Both network hooks are empty, so start and stop do nothing.
 */
public class NetScriptable implements INetScriptable {
    @Override
    public final void start() {
    }

    @Override
    public final void stop() {
    }
}
