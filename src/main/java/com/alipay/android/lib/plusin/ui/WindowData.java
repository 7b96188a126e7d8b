/*
 * Base for window payloads on top of frame data, adding shown and pending flags and a counter that
 * can only move through increment. Subclasses supply popup status, type and tag.
 */
package com.alipay.android.lib.plusin.ui;

import com.alipay.android.app.net.Request;
import com.alipay.android.app.net.Response;
import com.alipay.android.lib.plusin.protocol.FrameData;

public abstract class WindowData extends FrameData {
    private boolean shown = false;
    private boolean pending = false;
    /**
     * Starts at -1, so the first increment yields 0.
     */
    private int counter = -1;

    public WindowData(Request request, Response response) {
        super(request, response);
    }

    public final void setShown(boolean shown) {
        this.shown = shown;
    }

    public final void setPending(boolean pending) {
        this.pending = pending;
    }

    public static void prepare() {

    }

    public abstract boolean isPopup();

    public abstract int getType();

    public abstract String getTag();

    public final void increment() {
        counter++;
    }

    public final int getCounter() {
        return counter;
    }


    public final boolean isShown() {
        return shown;
    }

    public final boolean isPending() {
        return pending;
    }

}
