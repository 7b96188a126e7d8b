/*
 * WheelView calls this, with no arguments, after its current item changes.
 */
package com.melnodex.widget.timeWheel;

/**
 * 滚轮当前项改变时的监听
 */
public interface OnWheelChangedListener {
	void onChanged();
}
