// Stand-in for the Tencent Weibo SDK's OnAuthListener: how a sign-in ends.
package com.tencent.weibo.sdk.android.component.sso;

public interface OnAuthListener {
	void onAuthPassed(String name, String accessToken);

	void onAuthFail(int result, String error);
}
