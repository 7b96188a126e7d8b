/*
 * Dispatches twelve window operations from Lua by the opcode set at construction. Alerts, toasts,
 * timers, submit, dismiss and exit go to the WinLib instance, while opcodes 0, 1 and 3 return
 * static WinLib results whatever the arguments.
 */
package com.alipay.android.mini.lua.extension;

import org.luaj.vm2.Varargs;
import org.luaj.vm2.lib.VarArgFunction;

final class WinFunction extends VarArgFunction {
    private WinLib winLib;

    public WinFunction(int opcode, String name, WinLib winLib) {
        this.opcode = opcode;
        this.name = name;
        this.winLib = winLib;
    }

    @Override
    public final Varargs invoke(Varargs v) {
        switch (opcode) {
            case 0:
                v.subargs(2);
                return WinLib.openNull();
            case 1:
                v.subargs(2);
                return WinLib.readSmsNull();
            case 2:
                return winLib.alert(v.subargs(2));
            case 3:
                v.subargs(2);
                return WinLib.confirmNull();
            case 4:
                v.subargs(2);
                // Dismiss and exit take no Lua arguments, and whatever the script passes is
                // dropped.
                return winLib.dismiss();
            case 5:
                v.subargs(2);
                return winLib.exit();
            case 6:
                return winLib.toast(v.subargs(2));
            case 7:
                // Opcodes 7 to 10 hand timer set and clear requests to WinLib with the arguments
                // from the second one on.
                return winLib.setTimeout(v.subargs(2));
            case 8:
                return winLib.clearInterval(v.subargs(2));
            case 9:
                return winLib.setInterval(v.subargs(2));
            case 10:
                return winLib.clearTimeout(v.subargs(2));
            case 11:
                return winLib.submit(v.subargs(2));
        }
        // Opcodes outside 0 to 11 defer to the superclass's invoke.
        return super.invoke(v);
    }
}
