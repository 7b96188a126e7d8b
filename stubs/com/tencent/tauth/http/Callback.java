// Stand-in for the QQ Connect SDK's Callback: how a request ends.
package com.tencent.tauth.http;

public interface Callback {
	void onSuccess(Object response);

	void onFail(int code, String message);

	void onCancel(int flag);
}
