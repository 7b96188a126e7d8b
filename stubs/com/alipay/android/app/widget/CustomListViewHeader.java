// Stand-in for the header of the payment SDK's pull-to-refresh list: its visible height grows as
// the list is pulled, and its hint follows the state (0 normal, 1 ready, 2 refreshing).
package com.alipay.android.app.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.app.util.ResUtils;

public class CustomListViewHeader extends LinearLayout {
    private final View content;
    private final TextView hint;

    public CustomListViewHeader(Context context) {
        super(context);
        content = LayoutInflater.from(context).inflate(ResUtils.getLayoutId("msp_widget_listview_header"), null);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        hint = (TextView) content.findViewById(ResUtils.getId("xlistview_header_time"));
    }

    public final int getVisibleHeight() {
        return content.getLayoutParams().height;
    }

    public final void setVisibleHeight(int height) {
        LayoutParams params = (LayoutParams) content.getLayoutParams();
        params.height = Math.max(0, height);
        content.setLayoutParams(params);
    }

    public final void setState(int state) {
        hint.setText(ResUtils.getStringId(state == 0 ? "msp_xlistview_header_hint_normal"
                : state == 1 ? "msp_xlistview_header_hint_ready" : "msp_xlistview_header_hint_loading"));
    }
}
