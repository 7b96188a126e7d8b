// Stand-in for luaj's LuaTable as the payment SDK bundles it: a table keyed by strings and
// integers.
package org.luaj.vm2;

import java.util.HashMap;

public class LuaTable extends LuaValue {
    private final HashMap<Object, LuaValue> entries = new HashMap<Object, LuaValue>();

    public void set(int index, LuaValue value) {
        entries.put(Integer.valueOf(index), value);
    }

    public void set(String key, LuaValue value) {
        entries.put(key, value);
    }

    public LuaValue get(LuaValue key) {
        Object k = key instanceof LuaInteger ? Integer.valueOf(((LuaInteger) key).value) : key.toString();
        LuaValue v = entries.get(k);
        return v == null ? NIL : v;
    }

    public String typename() {
        return "table";
    }

    public int type() {
        return 5;
    }
}
