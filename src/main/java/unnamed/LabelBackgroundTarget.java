package unnamed;

import android.graphics.drawable.Drawable;

import com.alipay.android.app.widget.BaseTarget;
import com.alipay.android.mini.uielement.UILabel;

/**
 * Image-load target that applies a loaded background to the label's text view, either as a
 * resource id or as a drawable. A failed load and the placeholder stage are ignored, so the text
 * view keeps its current background.
 */
public class LabelBackgroundTarget extends BaseTarget {

	private UILabel label;
	
	public LabelBackgroundTarget(UILabel label) {
		this.label = label;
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
		UILabel.getTextView(this.label).setBackgroundResource(resId);
	}
	
	@Override
    public void onSuccess(Drawable drawable) {
		UILabel.getTextView(this.label).setBackgroundDrawable(drawable);
    }
}
