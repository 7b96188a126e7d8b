/*
 * Shows the cinemas that play one film, fetched with a request that onCreate builds from the film
 * id, the session's city and a coordinate pair. onSuccess stores the response in filmCinemas. On
 * the first non-empty load, or after a pull refresh, it also fills the two list adapters and
 * builds the district and subway name lists with a count for each name. The filter buttons in
 * onClick then open popups that are created on first use from those lists. The static access
 * methods act on a given activity to rebuild sub-lists, reset labels and switch tabs. The same
 * activity reverse-geocodes the request coordinates into the address bar and spins a refresh icon
 * that onSuccess or onError stops.
 */
package com.welrolio.movies.activity.movie;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.melnodex.utils.AppUtils;
import com.melnodex.utils.LogUtils;
import com.melnodex.utils.ShowMessage;
import com.melnodex.widget.PopwindowWidget;
import com.melnodex.widget.ScrollListView;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshScrollView;
import com.welrolio.movies.R;
import com.welrolio.movies.activity.BaseActivity;
import com.welrolio.movies.adapter.CinemaListAdapter;
import com.welrolio.movies.adapter.DistrictPopupAdapter;
import com.welrolio.movies.adapter.DistrictSubPopupAdapter;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.core.ResponseErrorMessage;
import com.welrolio.movies.core.movies.MovieParamUtil;
import com.welrolio.movies.entity.movie.Cinema;
import com.welrolio.movies.entity.movie.FilmCinema;
import com.welrolio.movies.utils.ConstantValues;
import com.welrolio.movies.utils.WelrolioAnimationUtils;
import com.welrolio.movies.utils.LocationUtils;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.views.ProgressBarView;
import com.welrolio.movies.views.ProgressBarView.ProgressBarViewClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The click, item-click, pull-refresh, API-result and progress-bar callbacks are all implemented
 * here, so this instance is the listener handed to the views, to AppApi and to LocationUtils.
 */
