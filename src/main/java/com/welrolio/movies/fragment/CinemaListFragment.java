/*
 * Shows a paged, filterable list of cinemas for the session's city and keeps the filter bar, the
 * location header and the list in step. onViewCreated binds the views and passes a starting
 * FilterStatus to applyFilterStatus. That method builds listParams and starts locating. From then
 * on the one listParams object carries the city, coordinates, offset, sort, category and district
 * choices into every list request. Requests go out through AppApi and LocationUtils with this
 * fragment as the listener, so their results come back through onSuccess and onError, which fill
 * adapters, append pages and can start further loads. Popup and item listeners drive the private
 * logic through the static package-level helpers at the end.
 */
package com.welrolio.movies.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.amap.api.services.core.LatLonPoint;
import com.melnodex.bitmap.BitmapDisplayConfig;
import com.melnodex.bitmap.PauseOnScrollListener;
import com.melnodex.utils.BitmapUtils;
import com.melnodex.utils.LogUtils;
import com.melnodex.widget.PopwindowWidget;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshListView;
import com.welrolio.movies.R;
import com.welrolio.movies.adapter.CinemaCatePopupAdapter;
import com.welrolio.movies.adapter.DistrictPopupAdapter;
import com.welrolio.movies.adapter.DistrictPopupAdapter.DistrictType;
import com.welrolio.movies.adapter.DistrictSubPopupAdapter;
import com.welrolio.movies.adapter.GroupbuyCinemaListAdapter;
import com.welrolio.movies.adapter.SortAdapter;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.core.AppService;
import com.welrolio.movies.entity.AddressEntity;
import com.welrolio.movies.entity.Banner;
import com.welrolio.movies.entity.movie.Cinema;
import com.welrolio.movies.entity.movie.CinemaType;
import com.welrolio.movies.utils.AdvertTool;
import com.welrolio.movies.utils.ConstantValues;
import com.welrolio.movies.utils.WelrolioAnimationUtils;
import com.welrolio.movies.utils.LocationUtils;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.views.ProgressBarView;
import com.welrolio.movies.vo.updatedata.CinemaListParams;
import com.welrolio.movies.vo.updatedata.District;
import com.welrolio.movies.vo.updatedata.DistrictUpdate;
import com.welrolio.movies.vo.updatedata.FilterStatus;
import com.welrolio.movies.vo.updatedata.PagingCinemaList;
import com.welrolio.movies.vo.updatedata.Subway;
import com.welrolio.movies.vo.updatedata.TradeAreaNums;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Package-private fields are read and written directly by the static helpers at the bottom of the
 * class, so they act as shared state between the popups and the list.
 */
public class CinemaListFragment extends BaseFragment implements ApiRequestListener {
    /**
     * Set in onAttach and used as the Context for views, strings, events and every AppApi call, so
     * it must be set before onViewCreated runs.
     */
    Activity activity;

    // 商区/地铁切换标签
    CheckedTextView tradeAreaTab;
    CheckedTextView subwayTab;


    // 下拉刷新

    PullToRefreshListView cinemaListView;

    // 状态视图
    private ProgressBarView progressBar;
    /**
     * Null until the first applyFilterStatus call in onViewCreated. Any path that reaches
     * loadByMode, resolveLocation or relocateByMode earlier would dereference null.
     */
    CinemaListParams listParams;
    /**
     * Handle of the most recent cinema list request; loadCinemaList cancels it before starting a
     * new one.
     */
    private AppService appService;
    /**
     * Rows currently bound to the adapter. A response for offset "0" replaces it; later pages are
     * concatenated into a new list.
     */
    private List<Cinema> cinemas;
    GroupbuyCinemaListAdapter cinemaAdapter;
    /**
     * Holds session.getUserId() taken in onAttach. onHiddenChanged compares it with the current
     * user id to detect a change of user.
     */
    private String cityId = null;

    // 分页偏移量
    private int offset;
    // 城市
    private boolean cityChanged = false;

    // 销毁时是否保存筛选状态
    private boolean restoreStatus;

    // 影院
    Cinema recentCinema = null;
    /**
     * Rebuilt from scratch on every requestRecentCinema call.
     */
    private HashMap<String, Object> requestParams;

    // 定位
    private LocationUtils locationUtils;

    // 头部
    private FrameLayout headerContainer;
    private ImageView mapIcon, searchIcon;
    private ImageView menuIcon;
    private TextView titleText, cityText;
    private View cityLayout;

    // 过滤条件
    View filterBar, categoryButton, districtButton, sortButton;
    ToggleButton categoryToggle, districtToggle, sortToggle;

    // 基本位置
    View sortBar;
    TextView locationText;
    private View locationView;
    private ImageView locationIcon;

    // 筛选弹出框
    PopupWindow categoryPopup, districtPopup, sortPopup;
    ListView categoryList, districtList;

    SortAdapter sortAdapter;
    CinemaCatePopupAdapter categoryAdapter, brandAdapter;
    DistrictPopupAdapter districtAdapter;
    DistrictSubPopupAdapter subDistrictAdapter;
    /**
     * Set by selectDistrictItem when a line or district row is tapped, then copied into listParams
     * by selectStation or selectTradeArea. The parent row must therefore be chosen before its
     * child.
     */
    String lineId, districtId;
    
    /**
     * Checked row indexes of the category and district parent lists. They are re-checked when the
     * popups reopen and written to FilterStatus in onDestroy.
     */
    int categoryPosition, districtPosition;

    /**
     * Created lazily by postDelayedTask, on the thread of its first call.
     */
    private Handler handler;

    private BitmapUtils bitmapUtils;
    private ImageView advertImage;

