/*
 * Window data built on a Msp request with null arguments and a fresh response. It always reports
 * itself as a popup with type 0 and no tag.
 */
package com.alipay.android.lib.plusin.ui;

import com.alipay.android.app.net.Request;
import com.alipay.android.app.net.Response;
import com.alipay.android.lib.plusin.protocol.ProtocolType;

public class TransWindowData extends WindowData {
    protected TransWindowData() {
        super(new Request(null, null, ProtocolType.Msp), new Response());
    }

    @Override
    public final boolean isPopup() {
        return true;
    }

    @Override
    public final int getType() {
        return 0;
    }

    @Override
    public final String getTag() {
        return null;
    }
}
