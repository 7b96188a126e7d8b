// Stand-in for the payment SDK's scriptable node: a form element as lua scripts see it.
package com.alipay.android.mini.lua.scriptable;

import org.luaj.vm2.LuaValue;

public interface INodeScriptable {
    /** The attribute's value. */
    String getAttr(String name);

    /** Sets an attribute; a function value becomes the element's click handler. */
    void setAttr(String name, LuaValue value);

    /** Whether the attribute has that value. */
    boolean hasAttr(String name, String value);
}
