/*
 * Image-load target for an icon view. A failed load shows the alipay_icon drawable stretched with
 * FIT_XY, drawables and resource ids are set directly, and bitmaps are checked against the icon's
 * filter string.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alipay.android.app.util.ResUtils;
import com.alipay.android.app.widget.BaseTarget;
import com.alipay.android.mini.uielement.UIIcon;
import com.alipay.android.mini.util.UIPropUtil;
import com.squareup.picasso.Picasso;

public class IconImageTarget extends BaseTarget {

    private UIIcon icon;
    private ImageView view;

    public IconImageTarget(UIIcon icon, ImageView view) {
        super();
        this.icon = icon;
        this.view = view;
    }

    @Override
    public void onBitmapFailed(Drawable arg0) {
        this.view.setScaleType(ImageView.ScaleType.FIT_XY);
        this.view.setImageResource(ResUtils.getDrawableId("alipay_icon"));
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // Overrides only to pass straight through to BaseTarget.
        super.onBitmapLoaded(bitmap, from);
    }

    @Override
    public void onPrepareLoad(Drawable arg0) {
    }

    @Override
    public void onSuccess(Drawable drawable) {
        this.view.setImageDrawable(drawable);
    }

    @Override
    public void onSuccess(int resid) {
        this.view.setImageResource(resid);
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        // A filter that is non-empty and starts with corner takes the parsed path. A null, empty
        // or any other filter gets the bitmap set unchanged at the end.
        if (!TextUtils.isEmpty(UIIcon.getFilter(this.icon)) && UIIcon.getFilter(this.icon).startsWith("corner")) {
            // The text between the first ( and the first ) is taken, so corner(12) yields 12.
            String cornerParam = UIIcon.getFilter(this.icon).substring(UIIcon.getFilter(this.icon).indexOf("(") + 1, UIIcon.getFilter(this.icon).indexOf(")"));
            try {
                // parseInt acts as the check. corner(12) leads to a bitmap scaled to the view
                // size, while corner(x) throws and falls back to BaseTarget.onSuccess.
                Integer.parseInt(cornerParam);
                // Valid values get the bitmap from UIPropUtil.scaleBitmap with getViewWidth() and
                // getViewHeight().
                this.view.setImageBitmap(UIPropUtil.scaleBitmap(bitmap, this.icon.getViewWidth(), this.icon.getViewHeight()));
                return;
            } catch (NumberFormatException e) {
                super.onSuccess(bitmap);
                return;
            }
        }
        this.view.setImageBitmap(bitmap);
    }
}
