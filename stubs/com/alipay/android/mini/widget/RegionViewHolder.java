// Stand-in for the views of one row of the payment SDK's region list.
package com.alipay.android.mini.widget;

import android.widget.LinearLayout;
import android.widget.TextView;

final class RegionViewHolder {
    LinearLayout head;
    TextView headerText;
    TextView regionName;
    TextView regionNumber;
}