    /**
     * Listener objects are built at construction with this fragment, so each holds the fragment
     * reference for its whole life.
     */
    private PullToRefreshBase.OnRefreshListener<ListView> refreshListener = new CinemaListRefreshListener(this);
    private PullToRefreshBase.OnLastItemVisibleListener lastItemListener = new CinemaListLastItemListener(this);
    /** 按钮事件监听 */
    View.OnClickListener clickListener = new CinemaListClickListener(this);
    AdapterView.OnItemClickListener sortItemListener = new CinemaListSortItemClickListener(this);
    AdapterView.OnItemClickListener categoryItemListener = new CinemaListItemClickListener(this);
    AdapterView.OnItemClickListener brandItemListener = new CinemaListSecondaryItemClickListener(this);
    AdapterView.OnItemClickListener districtItemListener = new CinemaListDistrictClickListener(this);
    AdapterView.OnItemClickListener subDistrictItemListener = new CinemaListAreaClickListener(this);
    PopupWindow.OnDismissListener categoryDismissListener = new CinemaListPopupDismissListener(this);
    PopupWindow.OnDismissListener districtDismissListener = new CinemaListDistrictDismissListener(this);
    PopupWindow.OnDismissListener sortDismissListener = new CinemaListFilterDismissListener(this);
    private AdapterView.OnItemClickListener cinemaItemListener = new CinemaItemClickListener(this);
    private ProgressBarView.ProgressBarViewClickListener progressBarListener = new CinemaListProgressListener(this);
    /** 滑动监听列表，处理动画显示 */
    AbsListView.OnScrollListener scrollListener = new ScrollVisibilityListener();
    /**
     * Posted 100 ms after each list response and after every error through postDelayedTask.
     */
    private Runnable delayedTask = new CinemaRefreshRunnable(this);

    public CinemaListFragment() {
    }

    /** 计算列表滚动的起始位置，使目标项之前保留约10项 */
    static int getScrollStart(int position, int count) {
        // Examples with count 100: position 5 gives 0, position 40 gives 30, and position 95 gives
        // 80, because 95 is greater than 90.
        return position < 10 ? 0 : position > count - 10 ? count - 20 : position - 10;
    }

    public static CinemaListFragment newInstance() {
        CinemaListFragment fragment = new CinemaListFragment();
        return fragment;
    }

    @Override
    protected final void initPictureConfig() {
        // Called from onViewCreated before the list's PauseOnScrollListener and the advert display
        // use bitmapUtils.
        bitmapUtils = new BitmapUtils(activity);
    }

