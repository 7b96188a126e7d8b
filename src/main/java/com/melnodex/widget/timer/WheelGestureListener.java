/*
 * Turns detector gesture callbacks into wheel scrolling through the wheel's package-visible
 * scroller, offset and scrolling flag. A drag sets the scrolling flag, notifies listeners once and
 * calls doScroll. A fling starts the Scroller and the handler's step loop. A touch-down during a
 * scroll halts both.
 */
package com.melnodex.widget.timer;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Wheel scrolled listener
 */
final class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {

	private WheelView wheel = null;
	
	WheelGestureListener(WheelView aWheel) {
		this.wheel = aWheel;
	}
	
    @Override
    public final boolean onDown(MotionEvent e) {
        if (wheel.scrolling) {
            wheel.scroller.forceFinished(true);
            
            //移除无用的消息
            wheel.stopScrollMessages();
            
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // 减速
    	wheel.lastScrollY = WheelView.getCurrentItem() * wheel.getItemHeight() + wheel.scrollOffset;
        int maxY = WheelView.getAdapter().getItemsCount() * wheel.getItemHeight();
        // The fling starts at the absolute position item times height plus offset and is bounded
        // from 0 to maxY. The (int) cast binds before the division by 2, so a velocityY of 1000.7
        // gives -1000 / 2 = -500.
        wheel.scroller.fling(0, wheel.lastScrollY, 0, (int) -velocityY / 2, 0, 0, 0, maxY);
        
        //先移除在发送消息进行处理
        wheel.stopScrollMessages();
        wheel.scrollHandler.sendEmptyMessage(WheelView.MESSAGE_SCROLL);
        return true;
    }
    
    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (!wheel.scrolling) {
        	
            // The flag is set before listeners are notified, so later scroll events in the same
            // drag skip the notification.
            wheel.scrolling = true;
            
            //通知用户滚动开始
            for (OnWheelScrollListener listener : wheel.scrollListeners){
                listener.onScrollingStarted();
            }
            
        }

        wheel.doScroll((int) -distanceY);
        return true;
    }
}
