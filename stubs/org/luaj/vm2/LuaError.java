// Stand-in for luaj's LuaError: an unchecked error raised by a lua call.
package org.luaj.vm2;

public class LuaError extends RuntimeException {
    public LuaError(String message) {
        super(message);
    }
}
