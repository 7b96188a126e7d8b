/*
 * Puts a loaded drawable or resource id onto the button view as its background. The prepare and
 * failure callbacks do nothing, so the old background stays.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.alipay.android.app.widget.BaseTarget;
import com.alipay.android.mini.uielement.UIButton;

/**
 * Load target that sets the result as the background of UIButton.getButton(button).
 */
public class ButtonBackgroundTarget extends BaseTarget {
    private UIButton button;

    public ButtonBackgroundTarget(UIButton button) {
        super();
        this.button = button;
    }

    @Override
    public void onBitmapFailed(Drawable arg0) {
    }

    @Override
    public void onPrepareLoad(Drawable arg0) {
    }

    /**
     * There is no null check on getButton here, so the button view must exist when a load
     * finishes.
     */
    @Override
    public void onSuccess(Drawable drawable) {
        UIButton.getButton(this.button).setBackgroundDrawable(drawable);
    }

    @Override
    public void onSuccess(int resid) {
        UIButton.getButton(this.button).setBackgroundResource(resid);
    }
}
