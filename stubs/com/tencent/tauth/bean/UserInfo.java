// Stand-in for the QQ Connect SDK's UserInfo: a user's nickname (and picture, none here), written out as the SDK does.
package com.tencent.tauth.bean;

public class UserInfo {
	private final String nickName;

	public UserInfo(String nickName) {
		this.nickName = nickName;
	}

	@Override
	public String toString() {
		return "nickname:" + nickName + "\nicon:";
	}
}
