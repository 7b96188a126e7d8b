// Stand-in for the payment SDK's handler of errors in lua scripts: they go to the monitor log.
package com.alipay.android.mini.lua;

import com.alipay.android.app.monitor.MonitorThread;

import org.luaj.vm2.LuaError;

public class LuaErrorHandler {
    public static void report(Throwable e) {
        MonitorThread.getInstance().report(e, "lua");
    }

    public static void handle(LuaError e) {
        report(e);
    }
}
