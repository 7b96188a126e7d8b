package com.alipay.android.mini.lua.scriptable;

/**
 * Reports no tid: isAvailable always returns false and getTid always returns null.
 */
public class TidScriptable implements ITidScriptable {

    @Override
    public final boolean isAvailable() {
        return false;
    }

    @Override
    public final String getTid() {
        return null;
    }
}
