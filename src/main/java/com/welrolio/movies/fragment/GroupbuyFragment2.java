/*
 * Shows a filterable, paged deal list. A filter bar with category, district and sort popups edits
 * a single GetGoodsParams request, and loadData sends it through AppApi with this fragment as the
 * listener, so every reply comes back through onSuccess or onError keyed by its Action. Replies
 * switch the pull-to-refresh list between four adapters (common goods, lottery, business foods and
 * cinemas). A page with offset "0" replaces the rows and any other offset appends, while each
 * page's count and offset decide whether loading more stays enabled. Loads that depend on location
 * first go through prepareLocation, which either copies coordinates from the session or starts a
 * location request whose reply runs the load instead. goodsParams is built in onViewCreated by
 * applyFilterStatus, and it is saved back to the session as a FilterStatus on destroy unless the
 * fragment was opened with arguments.
 */
package com.welrolio.movies.fragment;

import android.app.Activity;
import android.content.Context;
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.melnodex.bitmap.PauseOnScrollListener;
import com.melnodex.utils.AppUtils;
import com.melnodex.utils.LogUtils;
import com.melnodex.utils.ShowMessage;
import com.melnodex.utils.ShowProgressDialog;
import com.melnodex.widget.PopwindowWidget;
import com.melnodex.widget.pulltorefresh.library.ISteepListener;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshListView;
import com.welrolio.movies.R;
import com.welrolio.movies.activity.BindNumberOfNewAccountActivity;
import com.welrolio.movies.activity.CharacterClassificationActivity;
import com.welrolio.movies.activity.LoginActivity;
import com.welrolio.movies.activity.LotterySucceedlActivity;
import com.welrolio.movies.adapter.AllCategorySubAdapter;
import com.welrolio.movies.adapter.CategoryPopupAdapter;
import com.welrolio.movies.adapter.DistrictPopupAdapter;
import com.welrolio.movies.adapter.DistrictPopupAdapter.DistrictType;
import com.welrolio.movies.adapter.DistrictSubPopupAdapter;
import com.welrolio.movies.adapter.GroupbuyBusinessListAdapter;
import com.welrolio.movies.adapter.GroupbuyCinemaListAdapter;
import com.welrolio.movies.adapter.GroupbuyListAdapter;
import com.welrolio.movies.adapter.LotteryListAdapter;
import com.welrolio.movies.adapter.ShoppingAllGridAdapter;
import com.welrolio.movies.adapter.SortAdapter;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.core.AppService;
import com.welrolio.movies.core.ResponseErrorMessage;
import com.welrolio.movies.entity.AddressEntity;
import com.welrolio.movies.entity.BannerResult;
import com.welrolio.movies.entity.CategoryBean;
import com.welrolio.movies.entity.GoodsLottery;
import com.welrolio.movies.entity.movie.Cinema;
import com.welrolio.movies.entity.movie.Film;
import com.welrolio.movies.utils.ConstantValues;
import com.welrolio.movies.utils.WelrolioAnimationUtils;
import com.welrolio.movies.utils.LocationUtils;
import com.welrolio.movies.utils.PictureUtils;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.utils.Tools;
import com.welrolio.movies.views.CityListView;
import com.welrolio.movies.views.ProgressBarView;
import com.welrolio.movies.views.ProgressBarView.ProgressBarViewClickListener;
import com.welrolio.movies.vo.updatedata.BaseGoodsList;
import com.welrolio.movies.vo.updatedata.CateUpdate;
import com.welrolio.movies.vo.updatedata.Category;
import com.welrolio.movies.vo.updatedata.CinemaListParams;
import com.welrolio.movies.vo.updatedata.District;
import com.welrolio.movies.vo.updatedata.DistrictUpdate;
import com.welrolio.movies.vo.updatedata.FilterStatus;
import com.welrolio.movies.vo.updatedata.FoodsGoodsList;
import com.welrolio.movies.vo.updatedata.GetGoodsParams;
import com.welrolio.movies.vo.updatedata.NormalsGoodsList;
import com.welrolio.movies.vo.updatedata.PagingCinemaList;
import com.welrolio.movies.vo.updatedata.Selector;
import com.welrolio.movies.vo.updatedata.Selectors;
import com.welrolio.movies.vo.updatedata.SubCategory;
import com.welrolio.movies.vo.updatedata.Subway;
import com.welrolio.movies.vo.updatedata.TradeAreaNums;
import com.welrolio.movies.vo.updatedata.TravelCityList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance both starts the AppApi requests and receives their replies. The static helpers near
 * the end take the fragment as a parameter and apply popup choices to its fields and private
 * methods.
 */
public class GroupbuyFragment2 extends BaseFragment implements ApiRequestListener {
    /**
     * Tabs in the district popup. They stay null until showDistrictPopup first builds the popup,
     * which is why switchDistrictType checks tradeAreaTab before moving the tab indicator.
     */
    CheckedTextView tradeAreaTab;
    CheckedTextView subwayTab;
    PullToRefreshListView pullListView;
    DistrictSubPopupAdapter districtSubAdapter;
    /**
     * Left list of the district popup, created lazily by showDistrictPopup. Its checked row is
     * copied into districtPosition whenever a district, station or nearby choice is applied, so
     * the helpers that read it must only run after the popup exists.
     */
    ListView districtListView;
    SortAdapter sortAdapter;
    /**
     * Left list of the category popup, created lazily by showCategoryPopup. selectCategory copies
     * its checked row into categoryPosition.
     */
    ListView categoryListView;
    private LinearLayout filterBar;
    private ShoppingAllGridAdapter shoppingAllAdapter;
    private GridView shoppingGrid;
    private GridView commonGrid;
    ShoppingSubGridAdapter shoppingSubAdapter;
    private TextView locationText;
    Activity activity;
    CategoryPopupAdapter categoryAdapter;
    AllCategorySubAdapter allCategoryAdapter;
    DistrictPopupAdapter districtAdapter;
    private GroupbuyListAdapter goodsAdapter;
    GroupbuyBusinessListAdapter businessAdapter;
    /**
     * Records whether a location request came from SORT_LOCATION or HAND_LOCATION. When the
     * LOCATION_ADDGRESS reply arrives, SORT_LOCATION reloads as FILTER_REFRESH and any other value
     * reloads as PULL_TO_REFRESH.
     */
    private RefreshType pendingRefreshType;
    /**
     * District id or subway line id picked in the left list by selectDistrictItem. It is held
     * until a trade area or station in the right list completes the choice, and then
     * selectTradeArea or selectSubwayStation copies it into goodsParams.
     */
    String districtId;
    String lineId;
    /**
     * Request maps for the recent-cinema and hot-film calls. initMoviesData rebuilds them on every
     * non-filter cinema load.
     */
    HashMap<String, Object> recentCinemaParams;
    HashMap<String, Object> cinemaParams;
    /**
     * Id of the category last picked in the category popup's left list. selectCategory compares it
     * with the current parent category to decide whether the selector must be reapplied.
     */
    String categoryId;
    GroupbuyCinemaListAdapter cinemaAdapter;
    private LotteryListAdapter lotteryAdapter;
    private ImageView backIcon;
    /**
     * Checked rows of the category and district popups. They are restored when a popup reopens and
     * are saved into FilterStatus on destroy.
     */
    int categoryPosition;
    int districtPosition;
    private View districtFilter;
    private View sortFilter;
    private View categoryFilter;
    /**
     * The filter bar's screening button and travel destination button, shown by the selector of
     * the category; the destination button shows the city the list is for.
     */
    private View filterButton;
    private View travelButton;
    TextView travelCityText;
    TextView sortText;
    TextView districtText;
    TextView categoryText;
    /**
     * The request object every load sends. applyFilterStatus replaces it with a new object, while
     * the popup helpers, prepareLocation and the load paths change it in place.
     */
    GetGoodsParams goodsParams;
    /**
     * View that all three popups drop down below.
     */
    View anchorView;
    /**
     * Selectors per parent category, received from GET_SELECTORS. While this is null, findSelector
     * requests the selectors again and returns null.
     */
    private ArrayList<Selectors> selectorsList;
    private ProgressBarView progressBarView;
    private ImageView districtArrow;
    private ImageView sortArrow;
    private PictureUtils pictureUtils;
    private AppService appService;
    private View headerView;
    private View nearbyView;
    private View distanceHint;
    private LocationUtils locationUtils;
    private ImageView locationRefreshIcon;
    TextView addressText;
    PopupWindow categoryPopup;
    PopupWindow districtPopup;
    PopupWindow sortPopup;
    /**
     * Adapter the list currently holds, so each reply calls setAdapter only when it needs a
     * different adapter.
     */
    ShopListMode currentListType;
    private Handler handler;
    /**
     * True when the fragment was given arguments. Such a fragment shows the category name as its
     * title, shows a back icon, and does not save its filters to the session on destroy.
     */
    private boolean isCategorySpecific;
    /**
     * Last cinema page and hot-screen film list. Every cinema-related reply passes both of them,
     * plus currentCinema, to the adapter, so the reply that arrives last redraws with whatever the
     * others have already stored.
     */
    private List<Cinema> cinemas;
    private List<Film> films;
    /**
     * Goods id of the last lottery join attempt. It is kept so the join can be retried after the
     * phone-binding screen returns under request code 30.
     */
    private String pendingGoodsId;
    Cinema currentCinema;
    /**
     * Offset reported by the last page received. LOAD_MORE sends it as the next request's offset.
     */
    private int offset;
    private OnRefreshListener<ListView> refreshListener = new GroupbuyRefreshListener(this);
    private OnLastItemVisibleListener lastItemListener = new LoadMoreListener(this);
    View.OnClickListener clickListener;
    AdapterView.OnItemClickListener sortItemClickListener;
    AdapterView.OnItemClickListener categoryItemClickListener;
    AdapterView.OnItemClickListener subCategoryItemClickListener;
    AdapterView.OnItemClickListener districtItemClickListener;
    AdapterView.OnItemClickListener districtSubItemClickListener;
    PopupWindow.OnDismissListener categoryDismissListener;
    PopupWindow.OnDismissListener districtDismissListener;
    PopupWindow.OnDismissListener sortDismissListener;
    private AdapterView.OnItemClickListener listItemClickListener;
    private AdapterView.OnItemClickListener shoppingSubGridItemListener;
    private AdapterView.OnItemClickListener shoppingGridItemListener;
    private ProgressBarViewClickListener progressClickListener;
    private ISteepListener steepListener;
    AbsListView.OnScrollListener scrollListener;
    /**
     * Posted 100 ms after load replies and after every error; it is built with this fragment in
     * the constructor.
     */
    private Runnable delayedRefreshTask;

