/*
 * Runs the first-launch guide: a ViewPager shows guide pages supplied by GuidePagerAdapter, and
 * either the skip button or the back key moves on to SwitchCityActivity and closes the guide. The
 * launch intent's "uri" extra is read into launchUri. The ApiRequestListener callbacks are empty,
 * so no API response changes this screen.
 */
package com.welrolio.movies.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;

import com.welrolio.movies.R;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi.Action;

public class GuideActivity extends BaseFragmentActivity implements OnClickListener, ApiRequestListener {

	ViewPager viewPager;
	
	Button skipButton;
	
	Animation fadeInAnimation;
	
	private GuidePagerAdapter pagerAdapter;
	
	int[] guideImages = new int[]{ R.drawable.welcome_screens_1, R.drawable.welcome_screens_2,
			R.drawable.welcome_screens_3 };

	private Uri launchUri;
	public static boolean guideShown = true;

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.guide_activity);
		viewPager = (ViewPager) findViewById(R.id.viewPager_guide_activity);
		// Keeps up to three pages on each side of the current one attached, so swiping back and
		// forth does not rebuild the guide fragments.
		viewPager.setOffscreenPageLimit(3);
		skipButton = (Button) findViewById(R.id.skip_button_guide_activity);

		// Fades from 10% to full opacity over half a second.
		fadeInAnimation = new AlphaAnimation(0.1f, 1);
		fadeInAnimation.setDuration(500);

		launchUri = (Uri) getIntent().getParcelableExtra("uri");

		if (launchUri != null) {
			launchUri.getPath();
		}

		pagerAdapter = new GuidePagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		viewPager.invalidate();//刷新布局
		pagerAdapter.notifyDataSetChanged();//刷新Pager对应的Fragment
		
		skipButton.setOnClickListener(this);
	}

	@Override
	public void onSuccess(Action action, Object response) { }

	@Override
	public void onError(Action action, Object ex) { }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.skip_button_guide_activity:
			initHomeWatcher();
			break;
		default:
			break;
		}
	}

	/**
	 * Starts SwitchCityActivity and finishes this one, so pressing back on the next screen does
	 * not return to the guide.
	 */
	private void initHomeWatcher() {
		Intent intent = new Intent(this, SwitchCityActivity.class);
		startActivity(intent);
		finish();
	}
	
	@Override
	public void onBackPressed() {
		// Back leaves the guide the same way the skip button does.
		initHomeWatcher();
		super.onBackPressed();
	}
	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Does not call super, so no fragment state is saved
	}
}
