// Stand-in for the Tencent Weibo SDK's WeiboAPI (its server can't be had): a post fails, or succeeds when a test sets setAnswer.
package com.tencent.weibo.sdk.android.api;

import android.content.Context;

import com.tencent.weibo.sdk.android.model.AccountModel;
import com.tencent.weibo.sdk.android.model.ModelResult;
import com.tencent.weibo.sdk.android.network.HttpCallback;

public class WeiboAPI {
	private static boolean answer;

	/** Whether the next posts succeed. */
	public static void setAnswer(boolean success) {
		answer = success;
	}

	public WeiboAPI(AccountModel account) {
	}

	public void addWeibo(Context context, String content, String format, double longitude, double latitude,
			int syncflag, int compatibleflag, HttpCallback callback, Class<?> targetClass, int resultType) {
		callback.onResult(new ModelResult(answer));
	}
}
