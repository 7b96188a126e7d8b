/*
 * Shows a full-screen image gallery. It reads a parcelable list of images and a product name from
 * the launching intent, pages through the images in an ImageViewPager via ImagePagerAdapter, and
 * keeps a "current/total" counter up to date as pages are selected. Back presses and scroll state
 * changes are recorded as events, and pause and resume are reported through RecordUtils.
 */
package com.welrolio.movies.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.widget.TextView;

import com.melnodex.widget.gallery.ImageDetailFragment.OnViewPagerClickListener;
import com.melnodex.widget.gallery.ImageViewPager;
import com.melnodex.widget.gallery.adapter.ImagePagerAdapter;
import com.melnodex.widget.gallery.entity.WelroLioImageParcel;
import com.welrolio.movies.R;
import com.welrolio.movies.utils.RecordUtils;

import java.util.List;

public class ImageGallerActivity extends FragmentActivity implements
		OnPageChangeListener, OnViewPagerClickListener {

	private ImageViewPager imagePager;
	private TextView titleView;
	private TextView pageCountView;
	private String productName;
	private List<WelroLioImageParcel> imageUrls;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		RecordUtils.onEvent(this,"image_gallery_back");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gridview_layout);

		imagePager = (ImageViewPager) findViewById(R.id.image_pager);

		titleView = (TextView) findViewById(R.id.gallery_title);
		pageCountView = (TextView) findViewById(R.id.gallery_page_count);

		// Both null checks are needed because getExtras() returns null when the intent carries no
		// extras.
		if (null != getIntent() && null != getIntent().getExtras()){
			imageUrls = getIntent().getParcelableArrayListExtra("imageUrls");
			productName = getIntent().getExtras().getString("product");
			// A missing or empty list leaves the pager without an adapter, so there are no pages.
			if(null != imageUrls && imageUrls.size()>0){
				ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(), imageUrls);
				imagePagerAdapter.setOnViewPagerClickListener(this);
				imagePager.setAdapter(imagePagerAdapter);
			}
		}
		titleView.setText(productName);
		// The counter starts on the first page: three images read "1/3", and no list reads "1/0".
		pageCountView.setText("1/" + (imageUrls == null ? 0 : imageUrls.size()));
		imagePager.setOnPageChangeListener(this);
	}

	@Override
	public void onPageScrollStateChanged(int position) {
		// This fires on every scroll state change (dragging, settling, idle), so one swipe can
		// record several events.
		RecordUtils.onEvent(this,"image_gallery_changed");
	}

	@Override
	public void onPageScrolled(int position, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		// position is zero-based, so selecting the third of five images shows "3/5".
		pageCountView.setText((position + 1) + "/" + imageUrls.size());
	}

	@Override
	protected void onPause() {
		super.onPause();
		RecordUtils.onPageEndAndPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		RecordUtils.onPageStartAndResume(this);
	}
}
