package com.melnodex.widget.timeWheel;

/**
 * 点击滚轮上某一项时的监听
 */
public interface OnWheelClickedListener {
	/**
	 * @param wheel 被点击的滚轮
	 * @param itemIndex 被点击的项
	 */
	void onItemClicked(WheelView wheel, int itemIndex);
}