    @Override
    public final String getLogTag() {
        return "GroupbuyFragment";
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 carries a chosen address and 9 asks to refresh the city name. Other codes
        // go straight to super.
        switch (requestCode) {
        case 1:
            // For an address result, the header text and listParams coordinates are overwritten
            // and the list reloads from offset 0 with the progress bar showing.
            if (data != null) {
                Serializable serializable = data.getSerializableExtra("extra_select_address");

                if (serializable != null) {
                    AddressEntity addressEntity = (AddressEntity) serializable;
                    locationText.setText(addressEntity.getAddress());

                    String lat = addressEntity.getLat();
                    String lng = addressEntity.getLng();

                    listParams.setLat(lat);
                    listParams.setLng(lng);
                    loadByMode(CinemaListRefreshType.INIT_REFRESH);
                    break;
                }
            }
            // With no intent or no address extra, the method returns without calling super; only
            // the success path breaks out to it.
            return;
        case 9:
            // A null location name starts a fresh location lookup with this fragment as listener.
            // Otherwise the city label changes only when the text differs.
            String cityName = session.getLocationName();

            if (cityName == null) {
                new LocationUtils().getLocation(this.getActivity(), this, true, false);
            } else if (!cityName.equals(cityText.getText().toString())) {
                cityText.setText(cityName);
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
        cityId = session.getUserId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_cinema, container, false);
        // The event is recorded every time the view is inflated, not only once per fragment.
        RecordUtils.onEvent(activity, "cinema_list");
        return v;
    }

    @Override
    public void onDestroy() {
        // False when the fragment was started with arguments, so those filter choices are never
        // persisted.
        if (restoreStatus) {
            FilterStatus filterStatus = new FilterStatus();
            filterStatus.setParentCategoryId(listParams.getCinemaType());
            filterStatus.setCategoryId(listParams.getBrandType());
            filterStatus.setCategoryName(categoryToggle.getText().toString());
            filterStatus.setCategoryPosition(categoryPosition);

            filterStatus.setSubway(listParams.getSubway());

            // Subway "1" selects which id pair is saved: line and station, or district and zone.
            // showDistrictPopup uses the same flag to pick the tab on restore.
            if ("1".equals(filterStatus.getSubway())) {
                filterStatus.setDistrictGroupId(listParams.getLine());
                filterStatus.setDistrictChildId(listParams.getStation());
            } else {
                filterStatus.setDistrictGroupId(listParams.getDistrict_id());
                filterStatus.setDistrictChildId(listParams.getZone_id());
            }

            filterStatus.setDistrictPosition(districtPosition);
            filterStatus.setDistrictName(districtToggle.getText().toString());

            filterStatus.setSortId(listParams.getOrder());
            session.saveFilterStatus(filterStatus);
        }
        super.onDestroy();
    }

    @Override
    public void onError(Action action, Object obj) {
        // Both location actions end the spinner and show the failure text. If the progress bar is
        // still visible, meaning no list has arrived yet, the list is loaded anyway, which again
        // goes through resolveLocation.
        switch (action) {
        case LOCATION_ADDGRESS:
        case LOCATION:
            WelrolioAnimationUtils.stopRotate(activity, locationIcon);
            locationText.setText(R.string.location_failed);
            if (progressBar.getVisibility() == View.VISIBLE) {
                loadByMode(CinemaListRefreshType.INIT_REFRESH);
            }
            break;
        case NETWORK_FAILED:
            progressBar.setVisibility(View.VISIBLE);
            progressBar.showNoNetwork(activity.getString(R.string.net_error), activity.getString(R.string.reload));
            break;
        case MOVIE_GET_CINEMA_RECOMMEND_JSON:
        case GOODS_NEW_JSON:
            // Error codes map to showEmptyState types: "3003" gives 2, "3001" gives 1, and
            // anything else, including a null obj, gives 0.
            if (obj != null && "3003".equals(obj.toString()))
                showEmptyState(2);
            else if (obj != null && "3001".equals(obj.toString()))
                showEmptyState(1);
            else
                showEmptyState(0);
            break;
        
        case GET_CINEMA_LIST_ADVERT_JSON:
            advertImage.setVisibility(View.GONE);
            break;
        default:
            break;
        }
        // Runs after every error action, including location and advert failures, not just list
        // failures.
        postDelayedTask();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        LogUtils.logInfo("onHiddenChanged");

            // Work is done only when the fragment becomes visible; hiding only logs.
            if (!hidden) {
                // 用户变化时，重新请求专座席
                if ((cityId != null) && !cityId.equals(session.getUserId())) {
                    // Runs only when a user id was stored at attach and differs from the current
                    // one. The list is first rebound without a recent cinema, and
                    // requestRecentCinema fills it in when its response arrives.
                    cityId = session.getUserId();
                    cinemaAdapter.setCinemaData(cinemas, null, null);
                    cinemaAdapter.attachEmptyView(headerContainer, sortBar,advertImage);

                    // 请求专座席
                    requestRecentCinema(cityId);
                }

                // A different session city resets category, brand and district to defaults.
                // applyFilterStatus then resets offset, sort and labels, starts a LATLON_LOCATION
                // load and re-requests districts and types.
                if (!session.getCityId().equals(listParams.getCity_id())) {
                    // Read by the LOCATION_ADDGRESS success branch to choose a full reload over a
                    // pull refresh; cleared when a list page arrives.
                    cityChanged = true;
                    FilterStatus filterStatus = new FilterStatus().init();
                    listParams.clearDistrict();
                    listParams.setBrandType("");
                    listParams.setCinemaType("0");
                    applyFilterStatus(filterStatus);

                    // 获取广告信息
                    AppApi.getCinemaListAdvert(activity, this, session.getCityId());
                } else {
                    cityChanged = false;
                }

                String cityName = session.getLocationName();
                // The label is updated only for a non-empty name that differs from what is shown.
                if (!TextUtils.isEmpty(cityName) && !cityName.equals(cityText.getText().toString())) {
                    cityText.setText(cityName);
                }
            }
            LogUtils.logInfo("onHiddenChanged");
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        RecordUtils.onPageEndAndPause(this.getActivity(), "M_Cinema_List");
    }

    @Override
    public void onResume() {
        LogUtils.logInfo("onResume");
        super.onResume();
        RecordUtils.onPageStartAndResume(this.getActivity(), "M_Cinema_List");
        RecordUtils.onEvent(this.getActivity(), "M_Cinema_List");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSuccess(Action action, Object obj) {
        // A null result is ignored for every action, so no branch below sees null.
        if (obj == null)
            return;
        switch (action) {

            case GET_CINEMA_LIST2_JSON:
                // The posted task runs 100 ms after each list page, whether it is the first page
                // or a later one.
                progressBar.reset();
                postDelayedTask();
                PagingCinemaList goods = (PagingCinemaList) obj;
                List<Cinema> page = goods.getItems();

                // The offset sent with the request decides the mode. "0" replaces the rows and
                // rebinds with the current recentCinema; any other offset appends the page.
                if ("0".equals(listParams.getOffset())) {
                    cinemas = page;
                    cinemaAdapter.setCinemaData(cinemas, null, recentCinema);
                    cinemaAdapter.attachEmptyView(headerContainer, sortBar,advertImage);
                } else {
                    if (cinemas != null && page != null) {
                        // A fresh list is built instead of adding to the old one. If either list
                        // is null, cinemas is left unchanged while the adapter still receives the
                        // page.
                        List<Cinema> all = new ArrayList<Cinema>(cinemas);
                        all.addAll(page);
                        cinemas = all;
                    }
                    cinemaAdapter.appendCinemas(page);
                    cinemaAdapter.attachEmptyView(headerContainer, sortBar,advertImage);
                }

                // 向下加载
                final int totalCount = goods.getCount();
                final int offsetCount = goods.getOffset();

                // With count 45 and offset 20, more can load, giving (true, false). With count 45
                // and offset 45, loading ends, giving (false, true). A count of 0 gives true only
                // for a negative offset.
                if (totalCount == 0) {
                    cinemaListView.setLoadMoreStatus((totalCount > offsetCount) ? true : false,
                            false);
                } else if (totalCount > offsetCount) { // 总数>偏移量的话 则可以滚动
                    cinemaListView.setLoadMoreStatus(true, false);
                } else {
                    cinemaListView.setLoadMoreStatus(false, true);
                }

                // The server's offset is kept so that LOAD_MORE sends it back as the next page
                // start.
                offset = offsetCount;
                // 清空cityChanged标记
                cityChanged = false;
            
            
                break;
                
                
                
            case GET_DISTRICT_JSON:
                DistrictUpdate updateData = (DistrictUpdate) obj;
                // District rows are set first; the per-district cinema counts are then requested
                // with the current listParams filters.
                districtAdapter.setDistrictList(updateData.getUpdate_data());
                // 请求商区影院数
                AppApi.getCinemaDistrictNum(activity, this, listParams);
                break;

            case LOCATION_ADDGRESS:
                WelrolioAnimationUtils.stopRotate(activity, locationIcon);
                
                Object text = activity.getText(R.string.location_not_located);
                String prex = "";
                // When the selected city is not the located city, the resolved address gets the
                // not-located text in front of it.
                if (!session.getCityId().equals(session.getLocatedCityId())) {
                    prex = text.toString();
                }
                locationText.setText(prex + obj.toString());

                // 位置可用时刷新列表
                if (resolveLocation()) {
                    // After a city change the list reloads with the progress bar and scrolls up;
                    // otherwise it refreshes silently from offset 0.
                    if (cityChanged) {
                        loadByMode(CinemaListRefreshType.INIT_REFRESH);
                    } else {
                        loadByMode(CinemaListRefreshType.PULL_TO_REFRESH);
                    }
                }
                break;
            case GET_CINEMA_LIST_ADVERT_JSON:
                // Only a Banner result shows the image. The Banner is stored as the view's tag and
                // displayed with the same placeholder for loading and failure.
                if (obj != null && obj instanceof Banner) {
                    advertImage.setVisibility(View.VISIBLE);
                    advertImage.setTag(obj);
                    BitmapDisplayConfig config = new BitmapDisplayConfig();
                    config.setLoadingDrawable(getResources().getDrawable(R.drawable.bg_image_loading_default));
                    config.setLoadFailedDrawable(getResources().getDrawable(R.drawable.bg_image_loading_default));
                    bitmapUtils.display(advertImage, ((Banner)obj).getImg_big(), config);
                }else 
                    advertImage.setVisibility(View.GONE);
                break;
            case GET_CINEMA_TYPE_JSON:
                CinemaType cinemaType = (CinemaType) obj;
                // One response fills both popups: cinema types for the parent list and brand types
                // for the child list.
                categoryAdapter.setEntries(cinemaType.getItems().getCinemaType());
                brandAdapter.setEntries(cinemaType.getItems().getBrandType());
                break;
            case GET_CINEMA_TYPE_NUM_JSON:
                TradeAreaNums tradeAreaType = (TradeAreaNums) obj;
                // The same type counts go to both category adapters.
                categoryAdapter.setNestedLabels(tradeAreaType.getType());
                brandAdapter.setNestedLabels(tradeAreaType.getType());
                break;
            case GET_CINEMA_DISTRICT_NUM_JSON:
                TradeAreaNums districtAreaType = (TradeAreaNums) obj;
                districtAdapter.setTradeAreaNums(districtAreaType);
                subDistrictAdapter.setTradeAreaNums(districtAreaType);
                break;
            case AREA_NUM_JSON:
            	// Handled the same way as GET_CINEMA_DISTRICT_NUM_JSON: both district adapters get
            	// the counts.
            	districtAreaType = (TradeAreaNums) obj;
            	districtAdapter.setTradeAreaNums(districtAreaType);
            	subDistrictAdapter.setTradeAreaNums(districtAreaType);
            	break;
            // 获取专座席
            case MOVIE_GET_RECENTLY_CINEMA_JSON:
                // Only the first element is used. An empty list clears recentCinema.
                List<Cinema> recentCinemas = (List<Cinema>) obj;
                // 有专座席
                if (recentCinemas != null && recentCinemas.size() > 0) {
                    recentCinema = recentCinemas.get(0);
                }
                // 没有专座席
                else {
                    recentCinema = null;
                }
                // Rebinds with whatever rows are current, so the result is the same whether this
                // response comes before or after the list page.
                cinemaAdapter.setCinemaData(cinemas, null, recentCinema);
                cinemaAdapter.attachEmptyView(headerContainer, sortBar,advertImage);
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before the list's scroll listener is created below, since that listener takes
        // bitmapUtils.
        initPictureConfig();

        // 标题部分
        view.findViewById(R.id.actionbar).setBackgroundResource(
                R.drawable.actionbar_title_bg);
        titleText = (TextView) view.findViewById(R.id.actionbar_title);
        titleText.setTextColor(getResources().getColor(R.color.white));
        titleText.setEms(7);
        view.findViewById(R.id.actionbar_location_buttons).setVisibility(
                View.VISIBLE);
        mapIcon = (ImageView) view.findViewById(R.id.actionbar_map);
        searchIcon = (ImageView) view.findViewById(R.id.actionbar_search);
        mapIcon.setVisibility(View.GONE);
        searchIcon.setOnClickListener(clickListener);
        cityLayout = view.findViewById(R.id.actionbar_city_layout);
        cityLayout.setVisibility(View.VISIBLE);

        cityText = (TextView) view.findViewById(R.id.actionbar_city);
        cityLayout.setOnClickListener(clickListener);
        menuIcon = (ImageView) view.findViewById(R.id.actionbar_menu);
        menuIcon.setOnClickListener(clickListener);

        // ---------------------------------------------------
        // 顶部
        headerContainer = (FrameLayout) view
                .findViewById(R.id.header_container);
        // 筛选栏，包括类别、区域、排序
        filterBar = view.findViewById(R.id.filter_bar);
        districtButton = view.findViewById(R.id.district_select);
        categoryButton = view.findViewById(R.id.cinema_category);
        sortButton = view.findViewById(R.id.cinema_sort);

        categoryToggle = (ToggleButton) view.findViewById(R.id.btn_category);
        districtToggle = (ToggleButton) view.findViewById(R.id.btn_district);
        sortToggle = (ToggleButton) view.findViewById(R.id.btn_sort);

        districtButton.setOnClickListener(clickListener);
        categoryButton.setOnClickListener(clickListener);
        sortButton.setOnClickListener(clickListener);

        // 主体内容，下拉刷新
        cinemaListView = (PullToRefreshListView) view
                .findViewById(R.id.pulllist_cinema);

        // 插入header
        ListView ll = cinemaListView.getRefreshableView();
        // The location header is added first and the advert header second, so both come before any
        // cinema row in the inner ListView's indexes.
        View header = View.inflate(activity, R.layout.header_cinema, null);
        header.setOnClickListener(clickListener);
        sortBar = header.findViewById(R.id.filter_sort_parent);

        locationView = header.findViewById(R.id.header_locate);
        locationText = (TextView) header.findViewById(R.id.header_location);
        locationIcon = (ImageView) header.findViewById(R.id.header_refresh);
        locationIcon.setOnClickListener(clickListener);

        ll.addHeaderView(header);

        ll = cinemaListView.getRefreshableView();
        // The same inner ListView is fetched again; the second header holds only the advert image.
        header = View.inflate(activity, R.layout.header_advert_banner, null);
        advertImage = (ImageView) (header.findViewById(R.id.image_advert));
        advertImage.setId(R.id.common_advertisement_image);
        advertImage.setOnClickListener(clickListener);
        ll.addHeaderView(header);

        cinemaAdapter = new GroupbuyCinemaListAdapter(activity, clickListener);

        cinemaListView.setAdapter(cinemaAdapter);
        cinemaListView.setOnItemClickListener(cinemaItemListener);
        cinemaListView.setOnRefreshListener(refreshListener);
        cinemaListView.setOnLastItemVisibleListener(lastItemListener);
        // Image scrolling uses PauseOnScrollListener here; scrollListener is used only by the
        // popup lists.
        cinemaListView.setOnScrollListener(new PauseOnScrollListener(bitmapUtils));

        progressBar = (ProgressBarView) view
                .findViewById(R.id.progressBar_above_listview);
        progressBar.setClickListener(progressBarListener);

        // The loading state stays until a list response, an error or progressBar.reset replaces
        // it.
        progressBar.showLoading(activity.getString(R.string.loading_now));

        // Two CinemaCatePopupAdapter instances differ only by their flag: false for the parent
        // category list, true for the brand child list.
        categoryAdapter = new CinemaCatePopupAdapter(activity, false);
        brandAdapter = new CinemaCatePopupAdapter(activity, true);
        districtAdapter = new DistrictPopupAdapter(activity);
        subDistrictAdapter = new DistrictSubPopupAdapter(activity);
        sortAdapter = new SortAdapter(activity);

        // 带参数启动时不恢复筛选状态
        FilterStatus filterStatus;
        // Started with arguments: the menu icon replaces the city selector, filters start from
        // defaults and restoreStatus stays false, so nothing is saved on destroy.
        if (getArguments() != null) {
            restoreStatus = false;
            menuIcon.setVisibility(View.VISIBLE);
            cityLayout.setVisibility(View.GONE);
            filterStatus = new FilterStatus().init();
        } else {
            // Without arguments, the last saved filters are restored, falling back to defaults
            // when none were saved.
            FilterStatus savedFilterStatus = session.getSavedFilterStatus();
            if (savedFilterStatus == null) {
                savedFilterStatus = new FilterStatus().init();
            }

            filterStatus = savedFilterStatus;
            restoreStatus = true;
        }
        titleText.setText(R.string.title_cinema_list);

        // Without a known location name, a location lookup starts and its result arrives through
        // onSuccess or onError.
        String cityName = session.getLocationName();
        if (cityName == null) {
            new LocationUtils().getLocation(getActivity(), this, true, false);
        } else {
            cityText.setText(session.getLocationName());
        }

        // 处理影院过滤条件
        applyFilterStatus(filterStatus);

        // 获取广告信息
        AppApi.getCinemaListAdvert(activity, this, session.getCityId());
    }

    /**
     * 按筛选状态初始化列表参数和筛选栏
     * 
     * @param filterStatus
     */
    private void applyFilterStatus(FilterStatus filterStatus) {
        // The first call creates listParams; later calls reuse it and change only the city, so
        // earlier category and district fields survive unless the caller clears them.
        if (listParams == null) {
            listParams = new CinemaListParams(session.getCityId());
        } else {
            listParams.setCity_id(session.getCityId());
        }
        
        // Offset and sort are set before resolveLocation, because resolveLocation reads the order
        // to pick coordinates. Its false result, which starts a relocation, is ignored here.
        listParams.setOffset("0");
        listParams.setOrder(filterStatus.getSortId());
        resolveLocation();

        locationText.setText(R.string.location_default);

        categoryToggle.setText(filterStatus.getCategoryName());
        districtToggle.setText(filterStatus.getDistrictName());
        categoryPosition = filterStatus.getCategoryPosition();
        districtPosition = filterStatus.getDistrictPosition();
        // MAP_SORT must contain the saved sort id, or get returns null and intValue throws.
        sortToggle.setText(ConstantValues.MAP_SORT.get(filterStatus.getSortId()).intValue());
        // 非定位城市时隐藏定位栏
        if (!session.getCityId().equals(session.getLocatedCityId())) {
        	// The location header shows only while the selected city is the located city.
        	locationView.setVisibility(View.GONE);
        } else {
            locationView.setVisibility(View.VISIBLE);
        }
        sortBar.setVisibility(View.VISIBLE);

        // 初始化定位
        loadByMode(CinemaListRefreshType.LATLON_LOCATION);

        
        // District and cinema type lists are requested each time filters are applied, so a city
        // change refills both popups.
        AppApi.getDistrict(activity, this, session.getCityId());
        AppApi.getCinemaType(activity, this, listParams.getCity_id());
    }

    /** 请求专座席 */
    private void requestRecentCinema(String uid) {
        // Sends the list's current city and coordinates, so those should already be resolved when
        // this runs.
        requestParams = new HashMap<String, Object>();
        requestParams.put("cityId", listParams.getCity_id());
        requestParams.put("uid", uid);
        requestParams.put("source", "200");
        requestParams.put("nlat", listParams.getLat());
        requestParams.put("nlng", listParams.getLng());
        AppApi.getRecentlyCinema(activity, this, requestParams);
    }

    private void locateByPoint(String latString, String lngString) {
        double lat;
        double lng;

        // A null or malformed coordinate string throws, and the catch sends it to onError as a
        // LOCATION failure.
        try {
            lat = Double.parseDouble(latString);
            lng = Double.parseDouble(lngString);
        } catch (Exception e) {
            onError(Action.LOCATION, null);
            return;
        }

        // Kept in locationUtils so that the next loadByMode can stop it. The reverse lookup
        // reports back to this fragment.
        locationUtils = new LocationUtils();
        locationUtils.getLocationFromPoint(activity, this, new LatLonPoint(lat,
                lng), 0);

        // 刷新位置
        WelrolioAnimationUtils.startRotate(activity, locationIcon);
        locationText.setText(R.string.location_default);
    }

    private boolean selectCategory(int position) {
        // The row is checked before the adapter is inspected, so an empty adapter still changes
        // the check state but returns false.
        categoryList.setItemChecked(position, true);
        // 是否直接按该类别请求
        boolean makeRequest = false;
        // Item ids 0 to 3 each record their own event; other ids record nothing.
        if (categoryAdapter.getCount() != 0) {

            long categoryId = categoryAdapter.getItemId(position);

            // 点击类别后统计
            if (categoryId == 0) {
                RecordUtils.onEvent(getActivity(), "M_Cinema_List_All");
            } else if (categoryId == 1) {
                RecordUtils.onEvent(getActivity(), "M_Cinema_List_Bulk");
            } else if (categoryId == 2) {
                RecordUtils.onEvent(getActivity(), "M_Cinema_List_Book");
            } else if (categoryId == 3) {
                RecordUtils.onEvent(getActivity(), "M_Cinema_List_Brand");
            }

            // 品牌类别显示二级列表
            if (categoryId == Long.parseLong("3")) {
                // Id 3 opens the brand sub-list and returns false, so the caller waits for a brand
                // pick. Any other id hides it and returns true for an immediate request.
                brandAdapter.setVisible(true);
            } else {
                brandAdapter.setVisible(false);
                makeRequest = true;
            }

        }
        return makeRequest;
    }

    /**
     * 选择区域
     * 
     * @param position
     * @return 没有下级列表的区域或线路，否则为null
     */
    private Object selectDistrictItem(int position) {
        // Position -1 clears the check and returns null.
        districtList.setItemChecked(position, true);

        if (position == -1) {
            return null;
        }

        // 取得当前选择的区域
        Object object = null;
        // Rows may be a String, a District or a Subway. A null row returns null.
        Object districtObject = districtAdapter.getItem(position);

        if (districtObject == null) {
            return object;
        }

        // A String row makes the child adapter select its labels and returns null.
        if (districtObject instanceof String) {
            subDistrictAdapter.selectLabels();
        } else if (districtObject instanceof District) {
            object = (District) districtObject;
            districtId = ((District) object).getDistrict_id();

            // 选择行政商区
            if (((District) object).getTradeAreas() != null
                    && ((District) object).getTradeAreas().size() > 0) {
                // A district or line with children becomes the child list's selection and returns
                // null, so the caller waits for a child pick. A childless one is returned and the
                // child list is cleared.
                subDistrictAdapter.setSelected(object);
                object = null;
            } else {
                subDistrictAdapter.setSelected(null);
            }
        } else if (districtObject instanceof Subway) {
            object = (Subway) districtObject;
            lineId = ((Subway) object).getLine_id();
            if (((Subway) object).getStations() != null
                    && ((Subway) object).getStations().size() > 0) {
                subDistrictAdapter.setSelected(object);
                object = null;
            } else {
                subDistrictAdapter.setSelected(null);
            }
        }
        return object;
    }

    /**
     * 请求影院列表
     */
    private void loadCinemaList() {
        // The adapter is normally built in onViewCreated; this guard covers a call made before
        // that.
        if (cinemaAdapter == null) {
            cinemaAdapter = new GroupbuyCinemaListAdapter(activity,
                    clickListener);
        }

        // 已登录时获取专座席
        String us = session.getUserId();
        // A logged-in user gets a recent-cinema request alongside every list request. Otherwise
        // recentCinema is cleared before the page arrives.
        if (!TextUtils.isEmpty(us)) {
            requestRecentCinema(us);
        } else {
            recentCinema = null;
        }

        // Cancelling the previous request keeps a slow older page from landing after a newer
        // filter change.
        if (appService != null) {
            appService.cancel();
        }
        appService = AppApi.getCinemaList(activity, this, listParams);
    }

    private void postDelayedTask() {
        if (handler == null) {
            handler = new Handler();
        }
        // Each call posts delayedTask again without removing earlier posts.
        handler.postDelayed(delayedTask, 100);
    }

    /**
     * 根据刷新方式加载列表或重新定位
     * 
     * @param mode
     */
    private void loadByMode(CinemaListRefreshType mode) {
        // 停止定位
        if (locationUtils != null) {
            // Any location lookup still running is stopped first, so its result cannot overwrite
            // the mode chosen now.
            locationUtils.setStopped(true);
        }

        // 当前定位不可用
        if (!resolveLocation()) {
            // resolveLocation has already started a hand relocation when it returns false. The
            // list then loads later from the LOCATION_ADDGRESS success or the location error path.
            return;
        }

        // 处理状态
        switch (mode) {
        // A full reload shows the loading state and selects index 1 of the inner ListView, whose
        // indexes include the header views.
        case INIT_REFRESH:
            progressBar.showLoading(activity
                    .getString(R.string.loading_now));
            cinemaListView.getRefreshableView().setSelection(1);
            listParams.setOffset("0");
            loadCinemaList();
            break;
        case PULL_TO_REFRESH:
            listParams.setOffset("0");
            loadCinemaList();
            break;
        case LOAD_MORE:
            // Uses the offset from the last page response; for example, an offset of 20 sends
            // "20".
            listParams.setOffset("" + offset);
            loadCinemaList();
            break;
        // Both location modes reach relocateByMode only after resolveLocation succeeded.
        case HAND_LOCATION:
            relocateByMode(CinemaListRefreshType.HAND_LOCATION);
            break;
        case LATLON_LOCATION:
            relocateByMode(CinemaListRefreshType.LATLON_LOCATION);
            break;
        default:
            break;
        }
    }

    /** 确定列表请求使用的经纬度，无可用位置时重新定位并返回false */
    final boolean resolveLocation() {
        // Session coordinates are used unless the selected city is not the located city and the
        // order is "5"; in that case the session's default coordinates are used. For example,
        // located city with order "2" uses session lat/lng.
        if (session.getCityId().equals(session.getLocatedCityId())
                || !"5".equals(listParams.getOrder())) {
            if (TextUtils.isEmpty(session.getLat())
                    || TextUtils.isEmpty(session.getLng())) {
                // Missing session coordinates start a device location lookup and return false, so
                // callers must not send a list request yet.
                relocateByMode(CinemaListRefreshType.HAND_LOCATION);
                return false;
            } else {
                listParams.setLat(session.getLat());
                listParams.setLng(session.getLng());
            }
        } else {
            listParams.setLat(session.getDefaultLat());
            listParams.setLng(session.getDefaultLng());
        }
        return true;
    }

    /**
     * 重新定位或根据经纬度处理
     * 
     * @param mode
     */
    private void relocateByMode(CinemaListRefreshType mode) {
        // Every relocation restarts paging from the first page.
        listParams.setOffset("0");

        // For a city other than the located one, the current listParams coordinates are
        // reverse-looked-up whatever the mode.
        if (!session.getCityId().equals(session.getLocatedCityId())) {
            locateByPoint(listParams.getLat(), listParams.getLng());
        } else {
            switch (mode) {
            case HAND_LOCATION:
                // A fresh location lookup starts, the refresh icon spins and the header shows the
                // default text until a result arrives.
                locationUtils = new LocationUtils();
                locationUtils.getLocation(activity, this, false, true);
                // 开始动画
                WelrolioAnimationUtils.startRotate(activity, locationIcon);
                locationText.setText(R.string.location_default);
                break;
            case LATLON_LOCATION:
                locateByPoint(listParams.getLat(), listParams.getLng());
                break;
            default:
                break;
            }
        }
    }

   

    /** 状态视图显示 */
    private void showEmptyState(int type) {
        // Type 0 shows the default pull message, 1 shows a request failure with reload, and 2
        // shows the network error with reload. Other values do nothing.
        switch (type) {
        case 0:
            progressBar.setVisibility(View.VISIBLE);
            progressBar.showMessage(activity.getString(R.string.pull_default_label));
            break;
        case 1:
            progressBar.setVisibility(View.VISIBLE);
            progressBar.showFailure(activity.getString(R.string.request_error), activity.getString(R.string.reload));
            break;
        case 2:
            progressBar.setVisibility(View.VISIBLE);
            progressBar.showNoNetwork(activity.getString(R.string.net_error), activity.getString(R.string.reload));
            break;
        default:
            break;
        }
    }

    /** 切换商区/地铁 */
    private void selectDistrictType(DistrictType type) {
        // The tabs exist only after the district popup was built, so the underline is skipped
        // before that.
        if (tradeAreaTab != null) {
            if (type == DistrictType.TRADE_AREA) {
                tradeAreaTab
                        .setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                0,
                                0,
                                R.drawable.selector_checked_text_filter_underline_background);
                subwayTab
                        .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                tradeAreaTab
                        .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                subwayTab
                        .setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                0,
                                0,
                                R.drawable.selector_checked_text_filter_underline_background);
            }
        }
        // Both adapters are reset before the type is switched, so no row from the other type stays
        // selected.
        subDistrictAdapter.clearSelection();
        districtAdapter.reset();
        districtAdapter.setDistrictType(type);
        // The local variable shadows the field; only a matching type copies the field's value.
        int districtPosition = -1;

        // 仅当前筛选类型与显示类型一致时恢复选中项
        if (!districtAdapter.isEmpty()) {
            // The saved position is restored only when the shown tab matches the active filter:
            // subway "1" with SUBWAY, anything else with TRADE_AREA.
            if (("1".equals(listParams.getSubway()) && type == DistrictType.SUBWAY)
                    || (!"1".equals(listParams.getSubway()) && type == DistrictType.TRADE_AREA)) {
                districtPosition = this.districtPosition;
            }
        }
        // Position -1 clears the check and leaves the child list empty.
        selectDistrictItem(districtPosition);
    }

    /** 选择附近距离 */
    static void selectNearby(CinemaListFragment fragment, int position, String name) {
        // Nearby clears the district and subway fields with "", while selectTradeArea and
        // selectStation use "0" for the unused fields.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("name", name);
        RecordUtils.onEvent(fragment.activity, "cinema_list_nearby", map);
        fragment.listParams.setSubway("");
        fragment.listParams.setLine("");
        fragment.listParams.setStation("");
        fragment.listParams.setDistrict_id("");
        fragment.listParams.setZone_id("");
        // The position indexes NEARBY_ID; the list reload starts before the popup closes and the
        // label changes.
        fragment.listParams.setNear(ConstantValues.NEARBY_ID.get(position));
        fragment.loadByMode(CinemaListRefreshType.INIT_REFRESH);
        // The checked position is read after the request starts, and the popup is dismissed after
        // that.
        fragment.districtPosition = fragment.districtList.getCheckedItemPosition();
        fragment.districtPopup.dismiss();
        fragment.districtToggle.setText(name);
    }

    static void showDistrictType(CinemaListFragment fragment, DistrictType type) {
        fragment.selectDistrictType(type);
    }

    /** 打开广告 */
    static void openAdvert(CinemaListFragment fragment, Banner banner) {
        // The banner's type, id, content and title go to AdvertTool along with the session.
        new AdvertTool(fragment.getActivity(), fragment.session)
                .activity(banner.getAdvert_type(), banner.getAdvert_id(), banner.getContent(), banner.getTitle());
    }

    static void requestLoad(CinemaListFragment fragment, CinemaListRefreshType mode) {
        fragment.loadByMode(mode);
    }

    /** 选择排序 */
    static void applySort(CinemaListFragment fragment, String sortId, int sortTextRes) {
        // The popup closes and the label changes even when the same sort is picked; only a
        // different sort id reloads.
        fragment.sortPopup.dismiss();
        fragment.sortToggle.setText(sortTextRes);
        // The sort bar stays visible only for sort "5".
        if (!sortId.equals(fragment.listParams.getOrder())) {
            if (!"5".equals(sortId)) {
                fragment.sortBar.setVisibility(View.GONE);
            } else {
                fragment.sortBar.setVisibility(View.VISIBLE);
            }
            // 从排序5切换到其他排序时清除附近筛选
            if (!TextUtils.isEmpty(fragment.listParams.getNear()) && "5".equals(fragment.listParams.getOrder())
                    && !"5".equals(sortId)) {
                // Leaving sort "5" while a nearby filter is set clears the district filter and
                // resets the district label.
                fragment.listParams.clearDistrict();
                fragment.districtToggle.setText("全城");
            }
            // Sort "5" needs a position. resolveLocation runs with the new order, and loadByMode
            // then starts a hand relocation. Any other sort reloads from offset 0.
            boolean needLocation = "5".equals(sortId);
            fragment.listParams.setOrder(sortId);
            if (needLocation) {
                fragment.resolveLocation();
                fragment.loadByMode(CinemaListRefreshType.HAND_LOCATION);
            } else {
                fragment.loadByMode(CinemaListRefreshType.INIT_REFRESH);
            }
        }
    }

    /** 选择行政区商区 */
    static void selectTradeArea(CinemaListFragment fragment, String zoneId, String name) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("name", name);
        RecordUtils.onEvent(fragment.activity, "cinema_list_district", map);
        // The checked row is saved before the popup is dismissed, so reopening restores it.
        fragment.districtPosition = fragment.districtList.getCheckedItemPosition();
        fragment.listParams.setDistrict_id(fragment.districtId);
        // A null zone id becomes "0". The subway, line and station fields are set to "0" and near
        // is cleared, so only district filtering applies.
        String zone = zoneId == null ? "0" : zoneId;
        fragment.listParams.setZone_id(zone);
        fragment.listParams.setSubway("0");
        fragment.listParams.setLine("0");
        fragment.listParams.setStation("0");
        fragment.listParams.setNear("");
        fragment.loadByMode(CinemaListRefreshType.INIT_REFRESH);
        fragment.districtPopup.dismiss();
        fragment.districtToggle.setText(name);
    }

