/*
 * Callback interface that receives an order id string through onUnpaiedOrderDeleteListener.
 */
package com.welrolio.movies.listener;

public interface UnpaiedOrderDeleteListener {
	public void onUnpaiedOrderDeleteListener(String orderId);
}
