/*
 * A process-wide image loader built on BitmapUtils that withholds a picture's address when the
 * session's no-picture mode is on and the device is on a mobile network. Each display overload
 * drops calls with a null view or uri. In that mode it then swaps the uri for an empty string
 * before delegating to the matching superclass method. displayT skips that check.
 */
package com.welrolio.movies.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.melnodex.bitmap.BitmapDisplayConfig;
import com.melnodex.bitmap.callback.BitmapLoadCallBack;
import com.melnodex.utils.AppUtils;
import com.melnodex.utils.BitmapUtils;
import com.welrolio.movies.core.Session;

public class PictureUtils extends BitmapUtils {
	/**
	 * Shared instance created by the first getInstance call; the context passed on that first call
	 * is the one kept, and contexts passed later are ignored.
	 */
	private static PictureUtils pictureUtils = null;
	private Context context = null;
	public PictureUtils(Context context) {
		super(context);
		this.context = context;
	}

	public static PictureUtils getInstance(Context context) {
		if(null == pictureUtils){
			pictureUtils = new PictureUtils(context);
		}
		return pictureUtils;
	}

	@Override
	public <T extends View> void display(T container, String uri,
			BitmapDisplayConfig config, BitmapLoadCallBack<T> callBack) {
		if(container == null || uri == null) return;
		
		// Both conditions must hold: no-picture mode off a mobile network, or normal mode on
		// mobile data, still passes the real uri.
		boolean isNoPic = Session.getInstance(context).isNoPicMode() && AppUtils.isMobileNetwork(context);
		boolean isLoaded = false;

		// The original address is replaced, so the loader never receives the picture's uri in this
		// mode.
		if (isNoPic) {
			uri = "";
			isLoaded = true;
		}
		if (isLoaded) {
			super.display(container, uri, config, callBack);
		} else {
			super.display(container, uri, config, callBack);
		}
	}

	@Override
	public <T extends View> void display(T container, String uri,
			BitmapLoadCallBack<T> callBack) {
		if(container == null || uri == null) return;
		
		boolean isNoPic = Session.getInstance(context).isNoPicMode() && AppUtils.isMobileNetwork(context);
		boolean isLoaded = false;

		if (isNoPic) {
			uri = "";
			isLoaded = true;
		}
		if (isLoaded) {
			super.display(container, uri, callBack);
		} else {
			super.display(container, uri, callBack);
		}
	}

	@Override
	public void display(ImageView container, String uri) {
		if(container == null || uri == null) return;
		boolean isNoPic = Session.getInstance(context).isNoPicMode() && AppUtils.isMobileNetwork(context);
		boolean isLoaded = false;

		if (isNoPic) {
			uri = "";
			isLoaded = true;
		}
		if (isLoaded) {
			super.display(container, uri);
		} else {
			super.display(container, uri);
		}
	}

	@Override
	public void display(ImageView container, String uri,
			BitmapDisplayConfig config) {
		if(container == null || uri == null) return;
		boolean isNoPic = Session.getInstance(context).isNoPicMode() && AppUtils.isMobileNetwork(context);
		boolean isLoaded = false;

		if (isNoPic) {
			uri = "";
			isLoaded = true;
		}
		if (isLoaded) {
			super.display(container, uri, config);
		} else {
			super.display(container, uri, config);
		}
	}

	/**
	 * Passes the uri through unchanged, so it loads pictures even in no-picture mode on mobile
	 * data.
	 */
	public void displayT(ImageView container, String uri,
			BitmapDisplayConfig config) {
		if(container == null || uri == null) return;
		super.display(container, uri, config);
	}
}
