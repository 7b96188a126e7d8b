/*
 * Tap handler for an unpaid order's pay control. It records an event and stores the trade number
 * on the adapter. Movie orders (type "2") go to the order callback; other types build a goods id
 * string for checkBuy.
 */
package com.welrolio.movies.adapter;

import android.view.View;

import com.welrolio.movies.entity.OrderItem;
import com.welrolio.movies.entity.SubTrade;
import com.welrolio.movies.utils.RecordUtils;

final class OrderPayClickListener implements View.OnClickListener {

	private UnpaiedOrderListNewAdapter adapter;
	private String tradeNo, orderType;
	private OrderItem item;

	public OrderPayClickListener(UnpaiedOrderListNewAdapter a, OrderItem i, String orderId, String tp) {
		this.adapter = a;
		this.item = i;
		this.tradeNo = orderId;
		this.orderType = tp;
	}

	@Override
	public final void onClick(View view) {
		RecordUtils.onEvent(adapter.context,"M_My_Unpay_List_To_Pay");
		adapter.tradeNo = tradeNo;
		if("2".equals(orderType)){//判断是不是电影
			adapter.orderCallBack.getOrder(tradeNo);
        }else{
	        String sid 	 = null;
			if (null != item) {
				// When sub trades exist, their ids are joined with commas in list order, so goods
				// 11 and 12 give "11,12". Without sub trades, the item's own id is used. A null
				// item leaves sid null.
				if (null != item.getSub_trade() && item.getSub_trade().size() > 0) {
					for (SubTrade subTrade : item.getSub_trade()) {
						if (sid == null) {
							sid = subTrade.getGoods_id();
						} else {
							sid += "," + subTrade.getGoods_id();
						}
					}
				} else {
					sid = item.getGoods_id();
				}
			}
	        UnpaiedOrderListNewAdapter.checkBuy(adapter, sid);
        }
    }
	
}
