// Stand-in for the payment SDK's kinds of monitor records.
package com.alipay.android.app.monitor;

public enum MonitorEnum {
    ExcutePerFormance, AppError, Lbs, LuaPerformance, NetPerformance, Netwrok, Push, UIPerformance,
    AppCrash, LuaError, PayExit, UI, ServerDataError;

    /** The name a record's log file carries. */
    public String getValue() {
        return name();
    }
}
