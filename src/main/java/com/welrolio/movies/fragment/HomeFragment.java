/*
 * Runs the home movie screen, which shows the now-showing or coming-soon films for the session's
 * city, either as a cover flow of posters or as a pull-to-refresh list. onViewCreated wires the
 * views, applies the mode from the arguments and calls refreshGoodsParams, which ends in
 * loadFilms. Results come back through onSuccess and onError, and are cached in hotFilmList or
 * comingFilmList according to isHot. Tab, style and city changes reuse a non-empty cached list and
 * otherwise request again. The same callbacks handle the upgrade check started in onViewCreated,
 * and the host activity must implement ChangeMainBackgroundCallback, which every style switch
 * drives.
 */
package com.welrolio.movies.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.melnodex.utils.AppUtils;
import com.melnodex.utils.ShowMessage;
import com.melnodex.widget.coverflower.FancyCoverFlow;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshListView;
import com.welrolio.movies.R;
import com.welrolio.movies.activity.QRCodeScanActivity;
import com.welrolio.movies.activity.RecommendCinemaListActivity;
import com.welrolio.movies.activity.SwitchCityActivity;
import com.welrolio.movies.activity.movie.MovieDetailActivity2;
import com.welrolio.movies.activity.movie.MovieListActivity;
import com.welrolio.movies.adapter.HomeFancyCoverFlowAdapter;
import com.welrolio.movies.adapter.HomeFilmListAdapter;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.UpgradeDownloadListener;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.entity.movie.HomeFilm;
import com.welrolio.movies.entity.movie.HotFilmList;
import com.welrolio.movies.utils.AdvertTool;
import com.welrolio.movies.utils.LocationUtils;
import com.welrolio.movies.utils.PictureUtils;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.utils.STIDUtil;
import com.welrolio.movies.utils.Tools;
import com.welrolio.movies.utils.Utils;
import com.welrolio.movies.views.WelrolioDialog;
import com.welrolio.movies.views.WelrolioMultiDialogRound;
import com.welrolio.movies.views.ProgressBarView;
import com.welrolio.movies.views.ProgressBarView.ProgressBarViewClickListener;
import com.welrolio.movies.vo.UpgradeInfo;
import com.welrolio.movies.vo.updatedata.GetGoodsParams;

import java.util.List;

