package com.alipay.android.mini.lua.scriptable;

/**
 * Always reports that no update is available.
 */
public class UpdateScriptable implements IUpdateScriptable {

    @Override
    public final boolean hasUpdate() {
        return false;
    }

}
