package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.alipay.android.app.widget.BaseTarget;

/**
 * Image-load target that sets a loaded background on the given view, from a resource id or a
 * drawable. A failed load or the placeholder stage leaves the view's background as it was.
 */
public class ViewBackgroundTarget extends BaseTarget {

	private View view;
	
	public ViewBackgroundTarget(View view) {
		this.view = view;
	}
	
	@Override
	public void onBitmapFailed(Drawable errorDrawable) {
    	;
	}

	@Override
	public void onPrepareLoad(Drawable placeHolderDrawable) {
    	;
	}

	@Override
	public void onSuccess(int resId) {
        this.view.setBackgroundResource(resId);
	}
	
	@Override
    public void onSuccess(Drawable drawable) {
        this.view.setBackgroundDrawable(drawable);
    }
}