/**
 * 首页电影Fragment
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener,
        ApiRequestListener {

    /**
     * 创建实例
     * 
     * @param bigPicMode 显示模式（1：海报模式，2：列表模式）
     * @return
     */
    public static HomeFragment newInstance(int bigPicMode) {
        // The mode is stored in the arguments under "extra_big_mode" because onViewCreated reads
        // it from there, and arguments are kept when the framework re-creates the fragment.
        HomeFragment f = new HomeFragment();
        Bundle args = new Bundle();
        args.putInt("extra_big_mode", bigPicMode);
        f.setArguments(args);
        return f;
    }

    /**
     * Set in onAttach by casting the host activity, so a host that does not implement the
     * interface fails with ClassCastException at attach time; the style switches call it to
     * repaint the host.
     */
    HomeFragment.ChangeMainBackgroundCallback backgroundCallback; // 切换模式回调接口

    /**
     * Held from onAttach and used for resources, API calls, analytics events and starting screens.
     */
    private Activity activity;

    TextView cityText; // 城市名
    private View cityView; // 点击城市的View
    private ImageView scanView; // 扫二维码的View
    private View headerView; // 顶部的View
    private View leftTabView, rightTabView; // 左右两个选项卡的View

    private Button hotButton, comingButton;

    private PullToRefreshListView listView;
    FancyCoverFlow coverFlow;

    private HomeFilmListAdapter listAdapter;
    HomeFancyCoverFlowAdapter coverFlowAdapter;

    private ProgressBarView progressBar;

    private ImageView changeStyleView;
    
    /**
     * Static, so it is shared by every instance; downloadApp assigns it and passes it to the
     * download listener.
     */
    private static NotificationManager notificationManager = null;
    /**
     * Built by downloadApp and handed, together with the manager, to UpgradeDownloadListener.
     */
    private  Notification notification = null;

    /******************************* tools *********************************/
    private AdvertTool advertTool;

    /***************************** data ***********************************/
    private boolean isHot = true;
    /**
     * Together with isHot, this decides which widget is visible and which analytics event names
     * are sent. Only switchStyle and switchToListStyle change it: true means the cover flow is
     * visible and the list is invisible.
     */
    private boolean isPosterMode = true;

    /**
     * Created once by refreshGoodsParams; checkCityChange compares its city_id with the session
     * city to detect a switch, so it must exist before checkCityChange runs.
     */
    private GetGoodsParams goodsParams;

    /**
     * Per-tab caches, null until the first successful load; a non-empty cache lets tab and style
     * switches skip the request, and checkCityChange clears both when the city changes.
     */
    private List<HomeFilm> hotFilmList;
    private List<HomeFilm> comingFilmList;

    /******************************** thread *********************************/

    private Runnable delayedScrollTask = new HomeDelayedRefreshRunnable(HomeFragment.this);
    /**
     * In this class it only posts and cancels delayedScrollTask, through postAutoScroll and
     * selectTab.
     */
    Handler handler = new HomeFilmHandler(this);

    @Override
    protected final void initPictureConfig() {
        // Reads activity, so it must run after onAttach; onViewCreated calls it before building
        // the adapters that take pictureUtils.
        pictureUtils = PictureUtils.getInstance(activity);
    }

    @Override
    public final String getLogTag() {
            return getClass().getSimpleName();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the city picker started in onClick, and its return rechecks the city.
        // Code 30002 goes to advertTool only if onItemClick has already created it.
        switch (requestCode) {
        case 0:
            checkCityChange();
            break;
        case 30002:
            if (advertTool != null) {
                advertTool.onActivityResult(requestCode, resultCode, data);
            }
            break;
        default:
            break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        backgroundCallback = (HomeFragment.ChangeMainBackgroundCallback) activity;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view id; both "all movies" and "more movies" open
        // MovieListActivity and log the same event.
        switch (v.getId()) {
        case R.id.button_home_hot: // 正在热播
            selectTab(true);
            break;
        case R.id.button_home_coming: // 即将上映
            selectTab(false);
            break;
        case R.id.imageView_home_change_style: // 切换模式
            switchStyle();
            break;
        case R.id.view_home_city: // 切换城市
            // The city picker opens only when AppUtils.isFastClick(3) reports false, which filters
            // repeated taps.
            if (!AppUtils.isFastClick(3)) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), SwitchCityActivity.class);
                // Request code 0 brings the result back to onActivityResult, which then calls
                // checkCityChange.
                startActivityForResult(intent, 0);
            }
            break;
        case R.id.imageView_home_scan: // 扫描二维码
            if(isPosterMode) {
                RecordUtils.onEvent(activity, "M_Home_Detail_Scan");
            } else {
                RecordUtils.onEvent(activity, "M_Home_List_Scan");
            }
            startActivity(new Intent(getActivity(), QRCodeScanActivity.class));
            break;
        case R.id.textView_home_movie_all: // 所有电影
            RecordUtils.onEvent(activity, "list_movie_all");
            activity.startActivity(new Intent(activity, MovieListActivity.class));
            break;
        case R.id.textView_home_more_cinema:
            RecordUtils.onEvent(activity, "list_cinema_all");
            activity.startActivity(new Intent(activity, RecommendCinemaListActivity.class));
            break;
        case R.id.textView_home_more_movie:
            RecordUtils.onEvent(activity, "list_movie_all");
            activity.startActivity(new Intent(activity, MovieListActivity.class));
            break;

        default:
            break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Only inflates the layout; every lookup and listener is set up in onViewCreated.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onError(AppApi.Action actionId, Object message) {
        // The pull-to-refresh header is stopped before anything else, so a failed refresh never
        // leaves it spinning.
        listView.onRefreshComplete();

        switch (actionId) {
        case GET_HOT_FILM_LIST_JSON:
            // The failure screen appears only when the current tab has nothing cached. For
            // example, with 10 hot films already shown, a failed refresh leaves them on screen and
            // shows no error.
            if (isHot) {
                if (hotFilmList == null || hotFilmList.size() == 0) {
                    progressBar.showFailure("加载失败", "点击屏幕尝试重新加载");
                }
            } else {
                if (comingFilmList == null || comingFilmList.size() == 0) {
                    progressBar.showFailure("加载失败", "点击屏幕尝试重新加载");
                }
            }
            break;
        case NETWORK_FAILED:
            // Forced visible because selectTab may have set the bar INVISIBLE while showing cached
            // films.
            progressBar.setVisibility(View.VISIBLE);
            progressBar.showNoNetwork(activity.getString(R.string.network_error_please_check),
                          activity.getString(R.string.load_again));
            break;
        default:
            break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
         super.onHiddenChanged(hidden);

        // Showing the fragment again through a hide/show transaction rechecks the city, just as a
        // return from the city picker does.
        if (!hidden) {
            checkCityChange();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // List positions are lowered by one before the lookup, while cover-flow positions map
        // directly; the null check below absorbs a lookup that finds no film.
        HomeFilm film = parent instanceof ListView ? listAdapter.getFilm(position - 1) : coverFlowAdapter
                .getFilm(position);
        if (film != null) {
            // Status "-1" switches to the coming-soon tab, "2" hands the film to AdvertTool, and
            // any other value opens the detail screen with the film id.
            if ("-1".equals(film.getStatus()))  {

                selectTab(false);
            } else if ("2".equals(film.getStatus())) {

                if (advertTool == null) {
                    // Created lazily and then reused, so onActivityResult can forward request
                    // 30002 to the same instance.
                    advertTool = new AdvertTool(getActivity(), session);
                }
                advertTool.activity(film);
                if(isPosterMode) {
                    RecordUtils.onEvent(getActivity(), "M_Home_Detail_Poster");
                    RecordUtils.onEvent(getActivity(), "M_Home_Detail_Banner");
                } else {
                    RecordUtils.onEvent(getActivity(), "M_Home_List_Banner");
                }
            } else {
                RecordUtils.onEvent(getActivity(), "M_Home_List_Film");
                Intent i = new Intent(getActivity(), MovieDetailActivity2.class);
                i.putExtra("filmId", film.getFilmId());
                getActivity().startActivity(i);
            }
        }
    }

    @Override
    public void onPause() {
		super.onPause();
		// This is paired with onPageStart in onResume under the same page name, in both display
		// modes.
		RecordUtils.onPageEnd("M_Home_Detail");
    }

    @Override
    public void onResume() {
        super.onResume();
		RecordUtils.onPageStart("M_Home_Detail");// 手动统计页面("pageName"为页面名称，可自定义)
    }
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
    @Override
    public void onSuccess(AppApi.Action actionId, Object resultObj) {

        // Like onError, the refresh header stops first, even for results that are then ignored.
        listView.onRefreshComplete();

        // A null result is dropped for every action, so the loading or failure state shown before
        // stays unchanged.
        if (resultObj == null) {
            return;
        }

        switch (actionId) {
        case ACTION_UPGRADE_JSON:
            // The upgrade prompt needs a non-empty url and STIDUtil.needUpdate returning true; the
            // session is marked as prompted before any dialog is shown.
            if (resultObj != null && resultObj instanceof UpgradeInfo) {
                upgradeInfo = (UpgradeInfo) resultObj;
                String url = upgradeInfo.getUrl();
                if (url != null && !url.equals("")) {
                  String versionDescript = "";
                    if (upgradeInfo.getVersionDescript() != null
                            && !"".equals(upgradeInfo.getVersionDescript())) {
                        // Pipes become line breaks, so "Fix A|Fix B" shows as two lines; an empty
                        // description falls back to the version title text.
                        versionDescript = upgradeInfo.getVersionDescript().replace("|", "\n");
                    }
                    boolean isUp = STIDUtil.needUpdate(session, upgradeInfo);
                    if (isUp) {
                        session.markUpgradePrompted();

                        // A value of 1 means a forced upgrade, with one button and no cancel; any
                        // other value gives a skip or update choice.
                        if (upgradeInfo.getIsForceUpgrade() == 1) {
                            forceUpgradeDialog = new WelrolioDialog(getActivity(),
                                    getActivity().getString(R.string.check_new_version, upgradeInfo.getNewestVersion()),
                                    "".equals(versionDescript) || versionDescript == null ? getActivity().getString(
                                            R.string.check_new_version, upgradeInfo.getNewestVersion()) : versionDescript,
                                    "确定", forceUpgradeListener);
                            // Not cancelable, so the back key cannot dismiss it; the only way out
                            // is forceUpgradeListener.
                            forceUpgradeDialog.setCancelable(false);
                            forceUpgradeDialog.show();
                        } else {
                            upgradeDialog = new WelrolioMultiDialogRound(getActivity(),
                                    getActivity().getString(R.string.check_new_version, upgradeInfo.getNewestVersion()),
                                    "".equals(versionDescript) || versionDescript == null ? getActivity().getString(
                                            R.string.check_new_version, upgradeInfo.getNewestVersion()) : versionDescript,
                                    getString(R.string.skip), getString(R.string.just_update),
                                    upgradeConfirmListener, upgradeCancelListener);
                            upgradeDialog.show();
                        }
                    }
                }
            }
            break;
        // The results replace the cache of the tab selected in isHot. Poster mode jumps to the
        // first poster and restarts auto-scroll, while list mode scrolls to the top.
        case GET_HOT_FILM_LIST_JSON: {
            progressBar.reset();
            HotFilmList data = (HotFilmList) resultObj;
            if (isHot) {
                hotFilmList = data.getResult();
                if (isPosterMode) {
                    coverFlowAdapter.setFilms(hotFilmList, isHot);
                    coverFlow.setSelection(0);
                    postAutoScroll();
                } else {
                    listAdapter.updateFilms(hotFilmList, isHot);
                    listView.getRefreshableView().setSelection(0);
                }
            } else {
                comingFilmList = data.getResult();
                if (isPosterMode) {
                    coverFlowAdapter.setFilms(comingFilmList, isHot);
                    coverFlow.setSelection(0);
                    postAutoScroll();
                } else {
                    listAdapter.updateFilms(comingFilmList, isHot);
                    listView.getRefreshableView().setSelection(0);
                }
            }
            break;
        }
        default:
            break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Requires the arguments set by newInstance; without them getArguments() returns null and
        // this line throws.
        bigMode = getArguments().getInt("extra_big_mode");

        initPictureConfig();

        headerView = view.findViewById(R.id.title_home);
        leftTabView = view.findViewById(R.id.view_home_select_tab_left);
        rightTabView = view.findViewById(R.id.view_home_select_tab_right);

        hotButton = (Button) view.findViewById(R.id.button_home_hot);
        comingButton = (Button) view.findViewById(R.id.button_home_coming);

        hotButton.setOnClickListener(this);
        comingButton.setOnClickListener(this);

        int imageWidth = activity.getResources().getDisplayMetrics().widthPixels;

        coverFlow = (FancyCoverFlow) view.findViewById(R.id.fancyCoverFlow_home);
        // Both adapters start from hotFilmList, which is still null on a first creation; films
        // reach them later through setFilms and updateFilms.
        coverFlowAdapter = new HomeFancyCoverFlowAdapter(getActivity(), hotFilmList, pictureUtils);
        coverFlow.setAdapter(coverFlowAdapter);
        coverFlow.setSelection(0);
        // The gap is one fortieth of the screen width, so a 1080 px wide screen gets 27 px between
        // posters.
        coverFlow.setSpacing(imageWidth / 40);
        coverFlow.setOnItemSelectedListener(itemSelectedListener);
        coverFlow.setOnItemClickListener(this);

        cityView = view.findViewById(R.id.view_home_city);
        changeStyleView = (ImageView) view.findViewById(R.id.imageView_home_change_style);
        cityText = (TextView) view.findViewById(R.id.textView_home_city);
        scanView = (ImageView) view.findViewById(R.id.imageView_home_scan);
        changeStyleView.setOnClickListener(this);
        cityView.setOnClickListener(this);
        scanView.setOnClickListener(this);
        view.findViewById(R.id.textView_home_more_cinema).setOnClickListener(this);
        view.findViewById(R.id.textView_home_movie_all).setOnClickListener(this);
        view.findViewById(R.id.textView_home_more_movie).setOnClickListener(this);

        progressBar = (ProgressBarView) view.findViewById(R.id.progressBar_home);
        progressBar.setClickListener(progressClickListener);
        progressBar.showLoading(activity.getString(R.string.is_loading));

        listView = (PullToRefreshListView) view.findViewById(R.id.pullToRefreshListView_home);
        listView.getRefreshableView().setOnItemClickListener(this);
        listView.setOnRefreshListener(refreshListener);
        listAdapter = new HomeFilmListAdapter(activity, hotFilmList, pictureUtils);
        listView.getRefreshableView().setAdapter(listAdapter);

        // With no city name stored, a location lookup reports back to this fragment; otherwise the
        // stored name is shown at once.
        if(session.getCityName() == null) {
            new LocationUtils().getLocation(getActivity(), this, true, false);
        } else {
            cityText.setText(session.getCityName());
        }

        // Runs after every view is found, because switchStyle touches them. Since isPosterMode
        // starts true, mode 2 switches to the list, and mode 1 or any other value changes nothing.
        applyBigMode(bigMode);

        // On older platforms the list mode is forced and the toggle is hidden, which overrides the
        // mode from the arguments.
        if (Tools.isLowThanHONEYCOMB()) {
            switchToListStyle();
            changeStyleView.setVisibility(View.GONE);
        }

        // Builds goodsParams and starts the first film request through loadFilms.
        refreshGoodsParams();

        if (isPosterMode) { // 海报模式下的提示
            if (Utils.shouldWarning(getActivity())) {
                // The warning dialog is built once and then reused on later view creations.
                if (warningDialog == null) {
                    warningDialog = new WelrolioMultiDialogRound(getActivity(), "温馨提示", getResources().getString(
                            R.string.wifi_3g_warn), getResources().getString(R.string.cancel), getResources()
                            .getString(R.string.ok), new HomeCancelChangeListener(this),
                            new HomeConfirmChangeListener(this));
                }
                warningDialog.show();
            }
        }

        // Shown only until the session records that the tip was shown, and only when the chosen
        // city id differs from the located one; getCityId must not be null here.
        if (!session.hasShownCityTip() && !session.getCityId().equals(session.getLocationCityId())) {
            String message = getActivity().getString(R.string.change_city_info);
                cityMismatchDialog = new WelrolioMultiDialogRound(getActivity(), "提示", message,
                getActivity().getString(R.string.change_city_cancle),
                getActivity().getString(R.string.change_city_ok),
                cityDialogPositiveListener,
                cityDialogNegativeListener);
            cityMismatchDialog.show();
        }
        
        // The flag is cleared right after the request is sent, so re-creating the view does not
        // check again until the session sets it back.
        if(this.session.needCheckUpgrade()){
        	//检测是否需要升级
        	AppApi.checkUpgrade(getActivity(), this);
        	this.session.setNeedCheckUpgrade(false);
        	this.session.markUpgradeChecked();
        }

       
    }

    /**
     * Field initializers like this run during construction, so each listener receives the fragment
     * before any lifecycle callback.
     */
    private AdapterView.OnItemSelectedListener itemSelectedListener = new HomeFilmSelectListener(this);

    UpgradeInfo upgradeInfo;

    private int bigMode;

    private WelrolioDialog forceUpgradeDialog;

    WelrolioMultiDialogRound upgradeDialog;

    Dialog cityMismatchDialog;
    WelrolioMultiDialogRound warningDialog;

    /**
     * Reloads only when the session city id differs from the one in goodsParams. If the name is
     * unknown, a location lookup starts and the reload still goes ahead. If the id changed but the
     * name equals the text already shown, the method returns early without reloading. The
     * analytics event is logged on every call, including calls from onHiddenChanged.
     */
    private void checkCityChange() {
        RecordUtils.onEvent(getActivity() , "M_Home_Detail_Change_City");

        String cityName = session.getCityName();
        if (!session.getCityId().equals(goodsParams.getCity_id())) {
            // 城市名未知时重新定位
            if (cityName == null) {
                new LocationUtils().getLocation(getActivity(), this, true, false);
            } else {
                if (cityName.equals(cityText.getText().toString())) {
                    return;
                }
                // 更改头部城市名称
                cityText.setText(cityName);
            }
            // Both caches are cleared, so the tab not on screen also reloads for the new city when
            // it is next selected.
            if (this.hotFilmList != null && this.hotFilmList.size() > 0) {
                this.hotFilmList.clear();
            }
            if (comingFilmList != null && comingFilmList.size() > 0) {
                comingFilmList.clear();
            }
            reloadCityData();
        }
    }

    protected final void downloadApp(String url) {

        // The session download flag allows one download at a time; a second call while it is set
        // only shows a toast. The notification is posted with id 10001 before the download starts,
        // and the listener receives the same manager and notification.
        if (!session.isDownloading()) {
            session.setDownloading(true);
            notificationManager = (NotificationManager) getActivity().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
            notification = new Notification();
            notification.icon = R.drawable.icon_logo;
            notification.tickerText = "下载通知";
            notification.contentView = new RemoteViews(getActivity().getPackageName(), R.layout.download_content_view);
            notification.contentIntent = PendingIntent.getBroadcast(getActivity(), 0, new Intent(getActivity().getPackageName()
                    + ".debug"), 1 << 28);
            notificationManager.notify(10001, notification); // 通知NotificationManager广播该Notification

            AppApi.downloadUpgradePackage(url, getActivity().getApplicationContext(),
                    new UpgradeDownloadListener(getActivity(), notificationManager, notification, upgradeInfo, this));
        } else {
            ShowMessage.showToast(getActivity(), "下载中,请稍候");
        }
    }

    /**
     * The loading indicator appears only when the tab's cache is empty, so a pull-to-refresh over
     * existing films keeps them on screen. The last argument is "0" for now-showing and "1" for
     * coming-soon.
     */
    final void loadFilms() {
        if (isHot) {
            if (hotFilmList == null || hotFilmList.size() == 0) {
                progressBar.showLoading("正在加载...");
            }
            AppApi.getHotFilmList(activity, this, session.getCityId(), "0");
        } else {
            if (comingFilmList == null || comingFilmList.size() == 0) {
                progressBar.showLoading("正在加载...");
            }
            AppApi.getHotFilmList(activity, this, session.getCityId(), "1");
        }
    }

    /**
     * 刷新要上传的经纬度数据
     */
    private void refreshGoodsParams() {

        // Order "5" and page size "5" are set only on first creation; later calls update only the
        // city id.
        if (goodsParams == null) {
            goodsParams = new GetGoodsParams(session.getCityId());
            goodsParams.setOrder("5");
            goodsParams.setPage_size("5");
        } else {
            goodsParams.setCity_id(session.getCityId());
        }

        // If the chosen city differs from the located one and the order is still "5", the city's
        // own coordinates are used. Otherwise the device location is used when both values are
        // present, and if not, a location lookup starts. In every case loadFilms runs at once,
        // without waiting for the coordinates.
        if (!session.getCityId().equals(session.getLocationCityId()) && "5".equals(goodsParams.getOrder())) { // 如果切换城市，则使用默认经纬度
            goodsParams.setLat(session.getCityLat());
            goodsParams.setLng(session.getCityLng());
        } else if (!TextUtils.isEmpty(session.getLocationLat()) && !TextUtils.isEmpty(session.getLocationLng())) {

            goodsParams.setLat(session.getLocationLat());
            goodsParams.setLng(session.getLocationLng());
        } else {
            new LocationUtils().getLocation(activity, this, false, true);
        }
        loadFilms();
    }

    /**
     * 调度滚动
     */
    final void postAutoScroll() {
        // Removing before posting keeps a single pending task, and each call restarts the 500 ms
        // delay.
        handler.removeCallbacks(this.delayedScrollTask);
        handler.postDelayed(this.delayedScrollTask, 500);
    }

    /**
     * 刷新电影数据
     */
    final void reloadCityData() {
        // Unlike loadFilms, this shows the loading state even when films are cached, because a
        // city reload replaces them.
        progressBar.showLoading(activity.getString(R.string.is_loading));
        refreshGoodsParams();
    }

    /**
     * 选择Tab
     */
    private void selectTab(boolean isHot) {

        // The event names depend on the requested tab and the current mode, and are logged even
        // when the tab does not change.
        if (isPosterMode) {
            if (isHot) {
                RecordUtils.onEvent(getActivity(), "M_Home_Detail_Hot");
            } else {
                RecordUtils.onEvent(getActivity(), "M_Home_Detail_Coming");
            }
        } else {
            if (isHot) {
                RecordUtils.onEvent(getActivity(), "M_Home_List_Hot");
            } else {
                RecordUtils.onEvent(getActivity(), "M_Home_List_Coming");
            }
        }
        // Cancelled before switching, so a pending scroll cannot run over the other tab's content.
        // Reselecting the current tab cancels it too and does not post it again.
        handler.removeCallbacks(delayedScrollTask);
        if (isHot) {
            if (this.isHot == false) {
                this.isHot = true;
                hotButton.setBackgroundResource(R.drawable.tab_left_sel);
                comingButton.setBackgroundResource(R.drawable.tab_right_nor);
                hotButton.setTextColor(getResources().getColor(R.color.white));
                comingButton.setTextColor(getResources().getColor(R.color.home_tab_text_normal));
                // An empty cache triggers a request; otherwise the cached films are shown and the
                // progress bar is hidden.
                if (hotFilmList == null || hotFilmList.size() == 0) {
                    loadFilms();
                } else {
                    progressBar.setVisibility(View.INVISIBLE);
                    if (isPosterMode) {
                        coverFlowAdapter.setFilms(hotFilmList, this.isHot);
                        coverFlow.setSelection(0);
                        postAutoScroll();
                    } else {
                        listAdapter.updateFilms(hotFilmList, this.isHot);
                        listView.getRefreshableView().setSelection(0);
                    }
                }
            }
        } else {
            if (this.isHot == true) {
                this.isHot = false;
                hotButton.setBackgroundResource(R.drawable.tab_left_nor);
                comingButton.setBackgroundResource(R.drawable.tab_right_sel);
                hotButton.setTextColor(getResources().getColor(R.color.home_tab_text_normal));
                comingButton.setTextColor(getResources().getColor(R.color.white));
                if (comingFilmList == null || comingFilmList.size() == 0) {
                    loadFilms();
                } else {
                    progressBar.setVisibility(View.INVISIBLE);
                    if (isPosterMode) {
                        coverFlowAdapter.setFilms(comingFilmList, this.isHot);
                        coverFlow.setSelection(0);
                        postAutoScroll();
                    } else {
                        listAdapter.updateFilms(comingFilmList, this.isHot);
                        listView.getRefreshableView().setSelection(1);
                    }
                }
            }
        }
    }

    /**
     * 在海报模式与列表模式之间切换
     */
    final void switchStyle() {

        if (isPosterMode) {
            RecordUtils.onEvent(getActivity(), "M_Home_Detail_Change_Style");
        } else {
            RecordUtils.onEvent(getActivity(), "M_Home_List_Change_Style");
        }
        
        // Going from poster to list uses switchToListStyle and then fills the list. The
        // list-to-poster direction is done inline, and it also resets the selection and restarts
        // auto-scroll. In both directions an empty cache for the current tab triggers loadFilms.
        if (isPosterMode) {
            switchToListStyle();
            if (isHot) {
                if (hotFilmList == null || hotFilmList.size() <= 0) {
                    loadFilms();
                } else {
                    listAdapter.updateFilms(hotFilmList, this.isHot);
                }
            } else {
                if (comingFilmList == null || comingFilmList.size() <= 0) {
                    loadFilms();
                } else {
                    listAdapter.updateFilms(comingFilmList, this.isHot);
                }
            }
        } else {
            changeStyleView.setImageResource(R.drawable.icon_liebiao);
            headerView.setBackgroundColor(getResources().getColor(R.color.home_header_poster_bg));
            leftTabView.setBackgroundResource(R.drawable.actionbar_bg);
            rightTabView.setBackgroundResource(R.drawable.tab_bg);
            isPosterMode = true;// 切换到海报模式
            
            backgroundCallback.hideBackground(false);
            backgroundCallback.changeBottomTabBg(true);
            coverFlow.setVisibility(View.VISIBLE);
            listView.setVisibility(View.INVISIBLE);
            if (isHot) {
                if (hotFilmList == null || hotFilmList.size() <= 0) {
                    loadFilms();
                }else{
                    coverFlowAdapter.setFilms(hotFilmList, this.isHot);
                    coverFlow.setSelection(0);
                    postAutoScroll();
                }
            } else {
                if (comingFilmList == null || comingFilmList.size() <= 0) {
                    loadFilms();
                }else{
                    coverFlowAdapter.setFilms(comingFilmList, this.isHot);
                    coverFlow.setSelection(0);
                    postAutoScroll();
                }
            }
        }
    }

    private OnRefreshListener<ListView> refreshListener = new HomeListRefreshListener(this);

    /**
     * 切换到列表模式
     */
    private void switchToListStyle() {
        // Changes only appearance, the flag and the host callbacks, and loads nothing. Callers
        // fill the list themselves, except on the older-platform path in onViewCreated, where
        // refreshGoodsParams loads next.
        changeStyleView.setImageResource(R.drawable.icon_datu);
        headerView.setBackgroundColor(getResources().getColor(R.color.home_header_list_bg));
        leftTabView.setBackgroundResource(R.drawable.actionbar_bg_deep);
        rightTabView.setBackgroundResource(R.drawable.tab_bg_deep);
        isPosterMode = false; // 切换到列表模式
        coverFlow.setVisibility(View.INVISIBLE);
        listView.setVisibility(View.VISIBLE);
        backgroundCallback.hideBackground(true);
        backgroundCallback.changeBottomTabBg(false);
    }

    /**
     * @return true if is poster mode
     */
    public final boolean isPosterMode() {
        return isPosterMode;
    }

    /**
     * Mode 1 means poster and mode 2 means list; switchStyle runs only when the current mode
     * differs, so repeated calls change nothing.
     */
    public final void applyBigMode(int bigMode) {
        switch (bigMode) {
        case 1:// 海报模式
            if (!isPosterMode) {
                switchStyle();
            }
            break;
        case 2:// 列表模式
            if (isPosterMode) {
                switchStyle();
            }
            break;
        }
    }

    /**
     * Like the other listener fields, each of these is built at construction with this fragment as
     * its argument.
     */
    private ProgressBarView.ProgressBarViewClickListener progressClickListener = new HomeLoadStateListener(this);

    private View.OnClickListener cityDialogNegativeListener = new HomeCitySwitchListener(this);

    private View.OnClickListener cityDialogPositiveListener = new HomeCityDialogCancelListener(this);

    private View.OnClickListener forceUpgradeListener = new HomeReloadListener(this);

    private View.OnClickListener upgradeConfirmListener = new HomeDialogCloseListener(HomeFragment.this);

    private View.OnClickListener upgradeCancelListener = new HomeRetryDialogClickListener(this);

	/**
	 * Implemented by the host activity and cast in onAttach; this class calls only
	 * changeBottomTabBg and hideBackground.
	 */
	public abstract interface ChangeMainBackgroundCallback
	{
	  public abstract void changeBackground(String url);

	  public abstract void changeBottomTabAlaph(int alpha);

	  public abstract void changeBottomTabBg(boolean isPosterMode);

	  public abstract void hideBackground(boolean hide);
	}
}
