/*
 * Hosts the main screen: a bottom tab widget switches among four fragments kept in one container,
 * and an ImageSwitcher behind them shows a background that the home fragment sets through a
 * callback. onCreate loads the layout, starts LsService and requests update data and selectors,
 * whose results onSuccess stores in the session. It also routes an incoming "uri" extra to a list
 * or detail activity, or to login with a request code that onActivityResult uses to continue. The
 * selected tab is kept in currentIndex and re-applied on every resume. A second Back press within
 * two seconds stops the service schedule and exits the process.
 */
package com.welrolio.movies.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.ViewSwitcher.ViewFactory;

import com.melnodex.utils.AppUtils;
import com.melnodex.utils.LogUtils;
import com.melnodex.utils.ShowMessage;
import com.melnodex.widget.MyMovieTabWidget;
import com.melnodex.widget.MyMovieTabWidget.OnTabSelectedListener;
import com.welrolio.movies.R;
import com.welrolio.movies.activity.movie.CinemaDetailActivity2;
import com.welrolio.movies.activity.movie.MovieDetailActivity2;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.core.Session;
import com.welrolio.movies.entity.Payways;
import com.welrolio.movies.fragment.CinemaListFragment;
import com.welrolio.movies.fragment.GameListFragment;
import com.welrolio.movies.fragment.HomeFragment;
import com.welrolio.movies.fragment.HomeFragment.ChangeMainBackgroundCallback;
import com.welrolio.movies.fragment.MyFragment;
import com.welrolio.movies.service.LsService;
import com.welrolio.movies.utils.ConstantValues;
import com.welrolio.movies.utils.LocalPushUtil;
import com.welrolio.movies.utils.PictureUtils;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.vo.updatedata.Category;
import com.welrolio.movies.vo.updatedata.District;
import com.welrolio.movies.vo.updatedata.Selectors;
import com.welrolio.movies.vo.updatedata.Subway;
import com.welrolio.movies.vo.updatedata.UpdateDataSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends BaseFragmentActivity implements ViewFactory,
		OnTabSelectedListener, ApiRequestListener,
		ChangeMainBackgroundCallback {
	/**
	 * Index of the visible tab in onTabSelected's numbering: 0 home, 1 cinema list, 2 game list, 3
	 * my; saved under "index" and re-selected by onResume.
	 */
	private int currentIndex = 0;
	private Context context;
	private FragmentManager fragmentManager;
	private MyMovieTabWidget tabWidget;
	private CinemaListFragment cinemaListFragment;
	private GameListFragment gameListFragment;
	private MyFragment myFragment;
	private HomeFragment homeFragment;
	private Uri uri;

	private String path;
	/**
	 * Time in milliseconds of the Back press that last showed the exit hint; starting at 0 makes
	 * the first press always show the hint.
	 */
	private long lastBackPressTime = 0L;
	/**
	 * 1 or 2 when started through launch(), 0 when the extra is absent; handed to the home
	 * fragment and reset to 0 once applied to an existing one.
	 */
	private int bigMode;
	/**
	 * Encodes true as 1 and false as 2, so that 0 from getIntExtra's default can mean the extra
	 * was not set.
	 */
	public static void launch(Context context, boolean bigMode) {
		Intent intent = new Intent(context, MainActivity.class);
		intent.putExtra("extra_big_mode", bigMode ? 1 : 2);
		context.startActivity(intent);
	}

	@Override
	public void onSuccess(Action action, Object object) {
		// Only the two requests made in onCreate are handled here; any other action falls through
		// the switch unchanged.
		switch (action) {

		case GET_UPDATE_DATA_JSON:
			if (object instanceof UpdateDataSet) {
				UpdateDataSet updateDataSet = (UpdateDataSet) object;
				if (updateDataSet != null) {
					ArrayList<Category> categorys = updateDataSet
							.getCategorys();
					ArrayList<District> districts = updateDataSet
							.getDistricts();
					ArrayList<Subway> subways = updateDataSet.getSubways();
					Payways payways = updateDataSet.getPayWays();
					// Categories are stored only when the list is non-empty, so an empty reply
					// keeps whatever categories the session already holds.
					if (categorys != null && categorys.size() > 0) {
						session.setCategories(categorys);
					}

					if (districts != null) {
						int size = districts.size();

					}
					if (subways != null) {
						int size = subways.size();

					}
					if (payways != null) {
						session.saveObject(
								"local_payways_name", payways);
					}
				}
			}
			break;
		case GET_SELECTORS:
			if (object instanceof List) {
				List<Selectors> list = (List<Selectors>) object;
				for (Selectors selectors : list) {
					// Only the selector with id "29" supplies the sort rule; if several entries
					// match, each is saved in turn and the last one wins.
					if ("29".equals(selectors.getId())) {
						session
								.saveSortRule(selectors.getContent()
										.getSort_rule());
					}
				}
			}
			break;
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		RecordUtils.onPageEnd("MainActivity");
		RecordUtils.onPause(context);
	}

	@Override
	protected void onResume() {
		super.onResume();
		RecordUtils.onPageStart("MainActivity");
		RecordUtils.onResume(context);
		// Rebuilding the hide/show state from currentIndex on each resume also applies an index
		// restored by onRestoreInstanceState; selectTab then syncs the widget's highlight.
		onTabSelected(currentIndex);
		tabWidget.selectTab(currentIndex);
	}

	@Override
	public void onError(Action action, Object object) {
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// Runs after onStart and before onResume, so the restored index is shown by the
		// onTabSelected call in onResume.
		currentIndex = savedInstanceState.getInt("index");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putInt("index", currentIndex);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		session.setRunning(false);
	}

	
	@Override
	protected void onStart() {
		super.onStart();
		// ConstantValues.curJump is a shared map used as a one-shot tab jump: the entry is removed
		// after use so it fires once, and because onTabSelected stores the index in currentIndex,
		// the following onResume keeps that tab.
		if (ConstantValues.curJump.containsKey(ConstantValues.CURJUMP)) {
			this.onTabSelected(ConstantValues.curJump.get(ConstantValues.CURJUMP));
			ConstantValues.curJump.remove(ConstantValues.CURJUMP);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A new intent replaces bigMode and always returns to the home tab; onTabSelected sets
		// currentIndex to 0 before the widget is synced.
		bigMode = intent.getIntExtra("extra_big_mode", 0);
		onTabSelected(0);
		tabWidget.selectTab(currentIndex);
	}
	
	@Override
	public final void onTabSelected(int index) {
		// Hides every fragment created so far, then shows or lazily creates the one for index, so
		// each fragment is built at most once and only the chosen one is visible. An index outside
		// 0 to 3 hides all of them and still becomes currentIndex. commitAllowingStateLoss lets
		// this run from onStart, onResume or onNewIntent without an exception if state has already
		// been saved.
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		if (homeFragment != null) {
			transaction.hide(homeFragment);
		}
		if (cinemaListFragment != null) {
			transaction.hide(cinemaListFragment);
		}
		if (myFragment != null) {
			transaction.hide(myFragment);
		}
		if (gameListFragment != null) {
			transaction.hide(gameListFragment);
		}
		switch (index) {
		case 0:
			if (homeFragment == null) {
				// A new home fragment gets bigMode at creation; an existing one gets applyBigMode,
				// and bigMode is cleared only on that branch so later switches back to home pass
				// 0.
				homeFragment = HomeFragment.newInstance(bigMode);
				transaction.add(R.id.container, homeFragment);
			} else {
				transaction.show(homeFragment);
				homeFragment.applyBigMode(bigMode);
				bigMode = 0;
			}
			// The bottom bar follows the home fragment's poster mode; the other three tabs always
			// use the opaque background.
			changeBottomTabBg(homeFragment.isPosterMode());
			break;
		case 1:
			if (cinemaListFragment == null) {
				cinemaListFragment = new CinemaListFragment();
				transaction.add(R.id.container, cinemaListFragment);
			} else {
				transaction.show(cinemaListFragment);
			}
			changeBottomTabBg(false);
			RecordUtils.onEvent(context, "M_Home_Detail_To_Cinema");
			break;
		case 2:
			if (gameListFragment == null) {
				gameListFragment = new GameListFragment();
				transaction.add(R.id.container, gameListFragment);
			} else {
				transaction.show(gameListFragment);
			}
			changeBottomTabBg(false);
			RecordUtils.onEvent(context, "M_Home_Detail_To_Promote");
			break;
		case 3:
			if (myFragment == null) {
				myFragment = new MyFragment();
				transaction.add(R.id.container, myFragment);
			} else {
				transaction.show(myFragment);
			}
			changeBottomTabBg(false);
			RecordUtils.onEvent(context, "M_Home_Detail_To_My");
			break;
		}
		currentIndex = index;
		transaction.commitAllowingStateLoss();
	}

	private PictureUtils pictureUtils;
	ImageSwitcher backgroundSwitcher;

	@Override
	public View makeView() {
		// Called by the ImageSwitcher, whose factory is set in onCreate, to build the child views
		// it swaps; each fills the frame and is center-cropped.
		ImageView imageView = new ImageView(this);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageView.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		return imageView;
	}

	String backgroundUrl;

	@Override
	public void changeBackground(String url) {
		// The switcher is null until onCreate finds it, so calls before that are dropped;
		// PictureUtils is created on first use and reused afterwards.
		if (backgroundSwitcher != null) {
			if (pictureUtils == null) {
				pictureUtils = new PictureUtils(MainActivity.this);
			}
			pictureUtils.display(backgroundSwitcher, url,
					new MainBlurLoadCallback(this));
		}
	}

	@Override
	public void hideBackground(boolean b) {
		if (backgroundSwitcher != null) {
			if (b) {
				// INVISIBLE keeps the switcher's layout space while hiding the picture.
				backgroundSwitcher.setVisibility(View.INVISIBLE);
			} else {
				backgroundSwitcher.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void changeBottomTabAlaph(int alph) {
		// Drawable alpha runs from 0, transparent, to 255, opaque; on API levels below 11 the call
		// is skipped.
		if (Build.VERSION.SDK_INT >= 11)
			tabWidget.getBackground().setAlpha(alph);
	}

	@Override
	public void changeBottomTabBg(boolean isFrosted) {
		// Frosted uses home_bottom_bg at alpha 80 of 255, about 31 percent opaque; the other
		// background is set fully opaque at 255.
		if (isFrosted) {
			tabWidget.setBackgroundResource(R.drawable.home_bottom_bg);
			if (Build.VERSION.SDK_INT >= 11)
				tabWidget.getBackground().setAlpha(80);
		} else {
			tabWidget.setBackgroundResource(R.drawable.home_yjswd_bottom_bg);
			if (Build.VERSION.SDK_INT >= 11)
				tabWidget.getBackground().setAlpha(255);
		}

	}

	public final void initHomeWatcher() {
		// Index 1 is the cinema list tab in onTabSelected's numbering.
		tabWidget.selectTab(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LocalPushUtil.createLocalPushTask(this);
		// Read before any fragment exists, so the first onResume passes it to
		// HomeFragment.newInstance.
		bigMode = getIntent().getIntExtra("extra_big_mode", 0);
		startService(new Intent(this, LsService.class));
		context = this;

		setContentView(R.layout.activity_main);
		// Session.init runs before the login check and the requests below read the session.
		Session.init(this);

		// A pending login change promotes the login user to the current user once, then clears the
		// flag so later starts skip it.
		if (session.isLoginChanged()) {
			session.setLoginChanged(false);
			session.setCurrentUser(session.getLoginUser());
		}

		findViewById(R.id.main_root);
		LayoutInflater.from(this);
		fragmentManager = getSupportFragmentManager();

		tabWidget = (MyMovieTabWidget) findViewById(R.id.tab_widget);
		backgroundSwitcher = (ImageSwitcher) findViewById(R.id.background_switcher);
		backgroundSwitcher.setFactory(this);
		backgroundSwitcher.setInAnimation(AnimationUtils.loadAnimation(this,
				android.R.anim.fade_in));
		backgroundSwitcher.setOutAnimation(AnimationUtils.loadAnimation(this,
				android.R.anim.fade_out));

		// 获得分类，商圈区等...
		HashMap<String, Object> params = new HashMap<String, Object>();

		params.put("update_content", "1,2,3");
		// Both requests report back to this activity's onSuccess and onError; the update data is
		// scoped to the session's city.
		params.put("city_id", session.getCityId());
		AppApi.getUpdateData(this, this, params);
		
        AppApi.getSelectors(this, this);
		
		Intent intent0 = new Intent(this, LoginActivity.class);
		// The "uri" extra is routed by its path: the branches test path.contains in order, so a
		// path holding two of the names goes to the first branch that matches. Query values pass
		// through as strings except cat and order, which must parse as integers; a failed parse is
		// only logged and that key is left out of the bundle.
		uri = getIntent().getParcelableExtra("uri");

		if (null != uri) {
			path = uri.getPath();
			Intent intent = new Intent();
			if (path.contains("list.php")) {
				// 掌上团优惠
				String cat = uri.getQueryParameter("cat");
				String order = uri.getQueryParameter("order");
				intent.setClass(this, GroupbuyListActivity.class);
				Bundle bundle = new Bundle();
				try {
					bundle.putInt("cate_id", Integer.valueOf(cat));
				} catch (NumberFormatException e) {
					LogUtils.logError(e.toString());
				}
				try {
					bundle.putInt("order", Integer.valueOf(order));
				} catch (NumberFormatException e) {
					LogUtils.logError(e.toString());
				}
				intent.putExtras(bundle);
				startActivity(intent);
			} else if (path.contains("detail.php")) {
				// 详情
				String id = uri.getQueryParameter("id");
				intent.setClass(this, GoodsDetailActivity.class);
				intent.putExtra("goods_id", id);
				startActivity(intent);
			} else if (path.contains("advert.php")) {
				String id = uri.getQueryParameter("aid");
				Intent advertIntent = new Intent(this,
						WelroLioSpecialListActivity.class);
				advertIntent.putExtra("advert_id", id);
				startActivity(advertIntent);
			} else if (path.contains("share.php")) {
				// 分享详情
			} else if (path.contains("seat.php")) {
				// 选座
				String cinemaId = uri.getQueryParameter("cinemaId");
				Intent in=new Intent(this, CinemaDetailActivity2.class);
				in.setClass(this, CinemaDetailActivity2.class);
				in.putExtra("cinemaId", cinemaId);
				startActivity(in);
			} else if (path.contains("film.php")) {
				// 选影片
				String filmId = uri.getQueryParameter("filmId");
				intent.setClass(this, MovieDetailActivity2.class);
				intent.putExtra("filmId", filmId);
				startActivity(intent);
			} else if (path.contains("coupon.php")) {
				// 代金券
				if (!TextUtils.isEmpty(session.getToken())) {
					intent.setClass(this, CouponListActivity.class);
					startActivity(intent);
				} else {
					startActivityForResult(intent0, 2);
				}
			} else if (path.contains("code.php")) {
				// 劳赠码
				if (!TextUtils.isEmpty(session.getToken())) {
					intent.setClass(this, TicketListActivity.class);
					startActivity(intent);
				} else {
					startActivityForResult(intent0, 1);
				}

			} else if (path.contains("login.php")) {
				// Login opens only when no token exists; code 3 has no case in onActivityResult,
				// so nothing follows the login.
				if (TextUtils.isEmpty(session.getToken())) {
					startActivityForResult(intent0, 3);
				}
			}
		}
		// Tab selection itself happens in onResume, after this listener is attached.
		tabWidget.setOnTabSelectedListener(this);
		 
        session.setRunning(true);
 
        // The debug error upload is attempted only while a network is connected.
        if (AppUtils.isNetworkConnected(this)) AppApi.uploadDebugError(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		Intent mIntent = new Intent();
		// resultCode is not checked; what decides is whether a token exists now, so a cancelled
		// login opens nothing.
		switch (requestCode) {
		case 1: // 劳赠券
			if (!TextUtils.isEmpty(session.getToken())) { // 判断用户是否已经登录
				mIntent.setClass(context, TicketListActivity.class);
				startActivity(mIntent);
			}
			break;
		case 2: // 代金券
			if (!TextUtils.isEmpty(session.getToken())) { // 判断用户是否已经登录
				mIntent.setClass(context, CouponListActivity.class);
				startActivity(mIntent);
			}
			break;
		default:
			break;
		}

		super.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			// Example: a press at time t shows the hint and stores t; another press at t+1500
			// exits, while one at t+2500 shows the hint again and restarts the window. Repeats
			// from a held key are ignored.
			if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
				ShowMessage.show(this,
						getString(R.string.text_exit_app));
				lastBackPressTime = System.currentTimeMillis();
			} else {
				// Cleanup sits in a try so a failure still reaches System.exit. The stop intent
				// carries extra_stop_schedule for the service, which only a start delivers: the
				// service then cancels its heartbeat alarm and stops itself.
				try {
					session.setRunning(false);
					PictureUtils.getInstance(
							MainActivity.this).clearMemoryCache();
					Intent serv = new Intent(this, LsService.class);
					serv.putExtra("extra_stop_schedule", true);
					startService(serv);

				} catch (Exception e) {
					LogUtils.logError(e.toString());
				}

				System.exit(0);
			}
		}
		// Back key events are reported as handled. Other keys go to the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
}
