/*
 * Image-load target that puts a loaded drawable or resource id onto a block's background, picking
 * the view on each call. The prepare and failure callbacks do nothing, so a failed load leaves the
 * existing background unchanged and shows no placeholder.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.alipay.android.app.widget.BaseTarget;
import com.alipay.android.mini.uielement.UIBlock;

public class BlockBackgroundTarget extends BaseTarget {

    private UIBlock block;
    private ViewGroup group;

    public BlockBackgroundTarget(UIBlock block, ViewGroup group) {
        super();
        this.block = block;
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
        // The background goes to UIBlock.getBackgroundView(block) when present, otherwise to the
        // group passed in.
        if (UIBlock.getBackgroundView(this.block) != null) {
            UIBlock.getBackgroundView(this.block).setBackgroundDrawable(drawable);
        } else {
            this.group.setBackgroundDrawable(drawable);
        }
    }

    /**
     * getBackgroundView is looked up on every call, so a background view set after construction
     * still receives the result.
     */
    @Override
    public void onSuccess(int resid) {
        if (UIBlock.getBackgroundView(this.block) != null) {
            UIBlock.getBackgroundView(this.block).setBackgroundResource(resid);
        } else {
            this.group.setBackgroundResource(resid);
        }
    }
}
