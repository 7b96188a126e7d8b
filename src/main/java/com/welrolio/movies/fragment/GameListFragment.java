/*
 * Shows a promotions screen made of a header carousel, a two-cell grid and a list of bottom
 * banners, all filled from one server request. onViewCreated binds the views and calls loadData,
 * which sends the session city and positions "1,2,3" through AppApi with this fragment as the
 * listener. The reply comes back in onSuccess or onError, which split the result into header,
 * center and bottom lists and switch between the progress, empty and error views. Carousel taps
 * and views with id iv_banner go to handleBannerClick, which opens a screen chosen by the banner's
 * numeric type. The fields advertId and pendingTitle carry a tap's data into a later login result
 * or HTML reply.
 */
package com.welrolio.movies.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.melnodex.bitmap.BitmapDisplayConfig;
import com.melnodex.bitmap.PauseOnScrollListener;
import com.melnodex.utils.AppUtils;
import com.melnodex.utils.BitmapUtils;
import com.melnodex.widget.banner.AdsMiddleLooper;
import com.melnodex.widget.banner.AdsMiddleLooper.AdsEntity;
import com.melnodex.widget.banner.AdsMiddleLooper.OnGalleryClickListener;
import com.welrolio.movies.R;
import com.welrolio.movies.activity.BannerWebviewActivity;
import com.welrolio.movies.activity.GoodsDetailActivity;
import com.welrolio.movies.activity.GroupbuyListActivity;
import com.welrolio.movies.activity.WelroLioSpecialListActivity;
import com.welrolio.movies.activity.LoginActivity;
import com.welrolio.movies.activity.SearchActivity;
import com.welrolio.movies.activity.ShakeActivity;
import com.welrolio.movies.activity.SwitchCityActivity;
import com.welrolio.movies.adapter.GameListAdapter;
import com.welrolio.movies.adapter.GameSpecialAdapter;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.entity.ActivitesHtml;
import com.welrolio.movies.entity.GameBanner;
import com.welrolio.movies.entity.GameBannerResult;
import com.welrolio.movies.utils.LocationUtils;
import com.welrolio.movies.utils.PictureUtils;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.views.ProgressBarView;
import com.welrolio.movies.views.ProgressBarView.ProgressBarViewClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description: 优惠活动列表
 */
public class GameListFragment extends BaseFragment implements View.OnClickListener, OnGalleryClickListener, ApiRequestListener {
    /**
     * 页面标识
     */
    final static String TAG = "GameListFragment";
    /**
     * 居中banner
     */
    private List<GameBanner> centerBanners;
    /**
     * 头部上方banner
     */
    private List<GameBanner> headerBanners;
    /**
     * 底部列表
     */
    private List<GameBanner> bottomBanners;
    /**
     * banner信息
     */
    private GameBannerResult bannerResult;
    /**
     * Shows the loading state while a request runs and, after onError, the failure message with a
     * refresh prompt; clicks on it go to progressListener.
     */
    private ProgressBarView progressBar;
    private ListView listView;
    private GameListAdapter listAdapter;
    private ImageView emptyImage;
    private View emptyView;
    private View errorView;
    private LinearLayout cityLayout;
    /**
     * 头部banner
     */
    private AdsMiddleLooper adsLooper;
    /**
     * Parent of the carousel inside the inflated header view.
     */
    ViewGroup adsContainer;
    private GridView gridView;
    /**
     * 网格adapter
     */
    private GameSpecialAdapter specialAdapter;
    /**
     * 摇一摇入口
     */
    GameBanner shakeBanner;
    /**
     * 专题入口
     */
    GameBanner specialBanner;

    /**
     * 图片加载工具
     */
    private BitmapUtils bitmapUtils;
    /**
     * 图片工具
     */
    private PictureUtils pictureUtils;
    /**
     * 列表点击监听
     */
    private AdapterView.OnItemClickListener bannerItemListener = new GameListBannerClickListener(this);
    /**
     * 网格点击监听
     */
    private AdapterView.OnItemClickListener gridItemListener = new GameListTabClickListener(this);
    /**
     * 头部轮播数据
     */
    private ArrayList<AdsEntity> adsEntities = new ArrayList<AdsEntity>();
    /**
     * Set on each banner tap. For type 7 it is replaced by the banner content, so onActivityResult
     * can still pass it to the shake screen after login returns.
     */
    String advertId = null;//当前点击的广告位ID
    private BitmapDisplayConfig displayConfig;//bitmapUtils 的参数配置

