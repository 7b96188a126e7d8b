package com.melnodex.widget.gallery.zoomGallery;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.melnodex.utils.BitmapUtils;
import com.melnodex.widget.gallery.entity.WelroLioImageParcel;

import java.util.List;

/**
 * 一张可缩放的图片一页，图片都由同一个BitmapUtils加载。
 */
public class ZoomImagePagerAdapter extends FragmentStatePagerAdapter {

	private List<WelroLioImageParcel> images;
	private BitmapUtils bitmapUtils;

	public ZoomImagePagerAdapter(FragmentManager fm, List<WelroLioImageParcel> images, BitmapUtils bitmapUtils) {
		super(fm);
		this.images = images;
		this.bitmapUtils = bitmapUtils;
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Fragment getItem(int position) {
		return ZoomImageDetailFragment.newInstance(images.get(position).getImageUrl(), bitmapUtils);
	}
}