    /**
     * Creates every listener up front, each built with this fragment, so they already exist when
     * onViewCreated attaches them to views and adapters.
     */
    public GroupbuyFragment2() {
        new ShoppingCategoryClickListener(this);
        clickListener = new GroupbuyClickListener(this);
        sortItemClickListener = new GroupbuySortItemClickListener(this);
        categoryItemClickListener = new GroupbuyCategoryClickListener(this);
        subCategoryItemClickListener = new CategoryClickListener(this);
        districtItemClickListener = new AreaClickListener(this);
        districtSubItemClickListener = new TradeAreaClickListener(this);
        categoryDismissListener = new GroupbuyCategoryDismissListener(this);
        districtDismissListener = new GroupbuyDistrictDismissListener(this);
        sortDismissListener = new GroupbuySortDismissListener(this);
        new RefreshListener(this);
        new ShoppingCategoryClickListener(this);
        listItemClickListener = new RecommendItemClickListener(this);
        shoppingSubGridItemListener = new ShoppingCategoryClickListener(this);
        shoppingGridItemListener = new BannerClickListener(this);
        progressClickListener = new ProgressBarClickListener(this);
        steepListener = new SteepListener();
        scrollListener = new GroupbuyScrollVisibilityListener();
        delayedRefreshTask = new StartRefreshRunnable(this);
    }

    /**
     * Supplies no arguments, so onViewCreated restores the last saved filters from the session
     * rather than opening a given category.
     */
    public static GroupbuyFragment2 newInstance() {
        return new GroupbuyFragment2();
    }


