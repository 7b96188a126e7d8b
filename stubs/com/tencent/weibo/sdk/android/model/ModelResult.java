// Stand-in for the Tencent Weibo SDK's ModelResult: whether an API request succeeded.
package com.tencent.weibo.sdk.android.model;

public class ModelResult {
	private final boolean success;

	public ModelResult(boolean success) {
		this.success = success;
	}

	public boolean isSuccess() {
		return success;
	}
}
