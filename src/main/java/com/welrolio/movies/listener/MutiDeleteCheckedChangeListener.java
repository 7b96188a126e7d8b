/*
 * Callback interface whose single no-argument method is onMutiCheckedChangeListener.
 */
package com.welrolio.movies.listener;

public interface MutiDeleteCheckedChangeListener {
	public void onMutiCheckedChangeListener();
}
