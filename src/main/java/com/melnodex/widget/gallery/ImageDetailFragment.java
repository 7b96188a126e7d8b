package com.melnodex.widget.gallery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melnodex.R;
import com.melnodex.utils.BitmapUtils;

/**
 * 图片浏览页的一页：显示一张图片，点击图片时交给OnViewPagerClickListener（关闭浏览页）。
 */
public class ImageDetailFragment extends Fragment implements View.OnClickListener {

	private static final String EXTRA_IMAGE_URL = "extra_image_url";

	public static interface OnViewPagerClickListener {
		void onBackPressed();
	}

	private OnViewPagerClickListener listener;

	public static ImageDetailFragment newInstance(String imageUrl, OnViewPagerClickListener listener) {
		ImageDetailFragment fragment = new ImageDetailFragment();
		Bundle args = new Bundle();
		args.putString(EXTRA_IMAGE_URL, imageUrl);
		fragment.setArguments(args);
		fragment.listener = listener;
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.image_detail_fragment, container, false);
		ImageView imageView = (ImageView) view.findViewById(R.id.image);
		imageView.setOnClickListener(this);
		new BitmapUtils(getActivity()).display(imageView, getArguments().getString(EXTRA_IMAGE_URL));
		return view;
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			listener.onBackPressed();
		}
	}
}
