package com.melnodex.widget.gallery.zoomGallery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melnodex.R;
import com.melnodex.utils.BitmapUtils;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 可缩放浏览的一张图片。
 */
public class ZoomImageDetailFragment extends Fragment {

	private static final String EXTRA_IMAGE_URL = "extra_image_url";

	private BitmapUtils bitmapUtils;

	static ZoomImageDetailFragment newInstance(String imageUrl, BitmapUtils bitmapUtils) {
		ZoomImageDetailFragment fragment = new ZoomImageDetailFragment();
		Bundle args = new Bundle();
		args.putString(EXTRA_IMAGE_URL, imageUrl);
		fragment.setArguments(args);
		fragment.bitmapUtils = bitmapUtils;
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.image_zoom_detail_fragment, container, false);
		ImageView imageView = (ImageView) view.findViewById(R.id.image);
		new PhotoViewAttacher(imageView);
		if (bitmapUtils == null) {
			bitmapUtils = new BitmapUtils(getActivity());
		}
		bitmapUtils.display(imageView, getArguments().getString(EXTRA_IMAGE_URL));
		return view;
	}
}
