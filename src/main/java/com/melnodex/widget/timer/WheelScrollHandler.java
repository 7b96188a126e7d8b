/*
 * Steps the wheel's Scroller once per message and passes the position change to doScroll. It
 * re-posts the same message until the scroller finishes, then acts on the message kind.
 */
package com.melnodex.widget.timer;

import android.os.Handler;
import android.os.Message;

/*handle 消息处理*/
final class WheelScrollHandler extends Handler {

	private WheelView wheel=null;
	WheelScrollHandler(WheelView aWheel) {
		this.wheel = aWheel;
	}
	
    @Override
    public final void handleMessage(Message msg) {
        wheel.scroller.computeScrollOffset();
        int currY = wheel.scroller.getCurrY();
        // The delta is the previous Y minus the current Y, so lastScrollY 100 and currY 130 give
        // doScroll(-30).
        int delta = wheel.lastScrollY - currY;
        wheel.lastScrollY = currY;
        if (delta != 0) {
            wheel.doScroll(delta);
        }
        if (Math.abs(currY - wheel.scroller.getFinalY()) <= WheelView.MIN_DELTA_FOR_SCROLLING) {
            currY=wheel.scroller.getFinalY();
            wheel.scroller.forceFinished(true);
        }
        if (!wheel.scroller.isFinished()) {
            wheel.scrollHandler.sendEmptyMessage(msg.what);
        } else if (msg.what == WheelView.MESSAGE_SCROLL) {
        	WheelView.justify();
        } else {
        	wheel.finishScrolling();
        }
    }
}
