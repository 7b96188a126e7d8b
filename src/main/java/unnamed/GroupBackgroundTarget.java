/*
 * Image-load target that sets a loaded drawable or resource id as the given ViewGroup's
 * background. Preparing and failing do nothing, so a failed load keeps whatever background the
 * group had.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.alipay.android.app.widget.BaseTarget;

public class GroupBackgroundTarget extends BaseTarget {

    private ViewGroup group;

    public GroupBackgroundTarget(ViewGroup group) {
        super();
        this.group = group;
    }

    @Override
    public void onBitmapFailed(Drawable arg0) {
    }

    @Override
    public void onPrepareLoad(Drawable arg0) {
    }

    @Override
    public void onSuccess(Drawable drawable) {
        this.group.setBackgroundDrawable(drawable);
    }

    @Override
    public void onSuccess(int resid) {
        this.group.setBackgroundResource(resid);
    }
}
