// Stand-in for the payment SDK's data store interface, as its DataScriptable implements it.
package com.alipay.android.mini.lua.scriptable;

import java.util.HashMap;

public interface IDataScriptable {
    Object get(String name, Object defValue);

    Object put(String name, Object value, Object defValue);

    HashMap takeAll();

    Object remove(String name, Object defValue);
}
