/*
 * Callback that receives the AppApi action with either a success result or an error result.
 */
package com.welrolio.movies.core;

	public interface ApiRequestListener {
	
	void onSuccess(AppApi.Action action, Object result);

	void onError(AppApi.Action action, Object result);

}
