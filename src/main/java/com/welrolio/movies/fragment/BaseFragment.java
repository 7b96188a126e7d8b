/*
 * Abstract base for the app's fragments: each lifecycle callback delegates to the superclass first
 * and then logs its name through LogUtils, prefixed with the subclass's getLogTag(). onAttach also
 * fetches the shared Session for the host activity, so session is only usable from attach onward.
 * Subclasses that show images call initPictureConfig once attached, before touching pictureUtils
 * or displayConfig.
 */
package com.welrolio.movies.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnodex.bitmap.BitmapDisplayConfig;
import com.melnodex.utils.LogUtils;
import com.welrolio.movies.R;
import com.welrolio.movies.core.Session;
import com.welrolio.movies.utils.PictureUtils;

public abstract class BaseFragment extends Fragment {
	
	protected BitmapDisplayConfig displayConfig;
	protected PictureUtils pictureUtils;
	/**
	 * Package-private and set in onAttach, so it is null until the fragment has been attached.
	 */
	Session session;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		LogUtils.logInfo(getLogTag() + " onActivityCreated()");
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		LogUtils.logInfo(getLogTag() + " onAttach()");
		// super.onAttach has already run, so getActivity() returns the host here.
		session = Session.getInstance(getActivity());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtils.logInfo(getLogTag() + " onCreate()");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		LogUtils.logInfo(getLogTag() + " onCreateView()");
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LogUtils.logInfo(getLogTag() + " onDestroy()");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		LogUtils.logInfo(getLogTag() + " onDestroyView()");
	}

	@Override
	public void onDetach() {
		super.onDetach();
		LogUtils.logInfo(getLogTag() + " onDetach()");
	}

	@Override
	public void onPause() {
		super.onPause();
		LogUtils.logInfo(getLogTag() + " onPause()");
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtils.logInfo(getLogTag() + " onResume()");
	}

	@Override
	public void onStart() {
		super.onStart();
		LogUtils.logInfo(getLogTag() + " onStart()");
	}

	@Override
	public void onStop() {
		super.onStop();
		LogUtils.logInfo(getLogTag() + " onStop()");
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		LogUtils.logInfo(getLogTag() + " onViewCreated()");
	}
	
	/**
	 * Needs an attached fragment because getActivity() is dereferenced; images that fail or are
	 * missing fall back to the nopic drawable.
	 */
	protected void initPictureConfig(){
		pictureUtils = PictureUtils.getInstance(getActivity());
		displayConfig = new BitmapDisplayConfig();
		displayConfig.setDefaultDrawable(getActivity().getResources().getDrawable(R.drawable.nopic));
	}
	
	/**
	 * Prefix for every lifecycle log line; Java string concatenation prints a null tag as the text
	 * null.
	 */
	public abstract String getLogTag();
	
}
