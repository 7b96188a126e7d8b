// Stand-in for the payment SDK's scriptable document: a form as lua scripts see it.
package com.alipay.android.mini.lua.scriptable;

import java.util.List;

public interface IDocScriptable {
    /** The form itself. */
    Object getRoot();

    /** The element with that id, or null. */
    INodeScriptable getById(String id);

    /** The elements whose attribute has that value. */
    List getByAttr(String attr, String value);
}
