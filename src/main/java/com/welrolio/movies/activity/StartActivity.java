/*
 * Launch screen. onCreate asks the server for the launch configuration, starts locating the user
 * and keeps any Uri the app was opened with. It also flags a first launch after an install or
 * upgrade and posts a message to handler, delayed by 3000 ms, whose what is 0 when logged in and
 * -1 otherwise. onSuccess stores the located city in the session and shows the advert image only
 * when the server time falls inside the advert's window. navigateToMain removes pending messages
 * with what 0, -1 and 1 before opening MainActivity, so a delayed jump still queued cannot start
 * it a second time.
 */
package com.welrolio.movies.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;

import com.melnodex.bitmap.BitmapDisplayConfig;
import com.melnodex.utils.LogUtils;
import com.welrolio.movies.R;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.entity.AdvertinfoItem;
import com.welrolio.movies.utils.ActivitiesManager;
import com.welrolio.movies.utils.LocationUtils;
import com.welrolio.movies.utils.PictureUtils;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.vo.City;
import com.welrolio.movies.vo.CityByLocation;

public class StartActivity extends BaseActivity implements ApiRequestListener {
	ImageView adImage;
	Uri dataUri; // 唤起 app 时带入的 Uri
	boolean loggedIn;
    private Message startMessage;// 延时跳转的消息
    private long startTime; // 广告开始时间
    private long endTime; // 广告结束时间
    private long serverTime;  // 加载广告时的服务器当前时间
    String adImageUrl;
    String adUrl;
    String adTitle;
    int adSeconds;  // 广告展示时间
	Handler handler = new StartActivityHandler(this);
    
    /**
     * 跳转到主界面
     */
    public final void navigateToMain(){
    	try {
    		handler.removeMessages(0);
    		handler.removeMessages(-1);
    		handler.removeMessages(1);
    		ActivitiesManager.getInstance().popSpecialActivity(MainActivity.class);
			Intent intent = new Intent();  
	        intent.setClass(this, MainActivity.class);
	        // Passed on as the "uri" extra; it is null when the app was started without data.
	        intent.putExtra("uri", dataUri);
	        startActivity(intent);
		} catch (Exception e) {
		}
    }
	/**
	 * 显示广告
	 * @param showTime 显示多长时间  s
	 * @param imgUrl 广告图的网络地址
	 * @param isClick 是否添加点击事件
	 * @param url 点击后打开的网页地址
	 * @param title 网页的title
	 */
	public final void showAdvert(int showTime, String imgUrl, boolean isClick, String url, String title) {
		// The image is loaded with the placeholder config built in initBitmapUtils, so that method
		// must have run first; showTime, url and title go to the callback and are not used here.
		pictureUtils.display(adImage, imgUrl, config, new BannerImageCallBack(StartActivity.this,
				isClick, showTime, url, title));
	}

	/* 初始化图片加载器 */
	@Override
	protected void initBitmapUtils() {
		pictureUtils = PictureUtils.getInstance(this);
		config = new BitmapDisplayConfig();
		config.setLoadingDrawable(getApplicationContext().getResources().getDrawable(R.drawable.movie_poster_default));
		config.setLoadFailedDrawable(getApplicationContext().getResources().getDrawable(R.drawable.movie_poster_default));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_start_activity);
		
		String token = mSession.getToken();
		// Starts empty so that onSuccess shows an advert only when the time window check sets this
		// field.
		adImageUrl = "";
		AppApi.getLaunchConfiguration(StartActivity.this, this, token);
		initBitmapUtils();
		mSession.setJumpToMain(true);
		adImage = (ImageView) findViewById(R.id.riv_advert);
		/* 定位 */
		LocationUtils utils = new LocationUtils();
		utils.getLocation(StartActivity.this, this, true, false);
		try {
			/* 首先网页唤起app的拦截处理 */
			dataUri = getIntent().getData();
		} catch (Exception e) {
		}
		startMessage = Message.obtain();
		// A missing saved version means a fresh install and a different one means an upgrade;
		// either sets the first-launch flag, while an equal version leaves it untouched.
		String savedVersion = mSession.getSavedVersion();
		String currentVersion = mSession.getCurrentVersion();
		// 判断是不是第一次安装或升级
		if (savedVersion == null) {
			mSession.setFirstLaunch(true);
		}else if (!currentVersion.equals(savedVersion)) {
			mSession.setFirstLaunch(true);
		}
		loggedIn = mSession.isLoggedIn();
		if (loggedIn) {
			startMessage.what = 0;
		} else {
			startMessage.what = -1;
		}
		// The logged-in (0) and logged-out (-1) starts differ only in the message's what value;
		// navigateToMain removes both if the jump happens sooner.
		handler.sendMessageDelayed(startMessage, 3000);
	}

	@Override
	public void onError(Action action, Object result) {
		switch (action) {
		case LAUCH_CONFIGURATION_JSON:
			LogUtils.logDebug(result.toString());
			break;

		default:
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		RecordUtils.onPageEndAndPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		RecordUtils.onPageStart("StartActivity");
	}

	@Override
	public void onSuccess(Action action, Object result) {
		City city = null;
		switch (action) {
		case LOCATION_CITY_JSON:
			if (result instanceof CityByLocation) {

				city = ((CityByLocation) result).getCity();
				// The session is updated only when the response actually carries a city.
				if (city != null) {
					mSession.setLocationCityName(city.getName());
					mSession.setLocationCity(city);
				}
			}
			break;
		case LAUCH_CONFIGURATION_JSON:
			if (result instanceof AdvertinfoItem) {
				AdvertinfoItem adInfoItem = (AdvertinfoItem) result;
				if (adInfoItem != null && adInfoItem.getImg_big() != null) {
					try {
						// All four values are parsed before the window check, so a bad number in
						// any of them lands in the catch and leaves adImageUrl empty, and no
						// advert is shown.
						startTime = Long.valueOf(adInfoItem.getStart_time());
						endTime = Long.valueOf(adInfoItem.getEnd_time());
						adSeconds = Integer.valueOf(adInfoItem.getSecond());
						serverTime = Long.valueOf(adInfoItem.getWebtime());
						adUrl = adInfoItem.getAdvert_url();
						adTitle = adInfoItem.getTitle();
						// The window is inclusive. With start 100 and end 200, a server time of
						// 150 or 200 takes the image URL; with 250 nothing is shown.
						if (serverTime >= startTime && serverTime <= endTime) {
							adImageUrl = adInfoItem.getImg_big();
						}
					} catch (Exception e) {
					}
				}
				if (!TextUtils.isEmpty(adImageUrl)) {
					showAdvert(adSeconds, adImageUrl, true, adUrl, adTitle);
				}
			}
			break;
		}
	}
}
