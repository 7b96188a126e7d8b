/*
 * Callback interface that receives an int position through onDeleteListener.
 */
package com.welrolio.movies.listener;

public interface RecentViewDeleteListener {
	public void onDeleteListener(int position);
}
