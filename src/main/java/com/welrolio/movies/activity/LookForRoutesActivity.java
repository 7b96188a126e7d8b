/*
 * Finds bus, drive and walk routes between two points with the AMap route search service and shows
 * each kind on its own page of a pager, with matching tab icons. onCreate reads the shop's
 * coordinates from the launching intent and the user's position from the session, then builds the
 * pages and starts a bus search. Each search clears its lists, disables paging, shows a progress
 * bar, schedules a 10-second timer task, and sends an async query whose answer comes back in one
 * of the three listener callbacks. Those callbacks fill the path and plan lists or fall into an
 * error handler. The lists are the shared state that openRouteMap hands on to the map screen.
 */
package com.welrolio.movies.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.RouteSearch.BusRouteQuery;
import com.amap.api.services.route.RouteSearch.DriveRouteQuery;
import com.amap.api.services.route.RouteSearch.FromAndTo;
import com.amap.api.services.route.RouteSearch.OnRouteSearchListener;
import com.amap.api.services.route.RouteSearch.WalkRouteQuery;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.melnodex.utils.DensityUtil;
import com.melnodex.utils.LogUtils;
import com.melnodex.utils.ShowMessage;
import com.welrolio.movies.R;
import com.welrolio.movies.adapter.AppItemAdapter;
import com.welrolio.movies.adapter.LookForRoutesContentListAdapter;
import com.welrolio.movies.adapter.ViewPagerAdapter;
import com.welrolio.movies.entity.APP;
import com.welrolio.movies.entity.AddressEntity;
import com.welrolio.movies.entity.LSBusPathPlan;
import com.welrolio.movies.entity.LSDrivePathPlan;
import com.welrolio.movies.entity.LSWalkPathPlan;
import com.welrolio.movies.utils.WelroLioMapUtils;
import com.welrolio.movies.utils.LookForMapsUtils;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.views.ScrollViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class LookForRoutesActivity extends BaseActivity
        implements OnPageChangeListener, View.OnClickListener, AdapterView.OnItemClickListener, OnRouteSearchListener {

    /**
     * Used as the page name in the RecordUtils page start and end calls.
     */
    private static final String TAG = LookForRoutesActivity.class.getSimpleName();

    private ImageView backButton;
    private ImageView exchangeButton;
    private View selectStartButton;
    private View selectEndButton;

    private ImageView busTabIcon;
    private ImageView driveTabIcon;
    private ImageView walkTabIcon;

    private ScrollViewPager viewPager;

    private ArrayList<View> pageViews;
    private View busPage;
    private View drivePage;
    private View walkPage;

    private ListView busListView;
    ListView driveListView;
    ListView walkListView;

    private ProgressBar busProgress;
    private ProgressBar driveProgress;
    private ProgressBar walkProgress;

    private TextView busInfoText;
    private TextView driveInfoText;
    private TextView walkInfoText;

    private View busResultPanel;
    private View driveResultPanel;
    private View walkResultPanel;
    private View busEmptyPanel;

    private Button busRetryButton;
    private Button driveRetryButton;
    private Button walkRetryButton;

    private String shopName;
    private String startName;
    private String endName;
    private TextView startNameText;
    private TextView endNameText;

    /**
     * Tracks whether start and end have been swapped, so the shop is the start point. It decides
     * which of the two address rows lets the user pick a new address, and which point that address
     * replaces.
     */
    private boolean reversed;
    /**
     * Starts at 1 (bus) to match pager index 0, which is shown first. Route types are always the
     * pager index plus one.
     */
    private int currentRouteType = 1;

    /**
     * Built only when more than one map app is installed and none matches the saved default
     * package.
     */
    AlertDialog mapChooser;
    /**
     * Set in onPause and cleared in onResume. The three error handlers return early while it is
     * set, after turning paging back on, so they show no toasts and change no views in the
     * background.
     */
    private boolean paused;

    private LookForRoutesContentListAdapter busAdapter;
    private LookForRoutesContentListAdapter driveAdapter;
    private LookForRoutesContentListAdapter walkAdapter;

    private RouteSearch routeSearch;

    /**
     * Raw AMap paths, kept beside the plan wrappers so both can be passed to the map screen. Each
     * callback clears its list and refills it from the result's paths.
     */
    private ArrayList<BusPath> busPaths;
    private ArrayList<DrivePath> drivePaths;
    private ArrayList<WalkPath> walkPaths;
    /**
     * Shared by reference with the bus adapter built in onCreate. Clearing or filling it changes
     * what that adapter holds.
     */
    private ArrayList<LSBusPathPlan> busPathPlans;
    /**
     * The two ends the searches actually use. Exchange swaps them and address selection replaces
     * one of them. targetPoint and myLocation keep the shop and session positions as they were
     * first read.
     */
    private LatLonPoint startPoint;
    private LatLonPoint endPoint;
    /**
     * Also read by every search guard, so a shop with negative coordinates blocks all three
     * searches even after the ends are swapped.
     */
    private LatLonPoint targetPoint;
    private LatLonPoint myLocation;

    ArrayList<LSDrivePathPlan> drivePathPlans;
    ArrayList<LSWalkPathPlan> walkPathPlans;

    /**
     * Each route type has its own Timer and task. A new search cancels the previous pair and
     * schedules a fresh one.
     */
    private TimerTask busTimeoutTask;
    private Timer busTimer;

    private TimerTask driveTimeoutTask;
    private Timer driveTimer;

    private TimerTask walkTimeoutTask;
    private Timer walkTimer;
    Handler handler;

    /**
     * Rebuilt on each openInMapApp call from the installed map apps, in the same order as the apps
     * list.
     */
    private ArrayList<String> packageNames = new ArrayList<String>();

    /**
     * Each flag is set to false when its search starts and to true as soon as its callback
     * arrives, before the result is checked.
     */
    boolean busSearched;
    boolean driveSearched;
    boolean walkSearched;

    /**
     * Parses the shop coordinates and the session position, sets up the route search and the three
     * pages, and ends by starting a bus search. The order matters: lists, adapters and views must
     * exist before searchBusRoute touches them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.look_for_routes_layout);

        // A value of -1 stays when the extras are missing or can't be parsed. The searches then
        // refuse to run and show a toast instead.
        double latitude = -1;
        double longitude = -1;
        Intent intent = getIntent();

        String latitudeStr = intent.getStringExtra("extra_lat");
        String longitudeStr = intent.getStringExtra("extra_long");
        // Double.valueOf throws on a null or non-numeric string. It is caught here, so latitude
        // may already be parsed while longitude keeps -1.
        try {
            latitude = Double.valueOf(latitudeStr);
            longitude = Double.valueOf(longitudeStr);
        } catch (Exception e) {
            LogUtils.logError(e.toString());
        }

        shopName = intent.getStringExtra("extra_shop_name");
        this.startName = "我的位置";
        this.endName = "" + shopName;
        // Fallback start coordinates. They are used when the session latitude or longitude can't
        // be parsed, and the failure is silently ignored.
        double startLat = 39.944868;
        double startLng = 116.528860;
        try {
            startLat = Double.valueOf(mSession.getLatitude());
            startLng = Double.valueOf(mSession.getLongitude());
        } catch (Exception e) {

        }
        // myLocation and targetPoint hold the first-read positions. startPoint and endPoint are
        // derived from them with Copy and are the ones the user can swap or edit.
        myLocation = new LatLonPoint(startLat, startLng);
        startPoint = myLocation.Copy();

        targetPoint = new LatLonPoint(latitude, longitude);
        endPoint = targetPoint.Copy();

        // This activity is the single listener for all three route query kinds. The results arrive
        // through onBusRouteSearched, onDriveRouteSearched and onWalkRouteSearched.
        routeSearch = new RouteSearch(LookForRoutesActivity.this);
        routeSearch.setRouteSearchListener(this);
        busPathPlans = new ArrayList<LSBusPathPlan>();

        drivePathPlans = new ArrayList<LSDrivePathPlan>();

        walkPathPlans = new ArrayList<LSWalkPathPlan>();

        busPaths = new ArrayList<BusPath>();
        drivePaths = new ArrayList<DrivePath>();
        walkPaths = new ArrayList<WalkPath>();

        // Receives the delayed messages 2 and 3 that showBusRouteError posts.
        handler = new RoutesMessageHandler(this);

        backButton = (ImageView) findViewById(R.id.go_back_button);
        exchangeButton = (ImageView) findViewById(R.id.exchange_button);
        selectStartButton = findViewById(R.id.select_start_layout);
        selectEndButton = findViewById(R.id.select_end_layout);

        busTabIcon = (ImageView) findViewById(R.id.route_bus_layout);
        driveTabIcon = (ImageView) findViewById(R.id.route_drive_layout);
        walkTabIcon = (ImageView) findViewById(R.id.route_walk_layout);

        startNameText = (TextView) findViewById(R.id.start_point_text);
        endNameText = (TextView) findViewById(R.id.end_point_text);

        // The page order fixed here, bus, drive, then walk, is the pager index that searchRoutes,
        // selectRouteType and onPageSelected all rely on.
        pageViews = new ArrayList<View>();

        LayoutInflater layoutInflater = LayoutInflater.from(this);

        busPage = layoutInflater.inflate(R.layout.look_for_routes_page_bus, null);
        drivePage = layoutInflater.inflate(R.layout.look_for_routes_page_drive, null);
        walkPage = layoutInflater.inflate(R.layout.look_for_routes_page_walk, null);

        busPage.setOnClickListener(this);
        drivePage.setOnClickListener(this);
        walkPage.setOnClickListener(this);
        pageViews.add(busPage);
        pageViews.add(drivePage);
        pageViews.add(walkPage);

        busProgress = (ProgressBar) busPage.findViewById(R.id.bus_bar);
        driveProgress = (ProgressBar) drivePage.findViewById(R.id.drive_bar);
        walkProgress = (ProgressBar) walkPage.findViewById(R.id.walk_bar);

        busInfoText = (TextView) busPage.findViewById(R.id.bus_no_result_tv);
        driveInfoText = (TextView) drivePage.findViewById(R.id.drive_no_result_tv);
        walkInfoText = (TextView) walkPage.findViewById(R.id.walk_no_result_tv);

        busResultPanel = busPage.findViewById(R.id.bus_content_layout);
        driveResultPanel = drivePage.findViewById(R.id.drive_content_layout);
        walkResultPanel = walkPage.findViewById(R.id.walk_content_layout);

        busEmptyPanel = busPage.findViewById(R.id.empty_panel);

        busListView = (ListView) busPage.findViewById(R.id.route_content_listview);
        driveListView = (ListView) drivePage.findViewById(R.id.route_drive_listview);
        walkListView = (ListView) walkPage.findViewById(R.id.route_walk_listview);

        // Each adapter gets the same list object that the callbacks later clear and refill.
        busAdapter = new LookForRoutesContentListAdapter(this, busPathPlans);
        driveAdapter = new LookForRoutesContentListAdapter(this, drivePathPlans);
        walkAdapter = new LookForRoutesContentListAdapter(this, walkPathPlans);

        // All three buttons lead to openInMapApp in onClick, which opens the shop in an external
        // map app.
        busRetryButton = (Button) busPage.findViewById(R.id.bus_use_other_map_app_btn);
        driveRetryButton = (Button) drivePage.findViewById(R.id.drive_use_other_map_app_btn);
        walkRetryButton = (Button) walkPage.findViewById(R.id.walk_use_other_map_app_btn);

        busRetryButton.setOnClickListener(this);
        driveRetryButton.setOnClickListener(this);
        walkRetryButton.setOnClickListener(this);

        busListView.setAdapter(busAdapter);
        driveListView.setAdapter(driveAdapter);
        walkListView.setAdapter(walkAdapter);

        busListView.setOnItemClickListener(this);
        driveListView.setOnItemClickListener(this);
        walkListView.setOnItemClickListener(this);

        viewPager = (ScrollViewPager) findViewById(R.id.view_pager);
        // Sets a 6 dp gap between pages, converted to pixels for the screen density.
        viewPager.setPageMargin(DensityUtil.dip2px(this, 6.0F));
        viewPager.setAdapter(new ViewPagerAdapter(pageViews));

        startNameText.setText("" + startName);
        endNameText.setText("" + endName);

        backButton.setOnClickListener(this);
        exchangeButton.setOnClickListener(this);
        selectStartButton.setOnClickListener(this);
        selectEndButton.setOnClickListener(this);

        busTabIcon.setOnClickListener(this);
        driveTabIcon.setOnClickListener(this);
        walkTabIcon.setOnClickListener(this);
        viewPager.setOnPageChangeListener(this);

        // Only the bus search runs at start. Drive and walk are searched lazily the first time
        // their tab is selected with empty plans.
        searchBusRoute(startPoint, endPoint, mSession.getCity());

    }

    /**
     * Sets the paused flag, which makes the error handlers skip their UI work until onResume
     * clears it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        RecordUtils.onPageEnd(TAG);
        RecordUtils.onPause(this);
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        RecordUtils.onPageStart(TAG);
        RecordUtils.onResume(this);
        paused = false;
    }


    /**
     * Handles the header buttons, the tab icons and the three buttons that open an external map
     * app. The item clicks in the route lists go to onItemClick instead.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back_button:
                RecordUtils.onEvent(this, "look_for_routes_back");
                onBackPressed();
                break;
            // Swaps both the points and their labels and flips reversed. searchRoutes then drops
            // every cached plan and searches again only for the page now shown.
            case R.id.exchange_button:
                RecordUtils.onEvent(this, "look_for_routes_exchange");
                reversed = !reversed;
                LatLonPoint temp = startPoint;
                startPoint = endPoint;
                endPoint = temp;

                String tempName = startName;
                startName = endName;
                endName = tempName;
                startNameText.setText("" + startName);
                endNameText.setText("" + endName);
                searchRoutes();
                break;
            // Only the row that is not the shop can be edited. With reversed false that is the
            // start row, and with reversed true it is the end row.
            case R.id.select_start_layout:
                if (!reversed) {
                    selectAddress();
                }
                break;
            case R.id.select_end_layout:
                if (reversed) {
                    selectAddress();
                }
                break;
            // Tab changes are ignored while any of the three progress bars is visible. This keeps
            // a new search from starting while another is still running.
            case R.id.route_bus_layout:
                if (busProgress.getVisibility() != View.VISIBLE && driveProgress.getVisibility() != View.VISIBLE && walkProgress.getVisibility() != View.VISIBLE) {
                    RecordUtils.onEvent(this, "look_for_routes_bus");
                    selectRouteType(1);
                }
                break;
            case R.id.route_drive_layout:
                if (busProgress.getVisibility() != View.VISIBLE && driveProgress.getVisibility() != View.VISIBLE && walkProgress.getVisibility() != View.VISIBLE) {
                    RecordUtils.onEvent(this, "look_for_routes_drive");
                    selectRouteType(2);
                }
                break;
            case R.id.route_walk_layout:
                if (busProgress.getVisibility() != View.VISIBLE && driveProgress.getVisibility() != View.VISIBLE && walkProgress.getVisibility() != View.VISIBLE) {
                    RecordUtils.onEvent(this, "look_for_routes_walk");
                    selectRouteType(3);
                }
                break;
            // All three buttons ignore the current start and end and always pass the shop point
            // and name.
            case R.id.bus_use_other_map_app_btn:
            case R.id.drive_use_other_map_app_btn:
            case R.id.walk_use_other_map_app_btn:
                openInMapApp(targetPoint, shopName);
                break;
            default:
                break;
        }
    }

    /**
     * Clears all six lists so every type counts as not yet searched, then searches only the
     * visible page. The other types are searched when selectRouteType next finds their plans
     * empty.
     */
    private void searchRoutes() {
        busPathPlans.clear();
        busPaths.clear();
        drivePathPlans.clear();
        drivePaths.clear();
        walkPathPlans.clear();
        walkPaths.clear();
        switch (viewPager.getCurrentItem()) {
            case 0:
                searchBusRoute(startPoint, endPoint, mSession.getCity());
                break;
            case 1:
                searchDriveRoute(startPoint, endPoint);
                break;
            case 2:
                searchWalkRoute(startPoint, endPoint);
                break;
        }
    }

    /**
     * 选择路线类型
     * 1:bus
     * 2:drive
     * 3:walk
     *
     * @param routeType
     */
    private void selectRouteType(int routeType) {
        // Returns at once when the type does not change. setCurrentItem below fires
        // onPageSelected, which calls back here with the same type, and because currentRouteType
        // is already updated that call stops at this check instead of looping.
        if (routeType != currentRouteType) {
            currentRouteType = routeType;
            switch (currentRouteType) {
                case 1:
                    busTabIcon.setImageResource(R.drawable.route_bus_selected);
                    driveTabIcon.setImageResource(R.drawable.route_drive_unselected);
                    walkTabIcon.setImageResource(R.drawable.route_walk_unselected);
                    viewPager.setCurrentItem(0);
                    // Plans act as a cache. For example, switching from bus to drive and back
                    // re-searches bus only if its plan list is still empty.
                    if (busPathPlans == null || busPathPlans.size() == 0) {
                        searchBusRoute(startPoint, endPoint, mSession.getCity());
                    }
                    break;
                case 2:
                    busTabIcon.setImageResource(R.drawable.route_bus_unselected);
                    driveTabIcon.setImageResource(R.drawable.route_drive_selected);
                    walkTabIcon.setImageResource(R.drawable.route_walk_unselected);
                    viewPager.setCurrentItem(1);
                    if (drivePathPlans == null || drivePathPlans.size() == 0) {
                        searchDriveRoute(startPoint, endPoint);
                    }
                    break;
                case 3:
                    busTabIcon.setImageResource(R.drawable.route_bus_unselected);
                    driveTabIcon.setImageResource(R.drawable.route_drive_unselected);
                    walkTabIcon.setImageResource(R.drawable.route_walk_selected);
                    viewPager.setCurrentItem(2);
                    if (walkPathPlans == null || walkPathPlans.size() == 0) {
                        searchWalkRoute(startPoint, endPoint);
                    }
                    break;
            }
        }
    }

    /**
     * Swiping maps pager index 0, 1 and 2 to route types 1, 2 and 3, so swipes and tab clicks
     * share one path.
     */
    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                selectRouteType(1);
                break;
            case 1:
                selectRouteType(2);
                break;
            case 2:
                selectRouteType(3);
                break;
        }
    }

    /**
     * Only page selection matters here, so scroll offsets and scroll states are ignored.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Rejects the search when any coordinate of the end or target point is negative. Such
     * coordinates include the -1 left in onCreate when parsing fails. The check returns before
     * paging is disabled or a progress bar is shown.
     */
    private void searchBusRoute(LatLonPoint startPoint, LatLonPoint endPoint, String city) {
        if (endPoint.getLatitude() < 0 || endPoint.getLongitude() < 0 || targetPoint.getLatitude() < 0 || targetPoint.getLongitude() < 0) {
            ShowMessage.show((Context) this, "暂无法获取该商家路线，请稍后再试~");
            return;
        }
        busPathPlans.clear();
        busPaths.clear();
        // Paging stays disabled until the callback or an error handler turns it back on.
        viewPager.setScrollEnabled(false);
        busSearched = false;
        // On the first search both fields are still null, so the NullPointerException is caught
        // and printed and scheduling goes on.
        try {
            busTimer.cancel();
            busTimeoutTask.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        busTimer = new Timer();
        busTimeoutTask = new RoutesSearchTimeoutTask(this);
        // The delay is 10 * 1000 = 10000 ms. The task gets this activity but is not tied to a
        // particular query.
        busTimer.schedule(busTimeoutTask, 10 * 1000);
        // The bus page is set to loading: the result panel, info text and empty panel are hidden
        // and only the progress bar shows.
        busRetryButton.setVisibility(View.GONE);
        busInfoText.setVisibility(View.GONE);
        busEmptyPanel.setVisibility(View.INVISIBLE);
        busResultPanel.setVisibility(View.INVISIBLE);
        busProgress.setVisibility(View.VISIBLE);

        FromAndTo fromAndTo = new FromAndTo(startPoint, endPoint);
        // The query uses the session city with a mode and night flag of 0. The answer arrives
        // asynchronously in onBusRouteSearched.
        BusRouteQuery busQuery = new BusRouteQuery(fromAndTo, 0, city, 0);
        routeSearch.calculateBusRouteAsyn(busQuery);
    }

    /**
     * Same guard and flow as the bus search. This one schedules a RoutesListRefreshTask, hides the
     * map app button with INVISIBLE rather than GONE, and needs no city.
     */
    private void searchDriveRoute(LatLonPoint startPoint, LatLonPoint endPoint) {
        if (endPoint.getLatitude() < 0 || endPoint.getLongitude() < 0 || targetPoint.getLatitude() < 0 || targetPoint.getLongitude() < 0) {
            ShowMessage.show((Context) this, "暂无法获取该商家路线，请稍后再试~");
            return;
        }
        drivePathPlans.clear();
        drivePaths.clear();
        viewPager.setScrollEnabled(false);

        driveSearched = false;
        try {
            driveTimer.cancel();
            driveTimeoutTask.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        driveTimer = new Timer();
        driveTimeoutTask = new RoutesListRefreshTask(this);
        driveTimer.schedule(driveTimeoutTask, 10 * 1000);
        driveResultPanel.setVisibility(View.INVISIBLE);
        driveInfoText.setVisibility(View.GONE);
        driveProgress.setVisibility(View.VISIBLE);
        driveRetryButton.setVisibility(View.INVISIBLE);
        FromAndTo fromAndTo = new FromAndTo(startPoint, endPoint);

        // Mode 0 with no pass points, no avoid polygons and an empty avoid road.
        DriveRouteQuery driveQuery = new DriveRouteQuery(fromAndTo, 0, null, null, "");
        routeSearch.calculateDriveRouteAsyn(driveQuery);
    }

    /**
     * Same guard and flow as the drive search, scheduling a RoutesAutoSelectTask and sending a
     * walk query with mode 0.
     */
    private void searchWalkRoute(LatLonPoint startPoint, LatLonPoint endPoint) {
        if (endPoint.getLatitude() < 0 || endPoint.getLongitude() < 0 || targetPoint.getLatitude() < 0 || targetPoint.getLongitude() < 0) {
            ShowMessage.show((Context) this, "暂无法获取该商家路线，请稍后再试~");
            return;
        }
        walkPathPlans.clear();
        walkPaths.clear();
        viewPager.setScrollEnabled(false);

        walkSearched = false;
        try {
            walkTimer.cancel();
            walkTimeoutTask.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        walkTimer = new Timer();
        walkTimeoutTask = new RoutesAutoSelectTask(this);
        walkTimer.schedule(walkTimeoutTask, 10 * 1000);
        walkInfoText.setVisibility(View.GONE);
        walkResultPanel.setVisibility(View.INVISIBLE);
        walkProgress.setVisibility(View.VISIBLE);
        walkRetryButton.setVisibility(View.INVISIBLE);
        FromAndTo fromAndTo = new FromAndTo(startPoint, endPoint);
        WalkRouteQuery walkQuery = new WalkRouteQuery(fromAndTo, 0);
        routeSearch.calculateWalkRouteAsyn(walkQuery);
    }

    /**
     * Every outcome except a stale start position ends either in the filled result panel or in
     * showBusRouteError. Both of these turn paging back on.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult result, int rCode) {
        busSearched = true;
        if (result == null) {
            // A null result is replaced with an empty one so the checks below send it down the
            // error path instead of throwing.
            result = new BusRouteResult();
        }
        // Results for a start point other than the current one belong to an earlier search and are ignored
        if (result.getStartPos() != null && !result.getStartPos().equals(startPoint)) {
            return;
        }
        // Zero is the success code checked here. Any other code, and a success with no paths, both
        // go to showBusRouteError(false).
        if (rCode == 0) {
            if (result != null && result.getPaths() != null && result.getPaths().size() > 0) {
                busPathPlans.clear();
                if (busPaths != null) {
                    busPaths.clear();
                }
                // Each BusPath is stored as it is and also wrapped in an LSBusPathPlan, so the two
                // lists always have matching indexes.
                for (BusPath bus : result.getPaths()) {
                    busPaths.add(bus);
                    LSBusPathPlan busPathPlan = new LSBusPathPlan(bus);
                    busPathPlans.add(busPathPlan);
                }

                // A new adapter is created and set on the list on each success, using the same
                // busPathPlans list object.
                busAdapter = new LookForRoutesContentListAdapter(this, busPathPlans);
                busListView.setAdapter(busAdapter);

                busResultPanel.setVisibility(View.VISIBLE);
                busProgress.setVisibility(View.INVISIBLE);
                busRetryButton.setVisibility(View.GONE);
                busInfoText.setVisibility(View.GONE);
                busEmptyPanel.setVisibility(View.INVISIBLE);
                viewPager.setScrollEnabled(true);
            } else {
                showBusRouteError(false);
            }
        } else {
            showBusRouteError(false);
        }
    }

    /**
     * Shows the bus error state, then moves the user to another route type based on the
     * straight-line distance between start and end. Being final, it cannot be overridden.
     */
    final void showBusRouteError(boolean isNetWorkError) {
        viewPager.setScrollEnabled(true);
        if (paused) {
            return;
        }
        busRetryButton.setVisibility(View.INVISIBLE);
        busResultPanel.setVisibility(View.GONE);
        busInfoText.setVisibility(View.VISIBLE);
        busProgress.setVisibility(View.INVISIBLE);
        busEmptyPanel.setVisibility(View.INVISIBLE);
        // Both the toast choice and the tab choice use the same distance, measured from the
        // current start to the current end.
        float distance = WelroLioMapUtils.calculateLineDistance(startPoint, endPoint);
        if (isNetWorkError) {
            ShowMessage.show(this, getResources().getString(R.string.error_bad_network));
        } else if (distance < 1000) {
            ShowMessage.show(this, getString(R.string.advice_walk_ste_1));
        } else {
            ShowMessage.show(this, getString(R.string.advice_walk_ste_2));
        }
        // For example, a distance of 800 selects walk and posts message 2 after 500 ms. A distance
        // of 2500 selects drive and posts message 3. selectRouteType starts that type's search
        // only if its plans are empty.
        if (distance < 1000) {
            selectRouteType(3);
            handler.sendEmptyMessageDelayed(2, 500);
        } else {
            selectRouteType(2);
            handler.sendEmptyMessageDelayed(3, 500);
        }
    }

    /**
     * Same flow as the bus callback, without a distance-based fallback: failures go to
     * showDriveRouteError.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
        driveSearched = true;
        if (result == null) {
            result = new DriveRouteResult();
        }
        // Drops results whose start position differs from the current startPoint.
        if (result.getStartPos() != null && !result.getStartPos().equals(startPoint)) {
            return;
        }
        if (rCode == 0) {
            if (result != null && result.getPaths() != null && result.getPaths().size() > 0) {
                drivePathPlans.clear();
                if (drivePaths != null) {
                    drivePaths.clear();
                }
                for (DrivePath drivePath : result.getPaths()) {
                    drivePaths.add(drivePath);
                    LSDrivePathPlan drivePathPlan = new LSDrivePathPlan(drivePath);
                    drivePathPlans.add(drivePathPlan);
                }

                // Unlike the bus and walk callbacks, the existing drive adapter is updated in
                // place with updatePlans.
                driveAdapter.updatePlans(drivePathPlans);
                driveInfoText.setVisibility(View.GONE);
                driveResultPanel.setVisibility(View.VISIBLE);
                driveProgress.setVisibility(View.INVISIBLE);
                // On success the map app button is shown beside the results.
                driveRetryButton.setVisibility(View.VISIBLE);
                viewPager.setScrollEnabled(true);
            } else {
                showDriveRouteError(false);
            }
        } else {
            showDriveRouteError(false);
        }
    }

    /**
     * After showing the error state this opens the route map on the drive type at index 0, but
     * only when drive paths were found.
     */
    final void showDriveRouteError(boolean isNetWorkError) {
        // Paging is turned back on before the paused check, so a search that fails in the
        // background does not leave the pager locked.
        viewPager.setScrollEnabled(true);
        if (paused)
            return;
        if (isNetWorkError) {
            ShowMessage.show(this, getResources().getString(R.string.error_bad_network));
        } else {
            ShowMessage.show(this, getString(R.string.error));
        }
        driveInfoText.setVisibility(View.VISIBLE);
        driveResultPanel.setVisibility(View.GONE);
        driveProgress.setVisibility(View.INVISIBLE);
        driveRetryButton.setVisibility(View.VISIBLE);
        if (!drivePaths.isEmpty()) {
            openRouteMap(2, 0);
        }
    }

    /**
     * Same flow as the drive callback. Failures go to showWalkRouteError.
     */
    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int rCode) {
        walkSearched = true;
        if (result == null) {
            result = new WalkRouteResult();
        }
        if (result.getStartPos() != null && !result.getStartPos().equals(startPoint)) {
            return;
        }
        if (rCode == 0) {
            if (result != null && result.getPaths() != null && result.getPaths().size() > 0) {
                walkPathPlans.clear();
                if (walkPaths != null) {
                    walkPaths.clear();
                }
                for (WalkPath walkPath : result.getPaths()) {
                    walkPaths.add(walkPath);
                    LSWalkPathPlan walkPathPlan = new LSWalkPathPlan(walkPath);
                    walkPathPlans.add(walkPathPlan);
                }
                // A new adapter is built over walkPathPlans and set on the list, as the bus
                // callback does.
                walkAdapter = new LookForRoutesContentListAdapter(this, walkPathPlans);
                walkListView.setAdapter(walkAdapter);
                walkResultPanel.setVisibility(View.VISIBLE);
                walkInfoText.setVisibility(View.GONE);
                walkProgress.setVisibility(View.INVISIBLE);
                walkRetryButton.setVisibility(View.VISIBLE);
                viewPager.setScrollEnabled(true);
            } else {
                showWalkRouteError(false);
            }
        } else {
            showWalkRouteError(false);
        }
    }

    /**
     * Same flow as the drive error handler. It opens the route map on the walk type at index 0
     * only when walk paths were found.
     */
    final void showWalkRouteError(boolean isNetWorkError) {
        // Paging is turned back on before the paused check, as in the other error handlers.
        viewPager.setScrollEnabled(true);
        if (paused) {
            return;
        }
        if (isNetWorkError) {
            ShowMessage.show(this, getResources().getString(R.string.error_bad_network));
        } else {
            ShowMessage.show(this, getString(R.string.error));
        }
        walkResultPanel.setVisibility(View.GONE);
        walkInfoText.setVisibility(View.VISIBLE);
        walkProgress.setVisibility(View.INVISIBLE);
        walkRetryButton.setVisibility(View.VISIBLE);
        ShowMessage.show(this, getResources().getString(R.string.error));
        if (!walkPaths.isEmpty()) {
            openRouteMap(3, 0);
        }
    }

    /**
     * Opens ModifyAddressActivity for a result. The extra names this class as the caller, and the
     * chosen address comes back through onActivityResult under request code 17.
     */
    private void selectAddress() {
        RecordUtils.onEvent(this, "look_for_routes_select_point");
        Intent intent = new Intent(this, ModifyAddressActivity.class);
        intent.putExtra("extra_from", LookForRoutesActivity.class.getName());
        startActivityForResult(intent, 17);
    }

    /**
     * Handles only an OK result with data for request 17. Cancelled picks and null data leave both
     * points unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null && resultCode == RESULT_OK) {
            switch (requestCode) {
                case 17:
                    // 选择地址
                    AddressEntity address = (AddressEntity) data.getSerializableExtra("extra_select_address");
                    // Uses the same rule as onClick: the address replaces whichever end is not the
                    // shop. Its lat and lng strings go through Double.valueOf, which throws on
                    // values that aren't numbers.
                    if (reversed) {
                        endPoint = new LatLonPoint(Double.valueOf(address.getLat()), Double.valueOf(address.getLng()));
                        endName = address.getAddress();
                        endNameText.setText(endName);
                    } else {
                        startPoint = new LatLonPoint(Double.valueOf(address.getLat()), Double.valueOf(address.getLng()));
                        startName = address.getAddress();
                        startNameText.setText(startName);
                    }
                    // A changed point makes every cached plan invalid, so all lists are cleared
                    // and the visible type is searched again.
                    searchRoutes();
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Maps the clicked list's id to a route type and an analytics label, then opens the route map
     * at the clicked row.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Starts at 1 for bus. A list id other than the three known ones also opens the bus type,
        // with an empty event map.
        int typeForUmeng = 1;
        HashMap<String, String> typeOfEvent = new HashMap<String, String>();
        switch (parent.getId()) {
            case R.id.route_content_listview:
                typeOfEvent.put("type", "公交");

                break;
            case R.id.route_drive_listview:
                typeForUmeng = 2;

                typeOfEvent.put("type", "驾车");

                break;
            case R.id.route_walk_listview:
                typeForUmeng = 3;

                typeOfEvent.put("type", "步行");
                break;
        }
        RecordUtils.onEvent(this, "look_for_routes_select_route", typeOfEvent);

        openRouteMap(typeForUmeng, position);

    }

    /**
     * Passes all three path lists and plan lists, not only the chosen type, along with the route
     * type (1 to 3), the selected index and every point and name. Only the start name goes along,
     * together with the shop name as the target name.
     */
    private void openRouteMap(int type, int currentSelectedIndex) {
        Intent routesMapIntent = new Intent(this, LookForRoutesMapActivity.class);
        routesMapIntent.putExtra("extra_bus_paths", busPaths);
        routesMapIntent.putExtra("extra_drive_paths", drivePaths);
        routesMapIntent.putExtra("extra_walk_paths", walkPaths);

        routesMapIntent.putExtra("extra_bus_path_plans", busPathPlans);
        routesMapIntent.putExtra("extra_drive_path_plans", drivePathPlans);
        routesMapIntent.putExtra("extra_walk_path_plans", walkPathPlans);
        routesMapIntent.putExtra("extra_route_type", type);
        routesMapIntent.putExtra("extra_route_position", currentSelectedIndex);
        routesMapIntent.putExtra("extra_start_point", startPoint);
        routesMapIntent.putExtra("extra_end_point", endPoint);
        routesMapIntent.putExtra("extra_target_point", targetPoint);
        routesMapIntent.putExtra("extra_my_location", myLocation);
        routesMapIntent.putExtra("extra_start_name", startName);
        routesMapIntent.putExtra("extra_target_name", shopName);
        startActivity(routesMapIntent);
    }

    /**
     * Picks the map app in this order: the saved default package if it is installed, then the only
     * app if exactly one is installed, and otherwise a chooser dialog. With none installed it
     * shows a toast.
     */
    private void openInMapApp(LatLonPoint targetPoint, String shopName) {
        ArrayList<APP> apps = LookForMapsUtils.getAllApps(this);
        packageNames.clear();
        for (APP app : apps) {
            packageNames.add(app.getPackageName());
        }
        if (apps.size() == 0) {
            ShowMessage.show((Context) this, getResources().getString(R.string.no_map_app));
        } else {
            // The default package is checked against the freshly built packageNames list, so a
            // default whose app has since been removed is skipped.
            String defaultPackageName = mSession.getDefaultMapPackage();
            if (packageNames.contains(defaultPackageName)) {
                LookForMapsUtils.toMap(this, defaultPackageName, targetPoint, shopName);
            } else {
                if (apps.size() == 1) {
                    LookForMapsUtils.toMap(this, packageNames.get(0), targetPoint, shopName);
                } else {
                    // The dialog layout has a list of apps and a checkbox. Both go to
                    // RouteAppClickListener along with the target point and shop name.
                    LayoutInflater mInflater = LayoutInflater.from(this);
                    View selectView = mInflater.inflate(R.layout.dialog_no_title_listview_and_ckbox, null);
                    final CheckBox ckb_dont = (CheckBox) selectView.findViewById(R.id.ckb_dont_show_again);
                    ListView listView = (ListView) selectView.findViewById(R.id.MapdialogListView);
                    listView.setAdapter(new AppItemAdapter(this, apps));
                    // The dialog is shown before its custom content view is set.
                    mapChooser = new AlertDialog.Builder(this).setTitle("请选择").create();
                    mapChooser.setCanceledOnTouchOutside(true);
                    mapChooser.show();
                    ViewGroup.LayoutParams lay = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    mapChooser.setContentView(selectView, lay);

                    // The click listener gets the same apps list shown in the dialog, so list
                    // positions match app entries.
                    listView.setOnItemClickListener(new RouteAppClickListener(this, apps, ckb_dont, targetPoint, shopName));
                    mapChooser.show();

                }
            }
        }
    }

}
