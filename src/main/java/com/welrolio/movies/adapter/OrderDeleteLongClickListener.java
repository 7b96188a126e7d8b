/*
 * Long-press handler for an unpaid order. It records a delete event through RecordUtils, then asks
 * the adapter's delete callback to remove the order at the bound position.
 */
package com.welrolio.movies.adapter;

import android.view.View;

import com.welrolio.movies.utils.RecordUtils;

final class OrderDeleteLongClickListener implements View.OnLongClickListener {

	private UnpaiedOrderListNewAdapter adapter;
	private int position;
	private String tradeNo, orderType;
	
	public OrderDeleteLongClickListener(UnpaiedOrderListNewAdapter a, int p, String oid, String tp) {
		this.adapter = a;
		this.position = p;
		this.tradeNo = oid;
		this.orderType = tp;
	}

	@Override
	public final boolean onLongClick(View v) {
		RecordUtils.onEvent(adapter.context,"M_My_Unpay_List_Del");
		adapter.delCallBack.delOrder(position, tradeNo, orderType);
		// Returning false leaves the long press unconsumed, so the view may still receive a normal
		// click afterwards.
		return false;
	}

}
