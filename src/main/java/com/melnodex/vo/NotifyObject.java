/*
 * Single-method callback. Implementers react in onNotify, which takes no arguments and returns
 * nothing.
 */
package com.melnodex.vo;

public interface NotifyObject {
	// 通知事件处理
	public void onNotify();
}
