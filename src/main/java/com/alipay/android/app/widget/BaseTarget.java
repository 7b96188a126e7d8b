/*
 * Adapts Picasso's image callback: a loaded bitmap is wrapped in a BitmapDrawable built with the
 * global context's resources and handed to the subclass's onSuccess(Drawable).
 */
package com.alipay.android.app.widget;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.alipay.android.app.sys.GlobalContext;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public abstract class BaseTarget implements Target {
    public BaseTarget() {
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom pLoadedFrom) {
        this.onSuccess(bitmap);
    }

    public void onSuccess(Bitmap bitmap) {
        Resources lResource = GlobalContext.getInstance().getContext().getResources();
        this.onSuccess(new BitmapDrawable(lResource, bitmap));
    }

    /**
     * Nothing in this class calls it; only the bitmap path reaches the drawable overload.
     */
    public abstract void onSuccess(int resId);

    public abstract void onSuccess(Drawable drawable);
}
