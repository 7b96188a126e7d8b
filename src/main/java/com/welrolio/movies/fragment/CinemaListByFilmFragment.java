/*
 * Shows a paged list of cinemas for one film, filtered by cinema type or brand, by district or
 * subway, and by date, with the user's location used for distances. onViewCreated builds the views
 * and adapters, takes a FilterStatus from the arguments or the session, and applyFilter fills the
 * shared cinemaListParams and starts a location-based load plus a selector request for the popup
 * contents. Popup and list listeners call the static helpers, which change cinemaListParams and
 * call handleRefresh, and every API and location result comes back through onSuccess or onError
 * keyed by Action. When no arguments were given, onDestroy saves the current filter to the session
 * for the next visit.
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
import com.melnodex.bitmap.PauseOnScrollListener;
import com.melnodex.widget.PopwindowWidget;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshListView;
import com.welrolio.movies.R;
import com.welrolio.movies.adapter.CinemaCatePopupAdapter;
import com.welrolio.movies.adapter.DistrictPopupAdapter;
import com.welrolio.movies.adapter.DistrictSubPopupAdapter;
import com.welrolio.movies.adapter.FilmDateAdapter;
import com.welrolio.movies.adapter.FilmDateAdapter.IdName;
import com.welrolio.movies.adapter.GroupbuyCinemaListAdapter;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.core.AppService;
import com.welrolio.movies.entity.AddressEntity;
import com.welrolio.movies.entity.movie.Cinema;
import com.welrolio.movies.entity.movie.CinemaType;
import com.welrolio.movies.utils.ConstantValues;
import com.welrolio.movies.utils.WelrolioAnimationUtils;
import com.welrolio.movies.utils.LocationUtils;
import com.welrolio.movies.utils.PictureUtils;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.views.ProgressBarView;
import com.welrolio.movies.views.ProgressBarView.ProgressBarViewClickListener;
import com.welrolio.movies.vo.updatedata.CinemaListParams;
import com.welrolio.movies.vo.updatedata.CinemaListSelector;
import com.welrolio.movies.vo.updatedata.District;
import com.welrolio.movies.vo.updatedata.DistrictUpdate.DistrictList;
import com.welrolio.movies.vo.updatedata.FilterStatus;
import com.welrolio.movies.vo.updatedata.PagingCinemaList;
import com.welrolio.movies.vo.updatedata.Subway;
import com.welrolio.movies.vo.updatedata.TradeAreaNums;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CinemaListByFilmFragment extends BaseFragment implements ApiRequestListener {

    /**
     * Set in onAttach and used as the Context for every API call, string lookup and analytics
     * event, so nothing here may run before attach.
     */
    Activity activity;

    /**
     * User id captured at attach time; onHiddenChanged compares it with the session to spot a
     * login change. If it was null at attach, that check never fires.
     */
    private String userId = null;

    /**
     * Replaced by a new instance on each location request; handleRefresh marks the latest one
     * stopped before doing anything else.
     */
    private LocationUtils locationUtils;

    PullToRefreshListView pullToRefreshListView;

    private View cinemaInfoView;
    private View locationBar;
    private ImageView locationIcon;

    GroupbuyCinemaListAdapter cinemaListAdapter;

    private AppService appService;

    /**
     * Set by selectDistrictItem when a District row is checked, and read later by selectTradeArea
     * as the district filter.
     */
    String districtId;

    /**
     * Set by selectDistrictItem when a Subway row is checked, and read later by
     * selectSubwayStation as the line filter.
     */
    String lineId;

    CinemaCatePopupAdapter cinemaTypeAdapter;
    CinemaCatePopupAdapter brandAdapter;

    DistrictPopupAdapter districtAdapter;
    DistrictSubPopupAdapter districtSubAdapter;

    FilmDateAdapter filmDateAdapter;

    private OnRefreshListener<ListView> refreshListener = new CinemaListByFilmRefreshListener(this);
    private OnLastItemVisibleListener loadMoreListener = new CinemaListByFilmLoadMoreListener(this);

    /**
     * Offset reported by the last list response; a LOAD_MORE refresh sends it as the next request
     * offset.
     */
    private int listOffset;

    /**
     * Rebuilt on each loadRecommendCinemas call, so it only ever holds the latest recently-cinema
     * request.
     */
    private HashMap<String, Object> requestParams;

    View.OnClickListener clickListener = new CinemaListByFilmClickListener(this);

    AdapterView.OnItemClickListener dateItemClickListener = new FilmDateItemClickListener(this);
    AdapterView.OnItemClickListener cinemaTypeItemClickListener = new CinemaSelectItemClickListener(this);
    AdapterView.OnItemClickListener brandItemClickListener = new CinemaFilterItemClickListener(this);

    AdapterView.OnItemClickListener districtItemClickListener = new DistrictSubwayItemClickListener(this);
    AdapterView.OnItemClickListener districtSubItemClickListener = new TradeAreaStationItemClickListener(this);

    PopupWindow.OnDismissListener cinemaTypeDismissListener = new FilterPopupDismissListener(this);
    PopupWindow.OnDismissListener districtDismissListener = new CinemaStylePopupDismissListener(this);
    PopupWindow.OnDismissListener dateDismissListener = new DatePopupDismissListener(this);

    /**
     * The three popups are built lazily the first time their show helper runs, then reused for
     * later shows.
     */
    PopupWindow cinemaTypePopup;
    PopupWindow districtPopup;
    PopupWindow datePopup;

    View dateButton;
    ToggleButton dateToggle;

    View cinemaTypeButton;
    ToggleButton cinemaTypeToggle;

    View districtButton;
    ToggleButton districtToggle;

    View filterBar;

    private FrameLayout frameLayout;

    ListView cinemaTypeListView;

    CheckedTextView subwayCheckBox;
    CheckedTextView tradeAreaCheckBox;

    ListView districtListView;

    private TextView titleView;

    private ImageView leftIcon;
    private ImageView rightIcon;
    private ImageView backIcon;

    TextView locationText;

    private AdapterView.OnItemClickListener listItemClickListener = new CinemaListByFilmItemClickListener(this);

    private ProgressBarView progressBarView;
    private ProgressBarViewClickListener progressBarClickListener = new CinemaListByFilmLoadRetryListener(this);

    private Handler handler;

    private PictureUtils pictureUtils;

    /**
     * Shared filter state for every request in this fragment. applyFilter creates it, so onResume,
     * handleRefresh and the static helpers all need onViewCreated to have run first.
     */
    CinemaListParams cinemaListParams;

    /**
     * True when the fragment had no arguments; only then does onDestroy save the filter to the
     * session.
     */
    private boolean firstLoad;
    /**
     * Taken from the "filmId" argument; it stays null when there are no arguments, and applyFilter
     * then leaves the film filter unset.
     */
    String filmId;

    AbsListView.OnScrollListener scrollListener = new CinemaListByFilmScrollVisibilityListener();

    private Runnable refreshRunnable = new CinemaListByFilmRefreshRunnable(this);

    /**
     * First cinema from the recently-cinema response, passed to the adapter to show above the
     * list; cleared when no user is logged in.
     */
    Cinema recentCinema;
    /**
     * List from the latest offset-0 response. Later pages go to appendCinemas and are not assigned
     * here.
     */
    private List<Cinema> cinemas;
    /**
     * Checked row in the type popup, restored each time the popup opens and saved into
     * FilterStatus on destroy.
     */
    int categoryPosition;
    /**
     * Checked row in the district popup; -1 means none, and updateDistrictSelection then restores
     * no row.
     */
    int districtPosition;

    /**
     * Picks a start index about ten rows above position, clamped toward the list ends. For total
     * 100: position 5 gives 0, position 50 gives 40, and position 95 gives 80 because 95 > 90.
     * With total 15 and position 12 the second branch gives -5.
     */
    static int computeScrollPosition(int position, int total) {
        int target;
        if (position < 10) {
            target = 0;
        } else if (position > total - 10) {
            target = total - 20;
        } else {
            target = position - 10;
        }
        return target;
    }

    public static CinemaListByFilmFragment newInstance() {
        return new CinemaListByFilmFragment();
    }

    /**
     * Redraws the district popup for the chosen tab (subway or trade area), clears the sub-list
     * selection and refills the first list. The saved districtPosition is re-checked only when the
     * tab matches the active filter. For example, subway "1" with the SUBWAY tab restores the row,
     * while subway "1" with the TRADE_AREA tab passes -1 and no row is restored.
     */
    private void updateDistrictSelection(DistrictPopupAdapter.DistrictType districtType) {
        // The tab checkboxes exist only after showDistrictPopup has inflated them, and both are
        // set together, so checking one is enough.
        if (tradeAreaCheckBox != null) {
            if (districtType == DistrictPopupAdapter.DistrictType.TRADE_AREA) {
                tradeAreaCheckBox.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.menu_arrows_single_checked);
                subwayCheckBox.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                tradeAreaCheckBox.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                subwayCheckBox.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.menu_arrows_single_checked);
            }
        }
        districtSubAdapter.clearSelection();
        boolean isOrderByLocation = "5".equals(cinemaListParams.getOrder());
        DistrictPopupAdapter.reset();
        districtAdapter.setDistrictType(districtType);
        // -1 stands for "no row"; selectDistrictItem then checks nothing and reads no item.
        int position = -1;
        if (!districtAdapter.isEmpty() && districtPosition != -1) {
            boolean isSubway = "1".equals(cinemaListParams.getSubway());
            if (isSubway && districtType == DistrictPopupAdapter.DistrictType.SUBWAY || !isSubway && districtType == DistrictPopupAdapter.DistrictType.TRADE_AREA) {
                position = districtPosition;
            }
        }
        selectDistrictItem(position);
    }

    // The static helpers below are called by the list and popup listeners of this fragment.

    static void selectNearby(CinemaListByFilmFragment fragment, int index, String name) {
        // Turns on the "nearby" filter: it clears every subway and district field so that only
        // near is sent, then reloads from offset 0 before closing the popup.
        HashMap<String, String> eventParams = new HashMap<String, String>();
        eventParams.put("name", name);
        RecordUtils.onEvent(fragment.activity, "choose_cinema_nearby", eventParams);
        fragment.cinemaListParams.setSubway("");
        fragment.cinemaListParams.setLine("");
        fragment.cinemaListParams.setStation("");
        fragment.cinemaListParams.setDistrict_id("");
        fragment.cinemaListParams.setZone_id("");
        // index is read from the constant NEARBY_ID list, so it must be within that list's size or
        // List.get throws.
        fragment.cinemaListParams.setNear(ConstantValues.NEARBY_ID.get(index));
        fragment.handleRefresh(CinemaListByFilmRefreshType.INIT_REFRESH);
        // Read after the reload request has been issued, but still from the popup's checked row,
        // so the saved position matches what the user tapped.
        fragment.districtPosition = fragment.districtListView.getCheckedItemPosition();
        fragment.districtPopup.dismiss();
        fragment.districtToggle.setText(name);
    }

    static void switchDistrictType(CinemaListByFilmFragment fragment, DistrictPopupAdapter.DistrictType districtType) {
        // Entry for the tab checkboxes; it only redraws the popup and leaves cinemaListParams
        // unchanged until a row is chosen.
        fragment.updateDistrictSelection(districtType);
    }

    /**
     * Stores the date id, refreshes the per-district counts for that date (handled under
     * GET_CINEMA_DISTRICT_NUM_JSON) and reloads the list from offset 0.
     */
    static void selectDate(CinemaListByFilmFragment fragment, IdName date) {
        HashMap<String, String> eventParams = new HashMap<String, String>();
        eventParams.put("name", date.getId());
        RecordUtils.onEvent(fragment.activity, "choose_cinema_date", eventParams);
        fragment.datePopup.dismiss();
        fragment.dateToggle.setText(date.getLabel());
        fragment.cinemaListParams.setDate(date.getId());
        AppApi.getCinemaDistrictNum(fragment.activity, fragment, fragment.cinemaListParams);
        fragment.handleRefresh(CinemaListByFilmRefreshType.INIT_REFRESH);
    }

    /**
     * Static entry so the refresh, load-more and retry listeners can reach the private
     * handleRefresh.
     */
    static void refresh(CinemaListByFilmFragment fragment, CinemaListByFilmRefreshType reload) {
        fragment.handleRefresh(reload);
    }

    /**
     * Applies a trade-area filter: district comes from the districtId stored by
     * selectDistrictItem, a null zone becomes "0", and the subway fields are set to "0" and near
     * is cleared so the district filter alone applies. selectSubwayStation does the mirror image.
     */
    static void selectTradeArea(CinemaListByFilmFragment fragment, String zoneId, String name) {
        HashMap<String, String> eventParams = new HashMap<String, String>();
        eventParams.put("name", name);
        RecordUtils.onEvent(fragment.activity, "choose_cinema_district", eventParams);
        fragment.districtPosition = fragment.districtListView.getCheckedItemPosition();
        fragment.cinemaListParams.setDistrict_id(fragment.districtId);
        String zone = zoneId == null ? "0" : zoneId;
        fragment.cinemaListParams.setZone_id(zone);
        fragment.cinemaListParams.setSubway("0");
        fragment.cinemaListParams.setLine("0");
        fragment.cinemaListParams.setStation("0");
        fragment.cinemaListParams.setNear("");
        fragment.handleRefresh(CinemaListByFilmRefreshType.INIT_REFRESH);
        fragment.districtPopup.dismiss();
        fragment.districtToggle.setText(name);
    }

    /**
     * An empty cinemaType means a brand row was picked, so it is logged as a brand choice rather
     * than a type choice. Both type and brand are stored as given, the list reloads, and the
     * district counts are fetched again for the new filter.
     */
    static void selectCinemaCategory(CinemaListByFilmFragment fragment, String cinemaType, String brandType, String name) {
        HashMap<String, String> eventParams = new HashMap<String, String>();
        eventParams.put("name", name);
        if (TextUtils.isEmpty(cinemaType)) {
            RecordUtils.onEvent(fragment.activity, "choose_cinema_brand", eventParams);
        } else {
            RecordUtils.onEvent(fragment.activity, "choose_cinema_type", eventParams);
        }
        fragment.categoryPosition = fragment.cinemaTypeListView.getCheckedItemPosition();
        fragment.cinemaListParams.setCinemaType(cinemaType);
        fragment.cinemaListParams.setBrandType(brandType);
        fragment.handleRefresh(CinemaListByFilmRefreshType.INIT_REFRESH);
        fragment.cinemaTypePopup.dismiss();
        fragment.cinemaTypeToggle.setText(name);
        AppApi.getCinemaDistrictNum(fragment.activity, fragment, fragment.cinemaListParams);
    }

    /**
     * Central dispatcher for reloads. checkLocationReady may start a device location lookup and
     * return false; in that case nothing loads now, and the LOCATION_ADDGRESS result later calls
     * back here with PULL_TO_REFRESH.
     */
    private void handleRefresh(CinemaListByFilmRefreshType reload) {

        if (null != locationUtils) {
            locationUtils.setStopped(true);
        }

        if (!checkLocationReady()) {
            return;
        }

        switch (reload) {
            // INIT_REFRESH has no return and falls through on purpose: it shows the loading view
            // and scrolls, then runs the PULL_TO_REFRESH steps that reset the offset to "0" and
            // load.
            case INIT_REFRESH:
                progressBarView.showLoading(activity.getString(R.string.toast_loading_data));
                pullToRefreshListView.getRefreshableView().setSelection(1);
            case PULL_TO_REFRESH:
                cinemaListParams.setOffset("0");
                loadCinemas();
                return;
            // Continues paging from the offset given by the last response rather than counting the
            // rows shown.
            case LOAD_MORE:
                cinemaListParams.setOffset(listOffset + "");
                loadCinemas();
                return;
            // The location cases also pass through checkLocationReady above, which may already
            // have started a HAND_LOCATION lookup.
            case HAND_LOCATION:
                handleLocation(CinemaListByFilmRefreshType.HAND_LOCATION);
                return;
            case LATLON_LOCATION:
                handleLocation(CinemaListByFilmRefreshType.LATLON_LOCATION);
                return;
            default:
                return;
        }
    }

    /**
     * Resets the request to the session city with order "5" and offset 0, and restores labels and
     * positions from filterStatus. It then starts a LATLON_LOCATION refresh and asks for the
     * selector data that fills the popups. The filmDateAdapter, toggles and locationBar must
     * already exist, which onViewCreated ensures.
     */
    private void applyFilter(FilterStatus filterStatus) {

        if (cinemaListParams == null) {
            cinemaListParams = new CinemaListParams(session.getCityId());
        } else {
            cinemaListParams.setCity_id(session.getCityId());
        }

        cinemaListParams.setOffset("0");
        cinemaListParams.setOrder("5");
        if (!TextUtils.isEmpty(filmId)) {
            cinemaListParams.setFilmId(filmId);
        }

        // Called only for its side effect of filling lat and lng; its result is ignored because
        // the refresh below checks again.
        checkLocationReady();

        locationText.setText(R.string.text_location_acquiring);
        cinemaTypeToggle.setText(filterStatus.getCategoryName());
        districtToggle.setText(filterStatus.getDistrictName());
        categoryPosition = filterStatus.getCategoryPosition();
        districtPosition = filterStatus.getDistrictPosition();

        // Before the selector response arrives there may be no dates, so a fixed label is shown.
        // The GET_FILM_SELECTOR_CINEMA_JSON result later overwrites it with the first date.
        if (TextUtils.isEmpty(filmDateAdapter.getFirstDateLabel())) {
            dateToggle.setText("全部日期");
        } else {
            dateToggle.setText(filmDateAdapter.getFirstDateLabel());
        }

        // The location bar only makes sense when the chosen city is the one the device is in.
        if (session.getCityId().equals(session.getLocationCityId())) {
            locationBar.setVisibility(View.VISIBLE);
        } else {
            locationBar.setVisibility(View.GONE);
        }

        cinemaInfoView.setVisibility(View.VISIBLE);

        handleRefresh(CinemaListByFilmRefreshType.LATLON_LOCATION);

        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("cityId", cinemaListParams.getCity_id());
        parameters.put("filmId", filmId);

        AppApi.getFilmSelectorCinema(activity, this, parameters);
    }

    /**
     * Requests the user's recent cinemas near the current params coordinates; the reply lands in
     * onSuccess under MOVIE_GET_RECENTLY_CINEMA_JSON and puts its first item on top of the list.
     */
    private void loadRecommendCinemas(String userId) {
        requestParams = new HashMap<String, Object>();
        requestParams.put("cityId", cinemaListParams.getCity_id());
        requestParams.put("uid", userId);
        requestParams.put("source", "200");
        requestParams.put("nlat", cinemaListParams.getLat());
        requestParams.put("nlng", cinemaListParams.getLng());

        AppApi.getRecentlyCinema(activity, this, requestParams);
    }

    /**
     * Parses the stored coordinate strings and asks LocationUtils to resolve the point. A null or
     * non-numeric value makes parseDouble throw, which is routed to onError as a LOCATION failure,
     * so no lookup starts. The rotation started here is stopped in the LOCATION and
     * LOCATION_ADDGRESS branches of onSuccess and onError.
     */
    private void locateByLatLon(String lat, String lng) {
        double latValue;
        double lngValue;
        try {
            latValue = Double.parseDouble(lat);
            lngValue = Double.parseDouble(lng);
        } catch (Exception e) {
            onError(Action.LOCATION, null);
            return;
        }
        locationUtils = new LocationUtils();
        locationUtils.getLocationFromPoint(activity, this, new LatLonPoint(latValue, lngValue), 0);
        WelrolioAnimationUtils.startRotate(activity, locationIcon);
        locationText.setText(R.string.text_location_acquiring);
    }

    /**
     * Checks the row, logs an analytics event for type ids 0 to 3, and shows the brand sub-list
     * only for id 3. It returns true for any other id, meaning the choice is final, and false for
     * id 3 or an empty adapter. For example, id 1 hides brands and returns true, while id 3 shows
     * brands and returns false.
     */
    private boolean selectCinemaType(int position) {
        boolean stopped = false;
        cinemaTypeListView.setItemChecked(position, true);
        if (cinemaTypeAdapter.getCount() != 0) {
            long typeId = cinemaTypeAdapter.getItemId(position);
            if (typeId == 0) {
                RecordUtils.onEvent(getActivity(), "M_Select_Cinema_All");
            } else if (typeId == 1) {
                RecordUtils.onEvent(getActivity(), "M_Select_Cinema_Bulk");
            } else if (typeId == 2) {
                RecordUtils.onEvent(getActivity(), "M_Select_Cinema_Book");
            } else if (typeId == 3) {
                RecordUtils.onEvent(getActivity(), "M_Select_Cinema_Brand");
            }

            if (typeId == Long.parseLong("3")) {
                brandAdapter.setVisible(true);
            } else {
                brandAdapter.setVisible(false);
                stopped = true;
            }
        }
        return stopped;
    }

    /**
     * Static entry so the type item listener can reach the private selectCinemaType and its return
     * value.
     */
    static boolean checkCinemaTypeItem(CinemaListByFilmFragment fragment, int position) {
        return fragment.selectCinemaType(position);
    }

    /**
     * Checks the row and decides whether the choice is final. A District or Subway without
     * children is returned so the caller can apply it directly. One with children returns null and
     * fills the sub-list instead. A String row, or position -1, returns null. As a side effect it
     * stores districtId or lineId for the later sub-list choice.
     */
    private Object selectDistrictItem(int position) {
        Object object = null;
        districtListView.setItemChecked(position, true);
        if (position != -1) {
            Object item = districtAdapter.getItem(position);
            if (item != null) {
                if (item instanceof String) {
                    districtSubAdapter.selectLabels();
                    object = null;
                } else if (item instanceof District) {
                    object = item;
                    District district = (District) object;
                    districtId = district.getDistrict_id();
                    if (district.getTradeAreas() == null || district.getTradeAreas().size() <= 0) {
                        districtSubAdapter.setSelected((Object) null);
                    } else {
                        object = null;
                        districtSubAdapter.setSelected(district);
                    }
                } else if (item instanceof Subway) {
                    object = item;
                    Subway subway = (Subway) object;
                    lineId = subway.getLine_id();
                    if (subway.getStations() == null || subway.getStations().size() <= 0) {
                        districtSubAdapter.setSelected((Object) null);
                    } else {
                        object = null;
                        districtSubAdapter.setSelected(subway);
                    }
                }
            }
        }
        return object;
    }

    /**
     * Static entry so the district item listener can reach the private selectDistrictItem.
     */
    static Object checkDistrictItem(CinemaListByFilmFragment fragment, int position) {
        return fragment.selectDistrictItem(position);
    }

    /**
     * Issues the list request with the current cinemaListParams. For a logged-in user the
     * recent-cinema request runs alongside it; otherwise the top cinema is cleared.
     */
    private void loadCinemas() {

        if (cinemaListAdapter == null) {
            cinemaListAdapter = new GroupbuyCinemaListAdapter(activity, clickListener);
        }

        String userId = session.getUserId();

        if (!TextUtils.isEmpty(userId)) {
            loadRecommendCinemas(userId);
        } else {
            recentCinema = null;
        }

        // Cancels the pending list request before storing its replacement, so only the newest
        // appService is tracked.
        if (null != appService) {
            appService.cancel();
        }

        appService = AppApi.getCinemaListByFilm(activity, this, cinemaListParams);
    }

    /**
     * Applies a subway filter: subway becomes "1", district and zone become "0", the line comes
     * from the lineId stored by selectDistrictItem, and a null station becomes "0". Near is
     * cleared so the nearby filter no longer applies.
     */
    static void selectSubwayStation(CinemaListByFilmFragment fragment, String stationId, String name) {
        HashMap<String, String> eventParams = new HashMap<String, String>();
        eventParams.put("name", name);
        RecordUtils.onEvent(fragment.activity, "choose_cinema_district", eventParams);
        fragment.districtPosition = fragment.districtListView.getCheckedItemPosition();
        fragment.cinemaListParams.setSubway("1");
        fragment.cinemaListParams.setDistrict_id("0");
        fragment.cinemaListParams.setZone_id("0");
        fragment.cinemaListParams.setLine(fragment.lineId);
        fragment.cinemaListParams.setNear("");
        String station = stationId == null ? "0" : stationId;
        fragment.cinemaListParams.setStation(station);
        fragment.handleRefresh(CinemaListByFilmRefreshType.INIT_REFRESH);
        fragment.districtPopup.dismiss();
        fragment.districtToggle.setText(name);
    }

    /**
     * Resets paging, then chooses how to find the position. When the chosen city is not the
     * device's city, it always resolves the stored params coordinates. In the device's city,
     * HAND_LOCATION asks for a fresh device location and LATLON_LOCATION resolves the stored
     * coordinates. Other values do nothing.
     */
    private void handleLocation(CinemaListByFilmRefreshType reload) {

        cinemaListParams.setOffset("0");

        if (!session.getCityId().equals(session.getLocationCityId())) {
            locateByLatLon(cinemaListParams.getLat(), cinemaListParams.getLng());
        } else {
            switch (reload) {
                case HAND_LOCATION:
                    locationUtils = new LocationUtils();
                    locationUtils.getLocation(activity, this, false, true);
                    WelrolioAnimationUtils.startRotate(activity, locationIcon);
                    locationText.setText(R.string.text_location_acquiring);
                    break;
                case LATLON_LOCATION:
                    locateByLatLon(cinemaListParams.getLat(), cinemaListParams.getLng());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Maps a state id to the progress view: 0 shows the empty message, 1 shows a load failure with
     * retry, and 2 shows no network with retry. Any other id leaves the view unchanged.
     */
    private void showEmptyState(int stateId) {
        switch (stateId) {
            case 0:
                progressBarView.setVisibility(View.VISIBLE);
                progressBarView.showMessage(activity.getString(R.string.message_empty_deal));
                break;
            case 1:
                progressBarView.setVisibility(View.VISIBLE);
                progressBarView.showFailure(activity.getString(R.string.message_load_failure), activity.getString(R.string.toast_retry));
                break;
            case 2:
                progressBarView.setVisibility(View.VISIBLE);
                progressBarView.showNoNetwork(activity.getString(R.string.message_empty_connection), activity.getString(R.string.toast_retry));
                break;
        }
    }

    /**
     * Builds the type and brand popup on first use, reusing the two-list district layout without
     * its divider. Each list stores its indicator view as a tag and shares scrollListener.
     * cinemaTypeListView is only assigned here, so selectCinemaType and selectCinemaCategory need
     * this popup to have been shown once. Each show re-checks categoryPosition.
     */
    static void showCinemaTypePopup(CinemaListByFilmFragment fragment) {
        if (fragment.cinemaTypePopup == null) {
            View popupView = View.inflate(fragment.activity, R.layout.popup_district, null);
            fragment.cinemaTypeListView = (ListView) popupView.findViewById(R.id.lv_first);
            ListView brandListView = (ListView) popupView.findViewById(R.id.lv_sub);
            View typeIndicator = popupView.findViewById(R.id.iv_cate_down);
            View brandIndicator = popupView.findViewById(R.id.iv_cate_down_sub);
            popupView.findViewById(R.id.iv_horizatal_divider).setVisibility(View.GONE);
            fragment.cinemaTypeListView.setAdapter(fragment.cinemaTypeAdapter);
            fragment.cinemaTypeListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            fragment.cinemaTypeListView.setOnItemClickListener(fragment.cinemaTypeItemClickListener);
            fragment.cinemaTypeListView.setTag(typeIndicator);
            fragment.cinemaTypeListView.setOnScrollListener(fragment.scrollListener);
            brandListView.setAdapter(fragment.brandAdapter);
            brandListView.setOnItemClickListener(fragment.brandItemClickListener);
            brandListView.setTag(brandIndicator);
            brandListView.setOnScrollListener(fragment.scrollListener);
            fragment.cinemaTypePopup = new PopwindowWidget(popupView, fragment.cinemaTypeDismissListener);
        }
        fragment.selectCinemaType(fragment.categoryPosition);
        fragment.cinemaTypePopup.showAsDropDown(fragment.filterBar);
    }

    /**
     * Builds the district popup on first use, showing the trade-area and subway tabs that are
     * hidden in the type popup. On every show it opens the tab that matches the active filter:
     * subway "1" opens SUBWAY, anything else opens TRADE_AREA.
     */
    static void showDistrictPopup(CinemaListByFilmFragment fragment) {
        if (fragment.districtPopup == null) {
            View popupView = View.inflate(fragment.activity, R.layout.popup_district, null);
            fragment.districtListView = (ListView) popupView.findViewById(R.id.lv_first);
            ListView subListView = (ListView) popupView.findViewById(R.id.lv_sub);
            popupView.findViewById(R.id.layout_checked).setVisibility(View.VISIBLE);
            View districtIndicator = popupView.findViewById(R.id.iv_cate_down);
            View subIndicator = popupView.findViewById(R.id.iv_cate_down_sub);
            fragment.districtListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            fragment.districtListView.setAdapter(fragment.districtAdapter);
            fragment.districtListView.setOnItemClickListener(fragment.districtItemClickListener);
            fragment.districtListView.setTag(districtIndicator);
            fragment.districtListView.setOnScrollListener(fragment.scrollListener);
            subListView.setAdapter(fragment.districtSubAdapter);
            subListView.setOnItemClickListener(fragment.districtSubItemClickListener);
            subListView.setTag(subIndicator);
            subListView.setOnScrollListener(fragment.scrollListener);
            fragment.tradeAreaCheckBox = (CheckedTextView) popupView.findViewById(R.id.ctv_district);
            fragment.tradeAreaCheckBox.setOnClickListener(fragment.clickListener);
            fragment.subwayCheckBox = (CheckedTextView) popupView.findViewById(R.id.ctv_subway);
            fragment.subwayCheckBox.setOnClickListener(fragment.clickListener);
            fragment.districtPopup = new PopwindowWidget(popupView, fragment.districtDismissListener);
        }
        if ("1".equals(fragment.cinemaListParams.getSubway())) {
            fragment.updateDistrictSelection(DistrictPopupAdapter.DistrictType.SUBWAY);
        } else {
            fragment.updateDistrictSelection(DistrictPopupAdapter.DistrictType.TRADE_AREA);
        }
        fragment.districtPopup.showAsDropDown(fragment.filterBar);
    }

    /**
     * Fills lat and lng in cinemaListParams and reports whether a load may proceed. In the
     * device's city, or when the order is not "5", it needs the device location stored in the
     * session; if that is missing it starts a HAND_LOCATION lookup and returns false. Viewing
     * another city with order "5" uses the city's own coordinates and always returns true.
     */
    private boolean checkLocationReady() {
        if (session.getCityId().equals(session.getLocationCityId()) || !"5".equals(cinemaListParams.getOrder())) {
            if (TextUtils.isEmpty(session.getLocationLat()) || TextUtils.isEmpty(session.getLocationLng())) {
                handleLocation(CinemaListByFilmRefreshType.HAND_LOCATION);
                return false;
            }
            cinemaListParams.setLat(session.getLocationLat());
            cinemaListParams.setLng(session.getLocationLng());
            return true;
        }

        cinemaListParams.setLat(session.getCityLat());
        cinemaListParams.setLng(session.getCityLng());
        return true;
    }

    /**
     * Posts refreshRunnable 100 ms later on a Handler created lazily on the calling thread's
     * looper. Both onSuccess (list results) and onError call it.
     */
    private void scheduleDismiss() {
        if (handler == null) {
            handler = new Handler();
        }
        handler.postDelayed(refreshRunnable, 100);
    }

    /**
     * Uses the single-list sort layout for dates. The selected date is re-read from the toggle
     * text on every show, so the highlight follows the label even after the selector response
     * changes it.
     */
    static void showDatePopup(CinemaListByFilmFragment fragment) {
        if (fragment.datePopup == null) {
            View popupView = View.inflate(fragment.activity, R.layout.popup_sort, null);
            ListView dateListView = (ListView) popupView.findViewById(R.id.lv_sort);
            fragment.filmDateAdapter.setSelectedDate(fragment.dateToggle.getText().toString());
            dateListView.setAdapter(fragment.filmDateAdapter);
            dateListView.setOnItemClickListener(fragment.dateItemClickListener);
            fragment.datePopup = new PopwindowWidget(popupView, fragment.dateDismissListener);
        }
        fragment.filmDateAdapter.setSelectedDate(fragment.dateToggle.getText().toString());
        fragment.datePopup.showAsDropDown(fragment.filterBar);
    }

    /**
     * Must run before onViewCreated builds the PauseOnScrollListener, which receives this
     * pictureUtils.
     */
    @Override
    protected final void initPictureConfig() {
        pictureUtils = PictureUtils.getInstance(activity);
    }

    @Override
    public final String getLogTag() {
        return "GroupbuyFragment";
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Request 1 returns a chosen address: its text is shown, its coordinates go into
     * cinemaListParams, and the list reloads; break then passes on to super. If the data or the
     * extra is missing, the method returns without calling super. Other request codes go straight
     * to super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                if (data != null) {
                    Serializable serializable = data.getSerializableExtra("extra_select_address");
                    if (null != serializable) {
                        AddressEntity address = (AddressEntity) serializable;
                        locationText.setText(address.getAddress());
                        String lat = address.getLat();
                        String lng = address.getLng();
                        cinemaListParams.setLat(lat);
                        cinemaListParams.setLng(lng);
                        handleRefresh(CinemaListByFilmRefreshType.INIT_REFRESH);
                        break;
                    }
                }
                return;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Keeps the Activity for later calls and snapshots the session user for the login check in
     * onHiddenChanged.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        userId = session.getUserId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching to container, as the Fragment contract requires.
        // An analytics event is logged each time the view is created.
        View rootView = inflater.inflate(R.layout.fragment_cinemas, container, false);
        RecordUtils.onEvent(activity, "choose_cinema");
        return rootView;
    }

    /**
     * Only a fragment opened without arguments saves its filter. The subway flag decides which ids
     * are saved as group and child: line and station for "1", otherwise district and zone. The
     * saved labels come from the toggle texts, and onViewCreated reads the saved value back on the
     * next argument-less open.
     */
    @Override
    public void onDestroy() {
        if (firstLoad) {
            FilterStatus filterStatus = new FilterStatus();
            filterStatus.setParentCategoryId(cinemaListParams.getCinemaType());
            filterStatus.setCategoryId(cinemaListParams.getBrandType());
            filterStatus.setCategoryName(cinemaTypeToggle.getText().toString());
            filterStatus.setCategoryPosition(categoryPosition);
            filterStatus.setSubway(cinemaListParams.getSubway());
            if ("1".equals(filterStatus.getSubway())) {
                filterStatus.setDistrictGroupId(cinemaListParams.getLine());
                filterStatus.setDistrictChildId(cinemaListParams.getStation());
            } else {
                filterStatus.setDistrictGroupId(cinemaListParams.getDistrict_id());
                filterStatus.setDistrictChildId(cinemaListParams.getZone_id());
            }
            filterStatus.setDistrictPosition(districtPosition);
            filterStatus.setDistrictName(districtToggle.getText().toString());
            filterStatus.setSortId(cinemaListParams.getOrder());

            session.setFilterStatus(filterStatus);
        }
        super.onDestroy();
    }

    /**
     * Location failures stop the spinner and retry the list only while the progress view is still
     * showing, that is, before any list arrived. For list or recommend failures, code "3003" maps
     * to the no-network state, "3001" to load failure, and anything else, including null, to the
     * empty state. Every action, handled or not, ends by scheduling refreshRunnable.
     */
    @Override
    public void onError(Action action, Object data) {

        switch (action) {
            case LOCATION:
            case LOCATION_ADDGRESS:
                WelrolioAnimationUtils.stopRotate(activity, locationIcon);
                locationText.setText(R.string.text_location_failed);
                if (progressBarView.getVisibility() == View.VISIBLE) {
                    handleRefresh(CinemaListByFilmRefreshType.INIT_REFRESH);
                }
                break;
            case GOODS_NEW_JSON:
            case GET_CINEMA_LIST_BY_FILM_JSON:
            case GET_CINEMA_LIST2_JSON:
            case MOVIE_GET_CINEMA_RECOMMEND_JSON:
                if (data != null && "3003".equals(data.toString())) {
                    showEmptyState(2);
                } else if (data != null && "3001".equals(data.toString())) {
                    showEmptyState(1);
                } else {
                    showEmptyState(0);
                }
                break;
            case NETWORK_FAILED:
                progressBarView.setVisibility(View.VISIBLE);
                progressBarView.showNoNetwork(activity.getString(R.string.message_empty_connection), activity.getString(R.string.toast_retry));
                break;
        }
        scheduleDismiss();
    }

    /**
     * When the fragment becomes visible and the logged-in user differs from the stored one, the
     * list is redrawn without a top cinema and the new user's recent cinema is fetched. The
     * adapter must already exist, which onViewCreated ensures.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            if (userId != null && !userId.equals(session.getUserId())) {
                userId = session.getUserId();
                cinemaListAdapter.setCinemaData(cinemas, null, null);
                cinemaListAdapter.attachEmptyView(frameLayout, cinemaInfoView, null);
                loadRecommendCinemas(userId);
            }
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        RecordUtils.onPageEndAndPause(getActivity(), "M_Select_Cinema");
    }

    /**
     * If the session city changed while the fragment was away, the filter is reset to defaults for
     * the new city and the district fields are cleared. This relies on cinemaListParams having
     * been built in onViewCreated.
     */
    @Override
    public void onResume() {
        if(!session.getCityId().equals(cinemaListParams.getCity_id())){
            applyFilter(new FilterStatus().init());
            cinemaListParams.clearDistrict();
        }
        super.onResume();
        RecordUtils.onPageStartAndResume(getActivity(), "M_Select_Cinema");
        RecordUtils.onEvent(getActivity(), "M_Select_Cinema");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * A null result is dropped before any branch, so no state changes and refreshRunnable is not
     * scheduled. The cases are keyed by the Action of the request that produced the result.
     */
    @Override
    public void onSuccess(Action action, Object data) {
        boolean hasMore = false;
        if (data == null) {
            return;
        }

        switch (action) {
            case GET_CINEMA_LIST_BY_FILM_JSON:
            case GET_CINEMA_LIST2_JSON:
                progressBarView.reset();
                scheduleDismiss();
                PagingCinemaList responseCinemaList = (PagingCinemaList) data;
                List<Cinema> pageCinemas = responseCinemaList.getItems();

                // The request's own offset decides replace versus append: "0" comes from a fresh
                // or pull refresh and replaces the rows, while any other offset came from
                // LOAD_MORE and appends.
                if ("0".equals(cinemaListParams.getOffset())) {
                    cinemas = pageCinemas;
                    cinemaListAdapter.setCinemaData(cinemas, null, recentCinema);
                } else {
                    cinemaListAdapter.appendCinemas(pageCinemas);
                }
                cinemaListAdapter.attachEmptyView(frameLayout, cinemaInfoView, null);

                int cinemaCount = responseCinemaList.getCount();
                int cinemaOffset = responseCinemaList.getOffset();

                // With count 0, hasMore stays false unless the offset is negative, so load-more is
                // turned off. Otherwise, count 50 with offset 20 enables more, and count 50 with
                // offset 50 disables it with the second flag set.
                if (cinemaCount == 0) {
                    if (cinemaCount > cinemaOffset) {
                        hasMore = true;
                    }
                    // 如果count为0,按照cinemaOffset来判断是否有更多.
                    pullToRefreshListView.setLoadMoreStatus(hasMore, false);
                } else {
                    if (cinemaCount > cinemaOffset) {
                        // 如果count>Offset,说明还有更多, 暂时不考虑有负数的情况
                        pullToRefreshListView.setLoadMoreStatus(true, false);
                    } else {
                        pullToRefreshListView.setLoadMoreStatus(false, true);
                    }
                }
                listOffset = cinemaOffset;
                break;
            // Fills all three popups from one response: districts and subways combined into a
            // DistrictList, types and brands, and dates. It then sets the date label to the first
            // date and requests the district counts for the current params.
            case GET_FILM_SELECTOR_CINEMA_JSON:
                CinemaListSelector cinemaListSelector = (CinemaListSelector) data;
                DistrictList districtList = new DistrictList();
                districtList.setDistricts(cinemaListSelector.getDistricts());
                districtList.setSubways(cinemaListSelector.getSubways());

                districtAdapter.setDistrictList(districtList);
                cinemaTypeAdapter.setEntries(cinemaListSelector.getCinemaType());
                brandAdapter.setEntries(cinemaListSelector.getBrandType());

                filmDateAdapter.setDates(cinemaListSelector.getDate());

                dateToggle.setText(filmDateAdapter.getFirstDateLabel());

                AppApi.getCinemaDistrictNum(activity, this, cinemaListParams);

                break;

            // Shows the resolved address, prefixed when it lies outside the chosen city. It then
            // loads only if checkLocationReady finds coordinates, reloading from offset 0 without
            // the loading view.
            case LOCATION_ADDGRESS:
                WelrolioAnimationUtils.stopRotate(activity, locationIcon);
                String prefix = "";
                if (!session.getCityId().equals(session.getLocationCityId())) {
                    prefix = activity.getText(R.string.text_city_prefix).toString();
                }
                locationText.setText(prefix + data.toString());
                if (checkLocationReady()) {
                    handleRefresh(CinemaListByFilmRefreshType.PULL_TO_REFRESH);
                }
                break;
            // Only the first recent cinema is used. The list is rebuilt from all pages received
            // so far with that cinema on top.
            case MOVIE_GET_RECENTLY_CINEMA_JSON:
                List<Cinema> recentCinemas = (List<Cinema>) data;
                if (recentCinemas != null && recentCinemas.size() > 0) {
                    recentCinema = recentCinemas.get(0);
                } else {
                    recentCinema = null;
                }

                cinemaListAdapter.setCinemaData(cinemas, null, recentCinema);
                cinemaListAdapter.attachEmptyView(frameLayout, cinemaInfoView, null);
                break;
            // AREA_NUM_JSON and GET_CINEMA_DISTRICT_NUM_JSON both feed the same counts into the
            // district adapter and its sub-list adapter.
            case AREA_NUM_JSON:
                TradeAreaNums areaNums = (TradeAreaNums) data;
                districtAdapter.setTradeAreaNums(areaNums);
                districtSubAdapter.setTradeAreaNums(areaNums);
                break;
            case GET_CINEMA_DISTRICT_NUM_JSON:
                TradeAreaNums districtNums = (TradeAreaNums) data;
                districtAdapter.setTradeAreaNums(districtNums);
                districtSubAdapter.setTradeAreaNums(districtNums);
                break;
            // The same type counts go to both the type adapter and the brand adapter.
            case GET_CINEMA_TYPE_NUM_JSON:
                TradeAreaNums tradeAreaNums3 = (TradeAreaNums) data;
                cinemaTypeAdapter.setNestedLabels(tradeAreaNums3.getType());
                brandAdapter.setNestedLabels(tradeAreaNums3.getType());
                break;
            case GET_CINEMA_TYPE_JSON:
                CinemaType cinemaType = (CinemaType) data;
                cinemaTypeAdapter.setEntries(cinemaType.getItems().getCinemaType());
                brandAdapter.setEntries(cinemaType.getItems().getBrandType());
                break;
        }
    }

    /**
     * Order matters here. initPictureConfig runs before the scroll listener that uses
     * pictureUtils, the header is added before setAdapter, and all adapters exist before
     * applyFilter reads filmDateAdapter and fills the toggles.
     */
    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        initPictureConfig();

        rootView.findViewById(R.id.top_bar_wrapper).setBackgroundResource(R.drawable.top_bar_bg);
        titleView = (TextView) rootView.findViewById(R.id.title_textView);
        titleView.setTextColor(getResources().getColor(R.color.welrolio_red));
        titleView.setEms(7);//限定长度
        rootView.findViewById(R.id.right_icon_wrapper).setVisibility(View.VISIBLE);
        leftIcon = (ImageView) rootView.findViewById(R.id.left_icon);
        rightIcon = (ImageView) rootView.findViewById(R.id.right_icon);
        leftIcon.setVisibility(View.GONE);
        rightIcon.setOnClickListener(clickListener);
        backIcon = (ImageView) rootView.findViewById(R.id.back_icon);
        backIcon.setOnClickListener(clickListener);

        frameLayout = (FrameLayout) rootView.findViewById(R.id.content_frame);
        
        filterBar = rootView.findViewById(R.id.filter_bar);
        cinemaTypeButton = rootView.findViewById(R.id.cinema_type);
        districtButton = rootView.findViewById(R.id.place);
        dateButton = rootView.findViewById(R.id.date);
        districtToggle = (ToggleButton) rootView.findViewById(R.id.district_current_text);
        cinemaTypeToggle = (ToggleButton) rootView.findViewById(R.id.cinema_current_text);
        dateToggle = (ToggleButton) rootView.findViewById(R.id.date_current_text);
        cinemaTypeButton.setOnClickListener(clickListener);
        districtButton.setOnClickListener(clickListener);
        dateButton.setOnClickListener(clickListener);

        cinemaListAdapter = new GroupbuyCinemaListAdapter(activity, clickListener);
        pullToRefreshListView = (PullToRefreshListView) rootView.findViewById(R.id.cinema_list);
        ListView listView = pullToRefreshListView.getRefreshableView();

        View headerView = View.inflate(activity, R.layout.include_cinema_info, null);
        headerView.setOnClickListener(clickListener);
        cinemaInfoView = headerView.findViewById(R.id.cinema_info);
        locationBar = headerView.findViewById(R.id.location_bar);
        locationText = (TextView) headerView.findViewById(R.id.location_text);
        locationIcon = (ImageView) headerView.findViewById(R.id.location_icon);
        locationIcon.setOnClickListener(clickListener);

        // Older ListView versions only accept a header added before setAdapter, so this call must
        // stay above the adapter line.
        listView.addHeaderView(headerView);

        pullToRefreshListView.setAdapter(cinemaListAdapter);
        pullToRefreshListView.setOnItemClickListener(listItemClickListener);
        pullToRefreshListView.setOnRefreshListener(refreshListener);
        pullToRefreshListView.setOnLastItemVisibleListener(loadMoreListener);
        pullToRefreshListView.setOnScrollListener(new PauseOnScrollListener(pictureUtils));

        progressBarView = (ProgressBarView) rootView.findViewById(R.id.progress);
        progressBarView.setClickListener(progressBarClickListener);
        progressBarView.showLoading(activity.getString(R.string.toast_loading_data));

        cinemaTypeAdapter = new CinemaCatePopupAdapter(activity, false);
        brandAdapter = new CinemaCatePopupAdapter(activity, true);
        districtAdapter = new DistrictPopupAdapter(activity);
        districtSubAdapter = new DistrictSubPopupAdapter(activity);
        filmDateAdapter = new FilmDateAdapter(activity);
        Bundle bundle = getArguments();
        FilterStatus filterStatus;
        // No arguments restores the session filter, or defaults if none was saved, and enables
        // saving on destroy. Arguments start from defaults, show the back icon and read the film
        // id.
        if (bundle == null) {
            filterStatus = session.getFilterStatus();
            if (filterStatus == null) {
                filterStatus = new FilterStatus().init();
            }
            firstLoad = true;
        } else {
            filterStatus = new FilterStatus().init();
            firstLoad = false;
            backIcon.setVisibility(View.VISIBLE);

            filmId = bundle.getString("filmId");
        }


        titleView.setText(R.string.text_select_cinema);

        applyFilter(filterStatus);
    }

}