    @Override
    protected final void initPictureConfig() {
        // Depends on activity, which onAttach sets. onViewCreated calls this before building the
        // adapters that take pictureUtils.
        pictureUtils = PictureUtils.getInstance(activity);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request codes 20 and 30 are the ones openLogin and submitBuy start here; code 1 returns
        // an AddressEntity under extra_select_address.
        switch (requestCode) {
            case 1:
                // When an address comes back, the header text and the request coordinates are
                // updated and the list reloads as a filter refresh. The break then reaches super,
                // while the return when no address came back skips super.onActivityResult.
                if (data != null) {
                    Serializable extra = data.getSerializableExtra("extra_select_address");
                    if (extra != null) {
                        AddressEntity address = (AddressEntity) extra;
                        addressText.setText(address.getAddress());
                        String latS = address.getLat();
                        String lngS = address.getLng();
                        goodsParams.setLat(latS);
                        goodsParams.setLng(lngS);
                        loadData(RefreshType.FILTER_REFRESH);
                        break;
                    }
                }
                return;
            case 20:
                // Back from login: the list reloads from its first page only if a user token now
                // exists, so a cancelled login changes nothing.
                if (!TextUtils.isEmpty(session.getUserToken())) {
                    loadData(RefreshType.INIT_REFRESH);
                }
                break;
            case 30:
                // Back from phone binding: the join is retried with the remembered goods id only
                // when a non-empty phone number was returned.
                if (data != null) {
                    if (!TextUtils.isEmpty(data.getStringExtra("phone"))) {
                        submitBuy(pendingGoodsId);
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Joins the lottery for a goods id after up to three checks in order: network, login token,
     * then bound mobile number. Without a token it opens login (request 20), and without a mobile
     * number it opens binding (request 30). Otherwise a progress dialog stays up until the
     * LOTTERY_JSON reply dismisses it in onSuccess or onError.
     */
    private void submitBuy(String id) {
        // Stored before any check so the retry from onActivityResult request 30 uses the same id.
        pendingGoodsId = id;
        if (!AppUtils.isNetworkAvailable(activity)) {
            ShowMessage.show((Context) activity, activity.getString(R.string.network_not_available));
            return;
        }
        if (!Tools.isNull(session.getUserToken())) {
            String mobile = session.getMobile();
            if (TextUtils.isEmpty(mobile)) {
                Intent i = new Intent(activity, BindNumberOfNewAccountActivity.class);
                i.putExtra("extra_from", "extra_from_goods_detail");
                startActivityForResult(i, 30);
            } else {
                ShowProgressDialog.show(activity, "处理中,请稍候");
                // An absent user id is sent as an empty string rather than null.
                String userId = (TextUtils.isEmpty(session.getUserId())) ? "" : session.getUserId();
                AppApi.joinLottery(activity, this, id, userId, mobile);
            }
        } else {
            openLogin();
        }
    }

    /**
     * Also reached from onError when a lottery reply reports code 1006 after the session login has
     * been cleared.
     */
    private void openLogin() {
        Intent i = new Intent(activity, LoginActivity.class);
        i.putExtra("extra_from", "flag_buy_right_now");
        startActivityForResult(i, 20);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Every AppApi call, intent and resource lookup in this fragment uses this reference.
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.groupbuy_fragment, container, false);
        // Records a page event each time the view is inflated.
        RecordUtils.onEvent(activity, "list_current_page");
        return v;
    }

    @Override
    public void onDestroy() {
        // Saves the filters only for the general list. The district group and child ids come from
        // line and station when subway is "1" and from district and zone otherwise, mirroring
        // applyFilterStatus so the pair loads back into the same fields.
        if (!isCategorySpecific) {
            FilterStatus status = new FilterStatus();
            status.setParentCategoryId(goodsParams.getParentCategoryId());
            status.setCategoryId(goodsParams.getCategory());
            status.setCategoryName(categoryText.getText().toString());
            status.setCategoryPosition(categoryPosition);
            status.setSubway(goodsParams.getSubway());
            if ("1".equals(status.getSubway())) {
                status.setDistrictGroupId(goodsParams.getLine());
                status.setDistrictChildId(goodsParams.getStation());
            } else {
                status.setDistrictGroupId(goodsParams.getDistrict_id());
                status.setDistrictChildId(goodsParams.getZone_id());
            }
            status.setDistrictPosition(districtPosition);
            status.setDistrictName(districtText.getText().toString());
            status.setSortId(goodsParams.getOrder());
            session.setFilterStatus(status);
        }
        RecordUtils.onEvent(activity, "list_back");
        super.onDestroy();
    }

    @Override
    public void onError(Action action, Object msg) {
        // Each branch updates the status view or the location header for its action. Every error,
        // whatever its action, then posts the delayed task.
        switch (action) {
            case GOODS_NEW_JSON:
            case MOVIE_GET_CINEMA_RECOMMEND_JSON:
            case GET_CINEMA_LIST2_JSON:
                // Message "3003" shows the no-network view and "3001" the failure view. Any other
                // message, or null, shows the no-results view.
                if (msg != null && "3003".equals(msg.toString())) {
                    showStatusView(2);
                } else if (msg != null && "3001".equals(msg.toString())) {
                    showStatusView(1);
                } else {
                    showStatusView(0);
                }
                break;
            case LOCATION_ADDGRESS:
            case LOCATION:
                // A failed lookup stops the spinning icon. The list still loads with whatever
                // coordinates goodsParams holds, but only while the status view is visible.
                WelrolioAnimationUtils.stopRotate(activity, locationRefreshIcon);
                addressText.setText(R.string.get_location_failed);
                if (progressBarView.getVisibility() == View.VISIBLE) {
                    loadData(RefreshType.FILTER_REFRESH);
                }
                break;
            case LOTTERY_JSON:
                // 抽奖
                ShowProgressDialog.dismiss();
                // Only a ResponseErrorMessage is shown; other failure objects just dismiss the
                // dialog.
                if (msg instanceof ResponseErrorMessage) {
                    ResponseErrorMessage errorMessage = (ResponseErrorMessage) msg;
                    if (errorMessage != null) {
                        ShowMessage.show((Context) activity, errorMessage.getMessage());
                        // Code 1006 clears the token, name, user id and login state in the session
                        // and then opens login, whose result (request 20) reloads the list.
                        if (errorMessage.getCode() == 1006) {
                            session.setUserToken("");
                            session.setUserName("");
                            session.setLoginState("0");
                            session.setUserId("");
                            openLogin();
                        }
                    }
                }
                break;
            // Shows the no-network view whatever action failed.
            case NETWORK_FAILED:
                progressBarView.setVisibility(View.VISIBLE);
                progressBarView.showNoNetwork(activity.getString(R.string.show_result_no_network), activity.getString(R.string.show_result_no_network_detail));
                break;
            default:
                break;
        }
        postRefreshDelayed();
    }

    /**
     * Creates the Handler on first use, bound to the looper of the thread that calls this first.
     * The same Runnable is then posted with a 100 ms delay.
     */
    private void postRefreshDelayed() {
        if (handler == null) {
            handler = new Handler();
        }
        handler.postDelayed(delayedRefreshTask, 100L);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume under the same getLogTag name.
        RecordUtils.onPageEnd(getLogTag());
    }

    @Override
    public void onResume() {

        // changed city
        if (!session.getCityId().equals(goodsParams.getCity_id())) {
            FilterStatus status = new FilterStatus().init();
            // Outside the located city the sort is forced to "4" and the nearby header is hidden,
            // the same rule onViewCreated applies.
            if (!session.getCityId().equals(session.getLocationCityId())) {
                status.setSortId("4");
                nearbyView.setVisibility(View.GONE);
            } else {
                nearbyView.setVisibility(View.VISIBLE);
            }
            addressText.setText(R.string.locationing);
            applyFilterStatus(status);
            categoryText.setText(status.getCategoryName());
            updateTitle(status.getCategoryName());
            districtText.setText(status.getDistrictName());
            travelCityText.setText(session.getCityName());
            categoryPosition = status.getCategoryPosition();
            districtPosition = status.getDistrictPosition();
            sortText.setText(ConstantValues.MAP_SORT.get(status.getSortId()));
            // Runs after applyFilterStatus has replaced goodsParams, so any district clearing or
            // order reset it makes applies to the new request.
            applySelector(goodsParams.getParentCategoryId());
            prepareLocation();
            // This load does not check prepareLocation's result, so it runs even when
            // prepareLocation has just started a location request.
            if ("5".equals(goodsParams.getOrder())) {
                loadData(RefreshType.LATLON_LOCATION);
            } else {
                loadData(RefreshType.INIT_REFRESH);
            }
            // update
            AppApi.updateData(activity, this, session.getCityId());
            // district list
            AppApi.getDistrict(activity, this, session.getCityId());
        }
        super.onResume();
        RecordUtils.onPageStart(getLogTag());
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onSuccess(Action action, Object msg) {
        // Null replies are dropped for every action before the switch, so the later null check in
        // the cinema-recommend branch never finds null.
        if (msg == null) {
            return;
        }
        switch (action) {
            case GOODS_NEW_JSON:
                // Goods replies arrive as NormalsGoodsList or FoodsGoodsList, and the type picks
                // the adapter. Any other reply type shows the no-results view.
                progressBarView.reset();
                postRefreshDelayed();
                if (msg instanceof NormalsGoodsList) {
                    NormalsGoodsList goodsNew = (NormalsGoodsList) msg;
                    // An empty page shows no results even when it is a load-more page, and the
                    // list is left as it was.
                    if (goodsNew.getGoods_list() == null || goodsNew.getGoods_list().isEmpty()) {
                        showStatusView(0);
                        return;
                    }
                    // Category "16" uses the lottery adapter and every other normal goods category
                    // uses the common adapter.
                    if ("16".equals(goodsParams.getCategory())) {
                        // lottery
                        if (currentListType != ShopListMode.LOTTERY) {
                            pullListView.setAdapter(lotteryAdapter);
                            currentListType = ShopListMode.LOTTERY;
                        }
                        // The offset of the request just sent decides the mode: "0" is a first
                        // page that replaces the rows, and any other offset appends to the current
                        // adapter.
                        if ("0".equals(goodsParams.getOffset())) {
                            showGoodsList(ShopListMode.LOTTERY, goodsNew);
                        } else {
                            lotteryAdapter.addGoods(goodsNew.getGoods_list());
                        }
                    } else {
                        if (currentListType != ShopListMode.COMMON) {
                            pullListView.setAdapter(goodsAdapter);
                            currentListType = ShopListMode.COMMON;
                        }
                        if ("0".equals(goodsParams.getOffset())) {
                            showGoodsList(ShopListMode.COMMON, goodsNew);
                        } else {
                            goodsAdapter.appendGoods(goodsNew.getGoods_list());
                        }
                    }
                    // Count and offset arrive as strings. parseLoadState ignores values that do
                    // not parse, which leaves load-more as it was.
                    parseLoadState(goodsNew.getCount(), goodsNew.getOffset());
                } else if (msg instanceof FoodsGoodsList) {
                    FoodsGoodsList foodsList = (FoodsGoodsList) msg;
                    if (foodsList.getFd_list() == null || foodsList.getFd_list().isEmpty()) {
                        showStatusView(0);
                        return;
                    }
                    if (currentListType != ShopListMode.BUSINESS) {
                        pullListView.setAdapter(businessAdapter);
                        currentListType = ShopListMode.BUSINESS;
                    }
                    if ("0".equals(goodsParams.getOffset())) {
                        showGoodsList(ShopListMode.BUSINESS, foodsList);
                    } else {
                        // Food pages append through businessAdapter, which must already hold a
                        // first page because the adapter is only switched when the type changes.
                        businessAdapter.addFoods(foodsList.getFd_list());
                    }
                    parseLoadState(foodsList.getCount(), foodsList.getOffset());
                } else {
                    progressBarView.setVisibility(View.VISIBLE);
                    progressBarView.showMessage(activity.getString(R.string.show_result_no_results));
                }
                break;
            case MOVIE_GET_CINEMA_RECOMMEND_JSON:
                if (progressBarView.getVisibility() == View.VISIBLE) {
                    progressBarView.setVisibility(View.GONE);
                }
                if (msg == null || ((List) msg).isEmpty()) {
                    return;
                }
                break;
            case GET_SHOPPING_BANNER_JSON:
                BannerResult bannerResult = (BannerResult) msg;
                // Two or more banners pad the shopping grid by 8 on each side, and fewer banners
                // leave it unpadded. getShoppingGrid here returns the grid built when this request
                // was sent.
                if (bannerResult.getShopping_banner() != null && bannerResult.getShopping_banner().size() >= 2) {
                    getShoppingGrid().setPadding(8, 8, 8, 8);
                } else {
                    getShoppingGrid().setPadding(0, 0, 0, 0);
                }
                shoppingAllAdapter.setBanners(bannerResult.getShopping_banner());
                break;
            case CATEGORY_NUM_JSON:
                // The same count map labels both the left category list and its subcategory list.
                Map data = (Map) msg;
                categoryAdapter.setLabels(data);
                allCategoryAdapter.setSubtitleMap(data);
                break;
            case AREA_NUM_JSON:
                TradeAreaNums nums = (TradeAreaNums) msg;
                // Area counts label both the district list and its trade-area sublist.
                districtAdapter.setTradeAreaNums(nums);
                districtSubAdapter.setTradeAreaNums(nums);
                break;
            case GET_TRAVEL_LIST_JSON:
                TravelCityList travelCityList = (TravelCityList) msg;
                // The city list is tagged with the city and category it was fetched for before it
                // is handed to the shared CityListView.
                travelCityList.setCityId(goodsParams.getCity_id());
                travelCityList.setCateId(goodsParams.getCategory());
                CityListView.setTravelCityList(travelCityList);
                CityListView.getInstance().setSelection(0);
                break;
            case GET_DISTRICT_JSON:
                DistrictUpdate update = (DistrictUpdate) msg;
                // Districts arrive first. Area counts are requested right after, so the
                // AREA_NUM_JSON reply can label them.
                districtAdapter.setDistrictList(update.getUpdate_data());
                AppApi.getNewAreaNum(activity, this, goodsParams);
                break;
            case HOME_GET_CATEGORY_JSON:
                // 特色分类：打开第一个分类，其余分类在该页的抽屉里切换
                ArrayList<CategoryBean> beans = (ArrayList<CategoryBean>) msg;
                // An empty list opens nothing. Otherwise the first bean opens the screen and the
                // full list goes with it, as the Chinese note above says.
                if (!beans.isEmpty()) {
                    Intent intent = new Intent(activity, CharacterClassificationActivity.class);
                    intent.putExtra("categoryBean", beans.get(0));
                    intent.putExtra("categoryBeanList", beans);
                    startActivity(intent);
                }
                break;
            case UPDATE_DATA_JSON:
                List<Category> categories = ((CateUpdate) msg).getUpdate_data().getCategories().getCategory();
                // Cached in the session, so onViewCreated finds categories and skips its own
                // update request.
                session.setCategories((ArrayList) categories);
                updateCategories(categories);
                break;
            case GET_SELECTORS:
                // Once the selectors arrive, the current parent category's selector is applied and
                // the first load runs. If prepareLocation has started a location request instead,
                // that reply runs the load.
                if (msg instanceof ArrayList) {
                    selectorsList = (ArrayList) msg;
                    applySelector(goodsParams.getParentCategoryId());
                    if (prepareLocation()) {
                        if ("5".equals(goodsParams.getOrder())) {
                            loadData(RefreshType.LATLON_LOCATION);
                        } else {
                            loadData(RefreshType.INIT_REFRESH);
                        }
                    }
                }
                break;
            case MOVIE_GET_RECENTLY_CINEMA_JSON:
                // An empty reply clears the current cinema rather than keeping the old one.
                currentCinema = ((List) msg).isEmpty() ? null : (Cinema) ((List) msg).get(0);
                cinemaAdapter.setCinemaData(cinemas, films, currentCinema);
                break;
            case MOVIE_GET_HOT_SCREEN_FILM_JSON:
                films = (List<Film>) msg;
                cinemaAdapter.setCinemaData(cinemas, films, currentCinema);
                break;
            case GET_CINEMA_LIST2_JSON:
                progressBarView.reset();
                postRefreshDelayed();
                // Cinema pages report numeric count and offset, so updateLoadState is called
                // directly without parsing.
                PagingCinemaList cinemaList = (PagingCinemaList) msg;
                cinemas = cinemaList.getItems();
                if (currentListType != ShopListMode.MOVIE) {
                    pullListView.setAdapter(cinemaAdapter);
                    currentListType = ShopListMode.MOVIE;
                }
                // Offset "0" replaces the cinema rows with the newest page, the films and the
                // current cinema; later pages only append cinemas.
                if ("0".equals(goodsParams.getOffset())) {
                    cinemaAdapter.setCinemaData(cinemas, films, currentCinema);
                    showGoodsList(ShopListMode.MOVIE, null);
                } else {
                    cinemaAdapter.appendCinemas(cinemas);
                }
                updateLoadState(cinemaList.getCount(), cinemaList.getOffset());
                break;
            case LOCATION_ADDGRESS:
                WelrolioAnimationUtils.stopRotate(activity, locationRefreshIcon);
                String addressString;
                // Outside the located city the address gets the m_dis_unknown text as a prefix.
                // Inside it the address is shown as returned.
                if (!session.getCityId().equals(session.getLocationCityId())) {
                    addressString = activity.getText(R.string.m_dis_unknown).toString();
                } else {
                    addressString = "";
                }
                addressText.setText(addressString + msg.toString());
                // With coordinates now stored, the waiting load runs. A request started by a sort
                // change reloads as a filter refresh, and any other request reloads as
                // pull-to-refresh.
                if (prepareLocation()) {
                    if (pendingRefreshType == RefreshType.SORT_LOCATION) {
                        loadData(RefreshType.FILTER_REFRESH);
                    } else {
                        loadData(RefreshType.PULL_TO_REFRESH);
                    }
                }
                break;
            case LOTTERY_JSON:
                // 抽奖
                ShowProgressDialog.dismiss();
                // A successful join opens the result screen with the returned GoodsLottery; other
                // reply types only dismiss the dialog.
                if (msg instanceof GoodsLottery) {
                    GoodsLottery goodsLottery = (GoodsLottery) msg;
                    Intent intent = new Intent(activity, LotterySucceedlActivity.class);
                    intent.putExtra("goodsLottery", goodsLottery);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Picks a first position that keeps the given item about ten rows below the top. Positions
     * under 10 give 0, positions within 10 of the end give itemCount − 20, and others give
     * itemPosition − 10. With 50 items, position 4 gives 0, 25 gives 15 and 45 gives 30.
     */
    static int calcScrollPosition(int itemPosition, int itemCount) {
        int offset;
        if (itemPosition < 10) {
            offset = 0;
        } else {
            if (itemPosition > itemCount - 10) {
                offset = itemCount - 20;
            } else {
                offset = itemPosition - 10;
            }
        }
        return offset;
    }

    /**
     * Called immediately after {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     *
     * @param view               The View returned by {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPictureConfig();
        // The title view shows the category name only for a fragment opened with arguments, which
        // is what updateTitle checks.
        locationText = (TextView) view.findViewById(R.id.tv_location);
        locationText.setTextColor(getResources().getColor(R.color.c2));
        locationText.setEms(7);
        filterBar = (LinearLayout) view.findViewById(R.id.filter_bar);
        filterBar.setVisibility(View.VISIBLE);

        districtArrow = (ImageView) view.findViewById(R.id.district_arrow);
        sortArrow = (ImageView) view.findViewById(R.id.sort_arrow);
        districtArrow.setOnClickListener(clickListener);
        sortArrow.setOnClickListener(clickListener);
        backIcon = (ImageView) view.findViewById(R.id.back_icon);
        backIcon.setOnClickListener(clickListener);
        anchorView = view.findViewById(R.id.anchor_view);
        districtFilter = view.findViewById(R.id.district_filter);
        sortFilter = view.findViewById(R.id.sort_filter);
        categoryFilter = view.findViewById(R.id.category_filter);
        categoryText = (TextView) view.findViewById(R.id.category_text);
        districtText = (TextView) view.findViewById(R.id.district_text);
        sortText = (TextView) view.findViewById(R.id.sort_text);
        filterButton = view.findViewById(R.id.filter_button);
        travelButton = view.findViewById(R.id.travel_button);
        travelCityText = (TextView) view.findViewById(R.id.travel_city);
        districtFilter.setOnClickListener(clickListener);
        view.findViewById(R.id.iv_search).setOnClickListener(clickListener);
        view.findViewById(R.id.iv_switch_map).setOnClickListener(clickListener);
        view.findViewById(R.id.tv_all_category).setOnClickListener(clickListener);
        view.findViewById(R.id.tv_character_category).setOnClickListener(clickListener);
        sortFilter.setOnClickListener(clickListener);
        categoryFilter.setOnClickListener(clickListener);
        lotteryAdapter = new LotteryListAdapter(activity, clickListener);
        goodsAdapter = new GroupbuyListAdapter(activity, pictureUtils);
        businessAdapter = new GroupbuyBusinessListAdapter(activity, pictureUtils);
        pullListView = (PullToRefreshListView) view.findViewById(R.id.listview_groupbuy_list);
        ListView mListView = pullListView.getRefreshableView();
        // The nearby header is added as the list's first row, which is why filter and initial
        // loads call setSelection(1) to scroll just past it.
        headerView = View.inflate(activity, R.layout.nearby_shops, null);
        headerView.setOnClickListener(clickListener);
        distanceHint = headerView.findViewById(R.id.distance_hint);
        nearbyView = headerView.findViewById(R.id.nearby_hint);
        addressText = (TextView) headerView.findViewById(R.id.tv_current_address);
        locationRefreshIcon = (ImageView) headerView.findViewById(R.id.nearby_refresh_icon);
        locationRefreshIcon.setOnClickListener(clickListener);
        mListView.addHeaderView(headerView);

        // The common adapter is set first, matching the currentListType checks in onSuccess that
        // swap adapters only when a reply needs another one.
        pullListView.setAdapter(goodsAdapter);
        pullListView.setOnItemClickListener(listItemClickListener);
        pullListView.setOnRefreshListener(refreshListener);
        pullListView.setOnLastItemVisibleListener(lastItemListener);
        pullListView.setSteepListener(steepListener);
        pullListView.setOnScrollListener(new PauseOnScrollListener(pictureUtils));
        progressBarView = (ProgressBarView) view.findViewById(R.id.progress_container);
        progressBarView.setClickListener(progressClickListener);
        // The loading view stays up until the first reply or error replaces it.
        progressBarView.showLoading(activity.getString(R.string.show_result_loading));
        categoryAdapter = new CategoryPopupAdapter(activity);
        allCategoryAdapter = new AllCategorySubAdapter(activity);
        districtAdapter = new DistrictPopupAdapter(activity);
        districtSubAdapter = new DistrictSubPopupAdapter(activity);
        sortAdapter = new SortAdapter(activity);
        shoppingSubAdapter = new ShoppingSubGridAdapter(activity);
        // Arguments mark a category-specific entry: cate_id picks the category, with −1 meaning
        // none and sort "4", and order optionally overrides the sort. Without arguments the last
        // saved FilterStatus is used, or a default one.
        Bundle b = getArguments();
        FilterStatus status = null;
        ArrayList<Category> categories = session.getCategories();
        int order = 0;
        // Categories not yet cached are requested here, and the UPDATE_DATA_JSON reply fills the
        // popup later.
        if (categories == null) {
            AppApi.updateData(activity, this, session.getCityId());
        }
        if (b != null) {
            int categoryId = b.getInt("cate_id");
            order = b.getInt("order");
            // Without cached categories the given cate_id cannot be resolved into a status, so a
            // default status is used instead.
            if (categories == null) {
                status = new FilterStatus();
                status.init();
                if (categoryId == -1) {
                    status.setSortId("4");
                }
            } else {
                if (categoryId == -1) {
                    status = new FilterStatus();
                    status.init();
                    status.setSortId("4");
                } else {
                    status = FilterStatus.configCategoryInfo(categories, b.getInt("cate_id") + "");
                    status.addDefault();
                }
            }
            backIcon.setVisibility(View.VISIBLE);
            backIcon.setImageResource(R.drawable.back_normal);
            isCategorySpecific = true;
        } else {
            status = session.getFilterStatus();
            if (status == null) {
                status = new FilterStatus();
                status.init();
            }
            isCategorySpecific = false;
        }
        // Outside the located city the sort is forced to "4" and the nearby header is hidden,
        // whatever status was chosen above.
        if (!session.getCityId().equals(session.getLocationCityId())) {
            status.setSortId("4");
            nearbyView.setVisibility(View.GONE);
        } else {
            nearbyView.setVisibility(View.VISIBLE);
        }
        // Must run before every line below that reads goodsParams, because it creates that object.
        applyFilterStatus(status);
        updateCategories(categories);
        categoryText.setText(status.getCategoryName());
        updateTitle(status.getCategoryName());
        districtText.setText(status.getDistrictName());
        travelCityText.setText(session.getCityName());
        categoryPosition = status.getCategoryPosition();
        districtPosition = status.getDistrictPosition();
        AppApi.getDistrict(activity, this, session.getCityId());
        // A value of 0 means the argument had no order, since Bundle.getInt returns 0 for a
        // missing key.
        if (order != 0) {
            goodsParams.setOrder(order + "");
        }
        sortText.setText(ConstantValues.MAP_SORT.get(goodsParams.getOrder()));
        // With no selectors yet, the first load waits for the GET_SELECTORS reply, which runs the
        // same steps as the else branch.
        if (selectorsList == null || selectorsList.isEmpty()) {
            AppApi.getSelectors(activity, this);
        } else {
            applySelector(goodsParams.getParentCategoryId());
            if (prepareLocation()) {
                if ("5".equals(goodsParams.getOrder())) {
                    loadData(RefreshType.LATLON_LOCATION);
                } else {
                    loadData(RefreshType.INIT_REFRESH);
                }
            }
        }

    }

    /**
     * 更新分类
     *
     * @param categories
     */
    private void updateCategories(List<Category> categories) {
        // Null means the categories are not fetched yet and nothing happens. Otherwise
        // per-category counts are requested for the current filters and the popup's list is set.
        if (categories != null) {
            AppApi.getCategoryNum(activity, this, goodsParams);
            categoryAdapter.setCategories(categories);
        }
    }

    /**
     * Builds the banner grid on first use and requests the banners only then. The
     * GET_SHOPPING_BANNER_JSON reply later fills shoppingAllAdapter and sets the padding.
     */
    private GridView getShoppingGrid() {
        if (shoppingGrid == null) {
            shoppingGrid = (GridView) View.inflate(activity, R.layout.grid_item_cate_all, null);
            shoppingAllAdapter = new ShoppingAllGridAdapter(activity);
            shoppingGrid.setAdapter(shoppingAllAdapter);
            shoppingGrid.setOnItemClickListener(shoppingGridItemListener);
            AppApi.getShoppingBanner(activity, this, goodsParams.getCity_id());
        }
        return shoppingGrid;
    }

    private void applyFilterStatus(FilterStatus status) {
        // Creates a new request for the session city, so values set on the old request, such as
        // coordinates, nearby or offset, are not carried over.
        goodsParams = new GetGoodsParams(session.getCityId(), status.getCategoryId(), status.getSortId());
        goodsParams.setParentCategoryId(status.getParentCategoryId());
        goodsParams.setSubway(status.getSubway());
        // Subway "1" stores the saved group and child ids as line and station; any other value
        // stores them as district and zone.
        if ("1".equals(goodsParams.getSubway())) {
            goodsParams.setLine(status.getDistrictGroupId());
            goodsParams.setStation(status.getDistrictChildId());
        } else {
            goodsParams.setDistrict_id(status.getDistrictGroupId());
            goodsParams.setZone_id(status.getDistrictChildId());
        }
        if (status.getShoppingList() != null) {
            shoppingSubAdapter.setCategories(status.getShoppingList(), status.getShoppingPosition());
        }
    }

    private void handleLocation(RefreshType type) {
        // Every location-driven load starts again from the first page.
        goodsParams.setOffset("0");
        // Outside the located city the stored lat/lng are looked up directly. Inside it,
        // SORT_LOCATION and HAND_LOCATION start a new LocationUtils request and LATLON_LOCATION
        // looks up the stored coordinates. The replies return as LOCATION_ADDGRESS or LOCATION.
        if (!session.getCityId().equals(session.getLocationCityId())) {
            locateByLatLon(goodsParams.getLat(), goodsParams.getLng());
        } else {
            switch (type) {
                case SORT_LOCATION:
                case HAND_LOCATION:
                    pendingRefreshType = type;
                    locationUtils = new LocationUtils();
                    locationUtils.getLocation(activity, this, false, true);
                    WelrolioAnimationUtils.startRotate(activity, locationRefreshIcon);
                    addressText.setText(R.string.locationing);
                    break;
                case LATLON_LOCATION:
                    locateByLatLon(goodsParams.getLat(), goodsParams.getLng());
                    break;
                default:
                    break;
            }

        }

    }

    private void locateByLatLon(String latS, String lngS) {
        double lat;
        double lng;
        // Missing or non-numeric coordinates make parseDouble throw, and the case is sent to
        // onError as LOCATION, which resets the header and may still load.
        try {
            lat = Double.parseDouble(latS);
            lng = Double.parseDouble(lngS);
        } catch (Exception e) {
            onError(Action.LOCATION, null);
            return;
        }
        locationUtils = new LocationUtils();
        locationUtils.getLocationFromPoint(activity, this, new LatLonPoint(lat, lng), 0);
        WelrolioAnimationUtils.startRotate(activity, locationRefreshIcon);
        addressText.setText(R.string.locationing);
    }

    /**
     * Fills the request with a location; returns false when a location request was started instead.
     */
    final boolean prepareLocation() {
        // Outside the located city with order "5", the session's city coordinates are used and no
        // location request is made.
        if (!session.getCityId().equals(session.getLocationCityId()) && "5".equals(goodsParams.getOrder())) {
            goodsParams.setLat(session.getCityLat());
            goodsParams.setLng(session.getCityLng());
        } else {
            // Missing session coordinates start a HAND_LOCATION request and return false. Callers
            // then skip their own load, and the LOCATION_ADDGRESS reply loads instead.
            if (TextUtils.isEmpty(session.getLat())
                    || TextUtils.isEmpty(session.getLng())) {
                handleLocation(RefreshType.HAND_LOCATION);
                return false;
            } else {
                goodsParams.setLat(session.getLat());
                goodsParams.setLng(session.getLng());
            }
        }
        return true;
    }

    /**
     * @param selectorId
     * @return true if the selector was found and the sort order was reset to its first rule
     */
    private boolean applySelector(String selectorId) {
        Selector s = findSelector(selectorId);

        // An unknown id, or selectors not yet loaded, leaves every filter view and the order
        // unchanged.
        if (s == null) {
            return false;
        }
        // A selector with arround "1" keeps the district filter. Otherwise the filter is hidden,
        // the request's district fields are cleared and the label shows the whole city.
        if ("1".equals(s.getArround())) {
            districtFilter.setVisibility(View.VISIBLE);
        } else {
            districtFilter.setVisibility(View.GONE);
            goodsParams.clearDistrict();
            districtText.setText("全城");
        }
        if (s.getFilters() != null && s.getFilters().size() > 0) {
            filterButton.setVisibility(View.VISIBLE);
        } else {
            filterButton.setVisibility(View.GONE);
        }
        // Without travel the destination city is cleared and the button text goes back to the
        // session city.
        if ("1".equals(s.getTravel())) {
            travelButton.setVisibility(View.VISIBLE);
        } else {
            travelButton.setVisibility(View.GONE);
            goodsParams.setTo_city("");
            travelCityText.setText(session.getCityName());
        }
        // update sort list
        List<String> sorts = s.getSort_rule();
        // An order already among the selector's rules is kept. Otherwise the first rule becomes
        // the order, so rules ["1","5"] with order "4" switch to "1" and return true; an empty or
        // missing rule list keeps the order and returns false.
        if (sorts != null) {
            for (String sortId : sorts) {
                if (sortId.equals(goodsParams.getOrder())) {
                    return false;
                }
            }
        }
        if (sorts == null || sorts.isEmpty()) {
            return false;
        }
        String newSort = sorts.get(0);
        goodsParams.setOrder(newSort);
        sortText.setText(ConstantValues.MAP_SORT.get(newSort));
        return true;
    }

    /**
     * 获取selector
     */
    private Selector findSelector(String id) {
        // Linear search by id. A request is sent only when the list is null; a loaded list with no
        // match just returns null.
        Selector s;
        if (selectorsList != null) {
            for (Selectors selectors : selectorsList) {
                if (selectors.getId().equals(id)) {
                    s = selectors.getContent();
                    return s;
                }
            }
        } else {
            AppApi.getSelectors(activity, this);
        }
        return null;
    }

    final void updateTitle(String title) {
        // Runs on every category change as well as at start, so the arrow visibility follows the
        // current parent category.
        if (isCategorySpecific) {
            //显示分类名称
            locationText.setText(title);
        }
        // Parent categories "3", "16", "400" and "999" hide the district arrow, and all others
        // show it.
        if ("3".equals(goodsParams.getParentCategoryId()) || "16".equals(goodsParams.getParentCategoryId()) ||
                "400".equals(goodsParams.getParentCategoryId()) || "999".equals(goodsParams.getParentCategoryId())) {
            districtArrow.setVisibility(View.GONE);
        } else {
            districtArrow.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 显示商品
     *
     * @param listMode
     */
    private void showGoodsList(ShopListMode listMode, BaseGoodsList goodsList) {
        View header = null;
        // The distance hint in the header is shown only when the order is "5".
        if ("5".equals(goodsParams.getOrder())) {
            distanceHint.setVisibility(View.VISIBLE);
        } else {
            distanceHint.setVisibility(View.GONE);
        }
        switch (listMode) {
            case BUSINESS:
                businessAdapter.setFoods(((FoodsGoodsList) goodsList).getFd_list(), goodsParams.getLat(), goodsParams.getLng());
                break;
            case COMMON:
                // Parent category "3" gets a grid above the goods. Category "3" itself shows the
                // banner grid, and any of its subcategories shows the subcategory grid, which is
                // built once and reused. Other parents pass a null header.
                if ("3".equals(goodsParams.getParentCategoryId())) {
                    if ("3".equals(goodsParams.getCategory())) {
                        header = getShoppingGrid();
                    } else {
                        if (commonGrid == null) {
                            commonGrid = (GridView) View.inflate(activity, R.layout.grid_item_cate_sub, null);
                            commonGrid.setAdapter(shoppingSubAdapter);
                            commonGrid.setOnItemClickListener(shoppingSubGridItemListener);
                        }
                        header = commonGrid;
                    }
                }
                goodsAdapter.setGoods(((NormalsGoodsList) goodsList).getGoods_list(), header);
                break;
            case LOTTERY:
                // Lottery goods never get a header grid.
                lotteryAdapter.setGoods(((NormalsGoodsList) goodsList).getGoods_list());
                break;
            default:
                break;
        }
    }

    /**
     * 显示加载状态页
     * 0 no results
     * 1 failure
     * 2 no network
     *
     * @param status
     */
    private void showStatusView(int status) {
        switch (status) {
            case 0:
                progressBarView.setVisibility(View.VISIBLE);
                progressBarView.showMessage(activity.getString(R.string.show_result_no_results));
                break;
            case 1:
                progressBarView.setVisibility(View.VISIBLE);
                progressBarView.showFailure(activity.getString(R.string.show_result_failure), activity.getString(R.string.show_result_no_network_detail));
                break;
            case 2:
                progressBarView.setVisibility(View.VISIBLE);
                progressBarView.showNoNetwork(activity.getString(R.string.show_result_no_network), activity.getString(R.string.show_result_no_network_detail));
                break;
            // Any other status code leaves the view unchanged.
            default:
                break;
        }
    }

    private void loadData(RefreshType refreshType) {
        // Any earlier list request is cancelled and any running LocationUtils is told to stop
        // before a new load starts.
        if (appService != null) {
            appService.cancel();
        }
        if (locationUtils != null) {
            locationUtils.setStopped(true);
        }
        boolean isFilter;
        switch (refreshType) {
            // Filter and initial loads show the loading view and scroll to row 1, just past the
            // nearby header. They differ only in isFilter, which decides whether the cinema path
            // fetches films again.
            case FILTER_REFRESH:
                isFilter = true;
                progressBarView.showLoading(activity.getString(R.string.show_result_loading));
                pullListView.getRefreshableView().setSelection(1);
                break;
            case INIT_REFRESH:
                isFilter = false;
                progressBarView.showLoading(activity.getString(R.string.show_result_loading));
                pullListView.getRefreshableView().setSelection(1);
                break;
            // Pull-to-refresh leaves the status view and the scroll position as they are.
            case PULL_TO_REFRESH:
                isFilter = false;
                break;
            case LOAD_MORE:
                // Load-more sends the saved page offset and returns early, so the reset to "0"
                // below is skipped. Category "29" goes to the cinema path with isFilter true, so
                // films and the recent cinema are not fetched again.
                goodsParams.setOffset("" + offset);
                if ("29".equals(goodsParams.getCategory())) {
                    initMoviesData(true);
                    return;
                }
                appService = AppApi.getGoodsNew(activity, this, goodsParams);
                return;
            // The three location types only start a location step and return; the location reply
            // then runs the actual load.
            case HAND_LOCATION:
                handleLocation(RefreshType.HAND_LOCATION);
                return;
            case LATLON_LOCATION:
                handleLocation(RefreshType.LATLON_LOCATION);
                return;
            case SORT_LOCATION:
                progressBarView.showLoading(activity.getString(R.string.show_result_loading));
                handleLocation(RefreshType.SORT_LOCATION);
                return;
            default:
                return;
        }
        // Only filter, initial and pull-to-refresh loads reach this point, and each starts from
        // offset "0".
        goodsParams.setOffset("0");
        // Category "29" loads cinemas instead of goods.
        if ("29".equals(goodsParams.getCategory())) {
            initMoviesData(isFilter);
        } else {
            appService = AppApi.getGoodsNew(activity, this, goodsParams);
        }
    }

    /**
     * The cinema adapter is created on first use. A non-filter load also fetches hot films and,
     * when a user id exists, the recent cinema near the request coordinates. Every call then
     * requests one cinema page built from the current goodsParams filters.
     */
    private void initMoviesData(boolean isFilter) {
        if (cinemaAdapter == null) {
            cinemaAdapter = new GroupbuyCinemaListAdapter(activity, clickListener);
        }
        LogUtils.logDebug("initMoviesData  isFilter " + isFilter + "   params.getOrder() " + goodsParams.getOrder());
        if (!isFilter) {
            String uid = session.getUserId();
            cinemaParams = new HashMap<String, Object>();
            cinemaParams.put("cityId", goodsParams.getCity_id());
            cinemaParams.put("type", "0");
            cinemaParams.put("source", "200");
            AppApi.getHotScreenFilm(activity, this, cinemaParams);
            if (!TextUtils.isEmpty(uid)) {
                recentCinemaParams = new HashMap<String, Object>();
                recentCinemaParams.put("cityId", goodsParams.getCity_id());
                recentCinemaParams.put("uid", uid);
                recentCinemaParams.put("source", "200");
                recentCinemaParams.put("nlat", goodsParams.getLat());
                recentCinemaParams.put("nlng", goodsParams.getLng());
                AppApi.getRecentlyCinema(activity, this, recentCinemaParams);
            }
        }
        CinemaListParams listParams = new CinemaListParams(goodsParams.getCity_id(), goodsParams.getOrder());
        listParams.setOffset(goodsParams.getOffset());
        listParams.setLat(goodsParams.getLat());
        listParams.setLng(goodsParams.getLng());
        listParams.setDistrict_id(goodsParams.getDistrict_id());
        listParams.setZone_id(goodsParams.getZone_id());
        listParams.setSubway(goodsParams.getSubway());
        listParams.setLine(goodsParams.getLine());
        listParams.setStation(goodsParams.getStation());
        listParams.setNear(goodsParams.getNear());
        appService = AppApi.getCinemaList(activity, this, listParams);
    }

    private void parseLoadState(String count, String offset) {
        // Null or non-numeric strings make parseInt throw, and the exception is dropped, so both
        // load-more and the saved offset keep their previous values.
        try {
            updateLoadState(Integer.parseInt(count), Integer.parseInt(offset));
        } catch (Exception e) {
        }
    }

    /**
     * Load-more stays enabled while count exceeds offset: count 45 with offset 20 enables it, and
     * 45 with 45 disables it. The offset is saved for the next LOAD_MORE request.
     */
    private void updateLoadState(int count, int offset) {
        pullListView.setLoadMoreEnabled(count > offset);
        this.offset = offset;
    }

    /**
     * Checks the row and returns the item only when it is a final choice. A Category other than
     * row 0 with more than one subcategory, or a SubCategory with more than one child, instead
     * fills the right list and returns null. categoryId is set for either type, so a later pick in
     * the right list knows its parent.
     */
    private Object selectCategoryItem(int position) {
        Object item = categoryAdapter.getItem(position);
        categoryListView.setItemChecked(position, true);
        Object selected;
        if (item instanceof Category) {
            Category category = (Category) item;
            selected = category;
            categoryId = category.getCategory_id();
            if (position != 0 && category.getSubcategory() != null && category.getSubcategory().size() > 1) {
                allCategoryAdapter.setCategory(category);
                selected = null;
            } else {
                allCategoryAdapter.setCategory((Category) null);
            }
        } else if (item instanceof SubCategory) {
            SubCategory subCategory = (SubCategory) item;
            selected = subCategory;
            categoryId = subCategory.getSubcategory_id();
            if (subCategory.getChildcategory() != null && subCategory.getChildcategory().size() > 1) {
                allCategoryAdapter.setSubCategory(subCategory);
                selected = null;
            } else {
                allCategoryAdapter.setSubCategory((SubCategory) null);
            }
        } else {
            selected = null;
        }
        return selected;
    }

    /**
     * Position −1 only clears the check and returns null. A String row selects the labels in the
     * right list. A District with trade areas or a Subway with stations fills the right list and
     * returns null, while one without them is returned as the final choice. districtId and lineId
     * are stored for selectTradeArea and selectSubwayStation.
     */
    private Object selectDistrictItem(int position) {
        Object selected = null;
        districtListView.setItemChecked(position, true);
        if (position != -1) {
            Object item = districtAdapter.getItem(position);
            if (item != null) {
                if (item instanceof String) {
                    districtSubAdapter.selectLabels();
                    selected = null;
                } else if (item instanceof District) {
                    District district = (District) item;
                    selected = district;
                    districtId = district.getDistrict_id();
                    if (district.getTradeAreas() != null && district.getTradeAreas().size() > 0) {
                        districtSubAdapter.setSelected(selected);
                        selected = null;
                    } else {
                        districtSubAdapter.setSelected((Object) null);
                    }
                } else if (item instanceof Subway) {
                    Subway subway = (Subway) item;
                    selected = subway;
                    lineId = subway.getLine_id();
                    if (subway.getStations() == null || subway.getStations().size() <= 0) {
                        districtSubAdapter.setSelected((Object) null);
                    } else {
                        districtSubAdapter.setSelected(selected);
                        selected = null;
                    }
                } else {
                    selected = null;
                }
            }
        }
        return selected;
    }

    /**
     * Called each time the district popup opens and when a tab is chosen. The saved
     * districtPosition is reselected only when the tab matches the saved subway flag, and
     * otherwise no row is checked. For example, saved subway "1" with the TRADE_AREA tab selects
     * −1.
     */
    private void switchDistrictType(DistrictType type) {
        if (tradeAreaTab != null) {
            if (type == DistrictType.TRADE_AREA) {
                tradeAreaTab.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.tab_indicator);
                subwayTab.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                tradeAreaTab.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                subwayTab.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.tab_indicator);
            }
        }
        districtSubAdapter.clearSelection();
        "5".equals(goodsParams.getOrder());
        // The adapter's static reset runs before its type changes, so each switch starts from a
        // cleared list state.
        DistrictPopupAdapter.reset();
        districtAdapter.setDistrictType(type);
        selectDistrictItem(!districtAdapter.isEmpty() && ("1".equals(goodsParams.getSubway()) && type == DistrictType.SUBWAY
                || !"1".equals(goodsParams.getSubway()) && type == DistrictType.TRADE_AREA) ? districtPosition : -1);
    }

    /**
     * Static entry points that reach private methods of a given fragment for code that holds only
     * a fragment reference.
     */
    static Object performCategorySelect(GroupbuyFragment2 fragment, int position) {
        return fragment.selectCategoryItem(position);
    }

    static Object performDistrictSelect(GroupbuyFragment2 fragment, int position) {
        return fragment.selectDistrictItem(position);
    }

    static void performSwitchDistrictType(GroupbuyFragment2 fragment, DistrictType type) {
        fragment.switchDistrictType(type);
    }

    static void performLoadData(GroupbuyFragment2 fragment, RefreshType type) {
        fragment.loadData(type);
    }

    static void performSubmitBuy(GroupbuyFragment2 fragment, String goodsId) {
        fragment.submitBuy(goodsId);
    }

    static HashMap getCachedParams() {
        return null;
    }

    static void selectNearby(GroupbuyFragment2 fragment, int position, String name) {
        // A nearby choice clears every district and subway field and sets near from NEARBY_ID at
        // the chosen position, then reloads. The popup's checked row is read after loadData and
        // before the popup closes.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("name", name);
        RecordUtils.onEvent(fragment.activity, "list_nearby", map);
        fragment.goodsParams.setSubway("");
        fragment.goodsParams.setLine("");
        fragment.goodsParams.setStation("");
        fragment.goodsParams.setDistrict_id("");
        fragment.goodsParams.setZone_id("");
        fragment.goodsParams.setNear(ConstantValues.NEARBY_ID.get(position));
        fragment.loadData(RefreshType.FILTER_REFRESH);
        fragment.districtPosition = fragment.districtListView.getCheckedItemPosition();
        fragment.districtPopup.dismiss();
        fragment.districtText.setText(name);
        AppApi.getCategoryNum(fragment.activity, fragment, fragment.goodsParams);
    }

    /**
     * Highlights one of the filter texts: 0 category, 1 district, 2 sort.
     */
    static void setFilterTextSelected(GroupbuyFragment2 fragment, int index, boolean selected) {
        TextView textView = null;
        switch (index) {
            case 0:
                textView = fragment.categoryText;
                break;
            case 1:
                textView = fragment.districtText;
                break;
            case 2:
                textView = fragment.sortText;
                break;
            default:
                break;
        }
        // Any index other than 0, 1 or 2 leaves all three texts unchanged.
        if (textView != null) {
            if (selected) {
                textView.setTextColor(fragment.getResources().getColor(R.color.filter_text_selected));
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_list_up, 0);
            } else {
                textView.setTextColor(fragment.getResources().getColor(R.color.filter_text_normal));
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_list_down, 0);
            }
        }
    }

    /**
     * Choosing the current order only closes the popup and sets the label. Leaving order "5" while
     * a nearby filter is set clears the district filter. Any move to or from "5" stores fresh
     * coordinates and loads through SORT_LOCATION, and other changes run a filter refresh.
     */
    static void selectSort(GroupbuyFragment2 fragment, String sortId, int nameRes) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("name", fragment.activity.getString(nameRes));
        RecordUtils.onEvent(fragment.activity, "list_sort", map);
        fragment.sortPopup.dismiss();
        fragment.sortText.setText(nameRes);
        if (!sortId.equals(fragment.goodsParams.getOrder())) {
            if (!TextUtils.isEmpty(fragment.goodsParams.getNear()) && "5".equals(fragment.goodsParams.getOrder()) && !"5".equals(sortId)) {
                fragment.goodsParams.clearDistrict();
                fragment.districtText.setText("全城");
            }
            // sorting by distance needs a fresh location
            boolean needLocation = "5".equals(sortId) || "5".equals(fragment.goodsParams.getOrder());
            fragment.goodsParams.setOrder(sortId);
            if (needLocation) {
                fragment.prepareLocation();
                fragment.loadData(RefreshType.SORT_LOCATION);
            } else {
                fragment.loadData(RefreshType.FILTER_REFRESH);
            }
        }
    }

    static void selectCategory(GroupbuyFragment2 fragment, String category, String name) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("name", name);
        RecordUtils.onEvent(fragment.activity, "list_category", map);
        // Compared before the parent id is overwritten below. For example, picking a subcategory
        // under the current parent keeps sameParent true and skips the selector.
        boolean sameParent = fragment.categoryId.equals(fragment.goodsParams.getParentCategoryId());
        fragment.goodsParams.setCategory(category);
        fragment.goodsParams.setParentCategoryId(fragment.categoryId);
        // Parent "400" clears the destination city and resets its button text to the session city.
        if ("400".equals(fragment.goodsParams.getParentCategoryId())) {
            fragment.goodsParams.setTo_city("");
            fragment.travelCityText.setText(fragment.session.getCityName());
        }
        if (!sameParent) {
            // Only a change of parent reapplies the selector. If that reset the order and the new
            // order is "5", a location-backed load runs; otherwise the first page reloads.
            if (fragment.applySelector(fragment.categoryId) && "5".equals(fragment.goodsParams.getOrder())) {
                fragment.prepareLocation();
                fragment.loadData(RefreshType.SORT_LOCATION);
            } else {
                fragment.loadData(RefreshType.INIT_REFRESH);
            }
        } else {
            fragment.loadData(RefreshType.INIT_REFRESH);
        }
        // The popup's checked row is saved so the next opening of the popup reselects it.
        fragment.categoryPosition = fragment.categoryListView.getCheckedItemPosition();
        fragment.categoryPopup.dismiss();
        fragment.categoryText.setText(name);
        fragment.updateTitle(name);
        // After the category change the area counts are requested again for the new filters.
        AppApi.getNewAreaNum(fragment.activity, fragment, fragment.goodsParams);
    }

    static void selectTradeArea(GroupbuyFragment2 fragment, String zoneId, String name) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("name", name);
        RecordUtils.onEvent(fragment.activity, "list_district", map);
        fragment.districtPosition = fragment.districtListView.getCheckedItemPosition();
        fragment.goodsParams.setDistrict_id(fragment.districtId);
        // A null zone becomes "0". The subway fields are set to "0" and near is cleared, so only
        // the district and zone filter the request.
        String zone = zoneId == null ? "0" : zoneId;
        fragment.goodsParams.setZone_id(zone);
        fragment.goodsParams.setSubway("0");
        fragment.goodsParams.setLine("0");
        fragment.goodsParams.setStation("0");
        fragment.goodsParams.setNear("");
        fragment.loadData(RefreshType.FILTER_REFRESH);
        fragment.districtPopup.dismiss();
        fragment.districtText.setText(name);
        AppApi.getCategoryNum(fragment.activity, fragment, fragment.goodsParams);
    }

    static void selectSubwayStation(GroupbuyFragment2 fragment, String stationId, String name) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("name", name);
        RecordUtils.onEvent(fragment.activity, "list_subway", map);
        fragment.districtPosition = fragment.districtListView.getCheckedItemPosition();
        fragment.goodsParams.setSubway("1");
        // The district and zone are set to "0" and near is cleared, so only the line and station
        // filter the request. A null station becomes "0".
        fragment.goodsParams.setDistrict_id("0");
        fragment.goodsParams.setZone_id("0");
        fragment.goodsParams.setLine(fragment.lineId);
        fragment.goodsParams.setNear("");
        String station = stationId == null ? "0" : stationId;
        fragment.goodsParams.setStation(station);
        fragment.loadData(RefreshType.FILTER_REFRESH);
        fragment.districtPopup.dismiss();
        fragment.districtText.setText(name);
    }

    static void showCategoryPopup(GroupbuyFragment2 fragment) {
        // The popup is built once and reused. Both lists get their shadow views as tags and share
        // scrollListener.
        if (fragment.categoryPopup == null) {
            View view = View.inflate(fragment.activity, R.layout.popup_filter_list, null);
            fragment.categoryListView = (ListView) view.findViewById(R.id.popup_left_list);
            ListView subListView = (ListView) view.findViewById(R.id.popup_right_list);
            View leftShadow = view.findViewById(R.id.popup_left_shadow);
            View rightShadow = view.findViewById(R.id.popup_right_shadow);
            view.findViewById(R.id.popup_top_bar).setVisibility(View.GONE);
            fragment.categoryListView.setAdapter(fragment.categoryAdapter);
            fragment.categoryListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            fragment.categoryListView.setOnItemClickListener(fragment.categoryItemClickListener);
            fragment.categoryListView.setTag(leftShadow);
            fragment.categoryListView.setOnScrollListener(fragment.scrollListener);
            subListView.setAdapter(fragment.allCategoryAdapter);
            subListView.setOnItemClickListener(fragment.subCategoryItemClickListener);
            subListView.setTag(rightShadow);
            subListView.setOnScrollListener(fragment.scrollListener);
            fragment.categoryPopup = new PopwindowWidget(view, fragment.categoryDismissListener);
        }
        // An empty category adapter requests the categories instead of restoring the saved
        // selection, and the popup opens either way.
        if (fragment.categoryAdapter.getCount() == 0) {
            AppApi.updateData(fragment.activity, fragment, fragment.goodsParams.getCity_id());
        } else {
            fragment.selectCategoryItem(fragment.categoryPosition);
        }
        fragment.categoryPopup.showAsDropDown(fragment.anchorView);
    }

    static void showDistrictPopup(GroupbuyFragment2 fragment) {
        // Built once and reused. The district tabs are made visible only in this popup, and both
        // tabs share the fragment's click listener.
        if (fragment.districtPopup == null) {
            View view = View.inflate(fragment.activity, R.layout.popup_filter_list, null);
            fragment.districtListView = (ListView) view.findViewById(R.id.popup_left_list);
            ListView subListView = (ListView) view.findViewById(R.id.popup_right_list);
            view.findViewById(R.id.popup_district_tabs).setVisibility(View.VISIBLE);
            View leftShadow = view.findViewById(R.id.popup_left_shadow);
            View rightShadow = view.findViewById(R.id.popup_right_shadow);
            fragment.districtListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            fragment.districtListView.setAdapter(fragment.districtAdapter);
            fragment.districtListView.setOnItemClickListener(fragment.districtItemClickListener);
            fragment.districtListView.setTag(leftShadow);
            fragment.districtListView.setOnScrollListener(fragment.scrollListener);
            subListView.setAdapter(fragment.districtSubAdapter);
            subListView.setOnItemClickListener(fragment.districtSubItemClickListener);
            subListView.setTag(rightShadow);
            subListView.setOnScrollListener(fragment.scrollListener);
            fragment.tradeAreaTab = (CheckedTextView) view.findViewById(R.id.tab_trade_area);
            fragment.tradeAreaTab.setOnClickListener(fragment.clickListener);
            fragment.subwayTab = (CheckedTextView) view.findViewById(R.id.tab_subway);
            fragment.subwayTab.setOnClickListener(fragment.clickListener);
            fragment.districtPopup = new PopwindowWidget(view, fragment.districtDismissListener);
        }
        // The saved subway flag picks the tab on every opening, which also reselects the saved row
        // through switchDistrictType.
        if ("1".equals(fragment.goodsParams.getSubway())) {
            fragment.switchDistrictType(DistrictType.SUBWAY);
        } else {
            fragment.switchDistrictType(DistrictType.TRADE_AREA);
        }
        fragment.districtPopup.showAsDropDown(fragment.anchorView);
    }

    static void showSortPopup(GroupbuyFragment2 fragment) {
        // Built once; the current order is marked as selected each time the popup opens.
        if (fragment.sortPopup == null) {
            View view = View.inflate(fragment.activity, R.layout.popup_sort_list, null);
            ListView sortListView = (ListView) view.findViewById(R.id.sort_list);
            sortListView.setAdapter(fragment.sortAdapter);
            sortListView.setOnItemClickListener(fragment.sortItemClickListener);
            fragment.sortPopup = new PopwindowWidget(view, fragment.sortDismissListener);
        }
        fragment.sortAdapter.setSelectedKey(fragment.goodsParams.getOrder());
        // Sort keys follow the current parent category's selector. When no selector is found, the
        // adapter keeps the keys it already had.
        Selector selector = fragment.findSelector(fragment.goodsParams.getParentCategoryId());
        if (selector != null) {
            fragment.sortAdapter.setSortKeys(selector.getSort_rule());
        }
        fragment.sortPopup.showAsDropDown(fragment.anchorView);
    }

    /**
     * Page name used by both onPageStart and onPageEnd.
     */
    @Override
    public final String getLogTag() {
        return "GroupbuyFragment";
    }
}
