// Stand-in for luaj's Varargs as the payment SDK bundles it (ProGuard-renamed members): an
// argument list, 1-based. Only the members the SDK's lua libraries call.
package org.luaj.vm2;

public abstract class Varargs {

    /** Argument i, or nil past the end. */
    public abstract LuaValue c(int i);

    /** Number of arguments. */
    public abstract int l_();

    public LuaValue h() {
        return c(1);
    }

    /** Argument i as a string; numbers convert, anything else is an error. */
    public String t(int i) {
        LuaValue v = c(i);
        if (!(v instanceof LuaString) && !(v instanceof LuaInteger))
            throw new LuaError("bad argument #" + i + " (string expected, got " + v.b_() + ")");
        return v.toString();
    }

    /** Argument i, which must be present. */
    public LuaValue r(int i) {
        if (i > l_())
            throw new LuaError("bad argument #" + i + " (value expected)");
        return c(i);
    }

    /** Argument i as an integer. */
    public int s(int i) {
        LuaValue v = c(i);
        try {
            return v instanceof LuaInteger ? ((LuaInteger) v).value : Integer.parseInt(v.toString());
        } catch (NumberFormatException e) {
            throw new LuaError("bad argument #" + i + " (number expected, got " + v.b_() + ")");
        }
    }

    /** The arguments from start on. */
    public Varargs b_(final int start) {
        final Varargs all = this;
        return new Varargs() {
            public LuaValue c(int i) {
                return all.c(i + start - 1);
            }

            public int l_() {
                return Math.max(0, all.l_() - start + 1);
            }
        };
    }
}