    /**
     * 进度条点击监听
     */
    private ProgressBarViewClickListener progressListener = new GameListProgressClickListener(this);

    public GameListFragment() {
        new GameListPageChangeListener(this);
    }

    /**
     * Description: 页面标识<br>
     */
    @Override
    public final String getLogTag() {
        return TAG;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each time the view is built, the "M_Act" event is also recorded.
        View v = inflater.inflate(R.layout.activity_main, container, false);
        RecordUtils.onEvent(getActivity(), "M_Act");
        return v;
    }


    /**
     * Runs after onViewCreated, so adsLooper is already bound here. A location lookup is started,
     * with this fragment passed in, only when the session has no current location yet.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TextUtils.isEmpty(session.getUserId());
        adsLooper.setOnGalleryClickListener(this);
        if (session.getCurrentLocation() == null) {
            LocationUtils locUtils = new LocationUtils();
            locUtils.getLocation(getActivity(), this, true, false);
        }

    }

    /**
     * Builds the header (carousel, grid, search, city and group-buy entries, error and empty
     * texts) as one inflated view added to the list, so all of it scrolls with the list rows, then
     * starts the first load.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before the adapter and scroll listener below are built, since both take
        // pictureUtils.
        initPictureConfig();
        new Handler();
        cityLayout = (LinearLayout) view.findViewById(R.id.city_layout);
        cityLayout.setOnClickListener(this);
        progressBar = (ProgressBarView) view.findViewById(R.id.pb_container);
        progressBar.setClickListener(progressListener);
        progressBar.showLoading(getString(R.string.loading));
        listView = (ListView) view.findViewById(R.id.listview);
        listAdapter = new GameListAdapter(getActivity(), pictureUtils);


        // Inflated with no parent because the ListView becomes its parent through addHeaderView.
        View headerView = View.inflate(getActivity(), R.layout.game_header_view, null);
        adsLooper = (AdsMiddleLooper) headerView.findViewById(R.id.ads_view_flipper);
        emptyImage = (ImageView) headerView.findViewById(R.id.panner_empty_view);
        adsContainer = (ViewGroup) headerView.findViewById(R.id.ads_view_flipper_container);
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The grid adapter gets the screen width in pixels to size its cells.
        specialAdapter = new GameSpecialAdapter(getActivity(), metrics.widthPixels);
        gridView = (GridView) headerView.findViewById(R.id.grid);
        gridView.setAdapter(specialAdapter);
        gridView.setOnItemClickListener(gridItemListener);
        headerView.findViewById(R.id.shake_ad_container);
        headerView.findViewById(R.id.tab_tuan_layout).setOnClickListener(this);
        headerView.findViewById(R.id.fragment_video_search).setOnClickListener(this);
        headerView.findViewById(R.id.switch_city).setOnClickListener(this);


        // The error and empty texts live in the header, so they show above any list rows and react
        // to clicks through onClick.
        errorView = headerView.findViewById(R.id.tv_error);
        errorView.setOnClickListener(this);
        emptyView = headerView.findViewById(R.id.tv_empty);
        emptyView.setOnClickListener(this);

        // Added before setAdapter on purpose, because on older Android versions addHeaderView
        // throws once an adapter has been set.
        listView.addHeaderView(headerView);
        //listView滑动
        listView.setOnScrollListener(new PauseOnScrollListener(pictureUtils));
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(bannerItemListener);
        loadData();

    }

    @Override
    public void onResume() {
        super.onResume();
        RecordUtils.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        RecordUtils.onPageEnd(TAG);
        super.onPause();
    }

    /**
     * Re-requests the data each time the fragment is shown again after being hidden. Hiding it
     * does nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadData();
        }
    }

    /**
     * Description: 初始化网络图片调用接口<br>
     */
    @Override
    protected final void initPictureConfig() {
        bitmapUtils = new BitmapUtils(getActivity());
        pictureUtils = PictureUtils.getInstance(getActivity());
        Drawable d = getActivity().getResources().getDrawable(R.drawable.banner_default);
        displayConfig = new BitmapDisplayConfig();
        displayConfig.setLoadingDrawable(d);
        displayConfig.setLoadFailedDrawable(d);
    }

