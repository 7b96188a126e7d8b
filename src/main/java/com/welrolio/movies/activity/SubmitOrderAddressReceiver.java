/*
 * Receives the delivery address picked on another screen. When the broadcast carries a non-null
 * ShoppingAddress under "address", it hides the empty-address hint, shows the name, phone and full
 * address, and stores the address on the activity.
 */
package com.welrolio.movies.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welrolio.movies.entity.ShoppingAddress;

//提交订单选择配送地址界面返回数据处理器
final class SubmitOrderAddressReceiver extends BroadcastReceiver
{
    private BaseSubmitOrderActivity activity;         // 当前类引用

    SubmitOrderAddressReceiver(BaseSubmitOrderActivity activity) {this.activity = activity;}

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // 广播不为空
        if (intent != null)
        {
            // 配送地址不能为空
            ShoppingAddress deliverAddress = (ShoppingAddress) intent.getExtras().get("address");
            if (deliverAddress != null)
            {
                activity.textDeliveryInfoEmpty.setVisibility(View.GONE);
                // Name and mobile are shown joined by a comma.
                activity.textDeliveryNamePhone.setText(deliverAddress.getUsername() + "," + deliverAddress.getMobilephone());
                activity.textDeliveryAddress.setText(deliverAddress.getProvice_name() + deliverAddress.getArea_name() + deliverAddress.getAddress());
                // 赋值全局地址信息对象
                activity.shippingAddress = deliverAddress;
                // The stored address field is overwritten with getProvice_name, getArea_name and
                // getAddress joined, matching the text shown above; the received object is the one
                // changed, since shippingAddress refers to it.
                activity.shippingAddress.setAddress(deliverAddress.getProvice_name() + deliverAddress.getArea_name() + deliverAddress.getAddress());
            }
        }
    }
}
