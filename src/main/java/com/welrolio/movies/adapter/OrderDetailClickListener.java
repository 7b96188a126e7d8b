/*
 * Tap handler that opens the detail screen of an unpaid order. It first records an event, then
 * sends order type "2" to MovieOrderDetail and any other type to UnpaiedOrderDetailActivity.
 */
package com.welrolio.movies.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.welrolio.movies.activity.UnpaiedOrderDetailActivity;
import com.welrolio.movies.activity.movie.MovieOrderDetail;
import com.welrolio.movies.utils.RecordUtils;

final class OrderDetailClickListener implements View.OnClickListener {

	private String tradeNo, orderType;
	private UnpaiedOrderListNewAdapter adapter;
	public OrderDetailClickListener(UnpaiedOrderListNewAdapter a, String orderId, String tp) {
		this.adapter = a;
		this.tradeNo = orderId;
		this.orderType = tp;
	}
	
	@Override
	public final void onClick(View v) {
		RecordUtils.onEvent(adapter.context,"M_My_Unpay_List_To_Details");
        // The intent is started for result with request code 555, through the adapter's context
        // cast to Activity, so that context must be an Activity.
        Intent intent=new Intent();
        intent.putExtra("trade_no", tradeNo);
        if("2".equals(orderType)){//判断是不是电影
        	intent.setClass(adapter.context, MovieOrderDetail.class);
        }else{
        	// Only the non-movie screen receives the order type, under the "otype" extra.
        	intent.putExtra("otype", orderType);
    		intent.setClass(adapter.context, UnpaiedOrderDetailActivity.class);
        }
        ((Activity) adapter.context).startActivityForResult(intent, 555);
	}

}