    /** 选择影院类别或品牌 */
    static void applyCategory(CinemaListFragment fragment, String cinemaType, String brandType, String name) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("name", name);
        // An empty cinemaType counts as a brand pick for the recorded event.
        if (TextUtils.isEmpty(cinemaType)) {
            RecordUtils.onEvent(fragment.activity, "cinema_list_brand", map);
        } else {
            RecordUtils.onEvent(fragment.activity, "cinema_list_type", map);
        }
        // The category position is saved before the popup closes. Counts are re-requested after
        // the list reload with the new category.
        fragment.categoryPosition = fragment.categoryList.getCheckedItemPosition();
        fragment.listParams.setCinemaType(cinemaType);
        fragment.listParams.setBrandType(brandType);
        fragment.loadByMode(CinemaListRefreshType.INIT_REFRESH);
        fragment.categoryPopup.dismiss();
        fragment.categoryToggle.setText(name);
        AppApi.getCinemaDistrictNum(fragment.activity, fragment, fragment.listParams);
    }

    static boolean checkCategory(CinemaListFragment fragment, int position) {
        return fragment.selectCategory(position);
    }

    static Object checkDistrictItem(CinemaListFragment fragment, int position) {
        return fragment.selectDistrictItem(position);
    }

    /** 选择地铁站 */
    static void selectStation(CinemaListFragment fragment, String stationId, String name) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("name", name);
        RecordUtils.onEvent(fragment.activity, "cinema_list_district", map);
        // Subway "1" marks station filtering. The district and zone fields are set to "0", and the
        // line comes from lineId as set by the earlier line tap.
        fragment.districtPosition = fragment.districtList.getCheckedItemPosition();
        fragment.listParams.setSubway("1");
        fragment.listParams.setDistrict_id("0");
        fragment.listParams.setZone_id("0");
        fragment.listParams.setLine(fragment.lineId);
        fragment.listParams.setNear("");
        // A null station id becomes "0".
        String station = stationId == null ? "0" : stationId;
        fragment.listParams.setStation(station);
        fragment.loadByMode(CinemaListRefreshType.INIT_REFRESH);
        fragment.districtPopup.dismiss();
        fragment.districtToggle.setText(name);
    }

    /** 显示类别弹出框 */
    static void showCategoryPopup(CinemaListFragment fragment) {
        // The popup view is built once; later calls only re-check the saved position and show it
        // again.
        if (fragment.categoryPopup == null) {
            View view = View.inflate(fragment.activity, R.layout.popup_filter_double_list, null);
            fragment.categoryList = (ListView) view.findViewById(R.id.popup_list_parent);
            ListView brandList = (ListView) view.findViewById(R.id.popup_list_child);
            View parentShadow = view.findViewById(R.id.popup_list_parent_shadow);
            View childShadow = view.findViewById(R.id.popup_list_child_shadow);
            view.findViewById(R.id.popup_extra_layout).setVisibility(View.GONE);
            fragment.categoryList.setAdapter(fragment.categoryAdapter);
            fragment.categoryList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            fragment.categoryList.setOnItemClickListener(fragment.categoryItemListener);
            // Each list's tag holds its shadow view, and both lists share scrollListener.
            fragment.categoryList.setTag(parentShadow);
            fragment.categoryList.setOnScrollListener(fragment.scrollListener);
            brandList.setAdapter(fragment.brandAdapter);
            brandList.setOnItemClickListener(fragment.brandItemListener);
            brandList.setTag(childShadow);
            brandList.setOnScrollListener(fragment.scrollListener);
            fragment.categoryPopup = new PopwindowWidget(view, fragment.categoryDismissListener);
        }
        // Re-checking the saved category also shows or hides the brand list before the popup
        // appears.
        fragment.selectCategory(fragment.categoryPosition);
        fragment.categoryPopup.showAsDropDown(fragment.filterBar);
    }

    /** 显示区域弹出框 */
    static void showDistrictPopup(CinemaListFragment fragment) {
        if (fragment.districtPopup == null) {
            View view = View.inflate(fragment.activity, R.layout.popup_filter_double_list, null);
            fragment.districtList = (ListView) view.findViewById(R.id.popup_list_parent);
            ListView subList = (ListView) view.findViewById(R.id.popup_list_child);
            view.findViewById(R.id.popup_district_tabs).setVisibility(View.VISIBLE);
            View parentShadow = view.findViewById(R.id.popup_list_parent_shadow);
            View childShadow = view.findViewById(R.id.popup_list_child_shadow);
            fragment.districtList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            fragment.districtList.setAdapter(fragment.districtAdapter);
            fragment.districtList.setOnItemClickListener(fragment.districtItemListener);
            fragment.districtList.setTag(parentShadow);
            fragment.districtList.setOnScrollListener(fragment.scrollListener);
            subList.setAdapter(fragment.subDistrictAdapter);
            subList.setOnItemClickListener(fragment.subDistrictItemListener);
            subList.setTag(childShadow);
            subList.setOnScrollListener(fragment.scrollListener);
            fragment.tradeAreaTab = (CheckedTextView) view.findViewById(R.id.tab_trade_area);
            fragment.tradeAreaTab.setOnClickListener(fragment.clickListener);
            fragment.subwayTab = (CheckedTextView) view.findViewById(R.id.tab_subway);
            fragment.subwayTab.setOnClickListener(fragment.clickListener);
            fragment.districtPopup = new PopwindowWidget(view, fragment.districtDismissListener);
        }
        // The tab opened matches the active filter, and selectDistrictType restores the saved row
        // for it.
        if ("1".equals(fragment.listParams.getSubway())) {
            fragment.selectDistrictType(DistrictType.SUBWAY);
        } else {
            fragment.selectDistrictType(DistrictType.TRADE_AREA);
        }
        fragment.districtPopup.showAsDropDown(fragment.filterBar);
    }

    /** 显示排序弹出框 */
    static void showSortPopup(CinemaListFragment fragment) {
        if (fragment.sortPopup == null) {
            View view = View.inflate(fragment.activity, R.layout.popup_filter_sort, null);
            ListView sortList = (ListView) view.findViewById(R.id.popup_sort_list);
            sortList.setAdapter(fragment.sortAdapter);
            sortList.setOnItemClickListener(fragment.sortItemListener);
            fragment.sortPopup = new PopwindowWidget(view, fragment.sortDismissListener);
        }
        // The selected key is set before the keys, both on every show; the keys come from the
        // session each time.
        fragment.sortAdapter.setSelectedKey(fragment.listParams.getOrder());
        fragment.sortAdapter.setSortKeys(fragment.session.getSortItems());
        fragment.sortPopup.showAsDropDown(fragment.filterBar);
    }
}
