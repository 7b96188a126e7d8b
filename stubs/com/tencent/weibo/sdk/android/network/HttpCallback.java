// Stand-in for the Tencent Weibo SDK's HttpCallback: how an API request ends.
package com.tencent.weibo.sdk.android.network;

public interface HttpCallback {
	void onResult(Object result);
}
