// Stand-in for the payment SDK's lua executor of a form's script: the SDK's lua libraries (doc,
// win, data, phone, tid, net, update, alipay) over the form, and a plain stand-in of the lua
// engine that runs statements of calls, such as doc:getById("a"):attr("value"), with names,
// strings and integers as arguments.
package com.alipay.android.mini.lua;

import com.alipay.android.app.sys.IDispose;
import com.alipay.android.lib.plusin.script.IScriptExcutor;
import com.alipay.android.mini.lua.extension.AlipayLib;
import com.alipay.android.mini.lua.extension.DataLib;
import com.alipay.android.mini.lua.extension.DocLib;
import com.alipay.android.mini.lua.extension.NetLib;
import com.alipay.android.mini.lua.extension.PhoneLib;
import com.alipay.android.mini.lua.extension.TidLib;
import com.alipay.android.mini.lua.extension.UpdateLib;
import com.alipay.android.mini.lua.extension.WinLib;
import com.alipay.android.mini.lua.scriptable.DataScriptable;
import com.alipay.android.mini.lua.scriptable.NetScriptable;
import com.alipay.android.mini.lua.scriptable.PhoneScriptable;
import com.alipay.android.mini.lua.scriptable.TidScriptable;
import com.alipay.android.mini.lua.scriptable.UpdateScriptable;
import com.alipay.android.mini.window.AbstractUIForm;

import java.util.ArrayList;
import java.util.List;

import org.luaj.vm2.LuaError;
import org.luaj.vm2.LuaFunction;
import org.luaj.vm2.LuaInteger;
import org.luaj.vm2.LuaString;
import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.lib.TwoArgFunction;

public class LuaScriptExcutor implements IScriptExcutor {
    private final LuaTable env = new LuaTable();
    private final TwoArgFunction[] libs;
    private final String script;
    private int pos;

    public LuaScriptExcutor(AbstractUIForm form, String script) {
        this.script = script;
        libs = new TwoArgFunction[] {new DocLib(form), new WinLib(form), new DataLib(new DataScriptable()),
                new PhoneLib(new PhoneScriptable()), new TidLib(new TidScriptable()), new NetLib(new NetScriptable()),
                new UpdateLib(new UpdateScriptable()), new AlipayLib()};
        for (TwoArgFunction lib : libs)
            lib.call(LuaValue.NIL, env);
    }

    /**
     * Runs each statement as a chain of names, strings, integers, field reads, calls and method
     * calls, with an optional ';' between statements; unlike Lua, other syntax such as an
     * assignment or a comment stops the run with a LuaError.
     */
    @Override
    public void execute() {
        pos = 0;
        try {
            while (skip() < script.length()) {
                expression();
                if (skip() < script.length() && script.charAt(pos) == ';')
                    pos++;
            }
        } catch (LuaError e) {
            LuaErrorHandler.handle(e);
        }
    }

    @Override
    public void dispose() {
        for (TwoArgFunction lib : libs)
            ((IDispose) lib).dispose();
    }

    private int skip() {
        while (pos < script.length() && Character.isWhitespace(script.charAt(pos)))
            pos++;
        return pos;
    }

    private boolean accept(char c) {
        if (skip() < script.length() && script.charAt(pos) == c) {
            pos++;
            return true;
        }
        return false;
    }

    private String name() {
        int start = skip();
        while (pos < script.length() && (Character.isLetterOrDigit(script.charAt(pos)) || script.charAt(pos) == '_'))
            pos++;
        if (start == pos)
            throw new LuaError("name expected at " + start);
        return script.substring(start, pos);
    }

    private LuaValue primary() {
        char c = script.charAt(skip());
        // A string ends at the next matching quote; unlike Lua, a backslash escapes nothing here,
        // so \n stays as two characters and \" ends the string.
        if (c == '"' || c == '\'') {
            int end = script.indexOf(c, pos + 1);
            if (end < 0)
                throw new LuaError("unfinished string at " + pos);
            String text = script.substring(pos + 1, end);
            pos = end + 1;
            return LuaString.valueOf(text);
        }
        String name = name();
        // Only decimal integers count as numbers here; unlike Lua, 1.5 and 0x10 are not read as
        // number values.
        if (Character.isDigit(c))
            return LuaInteger.valueOf(Integer.parseInt(name));
        if ("nil".equals(name))
            return LuaValue.NIL;
        if ("true".equals(name) || "false".equals(name))
            return LuaValue.valueOf("true".equals(name));
        return env.get(LuaString.valueOf(name));
    }

    private LuaValue call(LuaValue function, LuaValue self) {
        if (!(function instanceof LuaFunction))
            throw new LuaError("attempt to call a " + function.typename() + " value");
        List<LuaValue> args = new ArrayList<LuaValue>();
        if (self != null)
            args.add(self);
        if (!accept(')')) {
            do {
                args.add(expression());
            } while (accept(','));
            if (!accept(')'))
                throw new LuaError("')' expected at " + pos);
        }
        Varargs result = ((LuaFunction) function).invoke(LuaValue.varargsOf(args.toArray(new LuaValue[args.size()])));
        return result == null ? LuaValue.NIL : result.arg1();
    }

    /** A name, string or number, then its fields, calls and method calls. */
    private LuaValue expression() {
        LuaValue value = primary();
        while (true) {
            if (accept('.')) {
                value = value.get(LuaString.valueOf(name()));
            } else if (accept(':')) {
                LuaValue method = value.get(LuaString.valueOf(name()));
                if (!accept('('))
                    throw new LuaError("'(' expected at " + pos);
                value = call(method, value);
            } else if (accept('(')) {
                value = call(value, null);
            } else {
                return value;
            }
        }
    }
}
