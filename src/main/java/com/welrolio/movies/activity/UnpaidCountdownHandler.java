/*
 * Runs a one-second countdown for unpaid orders. A message with what 1 lowers each order's
 * remaining time by one and refreshes the adapter. As soon as an order has run out, the list is
 * cleared and AppApi.getOrderList requests it again with "0", "1" and "20". The next tick is
 * posted through activity.handler only if some order was counted down. Other message codes only
 * reach super.
 */
package com.welrolio.movies.activity;

import android.os.Handler;
import android.os.Message;

import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.entity.OrderItem;

final class UnpaidCountdownHandler extends Handler
{

	private UnpaiedOrderListActivity activity;

	UnpaidCountdownHandler(UnpaiedOrderListActivity unpaiedOrderListActivity)
	{
		activity = unpaiedOrderListActivity;
	}

	public final void handleMessage(Message message)
	{
		switch (message.what)
		{
		case 1:
		{
			// Count every order down by one second; reload the list once one has expired
			boolean flag = false;
			// Clearing the list sets its size to 0, which ends this loop. With times {3, 0}, the
			// first becomes 2 and the second triggers the reload.
			for (int i = 0; i < activity.orderItems.size(); i++)
			{
				OrderItem orderitem = activity.orderItems.get(i);
				long timeLeft = orderitem.getTimeLeft();
				// Any order below 1 second, including a negative time, counts as expired.
				if (timeLeft < 1L)
				{
					activity.orderItems.clear();
					AppApi.getOrderList(activity, activity, "0", "1", "20");
				} else
				{
					orderitem.setTimeLeft(timeLeft - 1L);
					activity.orderItems.set(i, orderitem);
					activity.adapter.notifyDataSetChanged();
					flag = true;
				}
			}
			// An empty list leaves flag false, so no further tick is posted and the countdown
			// stops.
			if (flag)
			{
				Message nextTick = activity.handler.obtainMessage(1);
				activity.handler.sendMessageDelayed(nextTick, 1000L);
			}
			break;
		}
		default:
			break;
		}
		super.handleMessage(message);
	}
}
