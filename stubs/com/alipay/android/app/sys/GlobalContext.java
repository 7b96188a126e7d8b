// Stand-in for the payment SDK's GlobalContext: the application context and settings the SDK
// shares, set up by init.
package com.alipay.android.app.sys;

import android.content.Context;

import com.alipay.android.app.helper.MspConfig;

import java.io.File;

public class GlobalContext {
    private static GlobalContext instance;
    private Context context;
    private MspConfig config;
    private int slot;

    public static synchronized GlobalContext getInstance() {
        if (instance == null)
            instance = new GlobalContext();
        return instance;
    }

    public final void init(Context context, MspConfig config) {
        this.context = context.getApplicationContext();
        this.config = config;
    }

    public final Context getContext() {
        return context;
    }

    public final MspConfig getConfig() {
        return config;
    }

    /** The SIM slot the order asked for. */
    public final void setSlot(int slot) {
        this.slot = slot;
    }

    public final int getSmsSubscription() {
        return slot;
    }

    public final LogConfig getLogConfig() {
        return new LogConfig();
    }

    /** The key the SDK encrypts its requests with; the stand-in server shares it. */
    public static String getEncryptKey() {
        return "msp-standin-key-0123456789";
    }

    /** Where monitor logs are kept, one folder a day. */
    public final class LogConfig {
        public final String getLogDir() {
            return context.getFilesDir().getAbsolutePath() + File.separator + "msp_logs";
        }

        public final long getMaxSize() {
            return 1048576;
        }
    }
}
