package com.melnodex.widget.gallery.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.melnodex.widget.gallery.ImageDetailFragment;
import com.melnodex.widget.gallery.entity.WelroLioImageParcel;

import java.util.List;

/**
 * 一张图片一页。
 */
public class ImagePagerAdapter extends FragmentStatePagerAdapter {

	private List<WelroLioImageParcel> images;
	private ImageDetailFragment.OnViewPagerClickListener listener;

	public ImagePagerAdapter(FragmentManager fm, List<WelroLioImageParcel> images) {
		super(fm);
		this.images = images;
	}

	public final void setOnViewPagerClickListener(ImageDetailFragment.OnViewPagerClickListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Fragment getItem(int position) {
		return ImageDetailFragment.newInstance(images.get(position).getImageUrl(), listener);
	}
}