@Deprecated
public class CinemaListActivity extends BaseActivity implements OnClickListener,
        OnItemClickListener, OnRefreshListener<ScrollView>, ApiRequestListener,
        ProgressBarViewClickListener {
    /**
     * Page name given to RecordUtils in onResume and onPause, so each page start has a matching
     * end under the same name.
     */
    private static final String logTag = CinemaListActivity.class.getSimpleName();
    /**
     * nearbyCinemaList shows at most one of the response's own cinemas; otherCinemaList shows the
     * full cinema list.
     */
    private ScrollListView nearbyCinemaList, otherCinemaList;
    private RelativeLayout districtFilterButton, buyTypeFilterButton,
            sortFilterButton;
    TextView districtLabel, buyTypeLabel, sortLabel;
    PopupWindow sortPopup;
    private FilmCinema filmCinemas;
    private LinearLayout filterBar;
    private LinearLayout myCinemaContainer;
    private View cinemaDivider, myCinemaDivider;
    PopupWindow districtPopup;
    View districtPopupView;
    private String filmId;

    private View addressBar;
    private TextView addressText;
    private ImageView refreshLocationButton;

    /**
     * Creates the non-null lists that the buy-type split clears and refills, and the listeners
     * that the popups attach later. It also sets district mode as the starting filter, so the
     * district button opens the district list until filterType changes.
     */
    public CinemaListActivity() {
        super();
        new ArrayList<String>();
        this.filterType = FilterMode.DISTRICT;
        new ArrayList<String>();
        new ArrayList<String>();
        // Stays empty until the sort popup is first created in onClick, which adds the three
        // options once.
        this.sortOptions = new ArrayList<String>();
        this.brandItemClickListener = new BrandClickListener(this);

        this.allTypeCinemas = new ArrayList<Cinema>();
        this.onlineBuyCinemas = new ArrayList<Cinema>();
        this.seatSelectCinemas = new ArrayList<Cinema>();

        this.tabClickListener = new FilterTabClickListener(this);
        this.districtItemClickListener = new DistrictItemClickListener(this);
        this.areaItemClickListener = new CinemaAreaClickListener(this);
        this.displayedCinemas = new ArrayList<Cinema>();
    }

    /**
     * Highlights or resets the filter label at the given index.
     *
     * @param id         0 district, 1 buy type, 2 sort
     * @param isPopulize whether the label's popup is shown
     */
    private void updateFilterLabel(int id, boolean isPopulize) {
        // Any id outside 0 to 2 leaves label null, so the call changes nothing.
        TextView label = null;
        switch (id) {
            case 0:
                label = this.districtLabel;
                break;
            case 1:
                label = this.buyTypeLabel;
                break;
            case 2:
                label = this.sortLabel;
                break;
        }

        if (label != null) {
            // Open state is red text with the up arrow. Closed state restores the normal colour
            // and the down arrow. Both arrows are drawn at the right of the text.
            if (isPopulize) {
                label.setTextColor(getResources().getColor(
                        R.color.font_red_color));
                label.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.up, 0);
            } else {
                label.setTextColor(getResources().getColor(
                        R.color.cinema_parma_color));
                label.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.down, 0);
            }
        }
    }

    /**
     * Puts the label at the given index (0 district, 1 buy type, 2 sort) back in its closed look.
     */
    static void access$1800(CinemaListActivity activity, int id) {
        activity.updateFilterLabel(id, false);
    }

    // Fills the second list of the district popup with the areas or stations of the chosen district or line
    static void access$1900(CinemaListActivity activity, FilterMode mode, String name) {
        // Rebuilds names and counts from allCinemas for the chosen parent name, then binds them as
        // "area"/"count" rows. Example: district A with three cinemas, two in area X and one in
        // "其它", gives the rows 全部 3, X 2, 其它 1. allCinemas must be loaded and districtPopupView
        // must already be inflated by openDistrictPopup. A mode other than DISTRICT or SUBWAY
        // binds an empty list.
        List<Map<String, String>> areaCountsData = new ArrayList<Map<String, String>>();
        ArrayList<String> names = new ArrayList<String>();
        HashMap<String, Integer> counts = new HashMap<String, Integer>();
        if (mode == FilterMode.DISTRICT) {
            activity.buildAreaFilter(activity.allCinemas, name);
            names = activity.districtNames;
            counts = activity.areaCounts;
        } else if (mode == FilterMode.SUBWAY) {
            activity.buildStationFilter(activity.allCinemas, name);
            names = activity.stationNames;
            counts = activity.stationCounts;
        }
        // The builder that filled names also put a count for every name it added, including "全部"
        // and "其它", so this unboxing finds a value.
        for (String area : names) {
            int count = counts.get(area);
            Map<String, String> map = new HashMap<String, String>();
            map.put("area", area);
            map.put("count", "" + count);
            areaCountsData.add(map);
        }
        // The view is looked up again on every call. It is the popup's second column, and taps on
        // it go to areaItemClickListener.
        activity.areaListView = (ListView) activity.districtPopupView
                .findViewById(R.id.popup_cinema_area_subway_listview);
        activity.areaListView.setAdapter(new SimpleAdapter(activity, areaCountsData,
                R.layout.fragment_category_item, new String[]{"area", "count"},
                new int[]{R.id.popup_listview_area,
                        R.id.popup_listview_count}));
        activity.areaListView.setOnItemClickListener(activity.areaItemClickListener);
    }

    /**
     * Passes through to updateFilterTabs for code that holds only the activity.
     */
    static void access$2000(CinemaListActivity activity, DistrictPopupAdapter.DistrictType districtType) {
        activity.updateFilterTabs(districtType);
    }

    // Splits the cinemas by buy type and picks the list for the chosen index
    static void access$2200(CinemaListActivity activity, List cinemas, int index) {
        // The three lists are cleared and refilled in place, so references taken earlier stay
        // current. One cinema can land in several lists. Buy type 0 goes to seat-select and all; 1
        // goes to online-buy and all; 2 goes to all three; 3 goes only to all; any other number
        // goes to none.
        activity.seatSelectCinemas.clear();
        activity.onlineBuyCinemas.clear();
        activity.allTypeCinemas.clear();
        if (cinemas != null) {
            for (Cinema cinema : (List<Cinema>) cinemas) {
                // getBuyType must hold an integer string, or parseInt throws NumberFormatException
                // and the split stops partway.
                int buyType = Integer.parseInt(cinema.getBuyType());
                if (buyType == 0 || buyType == 2) {
                    activity.seatSelectCinemas.add(cinema);
                }
                if (buyType == 2 || buyType == 1) {
                    activity.onlineBuyCinemas.add(cinema);
                }
                if (buyType != 0 && buyType != 1 && buyType != 2 && buyType != 3) {
                    continue;
                }
                activity.allTypeCinemas.add(cinema);
            }
        }
        // Indexes 0, 1 and 2 point displayedCinemas at the seat-select, online-buy or all list.
        // Any other index leaves displayedCinemas as it was.
        if (index == 0) {
            activity.displayedCinemas = activity.seatSelectCinemas;
        } else if (index == 1) {
            activity.displayedCinemas = activity.onlineBuyCinemas;
        } else if (index == 2) {
            activity.displayedCinemas = activity.allTypeCinemas;
        }
    }

    /**
     * 切换选项卡的指示图标
     *
     * @param districtType
     */
    void updateFilterTabs(DistrictPopupAdapter.DistrictType districtType) {
        // districtTab and areaTab exist only after openDistrictPopup has inflated the popup.
        // Before that, only the adapter refresh below runs.
        if (this.districtTab != null) {
            // TRADE_AREA puts tip_add under districtTab and clears areaTab. Any other type marks
            // areaTab instead.
            if (districtType == DistrictPopupAdapter.DistrictType.TRADE_AREA) {
                this.districtTab.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        0, R.drawable.tip_add);
                this.areaTab.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                this.districtTab.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        0, 0);
                this.areaTab.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,
                        R.drawable.tip_add);
            }
        }

        // subPopupAdapter is created in onCreate, so this call works even before the popup exists.
        subPopupAdapter.notifyDataSetChanged();
    }

    PopwindowWidget buyTypePopupWidget;
    private PullToRefreshScrollView refreshScrollView;
    private TextView titleView;
    private ImageView backButton;
    /**
     * Shared by the district and buy-type popups. Each popup, when first built, sets width to the
     * display width and height to the display height minus its mask view's height.
     */
    private int popupWidth, popupHeight;
    private View popupMask;
    private LinearLayout tipLayout;

    /**
     * Builds the district column. "全部" comes first with the total, each other district appears
     * once in first-seen order, and "其它" goes last. Example: districts A, 其它, B, A give the list
     * 全部, A, B, 其它 with counts 全部 4, A 2, B 1, 其它 1. It also numbers each cinema's pop level by
     * its position in the given list.
     */
    private void buildDistrictFilter(List<Cinema> cinemas) {
        if (districtList == null) {
            districtList = new ArrayList<String>();
        }
        districtList.clear();
        districtList.add("全部");
        districtCounts = new HashMap<String, Integer>();
        boolean hasOther = false;
        int otherCount = 0;
        int level = 0;
        for (Cinema cinema : cinemas) {
            // Levels 0, 1, 2 and so on follow the server's order, because onSuccess sorts
            // allCinemas by distance only after this runs.
            cinema.setPopLevel(level++);
            String districtName = cinema.getDistrictName();
            // "其它" is counted both in otherCount and in the general map update below. Both give
            // the same number, and the put after the loop writes otherCount back.
            if ("其它".equals(districtName)) {
                hasOther = true;
                otherCount++;
            }
            Integer count = 0;
            if (districtCounts.containsKey(districtName)) {
                count = districtCounts.get(districtName) + 1;
            } else {
                count = 1;
            }
            districtCounts.put(districtName, count);
            if (!districtList.contains(districtName)
                    && !"其它".equals(districtName)) {
                districtList.add(districtName);
            }
        }
        // Appending after the loop keeps "其它" at the end wherever it appeared in the data.
        if (hasOther) {
            districtList.add("其它"); // 使其它的选择排在最后
            districtCounts.put("其它", otherCount);
        }

        // "全部" always equals the number of cinemas passed in, which here is the whole list.
        districtCounts.put("全部", cinemas.size());
    }

    /**
     * Holds the area names of the district last chosen, rebuilt by buildAreaFilter for the popup's
     * second column.
     */
    ArrayList<String> districtNames;

    /**
     * Same shape as buildDistrictFilter, but limited to one district. districtName is the receiver
     * of equals, so it must be non-null; a cinema with a null district simply doesn't match.
     */
    private void buildAreaFilter(List<Cinema> cinemas, String districtName) {
        if (this.districtNames == null) {
            this.districtNames = new ArrayList<String>();
        }
        this.districtNames.clear();
        this.districtNames.add("全部");
        this.areaCounts = new HashMap<String, Integer>();
        int districtCount = 0;
        boolean hasOther = false;
        int otherCount = 0;
        for (Cinema cinema : cinemas) {
            if (districtName.equals(cinema.getDistrictName())) {
                districtCount++;
                String areaName = cinema.getAreaName();
                if ("其它".equals(areaName)) {
                    hasOther = true;
                    otherCount++;
                }

                if (this.areaCounts.containsKey(areaName)) {
                    Integer count = this.areaCounts.get(areaName) + 1;
                    this.areaCounts.put(areaName, count);
                } else {
                    this.areaCounts.put(areaName, 1);
                }

                // 构建各区域
                if (!this.districtNames.contains(areaName)
                        && !"其它".equals(areaName)) {
                    this.districtNames.add(areaName);
                }
            }
        }

        if (hasOther) {
            this.districtNames.add("其它");
            this.areaCounts.put("其它", otherCount);
        }

        // Here "全部" counts only the chosen district's cinemas, not the whole list. Example: 10
        // cinemas, 3 in district A, gives 全部 3.
        this.areaCounts.put("全部", districtCount);
    }

    /**
     * Sends no request without a network connection and shows only the no-network view.
     * showProcess false is what pull refresh passes, so the loading overlay stays hidden then.
     */
    private void loadCinemas(boolean showProcess) {
        if (AppUtils.isNetworkAvailable(this)) {
            if (showProcess) {
                progressBar.showLoading(getString(R.string.progress_text));
            }
            // Passes this activity as the ApiRequestListener. The result is handled under
            // MOVIE_GET_CINEMAS_BY_FILM_JSON in onSuccess or onError.
            AppApi.getCinemasByFilm(this, this, requestParams);
        } else {
            // 显示网络异常
            progressBar.showNoNetwork(getString(R.string.net_error),
                    getString(R.string.net_error_text));
        }
    }

    /**
     * Built once in onCreate and reused by every load, so a refresh sends the same film, city,
     * coordinates and date as the first request.
     */
    private HashMap<String, Object> requestParams;

    /**
     * A null or empty list is ignored, so the adapter keeps showing what it had.
     */
    final void showCinemas(List<Cinema> cinemas) {
        if (cinemas != null && !cinemas.isEmpty()) {
            this.otherAdapter.setCinemas(cinemas);
        }
    }

    // Shows the brand list in the buy type popup
    static void access$2800(CinemaListActivity activity) {
        // Uses the same "area"/"count" row format as the district sub-list. brandNames,
        // brandCounts and brandListView are all set by the buy-type branch of onClick, which must
        // have run first.
        List<Map<String, String>> brandCountsData = new ArrayList<Map<String, String>>();
        for (String brand : activity.brandNames) {
            int count = activity.brandCounts.get(brand);
            Map<String, String> map = new HashMap<String, String>();
            map.put("area", brand);
            map.put("count", "" + count);
            brandCountsData.add(map);
        }
        activity.brandListView.setAdapter(new SimpleAdapter(activity, brandCountsData,
                R.layout.fragment_category_item, new String[]{"area", "count"},
                new int[]{R.id.popup_listview_area,
                        R.id.popup_listview_count}));
        activity.brandListView.setOnItemClickListener(activity.brandItemClickListener);
    }

    // Clears the brand list in the buy type popup
    static void access$3000(CinemaListActivity activity) {
        // Binds an empty adapter and leaves the item-click listener in place, so the brand column
        // goes blank without being detached.
        List<Map<String, String>> emptyData = new ArrayList<Map<String, String>>();
        activity.brandListView.setAdapter(new SimpleAdapter(activity, emptyData,
                R.layout.fragment_category_item, new String[]{"area", "count"},
                new int[]{R.id.popup_listview_area,
                        R.id.popup_listview_count}));
    }

    /**
     * Creates the district popup on first use and shows it with the given list.
     *
     * @param names  名称列表
     * @param counts 名称计数
     */
    protected final void openDistrictPopup(ArrayList<String> names,
                                           HashMap<String, Integer> counts) {
        // Built only once; later calls reuse the popup and only rebind the list. The popup is
        // focusable and has a background drawable, which lets PopupWindow close on an outside tap
        // or the back key.
        if (districtPopup == null) {
            districtPopupView = LayoutInflater.from(this).inflate(
                    R.layout.popupmenu_cinema_area_layout, null, false);
            districtListView = (ListView) districtPopupView.findViewById(R.id.popup_cinema_area_listview);
            popupMask = districtPopupView.findViewById(R.id.popup_mask);
            districtTab = (CheckedTextView) districtPopupView.findViewById(R.id.ctv_district);
            areaTab = (CheckedTextView) districtPopupView.findViewById(R.id.ctv_subway);
            areaTab.setOnClickListener(tabClickListener);
            districtTab.setOnClickListener(tabClickListener);
            popupWidth = this.getWindowManager().getDefaultDisplay()
                    .getWidth();
            popupHeight = this.getWindowManager().getDefaultDisplay()
                    .getHeight() - popupMask.getHeight();
            districtPopup = new PopupWindow(districtPopupView, popupWidth,
                    popupHeight, true);
            districtPopup.setBackgroundDrawable(new BitmapDrawable());
            districtPopup.update();
            districtListView.setSelection(0);
            popupMask.setOnClickListener(new DialogCloseClickListener(this));
            // Dismissing the popup runs BrandPopupDismissListener, and a tap on the mask closes it
            // through DialogCloseClickListener.
            districtPopup.setOnDismissListener(new BrandPopupDismissListener(this));
            districtListView.setOnItemClickListener(districtItemClickListener);
        }
        // The popup always reopens with the TRADE_AREA tab marked, whichever names and counts were
        // passed in.
        showDistrictPopup(names, counts);
        updateFilterTabs(DistrictPopupAdapter.DistrictType.TRADE_AREA);
    }

    @Override
    public final void onRefresh() {
        RecordUtils.onEvent(this, "cinema_list_pull_to_refresh");
        // refreshing is set back to false once the cinema response is handled.
        refreshing = true;

        // loadCinemas(false) keeps the overlay hidden. onSuccess and onError both end the pull
        // state with onRefreshComplete.
        loadCinemas(false);
    }

    @Override
    public void loadDataEmpty() {
        // Stores 1 under ConstantValues.CURJUMP before closing the screen.
        ConstantValues.curJump.put(ConstantValues.CURJUMP, 1);
        finish();
    }

    @Override
    public void loadFailure() {
        // Retry for the failure state: reloads with the overlay shown, as loadFailureNoNet does.
        loadCinemas(true);
    }

    @Override
    public void loadFailureNoNet() {
        loadCinemas(true);
    }

    /**
     * brandAdapter holds the four buy-type options; sortAdapter holds the three sort options.
     */
    CinemaFilterMenuAdapter brandAdapter;
    CinemaTypeAdapter sortAdapter;
    ListView districtListView, areaListView;
    /**
     * Picks which list the district button opens. DISTRICT uses districtList with districtCounts,
     * and SUBWAY uses subwayList with subwayCounts.
     */
    FilterMode filterType;
    ArrayList<String> districtList;
    ArrayList<String> subwayList;
    ArrayList<String> sortOptions;
    /**
     * Each count map holds an entry for every name in its matching list, including "全部" and the
     * trailing "其它" or "其他". The row builders rely on this when unboxing.
     */
    HashMap<String, Integer> districtCounts, areaCounts, subwayCounts,
            stationCounts, brandCounts;
    String selectedDistrict;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                RecordUtils.onEvent(this, "selectCinema_back");
                finish();
                break;
            // Starts a fresh location lookup and spins the refresh icon. The spin stops under
            // LOCATION_ADDGRESS in onSuccess or onError.
            case R.id.refresh_location_button:
                RecordUtils.onEvent(this, "cinema_list_refresh_address");
                LocationUtils locationUtils = new LocationUtils();
                locationUtils.getLocation(this, this, false, true);
                WelrolioAnimationUtils.startRotate(this, this.refreshLocationButton);
                break;
            case R.id.cinema_list_district_filter_button:
                RecordUtils.onEvent(this, "cinema_list_filter_district");
                // Returns before the label is highlighted, so with no cinemas loaded the button
                // shows no change.
                if (this.allCinemas == null || this.allCinemas.isEmpty()) {
                    return;
                }
                this.updateFilterLabel(0, true);
                // A filterType other than DISTRICT or SUBWAY highlights the label but opens
                // nothing.
                if (this.filterType == FilterMode.DISTRICT) {
                    openDistrictPopup(districtList, districtCounts);
                } else if (this.filterType == FilterMode.SUBWAY) {
                    openDistrictPopup(subwayList, subwayCounts);
                }
                break;
            case R.id.cinema_list_buy_type_filter_button:
                RecordUtils.onEvent(this, "cinema_list_filter_buy_type");
                if (filmCinemas == null) {
                    return;
                }
                updateFilterLabel(1, true);
                // Brand counting follows the same steps as buildDistrictFilter but compares
                // against "其他". That string differs from the "其它" the other builders use, so only
                // brands equal to "其他" move to the end. Example: brands X, 其他, X give 全部 3, X 2,
                // 其他 1. The counts are rebuilt on every click.
                List<Cinema> cines = filmCinemas.getCinemas();
                if (brandNames == null) brandNames = new ArrayList<String>();
                brandNames.clear();
                brandNames.add("全部");
                brandCounts = new HashMap<String, Integer>();
                boolean hasOther = false;
                int otherCount = 0;
                for (Cinema cinema : cines) {
                    String brandName = cinema.getBrandName();
                    if ("其他".equals(brandName)) {
                        hasOther = true;
                        otherCount++;
                    }
                    if (brandCounts.containsKey(brandName)) {
                        Integer count = brandCounts.get(brandName) + 1;
                        brandCounts.put(brandName, count);
                    } else {
                        brandCounts.put(brandName, 1);
                    }

                    if (!brandNames.contains(brandName)
                            && !"其他".equals(brandName)) {
                        brandNames.add(brandName);
                    }
                }
                if (hasOther) {
                    brandNames.add("其他"); // 使其它的选择排在最后
                    brandCounts.put("其他", otherCount);
                }
                // Brand counts are rebuilt from filmCinemas on every click, so they always reflect
                // the latest response, even after a response that left the lists alone.
                brandCounts.put("全部", cines.size());
                // Built on the first click only. It reuses the district popup layout with the drag
                // bar hidden. The first list holds the four buy-type options, and brandListView,
                // the second list, is filled later with brands.
                if (buyTypePopupWidget == null) {
                    View view = View.inflate(this, R.layout.popupmenu_cinema_area_layout, null);
                    view.findViewById(R.id.popup_cinema_drag_lay).setVisibility(View.GONE);
                    buyTypeListView = (ListView) view.findViewById(R.id.popup_cinema_area_listview);
                    brandListView = (ListView) view
                            .findViewById(R.id.popup_cinema_area_subway_listview);
                    View maskView = view.findViewById(R.id.popup_mask);
                    popupWidth = this.getWindowManager().getDefaultDisplay()
                            .getWidth();
                    popupHeight = this.getWindowManager().getDefaultDisplay()
                            .getHeight() - maskView.getHeight();
                    buyTypePopup = new PopupWindow(view, popupWidth,
                            popupHeight, true);
                    buyTypePopup.setBackgroundDrawable(new BitmapDrawable());
                    buyTypePopup.update();
                    // 初始化
                    view.findViewById(R.id.popup_cinema_area_dropdown_container);
                    ArrayList<String> buyTypeList = new ArrayList<String>();
                    buyTypeList.add("全部影院");
                    buyTypeList.add("只看团购影院");
                    buyTypeList.add("只看选座影院");
                    buyTypeList.add("品牌影院");
                    brandAdapter = new CinemaFilterMenuAdapter(this, buyTypeList);
                    buyTypeListView.setAdapter(brandAdapter);
                    brandAdapter.notifyDataSetChanged();
                    buyTypePopupWidget = new PopwindowWidget(view, null);
                    maskView.setOnClickListener(new PopupCloseClickListener(
                            this));
                    buyTypeListView.setOnItemClickListener(new CinemaTypeClickListener(
                            this));
                    buyTypePopupWidget
                            .setOnDismissListener(new AreaPopupDismissListener(
                                    this));
                }
                // Shown below the filter bar on every click, after the brand data above has been
                // refreshed.
                buyTypePopupWidget.showAsDropDown(filterBar);
                break;
            case R.id.cinema_list_area_filter_button:
                // Needs a loaded response first. Unlike the other two filter buttons, this one
                // records no RecordUtils event.
                if (this.filmCinemas != null) {
                    this.updateFilterLabel(2, true);
                    if (sortPopup == null) {
                        View view = View.inflate(this,
                                R.layout.popupmenu_cinema_sort_layout, null);
                        sortListView = (ListView) view.findViewById(R.id.popup_cinema_sort_listview);
                        View maskView = view.findViewById(R.id.popup_mask);
                        // The options are added only while the popup is being created, so repeat
                        // clicks don't duplicate them.
                        sortOptions.add("距离最近");
                        sortOptions.add("人气最高");
                        sortOptions.add("价格最低");
                        sortAdapter = new CinemaTypeAdapter(this, sortOptions);
                        sortListView.setAdapter(sortAdapter);
                        sortAdapter.notifyDataSetChanged();
                        // PopwindowWidget is assigned to a PopupWindow field, so the sort popup is
                        // itself a PopupWindow.
                        sortPopup = new PopwindowWidget(view, null);
                        maskView
                                .setOnClickListener(new PopupDismissClickListener(
                                        this));
                        sortListView.setOnItemClickListener(new CinemaSortClickListener(
                                this));
                        sortPopup
                                .setOnDismissListener(new FilterPopupDismissListener(
                                        this));
                    }
                    sortPopup.showAsDropDown(filterBar);
                }
                break;
        }
    }

    /**
     * 构建商圈过滤列表
     *
     * @param districts 名称列表
     * @param counts    名称计数
     */
    void showDistrictPopup(ArrayList<String> districts,
                                   HashMap<String, Integer> counts) {
        // Builds one row per name, in list order. Example: names 全部, A with counts 5 and 3 give
        // the rows "全部"/"5" and "A"/"3". A name with no count key would throw when unboxed.
        List<Map<String, String>> areaCountsData = new ArrayList<Map<String, String>>();
        for (String area : districts) {
            int count = counts.get(area);
            Map<String, String> map = new HashMap<String, String>();
            map.put("area", area);
            map.put("count", count + "");
            areaCountsData.add(map);
        }
        // The first column uses popup_listview_item, while the sub-lists use
        // fragment_category_item; both bind the same two keys.
        districtListView.setAdapter(new SimpleAdapter(this, areaCountsData,
                R.layout.popup_listview_item, new String[]{"area", "count"},
                new int[]{R.id.popup_listview_area,
                        R.id.popup_listview_count}));
        // Reached only from openDistrictPopup, after districtPopup and districtListView exist.
        districtPopup.showAsDropDown(filterBar, 0, 0);
    }

    /**
     * Subway version of buildDistrictFilter: "全部" first with the total, each line once in
     * first-seen order, and "其它" last. Pop levels are not touched here.
     */
    private void buildSubwayFilter(List<Cinema> cinemas) {
        if (subwayList == null) {
            subwayList = new ArrayList<String>();
        }
        subwayList.clear();
        subwayList.add("全部");
        subwayCounts = new HashMap<String, Integer>();
        boolean hasOther = false;
        int otherCount = 0;
        for (Cinema cinema : cinemas) {
            String subwayName = cinema.getSubwayName();
            if ("其它".equals(subwayName)) {
                hasOther = true;
                otherCount++;
            }
            if (subwayCounts.containsKey(subwayName)) {
                Integer count = subwayCounts.get(subwayName) + 1;
                subwayCounts.put(subwayName, count);
            } else {
                subwayCounts.put(subwayName, 1);
            }
            if (!subwayList.contains(subwayName) && !"其它".equals(subwayName)) {
                subwayList.add(subwayName);
            }
        }
        if (hasOther) {
            subwayList.add("其它"); // 使其它的选择排在最后
            subwayCounts.put("其它", otherCount);
        }
        subwayCounts.put("全部", cinemas.size());
    }

    /**
     * Holds the station names of the line last chosen, rebuilt by buildStationFilter for
     * access$1900.
     */
    ArrayList<String> stationNames;

    /**
     * Like buildAreaFilter, but for one subway line, so "全部" counts only that line's cinemas.
     * subwayName must be non-null because it is the receiver of equals.
     */
    private void buildStationFilter(List<Cinema> cinemas, String subwayName) {
        if (stationNames == null) {
            stationNames = new ArrayList<String>();
        }
        stationNames.clear();
        stationNames.add("全部");
        stationCounts = new HashMap<String, Integer>();
        int subwayCount = 0;
        boolean hasOther = false;
        int otherCount = 0;
        for (Cinema cinema : cinemas) {

            if (subwayName.equals(cinema.getSubwayName())) {
                subwayCount++;
                String stationName = cinema.getStationName();
                if ("其它".equals(stationName)) {
                    hasOther = true;
                    otherCount++;
                }
                if (stationCounts.containsKey(stationName)) {
                    Integer count = stationCounts.get(stationName) + 1;
                    stationCounts.put(stationName, count);
                } else {
                    stationCounts.put(stationName, 1);
                }

                if (!stationNames.contains(stationName)
                        && !"其它".equals(stationName)) {
                    stationNames.add(stationName);
                }
            }
        }

        if (hasOther) {
            stationNames.add("其它"); // 使其它的选择排在最后
            stationCounts.put("其它", otherCount);
        }
        stationCounts.put("全部", subwayCount);
    }

    /**
     * allCinemas is the response's cinema list. It is set only on the first non-empty load or
     * after a refresh. displayedCinemas starts out pointing at it, and access$2200 repoints it to
     * one of the three buy-type lists.
     */
    List<Cinema> allCinemas;
    List<Cinema> allTypeCinemas;
    List<Cinema> onlineBuyCinemas;
    List<Cinema> seatSelectCinemas;
    List<Cinema> displayedCinemas;
    /**
     * nearbyAdapter receives at most one cinema; otherAdapter receives the full list.
     */
    private CinemaListAdapter nearbyAdapter;
    private CinemaListAdapter otherAdapter;

    private ProgressBarView progressBar;

    /**
     * Tabs at the top of the district popup, null until openDistrictPopup first runs.
     */
    private CheckedTextView districtTab;
    private CheckedTextView areaTab;
    private DistrictSubPopupAdapter subPopupAdapter;

    private ListView buyTypeListView;
    ListView brandListView;
    private ListView sortListView;
    private PopupWindow buyTypePopup;

    ArrayList<String> brandNames;

    /**
     * Created in the constructor and attached when the matching popup lists are built.
     */
    OnItemClickListener brandItemClickListener;
    private OnClickListener tabClickListener;
    private OnItemClickListener districtItemClickListener;
    OnItemClickListener areaItemClickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cinema_list);
        // With no extras, filmId stays null and is still sent as the request's film id.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.filmId = extras.getString("filmId");
            extras.get("from");
        }

        LogUtils.logInfo(" filmId ........=-=.. " + this.filmId);

        this.initBitmapUtils();
        // Pull-to-refresh wrapper whose listener is this activity, so a pull leads to onRefresh.
        this.refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.cinema_list_refresh_view);
        progressBar = (ProgressBarView) findViewById(R.id.progressbar_view);
        progressBar.setClickListener(this);
        filterBar = (LinearLayout) findViewById(R.id.cinema_filter_buttons);
        findViewById(R.id.cinema_filter_button_container);
        myCinemaContainer = (LinearLayout) findViewById(R.id.my_cinema_container);
        nearbyCinemaList = (ScrollListView) findViewById(R.id.my_cinema_list);
        otherCinemaList = (ScrollListView) findViewById(R.id.cinema_list);
        districtFilterButton = (RelativeLayout) findViewById(R.id.cinema_list_district_filter_button);
        buyTypeFilterButton = (RelativeLayout) findViewById(R.id.cinema_list_buy_type_filter_button);
        sortFilterButton = (RelativeLayout) findViewById(R.id.cinema_list_area_filter_button);
        districtLabel = (TextView) findViewById(R.id.cinema_list_district_filter_button_label);
        buyTypeLabel = (TextView) findViewById(R.id.cinema_list_buy_type_filter_button_label);
        sortLabel = (TextView) findViewById(R.id.cinema_list_area_filter_button_label);
        myCinemaDivider = findViewById(R.id.my_cinema_divider);
        cinemaDivider = findViewById(R.id.cinema_divider);
        // Add Address Bar.
        this.addressBar = findViewById(R.id.address_bar);
        this.addressText = (TextView) this.addressBar.findViewById(R.id.address_text);
        this.refreshLocationButton = (ImageView) this.addressBar.findViewById(R.id.refresh_location_button);
        this.refreshLocationButton.setOnClickListener(this);
        this.titleView = (TextView) findViewById(R.id.title_text);
        this.backButton = (ImageView) findViewById(R.id.btn_back);
        this.titleView.setVisibility(View.VISIBLE);
        this.titleView.setTextColor(getResources().getColor(R.color.gray1));
        this.titleView.setText("选择影院");
        this.backButton.setVisibility(View.VISIBLE);
        this.backButton.setOnClickListener(this);
        this.districtFilterButton.setOnClickListener(this);
        this.buyTypeFilterButton.setOnClickListener(this);
        this.sortFilterButton.setOnClickListener(this);
        this.nearbyCinemaList.setFocusable(false);
        this.otherCinemaList.setFocusable(false);
        this.nearbyAdapter = new CinemaListAdapter(this);
        this.nearbyCinemaList.setAdapter(this.nearbyAdapter);
        this.otherAdapter = new CinemaListAdapter(this);
        this.otherCinemaList.setAdapter(this.otherAdapter);
        this.refreshScrollView.setOnRefreshListener(this);
        this.nearbyCinemaList.setOnItemClickListener(this);
        this.otherCinemaList.setOnItemClickListener(this);

        // Created here so that updateFilterTabs can refresh it before the district popup exists.
        this.subPopupAdapter = new DistrictSubPopupAdapter(this);

        this.addressBar.setVisibility(View.VISIBLE);
        tipLayout = (LinearLayout) findViewById(R.id.tip_layout);

        // Computed once at creation and reused by every refresh through requestParams.
        String date = MovieParamUtil.formatDate(System.currentTimeMillis());
        this.requestParams = new HashMap<String, Object>();
        String uid = this.mSession.getUid();
        String cityId = this.mSession.getCityId();

        LogUtils.logInfo(" filmId ........=-=.. " + this.filmId);
        // uid is sent only when the session has one. The other keys are always set, with "source"
        // fixed at "200".
        if (!TextUtils.isEmpty(uid))
            this.requestParams.put("uid", uid);
        this.requestParams.put("filmId", this.filmId);
        this.requestParams.put("cityId", cityId);
        this.requestParams.put("source", "200");
        String nlat, nlng;
        mSession.getLocationLatitude();
        mSession.getLocationLongitude();

        // Coordinates come from the device when the chosen city is the located city, and from the
        // chosen city otherwise. Example: chosen city 1 and located city 1 use the device
        // location; chosen 2 and located 1 use city 2's coordinates.
        if (this.mSession.getCityId().equals(this.mSession.getLocationCityId())) {
            nlat = this.mSession.getLocationLatitude();
            nlng = this.mSession.getLocationLongitude();
        } else {
            nlat = this.mSession.getCityLatitude();
            nlng = this.mSession.getCityLongitude();
        }
        this.requestParams.put("nlat", nlat);
        this.requestParams.put("nlng", nlng);

        this.requestParams.put("date", date);

        LogUtils.logInfo("CinemaListActivity      paramas = " + this.requestParams);
        // The load starts before the tip bar and the address lookup, so a coordinate failure
        // further down doesn't stop it.
        loadCinemas(true);
        // 判断是否当前城市和定位城市相等
        if (mSession.getCityId().equals(mSession.getLocationCityId())) {
            // Uses the same city test as the coordinates above, so the tip bar shows exactly when
            // device coordinates were used.
            tipLayout.setVisibility(View.VISIBLE);
        } else {
            tipLayout.setVisibility(View.GONE);
        }
        double nLat = 0;
        double nLng = 0;
        try {
            // If a coordinate is missing (toString on null) or not numeric, the catch reports
            // Action.LOCATION_ADDGRESS, so the address bar shows the failure text. The cinema
            // request is already sent by then, and the tip bar is already set.
            nLat = Double.parseDouble(requestParams.get("nlat").toString());
            nLng = Double.parseDouble(requestParams.get("nlng").toString());
        } catch (Exception e) {
            onError(AppApi.Action.LOCATION_ADDGRESS, null);
            return;
        }
        LocationUtils locationUtils = new LocationUtils();
        // Reverse-geocodes the request coordinates with this activity as listener. onSuccess takes
        // a String address under LOCATION_ADDGRESS.
        locationUtils.getLocationFromPoint(mContext, this, new LatLonPoint(nLat, nLng), 0);
    }

    @Override
    public void onError(Action action, Object obj) {
        // Ends the pull state for every failure, including location failures.
        this.refreshScrollView.onRefreshComplete();

        switch (action) {
            case MOVIE_GET_CINEMAS_BY_FILM_JSON:
                if (obj instanceof ResponseErrorMessage) {
                    ResponseErrorMessage responseErrorMessage = (ResponseErrorMessage) obj;
                    final int error = responseErrorMessage.getCode();
                    // Codes 0 to 999 change the progress bar: 517 shows the empty state and any
                    // other code in that range shows the failure view. Codes of 1000 or more, or
                    // negative codes, only toast the server message. Example: 517 gives empty, 404
                    // gives failure, 1002 gives a toast.
                    if ((error >= 0) && (error < 1000)) {
                        if (error == 517)
                            progressBar.showEmptyWithDefaultAction("没有影院列表");
                        else
                            progressBar.showFailure(getString(R.string.progressbar_failure), getString(R.string.net_error_text));
                    } else {
                        if (responseErrorMessage != null) {
                            responseErrorMessage.getCode();
                            ShowMessage.showToast(mContext, responseErrorMessage.getMessage());
                        }
                    }
                } else {
                    // Any other error object, including null, gets only a generic toast, and the
                    // progress bar stays as it was.
                    ShowMessage.showToast(mContext, getResources().getString(R.string.msg_request_error));
                }
                break;
            case LOCATION_ADDGRESS:// 定位失败
                // Stops the spin started in onClick and leaves the failure text in the address
                // bar.
                WelrolioAnimationUtils.stopRotate(CinemaListActivity.this, this.refreshLocationButton);
                addressText.setText("定位失败");
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index,
                            long id) {
        RecordUtils.onEvent(this, "cinema_list_click_cinema");
        // Both lists share this handler. The tapped row's adapter item is cast to Cinema and sent,
        // together with filmId, to CinemaDetailActivity2.
        Cinema cinema = (Cinema) adapterView.getAdapter().getItem(index);
        Intent intent = new Intent(this, CinemaDetailActivity2.class);
        intent.putExtra("cinema", cinema);
        intent.putExtra("filmId", filmId);
        startActivity(intent);
        LogUtils.logInfo(" onItemClick  cinema" + cinema);
    }

    @Override
    protected void onPause() {
        super.onPause();
        RecordUtils.onPageEnd(logTag);
        RecordUtils.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        RecordUtils.onPageStart(logTag);
        RecordUtils.onResume(this);
        RecordUtils.onEvent(mContext, "selectCinema");
    }

    private boolean refreshing = false;

    @Override
    public void onSuccess(Action action, Object obj) {
        this.refreshScrollView.onRefreshComplete();
        switch (action) {
            case MOVIE_GET_CINEMAS_BY_FILM_JSON:
                // Clears the loading overlay before any list work.
                progressBar.reset();
                filmCinemas = (FilmCinema) obj;

                // A response that is not a pull refresh and finds cinemas already loaded only
                // replaces filmCinemas. The lists, the adapters and the district and subway counts
                // stay as they were, while the buy-type popup recounts brands from the new
                // filmCinemas.
                if (refreshing || (allCinemas == null || allCinemas.size() <= 0)) {
                    // 判断是否有 我 的影院列表
                    if (filmCinemas.getMycinemas() != null && filmCinemas.getMycinemas().size() > 0) {
                        // Only the first of the user's cinemas is shown. This class only ever
                        // makes the container and dividers visible, so a later refresh without
                        // such cinemas leaves that section as it was.
                        ArrayList<Cinema> list = new ArrayList<Cinema>();
                        list.add(filmCinemas.getMycinemas().get(0));
                        if (!list.isEmpty()) {
                            this.nearbyAdapter.setCinemas(list);
                            myCinemaContainer.setVisibility(View.VISIBLE);
                            myCinemaDivider.setVisibility(View.VISIBLE);
                            cinemaDivider.setVisibility(View.VISIBLE);
                        }
                    }
                    if (filmCinemas.getCinemas() != null && filmCinemas.getCinemas().size() > 0) {
                        // allCinemas takes the response's own list. The filters are built from it
                        // in server order, and then it is sorted in place with DistanceComparator
                        // after showCinemas has already passed it to otherAdapter.
                        allCinemas = filmCinemas.getCinemas();
                        this.displayedCinemas = allCinemas;
                        showCinemas(allCinemas);

                        FilmCinema filmCinemas = this.filmCinemas;
                        FilterMode mode = FilterMode.DISTRICT;
                        buildDistrictFilter(allCinemas);
                        mode = FilterMode.SUBWAY;
                        buildSubwayFilter(allCinemas);

                        Collections.sort(allCinemas, new DistanceComparator());

                    }

                }
                // Cleared after every cinema response, so only the response that follows a pull
                // refresh rebuilds lists that are already loaded.
                refreshing = false;


                break;
            case LOCATION_ADDGRESS:// 定位成功
                // Only a String result counts as a found address. Any other result leaves the icon
                // spinning and the text unchanged.
                if (obj instanceof String) {
                    WelrolioAnimationUtils.stopRotate(CinemaListActivity.this, this.refreshLocationButton);
                    // The address is shown as is when the chosen city is the located city;
                    // otherwise the notice string is put in front of it.
                    if (this.mSession.getCityId().equals(this.mSession.getLocationCityId())) {
                        addressText.setText(obj.toString());
                    } else {
                        addressText.setText(getString(R.string.cinema_last_cinema_address_notice) + obj.toString());
                    }
                }
                break;
        }
    }

}