    /**
     * One handler serves every clickable header view, keyed by view id. The shared Intent is
     * created on each click but used only by the switch_city and search branches.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            // Tapping the city layout reloads only while the error or the empty text is visible.
            // Otherwise the tap does nothing.
            case R.id.city_layout:
                if (errorView.getVisibility() == View.VISIBLE) {
                    loadData();
                } else if (emptyView.getVisibility() == View.VISIBLE) {
                    loadData();
                }
                break;
            case R.id.switch_city:
                // AppUtils.isFastDoubleClick filters rapid repeat taps, so the city picker is not
                // opened twice.
                if (!AppUtils.isFastDoubleClick(3)) {
                    intent.setClass(getActivity(), SwitchCityActivity.class);
                    startActivityForResult(intent, 30001);
                }
                break;
            case R.id.tv_empty:
                loadData();
                break;
            case R.id.tv_error:
                loadData();
                break;
            case R.id.fragment_video_search:
                intent.setClass(getActivity(), SearchActivity.class);
                startActivity(intent);
                break;
            //轮播点击
            case R.id.iv_banner:
                // The tapped view's tag must hold the GameBanner it shows. A null tag is ignored
                // by handleBannerClick.
                if (!AppUtils.isFastDoubleClick(2)) {
                    RecordUtils.onEvent(getActivity(), "M_Act_Banner");
                    handleBannerClick((GameBanner) v.getTag());
                }
                break;
            //团购跳转
            case R.id.tab_tuan_layout:
                Intent groupbuyIntent = new Intent();
                groupbuyIntent.setClass(getActivity(), GroupbuyListActivity.class);
                groupbuyIntent.putExtra("cate_id", -1);
                startActivity(groupbuyIntent);
                break;
        }
    }

    /**
     * Description: 请求列表数据<br>
     */
    final void loadData() {

        if (progressBar.getVisibility() == View.VISIBLE || centerBanners == null) {
            progressBar.showLoading(getString(R.string.loading));
            hideErrorViews();
            setProgressVisible(true);
        }
        HashMap<String, Object> parameter = new HashMap<String, Object>();
        parameter.put("city_id", session.getCityId());
        parameter.put("postion", "1,2,3");
        AppApi.getCinemaGameActivityInfo(getActivity(), this, parameter);

    }

