/*
 * Declares the configuration the client reads: connection and read timeouts, retry count, identity
 * values, version and platform data, feature flags, protocol type and locale. It also has a hook
 * to format TID info and a setter for the session id.
 */
package com.alipay.android.app;

import com.alipay.android.app.tid.TidInfo;
import com.alipay.android.lib.plusin.protocol.ProtocolType;

public interface IAppConfig {

    int getConnectTimeout();

    int getReadTimeout();

    String getProductName();

    String getChannel();

    String getPackageName();

    String getUserId();

    String getDeviceId();

    int getRetryCount();

    String getClientKey();

    int getVersionCode();

    String getVersionName();

    int getPlatformId();

    boolean isSecureEnabled();

    boolean isCacheEnabled();

    boolean isSandbox();

    boolean isLoginRequired();

    void setDebugMode(boolean mode);

    ProtocolType getProtocolType();

    String getLocale();

    public String formatTidInfo(TidInfo tidInfo);

    public void setSessionId(String session);
}
