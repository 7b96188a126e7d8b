// Stand-in for the payment SDK's window data of a form that the payment server sent.
package com.alipay.android.mini.window;

import com.alipay.android.app.net.Request;
import com.alipay.android.app.net.Response;
import com.alipay.android.lib.plusin.protocol.ProtocolType;
import com.alipay.android.lib.plusin.ui.WindowData;

import org.json.JSONObject;

public final class FormWindowData extends WindowData {
    final JSONObject form;

    public FormWindowData(JSONObject form) {
        super(new Request(null, null, ProtocolType.Msp), new Response());
        this.form = form;
    }

    @Override
    public boolean isPopup() {
        return form.optBoolean("popup");
    }

    /** How the window adds the form: 0 shows it, see MiniPayActivity.addForm. */
    @Override
    public int getType() {
        return form.optInt("type");
    }

    @Override
    public String getTag() {
        return form.optString("name");
    }
}
