/*
 * Lists films in two swipeable tabs, now showing and coming soon, for the session's current city.
 * initHomeWatcher sends one request per tab, and each onSuccess stores its list in filmListGroup
 * under key 0 or 1. showPagesWhenReady builds the pager adapter only once both keys are present.
 * Page changes recolor the two tab labels, and the progress view's retry callbacks rerun both
 * requests.
 */
package com.welrolio.movies.activity.movie;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnodex.utils.AppUtils;
import com.melnodex.utils.LogUtils;
import com.melnodex.widget.indicator.lineIndicator.UnderlinePageIndicator;
import com.welrolio.movies.R;
import com.welrolio.movies.activity.BaseFragmentActivity;
import com.welrolio.movies.adapter.MovieListFragmentAdapter;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.Session;
import com.welrolio.movies.core.movies.MovieParamUtil;
import com.welrolio.movies.entity.movie.Film;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.views.ProgressBarView;
import com.welrolio.movies.views.ProgressBarView.ProgressBarViewClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MovieListActivity extends BaseFragmentActivity implements
        OnPageChangeListener, View.OnClickListener, ApiRequestListener, ProgressBarViewClickListener {

    /**
     * Page name reported to RecordUtils when the page starts and ends.
     */
    private static final String TAG = MovieListActivity.class.getSimpleName();	
	private UnderlinePageIndicator pageIndicator;
	private ViewPager viewPager;

	private MovieListFragmentAdapter pagerAdapter;

	/**
	 * Key 0 holds the now-showing films and key 1 the coming-soon films; onSuccess fills it, and
	 * its size decides when the pager is built.
	 */
	private HashMap<Integer, List<Film>> filmListGroup = new HashMap<Integer, List<Film>>();

	private ProgressBarView progressBar;

	private TextView titleView;
	private ImageView backButton;
	private TextView showingTab;
	private TextView willShowTab;

	private LinearLayout tabLayout;

	/**
	 * Starts both list requests together with the loading overlay showing; without a network it
	 * shows the no-network view and sends nothing.
	 */
	private void initHomeWatcher() {
		if (AppUtils.isNetworkAvailable(this)) {
			progressBar.showLoading(getString(R.string.data_is_on_loading));
            String cityId = Session.getInstance(getApplicationContext()).getCityId();
            HashMap<String, Object> showingParams = new HashMap<String, Object>();
            showingParams.put("cityId", cityId);
            showingParams.put("type", "0");
            showingParams.put("source", "200");
            // type "0" asks for films now showing, and its response arrives as
            // MOVIE_GET_HOT_SCREEN_FILM_JSON.
            AppApi.getHotScreenFilm(this, this, showingParams);
            String upcomingCityId = Session.getInstance(getApplicationContext()).getCityId();
            String nocodeStr = "200|" + upcomingCityId + "|SIGN_KEY_PLACEHOLDER";

            MovieParamUtil.sha256Hex(nocodeStr);
            HashMap<String, Object> upcomingParams = new HashMap<String, Object>();
            upcomingParams.put("cityId", upcomingCityId);
            upcomingParams.put("type", "1");
            upcomingParams.put("source", "200");
            // type "1" asks for upcoming films, and its response arrives as
            // MOVIE_GET_WILL_SCREEN_FILM_JSON.
            AppApi.getWillScreenFilm(this, this, upcomingParams);
		} else {
			progressBar.showNoNetwork(getString(R.string.uniqueness_no_network_description01),
                    getString(R.string.network_not_available));
		}
	}

	/**
	 * Called after each response. It does nothing until both lists are stored, then hides the
	 * overlay, shows the tabs and attaches a new adapter and indicator.
	 */
	private void showPagesWhenReady() {
		LogUtils.logInfo(" mFilmListGroup .......... "+filmListGroup.size());
		// Because put replaces an existing key, a retry after one list arrived refills that key
		// and the size never goes above 2.
		if (filmListGroup.size() == 2) {
            progressBar.reset();
			tabLayout.setVisibility(View.VISIBLE);
            pagerAdapter = new MovieListFragmentAdapter(
                    getSupportFragmentManager(), filmListGroup);
            viewPager.setAdapter(pagerAdapter);
            pageIndicator.setViewPager(viewPager);
		}
	}

	/**
	 * Each retry callback of the progress view ends in initHomeWatcher, which reruns both
	 * requests.
	 */
	@Override
	public void loadDataEmpty() {
        loadFailure();
	}

	@Override
	public void loadFailure() {
        initHomeWatcher();
	}

	@Override
	public void loadFailureNoNet() {
		loadFailure();
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.back_button:
            onBackPressed();
            RecordUtils.onEvent(this, "movie_list_back");
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_movie_list_layout);
		this.titleView = (TextView) findViewById(R.id.title_text);
		this.backButton = (ImageView) findViewById(R.id.back_button);

		titleView.setVisibility(View.VISIBLE);
		titleView.setTextColor(getResources().getColor(R.color.white));
		titleView.setText("全部影片");
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);

		progressBar = (ProgressBarView) findViewById(R.id.movie_list_progressbar);
		progressBar.setClickListener(this);

		tabLayout = (LinearLayout) findViewById(R.id.tab_layout_bar);
		showingTab = (TextView) findViewById(R.id.showing_tab_button);
		willShowTab = (TextView) findViewById(R.id.willshow_tab_button);
		// The two tab labels go to the indicator in page order, so index 0 is now showing and
		// index 1 is coming soon.
		ArrayList<TextView> labels = new ArrayList<TextView>();
		labels.add(showingTab);
		labels.add(willShowTab);

		// Page 0 is shown first, so its label starts in the selected color.
		showingTab.setTextColor(getResources().getColor(R.color.common_blue));

		pageIndicator = (UnderlinePageIndicator) findViewById(R.id.tab_pager_indicator_text);
		viewPager = (ViewPager) findViewById(R.id.tab_viewpager);

		viewPager.setOnPageChangeListener(this);
		pageIndicator.setFades(false);
		pageIndicator.setSelectedColor(getResources().getColor(
				R.color.common_blue));
		pageIndicator.setSelectedTextColor(getResources()
				.getColor(R.color.common_blue));
		pageIndicator.setUnselectedTextColor(getResources().getColor(
				R.color.base_gray_64));
		pageIndicator.setLabels(labels);

		// Loads both lists as soon as the views are wired.
		initHomeWatcher();
	}

	/**
	 * Either request failing shows the failure view, even if the other list has already arrived.
	 */
	@Override
	public void onError(AppApi.Action actionId, Object obj) {
        progressBar.showFailure(getString(R.string.uniqueness_no_network_description01),
                getString(R.string.uniqueness_no_network_description02));
		LogUtils.logInfo(" onError .......... ");
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	/**
	 * Recolors the labels for pages 0 and 1 and records the event for the selected tab; any other
	 * index is ignored.
	 */
	@Override
	public void onPageSelected(int arg0) {
        LogUtils.logInfo(" onPageSelected .......... " + arg0);
		switch (arg0) {
		case 0:
            RecordUtils.onEvent(this, "allFilms_showing");
			showingTab.setTextColor(getResources().getColor(R.color.common_blue));
			willShowTab.setTextColor(getResources().getColor(R.color.base_gray_64));
			break;
		case 1:
			RecordUtils.onEvent(this, "allFilms_willshow");
			willShowTab.setTextColor(getResources().getColor(R.color.common_blue));
			showingTab.setTextColor(getResources().getColor(R.color.base_gray_64));
			break;
			default:
				break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		RecordUtils.onPageEnd(TAG);
		RecordUtils.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		RecordUtils.onPageStart(TAG);
		RecordUtils.onResume(this);
		RecordUtils.onEvent(this, "allFilms");
	}

	/**
	 * Results are stored by action id, so the two responses may arrive in either order.
	 */
	@Override
	public void onSuccess(AppApi.Action actionId, Object obj) {
		switch (actionId) {
		case MOVIE_GET_HOT_SCREEN_FILM_JSON:
			// 正在热映影片
            List<Film> showingFilms = (List) obj;
            final List<Film> results = new ArrayList<Film>();
            // A film is dropped only when both its cinema count and its schedule count are "0".
            // For example, counts of "0" and "3" keep the film.
            for (Film film : showingFilms) {
                if ("0".equals(film.getShowCinemasCount()) && "0".equals(film.getShowSchedulesCount())) {
                    //排除不在放映过滤
                }else{
                    results.add(film);
                }
            }
            this.filmListGroup.put(0, results);
            this.showPagesWhenReady();
			break;
		case MOVIE_GET_WILL_SCREEN_FILM_JSON:
			// 即将上映影片
            List<Film> willScreenFilms = (List<Film>) obj;
            // Upcoming films are stored without any filtering.
            this.filmListGroup.put(1, willScreenFilms);
            this.showPagesWhenReady();
            LogUtils.logInfo(" willScreenFilms .......... "+willScreenFilms.size());
			break;

        default:
            break;
		}
	}

}