    /**
     * For every action the progress view is reset and hidden first, then the result is handled
     * according to its action.
     */
    @Override
    public void onSuccess(Action action, Object result) {
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.reset();
        }
        setProgressVisible(false);
        switch (action) {
            case CINEMA_GAME_ACTIVITY_INFO_JSON:
                hideErrorViews();
                if (result instanceof GameBannerResult) {
                    bannerResult = (GameBannerResult) result;
                    if (bannerResult != null) {
                        //头部轮播
                        headerBanners = bannerResult.getHeader_banner();
                        // A missing or empty header list hides the carousel and shows the
                        // placeholder image in its place.
                        if (headerBanners == null || headerBanners.size() <= 0) {
                            adsLooper.setVisibility(View.GONE);
                            emptyImage.setImageResource(R.drawable.panner_empty);
                            emptyImage.setVisibility(View.VISIBLE);
                        } else {
                            if (adsLooper.getVisibility() != View.VISIBLE) {
                                adsLooper.setVisibility(View.VISIBLE);
                            }
                            // adsEntities is reused across loads, so it is cleared before being
                            // rebuilt. Each entity keeps its GameBanner as extra, so onEntityClick
                            // can get the banner back.
                            adsEntities.clear();
                            for (GameBanner banner : headerBanners) {
                                final AdsEntity entity = new AdsEntity();
                                entity.setImageUrl(banner.getImg_big());
                                entity.setExtra(banner);
                                entity.setTitle(banner.getTitle());
                                adsEntities.add(entity);
                            }
                            adsLooper.setEntities(adsEntities);
                        }
                        //中间位置
                        centerBanners = bannerResult.getCenter_banner();
                        // The grid is rebuilt on every load, even when there is no center data, so
                        // it always shows two cells.
                        bindBannerSlots();
                        //底部位置
                        bottomBanners = bannerResult.getBottom_banner();
                        //列表
                        hideErrorViews();
                        // A missing bottom list is replaced with an empty one, so the adapter
                        // never receives null and old rows are cleared.
                        if (bottomBanners == null || bottomBanners.size() == 0) {
                            bottomBanners = new ArrayList<GameBanner>();
                            listAdapter.setBanners(bottomBanners);
                        } else {
                            listAdapter.setBanners(bottomBanners);
                        }

                        // The empty state is used only when all three lists are empty. For
                        // example, with 0 header, 0 center and 0 bottom banners, showEmpty runs.
                        // With 0 header and 1 bottom banner, the list shows and the placeholder
                        // image set above stays visible.
                        if ((headerBanners == null || headerBanners.size() == 0)
                                && (centerBanners == null || centerBanners.size() == 0)
                                && (bottomBanners == null || bottomBanners.size() == 0)) {
                            showEmpty();
                        } else {
                            // The placeholder is removed only when the carousel actually has
                            // items.
                            if (null != headerBanners && headerBanners.size() > 0) {
                                emptyImage.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        showEmpty();
                    }

                }
                break;
            case HOME_GET_SUPERRECOMMEND_JSON:
                setProgressVisible(false);
                // A null result shows the error text. A list result only hides the progress.
                if (result == null) {
                    errorView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                } else if (result instanceof List) {
                    setProgressVisible(false);
                    break;
                }
                break;
            case WELROLIO_ACTIVITIES_JSON:
                // Type 8 banners end here: the HTML from the reply opens in the web view screen,
                // titled with pendingTitle saved when the banner was tapped. An empty HTML body
                // opens nothing.
                if (result instanceof ActivitesHtml) {
                    ActivitesHtml activities = (ActivitesHtml) result;
                    if (!TextUtils.isEmpty(activities.getHtmlinfo())) {
                        Intent intent = new Intent(getActivity(), BannerWebviewActivity.class);
                        intent.putExtra("content", activities.getHtmlinfo());
                        intent.putExtra("type", 1);
                        intent.putExtra("title", pendingTitle);
                        startActivity(intent);
                    }

                }
                break;
        }
    }

    /**
     * Title of the last type 8 banner tapped. It is replaced only by a non-empty title, so a
     * banner with an empty title reuses the previous one.
     */
    String pendingTitle;

    /**
     * Description: 显示空<br>
     */
    private void showEmpty() {
        hideErrorViews();
        adsLooper.setVisibility(View.GONE);
        bindBannerSlots();
        emptyImage.setImageResource(R.drawable.panner_empty);
        emptyImage.setVisibility(View.VISIBLE);

    }

    /**
     * Description: 隐藏错误<br>
     */
    private void hideErrorViews() {
        if (errorView.getVisibility() != View.GONE) {
            errorView.setVisibility(View.GONE);
        }

        if (emptyView.getVisibility() != View.GONE) {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(Action action, Object errorEvent) {
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.reset();
        }
        setProgressVisible(false);
        switch (action) {
            case CINEMA_GAME_ACTIVITY_INFO_JSON:
                hideErrorViews();
                setProgressVisible(false);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.showNoNetwork("加载失败,请重试", getActivity().getString(R.string.be_refresh_click));
                break;
            case NETWORK_FAILED:
                hideErrorViews();
                setProgressVisible(false);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.showNoNetwork(getActivity().getString(R.string.no_network), getActivity().getString(R.string.be_refresh_click));// 无网络显示
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    /**
     * Description: 点击banner事件<br>
     */
    final void handleBannerClick(GameBanner entity) {
        if (null != entity) {
            advertId = entity.getAdvert_id();
            String type = entity.getAdvert_type();
            if (TextUtils.isEmpty(advertId) || TextUtils.isEmpty(type)) {
                return;
            }
            int ty = Integer.valueOf(type);
            Intent intent = new Intent();
            switch (ty) {
                //跳转商品详情页面
                case 1:
                    intent = new Intent(getActivity(), GoodsDetailActivity.class);
                    intent.putExtra("goods_id", entity.getContent());
                    intent.putExtra("product", entity.getTitle());
                    intent.putExtra("fr", "banner");
                    intent.putExtra("bid", entity.getAdvert_id());
                    getActivity().startActivity(intent);
                    break;
                //拉手团购专题 ，电影专题
                case 2:
                case 3:
                    intent = new Intent(getActivity(), WelroLioSpecialListActivity.class);
                    intent.putExtra("advert_id", advertId);
                    getActivity().startActivity(intent);
                    break;
                //跳转H5页面
                case 4:
                    intent = new Intent(getActivity(), BannerWebviewActivity.class);
                    intent.putExtra("banner_url", entity.getContent());
                    intent.putExtra("title", entity.getTitle());
                    getActivity().startActivity(intent);
                    break;
                //摇一摇跳转
                case 7:
                    // For type 7 the content, not the advert id, is what the shake screen
                    // receives, both here and after login.
                    advertId = entity.getContent();
                    // With no user id in the session, login is started with code 30002, and
                    // onActivityResult continues to the shake screen.
                    boolean needLocation = TextUtils.isEmpty(session.getUserId());
                    if (!needLocation) {
                        intent = new Intent(getActivity(), ShakeActivity.class);
                        intent.putExtra("advert_id", entity.getContent());
                        getActivity().startActivity(intent);
                    } else {
                        Intent login = new Intent(getActivity(), LoginActivity.class);
                        startActivityForResult(login, 30002);
                    }
                    break;
                case 8:
                    // pendingTitle is read later, in onSuccess, when the HTML reply for
                    // WELROLIO_ACTIVITIES_JSON arrives.
                    if (!TextUtils.isEmpty(entity.getContent())) {
                        loadActivitiesHtml(entity.getContent());
                    }
                    if (!TextUtils.isEmpty(entity.getTitle())) {
                        pendingTitle = entity.getTitle();
                    }
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 30002:
                boolean needLocation = TextUtils.isEmpty(session.getUserId());
                if (!needLocation) {
                    Intent intent = new Intent(getActivity(), ShakeActivity.class);
                    intent.putExtra("advert_id", advertId);
                    getActivity().startActivity(intent);
                }
                break;
        }
    }

    /**
     * Appends the banner content to a fixed base path, then requests that page with the current
     * session id. The reply reaches onSuccess.
     */
    final void loadActivitiesHtml(String content) {
        // This overwrites the shared entry for WELROLIO_ACTIVITIES_JSON in AppApi.actionNames. Every
        // later request of that action uses this path until it is changed again.
        AppApi.actionNames.put(Action.WELROLIO_ACTIVITIES_JSON, "http://api.movie.example/index.php/" + content);
        AppApi.getActivities(getActivity(), this, session.getSessionId());
    }


    @Override
    public final void onEntityClick(AdsEntity entity) {
        GameBanner banner = (GameBanner) entity.getExtra();
        handleBannerClick(banner);
    }

    /**
     * 设置进度条显示或隐藏
     */
    private void setProgressVisible(boolean vis) {
        progressBar.setVisibility(vis ? View.VISIBLE : View.GONE);
    }


    /**
     * Always gives the grid two cells, shake first and special second. A center list of 1 or 2
     * items is matched by advert type: 7 fills the shake slot and 3 fills the special slot, and a
     * missing partner becomes a placeholder with id "0". For example, [type 3] gives special =
     * that banner and shake = placeholder. An empty or null list, or one with more than 2 items,
     * gets two placeholders. If the first item's type is neither 7 nor 3, both fields keep the
     * values they held from the previous call.
     */
    private void bindBannerSlots() {

        List<GameBanner> banners = new ArrayList<GameBanner>();
        if (centerBanners != null && centerBanners.size() > 0 && centerBanners.size() <= 2) {
            if ("7".equals(centerBanners.get(0).getAdvert_type())) {
                shakeBanner = centerBanners.get(0);
                // Server banners get bundled drawable ids here, so the grid cells show local
                // images.
                shakeBanner.setImg_resid(R.drawable.shakecinema);
                if (centerBanners.size() == 2 && "3".equals(centerBanners.get(1).getAdvert_type())) {
                    specialBanner = centerBanners.get(1);
                    specialBanner.setImg_resid(R.drawable.footwar);
                } else {
                    specialBanner = new GameBanner();
                    specialBanner.setImg_resid(R.drawable.footwar);
                    specialBanner.setAdvert_type("3");
                    specialBanner.setAdvert_id("0");
                }
            } else if ("3".equals(centerBanners.get(0).getAdvert_type())) {
                specialBanner = centerBanners.get(0);
                specialBanner.setImg_resid(R.drawable.footwar);
                if (centerBanners.size() == 2 && "7".equals(centerBanners.get(1).getAdvert_type())) {
                    shakeBanner = centerBanners.get(1);
                    shakeBanner.setImg_resid(R.drawable.shakecinema);
                } else {
                    shakeBanner = new GameBanner();
                    shakeBanner.setImg_resid(R.drawable.shakecinema);
                    shakeBanner.setAdvert_type("7");
                    shakeBanner.setContent("0");
                    shakeBanner.setAdvert_id("0");
                }
            }
        } else {
            shakeBanner = new GameBanner();
            shakeBanner.setImg_resid(R.drawable.shakecinema);
            shakeBanner.setAdvert_type("7");
            shakeBanner.setContent("0");
            shakeBanner.setAdvert_id("0");

            specialBanner = new GameBanner();
            specialBanner.setImg_resid(R.drawable.footwar);
            specialBanner.setAdvert_type("3");
            specialBanner.setAdvert_id("0");
        }
        banners.add(shakeBanner);
        banners.add(specialBanner);
        specialAdapter.setBanners(banners);
    }
}
