// Stand-in for the payment SDK's end of a turn: the view is set straight and the listener told.
package unnamed;

import android.view.View;

import com.alipay.android.mini.widget.animation.DisplayRotate3D;

public class RotationEndRunnable implements Runnable {
    private final View view;
    private final boolean reverse;
    private final DisplayRotate3D.onCompletedListener listener;

    public RotationEndRunnable(View view, boolean reverse, DisplayRotate3D.onCompletedListener listener) {
        this.view = view;
        this.reverse = reverse;
        this.listener = listener;
    }

    @Override
    public void run() {
        view.clearAnimation();
        if (listener != null)
            listener.onCompleted();
    }
}
