// Stand-in for luaj's LuaString as the payment SDK bundles it.
package org.luaj.vm2;

public class LuaString extends LuaValue {
    private final String value;

    private LuaString(String value) {
        this.value = value;
    }

    public static LuaString valueOf(String value) {
        return new LuaString(value);
    }

    public String typename() {
        return "string";
    }

    public int type() {
        return 4;
    }

    public String toString() {
        return value;
    }
}
