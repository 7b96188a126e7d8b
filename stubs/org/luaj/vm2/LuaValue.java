// Stand-in for luaj's LuaValue as the payment SDK bundles it (ProGuard-renamed members): one
// value, which is also a one-element argument list. Only the members the SDK's lua libraries call.
package org.luaj.vm2;

public class LuaValue extends Varargs {
    /** nil */
    public static final LuaValue o_2 = new LuaValue();
    /** no value: an empty argument list */
    public static final LuaValue r = new LuaValue() {
        public LuaValue c(int i) {
            return o_2;
        }

        public int l_() {
            return 0;
        }
    };
    private static final LuaValue TRUE = new LuaValue();
    private static final LuaValue FALSE = new LuaValue();

    public static LuaValue a(boolean b) {
        return b ? TRUE : FALSE;
    }

    /** Wraps a Java object as userdata. */
    public static LuaValue a(final Object o) {
        return new LuaValue() {
            public String b_() {
                return "userdata";
            }

            public int a_() {
                return 7;
            }

            public String toString() {
                return String.valueOf(o);
            }
        };
    }

    public static Varargs b(final LuaValue[] values) {
        return new Varargs() {
            public LuaValue c(int i) {
                return i >= 1 && i <= values.length ? values[i - 1] : o_2;
            }

            public int l_() {
                return values.length;
            }
        };
    }

    public LuaValue c(int i) {
        return i == 1 ? this : o_2;
    }

    public int l_() {
        return 1;
    }

    /** Index: values that are no table have no fields. */
    public LuaValue a(LuaValue key) {
        throw new LuaError("attempt to index a " + b_() + " value");
    }

    public void b(String key, LuaValue value) {
        throw new LuaError("attempt to index a " + b_() + " value");
    }

    public String b_() {
        return this == o_2 ? "nil" : this == TRUE || this == FALSE ? "boolean" : "value";
    }

    public int a_() {
        return this == o_2 ? 0 : this == TRUE || this == FALSE ? 1 : -1;
    }

    /** Calls this value with no arguments. */
    public LuaValue k() {
        throw new LuaError("attempt to call a " + b_() + " value");
    }

    public boolean B() {
        return false;
    }

    public boolean G() {
        return this == o_2;
    }

    public String toString() {
        return this == o_2 ? "nil" : this == TRUE ? "true" : this == FALSE ? "false" : super.toString();
    }
}
