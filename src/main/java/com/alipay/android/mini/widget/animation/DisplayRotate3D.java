/*
 * Runs a 300 ms accelerating 3D rotation of a view about its own centre. When it ends, a
 * RotationEndRunnable is posted to the view, carrying the view, a reverse flag and the caller's
 * listener. rotateIn turns from 0 to 90 degrees with the flag set, and rotateOut turns from 0 to
 * -90 degrees with it cleared. Each run gets its own instance of this class as the animation
 * listener.
 */
package com.alipay.android.mini.widget.animation;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;

import unnamed.Rotate3dAnimation;
import unnamed.RotationEndRunnable;

public final class DisplayRotate3D implements Animation.AnimationListener {
    /**
     * <strong>描述</strong>动画执行完毕的回调
     *
     */
    static public interface onCompletedListener {
        public void onCompleted();
    }

    private View view;
    private boolean isReverse;
    private onCompletedListener listener;

    private DisplayRotate3D(View v, boolean isReverse, onCompletedListener listener) {
        view = v;
        this.isReverse = isReverse;
        this.listener = listener;
    }

    /** 以视图中心为轴执行3D旋转动画 */
    private static void rotate(View v, boolean isReverse, float degree, onCompletedListener listener) {
        // The axis is the view's centre in its own coordinates, so a 200 by 100 view turns about
        // (100, 50). The view must already be laid out, or the axis falls at (0, 0).
        final float centerX = v.getWidth() / 2.0f;
        final float centerY = v.getHeight() / 2.0f;
        final Rotate3dAnimation rotation = new Rotate3dAnimation(0, degree, centerX, centerY, true);
        rotation.setDuration(300);
        // Keeps the view at its end angle after the animation stops.
        rotation.setFillAfter(true);
        rotation.setInterpolator(new AccelerateInterpolator());
        rotation.setAnimationListener(new DisplayRotate3D(v, isReverse, listener));
        v.startAnimation(rotation);
    }

    public static void rotateIn(View v, onCompletedListener listener) {
        rotate(v, true, 90f, listener);
    }

    public static void rotateOut(View v, onCompletedListener listener) {
        rotate(v, false, -90f, listener);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Posted rather than run directly, so the follow-up runs after the current animation
        // callback returns.
        view.post(new RotationEndRunnable(view, isReverse, listener));
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }
}
