/*
 * Shows travel plans between a start and an end point on an AMap map for three modes: 1 is bus, 2
 * is drive and 3 is walk. onCreate reads the raw paths, the plan summaries and the points from the
 * launching Intent, then copies the current mode's plans into pathPlans. pathPlans feeds a
 * ViewPager of plan cards and a sliding drawer that lists the selected plan's steps. Switching
 * modes either reuses cached data or starts an asynchronous RouteSearch, whose callbacks refill
 * the lists and call updatePathPlans and then showPathPlans. routePosition indexes pathPlans,
 * planItems and the current mode's path list together, and drawRoute only runs once
 * executeDrawRoute has set shouldDrawRoute.
 */
package com.welrolio.movies.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMap.CancelableCallback;
import com.amap.api.maps.AMap.InfoWindowAdapter;
import com.amap.api.maps.AMap.OnInfoWindowClickListener;
import com.amap.api.maps.AMap.OnMapClickListener;
import com.amap.api.maps.AMap.OnMarkerClickListener;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.RouteSearch.BusRouteQuery;
import com.amap.api.services.route.RouteSearch.DriveRouteQuery;
import com.amap.api.services.route.RouteSearch.OnRouteSearchListener;
import com.amap.api.services.route.RouteSearch.WalkRouteQuery;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.melnodex.utils.ShowMessage;
import com.welrolio.movies.R;
import com.welrolio.movies.adapter.AppItemAdapter;
import com.welrolio.movies.adapter.LookForRoutesOnePlanItemAdapter;
import com.welrolio.movies.adapter.LookForRoutesOneRouteFragmentAdapter;
import com.welrolio.movies.entity.APP;
import com.welrolio.movies.entity.LSBusPathPlan;
import com.welrolio.movies.entity.LSDrivePathPlan;
import com.welrolio.movies.entity.LSPathPlan;
import com.welrolio.movies.entity.LSPathPlanItem;
import com.welrolio.movies.entity.LSWalkPathPlan;
import com.welrolio.movies.fragment.LookForRoutesWayFragment.OnPagerItemClickListener;
import com.welrolio.movies.overlay.BusRouteOverlay;
import com.welrolio.movies.overlay.DrivingRouteOverlay;
import com.welrolio.movies.overlay.WalkRouteOverlay;
import com.welrolio.movies.utils.WelroLioMapUtils;
import com.welrolio.movies.utils.LookForMapsUtils;
import com.welrolio.movies.views.CustomViewPager;
import com.welrolio.movies.views.WrappingSlidingDrawer;

import java.util.ArrayList;
import java.util.Timer;

/**
 * 路线规划，驾车，步行，公交
 * 
 */
public class LookForRoutesMapActivity extends BaseFragmentActivity implements OnPageChangeListener, OnClickListener, CancelableCallback, InfoWindowAdapter,
        OnInfoWindowClickListener, OnMapClickListener, OnMarkerClickListener, OnRouteSearchListener, OnPagerItemClickListener {

    /**
     * Raw AMap paths, one list per mode. drawRoute takes the path at routePosition from the
     * current mode's list, so each list must stay aligned index for index with its plan list
     * below. The route callbacks keep them aligned by filling both in the same loop.
     */
    private ArrayList<BusPath> busPaths;
    private ArrayList<DrivePath> drivePaths;
    private ArrayList<WalkPath> walkPaths;
    /**
     * Display plans, one wrapper per raw path. They come from the Intent and may be null when an
     * extra is missing; the search callbacks create them on demand.
     */
    private ArrayList<LSBusPathPlan> busPathPlans;
    private ArrayList<LSDrivePathPlan> drivePathPlans;
    private ArrayList<LSWalkPathPlan> walkPathPlans;
    /**
     * Plans of the current routeType only, rebuilt by updatePathPlans. It backs the pager adapter
     * and is indexed by routePosition.
     */
    private ArrayList<LSPathPlan> pathPlans = new ArrayList<LSPathPlan>();
    /**
     * Steps of the selected plan, with a synthetic start entry at index 0. The plan item adapter
     * is built over this same list.
     */
    private ArrayList<LSPathPlanItem> planItems = new ArrayList<LSPathPlanItem>();
    private String startName, targetName;
    /**
     * Current mode, where 1 is bus, 2 is drive and 3 is walk. It defaults to 1 when the Intent has
     * no extra.
     */
    private int routeType;
    /**
     * Index of the selected plan. selectRouteType resets it to 0, and it is taken from the pager
     * once a swipe settles.
     */
    private int routePosition;
    /**
     * Query endpoints of every route search. A search result whose start position differs from
     * startPoint is discarded.
     */
    LatLonPoint startPoint;
    LatLonPoint endPoint;
    /**
     * Destination marker position, also handed to the external map app by the navigate button.
     */
    private LatLonPoint targetPoint;
    private LatLonPoint myLocation;
    /**
     * False until executeDrawRoute runs. Until then, showPathPlans and page changes only update
     * text and lists, and nothing is drawn on the map.
     */
    boolean shouldDrawRoute;
    private Marker selectedMarker;
    /**
     * Makes onWindowFocusChanged measure contentView only on the first focus change.
     */
    private boolean firstLayout = true;
    /**
     * Page shown last. It starts equal to routePosition, so the initial setCurrentItem in onCreate
     * never counts as a page change.
     */
    private int lastPageIndex;
    /**
     * Rebuilt on each openInMapApp call in the same order as the apps list, so index 0 names the
     * same app as apps.get(0).
     */
    private ArrayList<String> packageNames = new ArrayList<String>();
    AlertDialog appChooserDialog;
    private ImageView backButton;
    private MapView mapView;
    private RouteSearch routeSearch;
    private ImageView busTabIcon;
    private ImageView driveTabIcon;
    private ImageView walkTabIcon;
    private ProgressBar progressBar;
    private ImageView locateButton;
    private ImageView zoomInButton;
    private ImageView zoomOutButton;
    CustomViewPager viewPager;
    private LookForRoutesOneRouteFragmentAdapter pagerAdapter;
    /**
     * Height of contentView, measured at the first window focus and applied to the ViewPager.
     */
    int mapHeight;
    /**
     * Display height in pixels. The drawer is clamped to it whenever a plan's step list is shown.
     */
    private int screenHeight;
    WrappingSlidingDrawer drawer;
    /**
     * When true, selectRouteType closes the drawer after a mode switch.
     */
    boolean drawerExpanded;
    private TextView planTitleView;
    private TextView distanceView;
    private TextView durationView;
    private ListView planItemList;
    private LookForRoutesOnePlanItemAdapter planItemAdapter;
    private View emptyView;
    private Button navigateButton;
    Handler handler;
    AMap aMap;
    private UiSettings uiSettings;
    View contentView;

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    /**
     * Redraws the user-location marker and the destination marker. Callers run it right after
     * aMap.clear() wherever no route overlay is drawn, so the map still shows both ends. The
     * destination marker needs both endPoint and targetPoint, and coordinates are passed as
     * strings built by concatenation.
     */
    private void initHomeWatcher() {
        if (myLocation != null) {
            WelroLioMapUtils.addMarkerLocation(LookForRoutesMapActivity.this, aMap, myLocation.getLatitude() + "", myLocation.getLongitude() + "");
        }
        if (endPoint != null && targetPoint != null) {
            WelroLioMapUtils.addMarkerTargetPoint(LookForRoutesMapActivity.this, aMap, targetPoint.getLatitude() + "", targetPoint.getLongitude() + "");
        }
    }

    @Override
    public void onCancel() {

    }

    /**
     * Views have not been measured during onCreate, so reading contentView's height there would
     * give 0. The first focus change happens after layout, so the real height is available here.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (firstLayout) {
            firstLayout = false;
            mapHeight = contentView.getHeight();
            setViewPagerHeight(mapHeight);
        }
    }

    /**
     * Assigning the modified layout params back is what makes the pager lay itself out again at
     * the new height.
     */
    final void setViewPagerHeight(int height) {
        android.view.ViewGroup.LayoutParams params = viewPager.getLayoutParams();
        params.height = height;
        viewPager.setLayoutParams(params);
    }

    /**
     * Sends the destination to an external map app. With no app installed, it shows a message. If
     * the stored default package is installed, it opens that app. If exactly one app is installed,
     * it opens that one. Otherwise it shows a chooser. For example, with apps A and B installed
     * and a stored default of C, the chooser appears, and its item clicks go to
     * MapAppClickListener together with the apps, the set-default check box, the point and the
     * name.
     */
    private void openInMapApp(LatLonPoint latLng, String name) {
        ArrayList<APP> apps = LookForMapsUtils.getAllApps(LookForRoutesMapActivity.this);
        packageNames.clear();
        for (APP app : apps) {
            packageNames.add(app.getPackageName());
        }
        if (apps.size() == 0) { // 没有地图应用
            ShowMessage.show((Context) this, getResources().getString(R.string.no_map_app));
        }
        else {
            String defaultMap = session.getDefaultMapPackage(); // 读取默认地图应用
            if (packageNames.contains(defaultMap)) { // 如果默认地图应用已安装
                LookForMapsUtils.toMap(this, defaultMap, latLng, name);
            }
            else {
                if (apps.size() == 1) { // 如果只有一个，则直接使用
                    String singleMap = packageNames.get(0);
                    LookForMapsUtils.toMap(this, singleMap, latLng, name);
                }
                else { // 如果大于一个，则弹出对话框
                    View view = LayoutInflater.from(LookForRoutesMapActivity.this).inflate(R.layout.dialog_app_chooser, null);
                    CheckBox useDefaultBox = (CheckBox) view.findViewById(R.id.cb_set_default);
                    ListView appList = (ListView) view.findViewById(R.id.lv_apps);
                    appList.setAdapter(new AppItemAdapter(LookForRoutesMapActivity.this, apps));
                    appChooserDialog = new AlertDialog.Builder(LookForRoutesMapActivity.this).setTitle("请选择").create();
                    appChooserDialog.setCanceledOnTouchOutside(true);
                    // The dialog is shown before setContentView because AlertDialog installs its
                    // own layout when it is first shown, which would replace content set earlier.
                    appChooserDialog.show();
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    appChooserDialog.setContentView(view, params);
                    appList.setOnItemClickListener(new MapAppClickListener(this, apps, useDefaultBox, latLng, name));
                    appChooserDialog.show();
                }
            }
        }
    }

    /**
     * 更新路径方案列表数据
     */
    private void updatePathPlans() {
        pathPlans.clear();
        switch (routeType) {
        case 1: {
            if (busPathPlans != null) {
                pathPlans.addAll(busPathPlans);
            }
            break;
        }
        case 2: {
            pathPlans.addAll(drivePathPlans);
            break;
        }
        case 3: {
            pathPlans.addAll(walkPathPlans);
            break;
        }
        default: {
            break;
        }
        }
    }

    private void setDrawerHeight(int height) {
        android.view.ViewGroup.LayoutParams params = drawer.getLayoutParams();
        params.height = height;
        drawer.setLayoutParams(params);
    }

    /**
     * Rebuilds planItems from the plan at routePosition, checking the plan's concrete class to
     * pick the right step list, then puts a type 3 entry holding startName in front. For example,
     * a walk plan with four steps yields five items, with the start first. When pathPlans is
     * empty, the previous items are kept.
     */
    private void updatePlanItems() {
        if (pathPlans.size() != 0) {
            if (planItems == null) {
                planItems = new ArrayList<LSPathPlanItem>();
            }
            planItems.clear();
            // routePosition must be below pathPlans.size() here; the size check above only rules
            // out an empty list.
            LSPathPlan pathPlan = pathPlans.get(routePosition);
            if (pathPlan instanceof LSBusPathPlan) {
                LSBusPathPlan plan = (LSBusPathPlan) pathPlan;
                planItems.addAll(plan.getLsBusPathItems());
            }
            else if (pathPlan instanceof LSDrivePathPlan) {
                LSDrivePathPlan plan = (LSDrivePathPlan) pathPlan;
                planItems.addAll(plan.getLsDrivePathPlanItems());
            }
            else if (pathPlan instanceof LSWalkPathPlan) {
                LSWalkPathPlan plan = (LSWalkPathPlan) pathPlan;
                planItems.addAll(plan.getLsWalkPathPlanItems());
            }
            // the start location is shown as the first item
            LSPathPlanItem startItem = new LSPathPlanItem();
            startItem.setType(3);
            startItem.setContent("" + startName);
            planItems.add(0, startItem);
        }
    }

    /**
     * Does nothing if the mode is unchanged. If both the raw paths and the plans of the new mode
     * are non-empty, the cached data is shown again at once. Otherwise, the map is cleared down to
     * the two markers and an asynchronous search is started, and its callback finishes the work.
     * For example, tapping walk with no walk data clears the map, shows the progress bar, and
     * later onWalkRouteSearched fills walkPaths and walkPathPlans.
     */
    private void selectRouteType(int type) {
        if (routeType != type) {
            boolean hasData = false;
            // Reset before anything reads pathPlans, because the new mode may have fewer plans
            // than the old position.
            routePosition = 0;
            routeType = type;
            updateTabIcons(type);
            switch (type) {
            case 3: {
                if (walkPaths != null && walkPaths.size() != 0 && (walkPathPlans != null && walkPathPlans.size() != 0)) {
                    hasData = true;
                }
                else {
                    LatLonPoint start = startPoint;
                    LatLonPoint end = endPoint;
                    // A visible progress bar also makes onClick ignore every button except back
                    // until the callback hides it.
                    progressBar.setVisibility(View.VISIBLE);
                    RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);
                    WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo, 0);
                    routeSearch.calculateWalkRouteAsyn(query);
                }
                break;
            }
            case 1: {
                if (busPaths != null && busPaths.size() != 0 && (busPathPlans != null && busPathPlans.size() != 0)) {
                    hasData = true;
                }
                else {
                    LatLonPoint start = startPoint;
                    LatLonPoint end = endPoint;
                    // The bus query needs a city, read from the session. The walk and drive
                    // queries do not take one.
                    String city = session.getCity();
                    progressBar.setVisibility(View.VISIBLE);
                    RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);
                    BusRouteQuery query = new RouteSearch.BusRouteQuery(fromAndTo, 0, city, 0);
                    routeSearch.calculateBusRouteAsyn(query);
                }
                break;
            }
            case 2: {
                if (drivePaths != null && drivePaths.size() != 0 && (drivePathPlans != null && drivePathPlans.size() != 0)) {
                    hasData = true;
                }
                else {
                    LatLonPoint start = startPoint;
                    LatLonPoint end = endPoint;
                    progressBar.setVisibility(View.VISIBLE);
                    RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);
                    DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "");
                    routeSearch.calculateDriveRouteAsyn(query);
                }
                break;
            }
            }
            // Without cached data, the previous mode's overlay is removed at once rather than left
            // on the map while the search runs.
            if (hasData) {
                updatePathPlans();
                showPathPlans();
            }
            else {
                aMap.clear();
                initHomeWatcher();
            }
            if (drawer != null && drawerExpanded) {
                drawer.animateClose();
            }
        }
    }

    /**
     * 地图加载完成：路线从此可以绘制，MapLoadCheckTask 随即框定起终点并绘制
     */
    final void executeDrawRoute() {
        shouldDrawRoute = true;
    }

    /**
     * 绘制路线
     */
    final void drawRoute() {
        switch (routeType) {
        case 1: {
            BusPath BusPath = null;
            if (busPaths != null && busPaths.size() > 0) {
                BusPath = busPaths.get(routePosition);
            }
            LatLonPoint start = startPoint;
            LatLonPoint end = endPoint;
            // aMap.clear removes every overlay and marker, including the previous route and the
            // location markers that initHomeWatcher adds back.
            aMap.clear();
            if (BusPath == null) {
                // With no bus path, the hint depends on the straight-line distance from
                // WelroLioMapUtils. For example, 600 is under 1000, so the "too close" text is
                // shown, while 5000 gets the "too far" text.
                float distance = WelroLioMapUtils.calculateLineDistance(startPoint, endPoint);
                if (distance < 1000) {
                    ShowMessage.show((Context) this, "距离太近，请选择其它交通方式");
                }
                else {
                    ShowMessage.show((Context) this, "距离太远，请选择其它交通方式");
                }
                viewPager.setVisibility(View.INVISIBLE);
                emptyView.setVisibility(View.VISIBLE);
                initHomeWatcher();
            }
            else {
                viewPager.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.INVISIBLE);
                BusRouteOverlay overlay = new BusRouteOverlay(this, aMap, BusPath, start, end);
                overlay.removeFromMap();
                overlay.drawRoute();
                overlay.zoomToSpan();
            }
            break;
        }
        case 2: {
            DrivePath DrivePath = null;
            if (drivePaths != null && drivePaths.size() > 0) {
                DrivePath = drivePaths.get(routePosition);
            }
            LatLonPoint start = startPoint;
            LatLonPoint end = endPoint;
            aMap.clear();
            if (DrivePath == null) {
                viewPager.setVisibility(View.INVISIBLE);
                emptyView.setVisibility(View.VISIBLE);
                initHomeWatcher();
            }
            else {
                viewPager.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.INVISIBLE);
                DrivingRouteOverlay overlay = new DrivingRouteOverlay(this, aMap, DrivePath, start, end);
                overlay.removeFromMap();
                overlay.drawRoute();
                overlay.zoomToSpan();
            }
            break;
        }
        case 3: {
            WalkPath WalkPath = null;
            if (walkPaths != null && walkPaths.size() > 0) {
                WalkPath = walkPaths.get(routePosition);
            }
            LatLonPoint start = startPoint;
            LatLonPoint end = endPoint;
            aMap.clear();
            if (WalkPath == null) {
                viewPager.setVisibility(View.INVISIBLE);
                emptyView.setVisibility(View.VISIBLE);
                initHomeWatcher();
            }
            else {
                viewPager.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.INVISIBLE);
                WalkRouteOverlay overlay = new WalkRouteOverlay(this, aMap, WalkPath, start, end);
                overlay.removeFromMap();
                overlay.drawSteps();
                overlay.zoomToSpan();
            }
            break;
        }
        }
    }

    /**
     * Lights exactly one tab icon for modes 1 to 3 and turns the other two off. Any other value
     * leaves the icons unchanged.
     */
    private void updateTabIcons(int type) {
        switch (type) {
        case 3: {
            busTabIcon.setImageResource(R.drawable.look_for_routes_map_tab_bus_off);
            driveTabIcon.setImageResource(R.drawable.look_for_routes_map_tab_drive_off);
            walkTabIcon.setImageResource(R.drawable.look_for_routes_map_tab_walk_on);
            break;
        }
        case 1: {
            busTabIcon.setImageResource(R.drawable.look_for_routes_map_tab_bus_on);
            driveTabIcon.setImageResource(R.drawable.look_for_routes_map_tab_drive_off);
            walkTabIcon.setImageResource(R.drawable.look_for_routes_map_tab_walk_off);
            break;
        }
        case 2: {
            busTabIcon.setImageResource(R.drawable.look_for_routes_map_tab_bus_off);
            driveTabIcon.setImageResource(R.drawable.look_for_routes_map_tab_drive_on);
            walkTabIcon.setImageResource(R.drawable.look_for_routes_map_tab_walk_off);
            break;
        }
        }
    }

    /**
     * A fresh pager adapter is created because pathPlans now holds another mode's plans. The
     * header, step list and drawer height are then refreshed for routePosition, and the route is
     * drawn once the flag allows. When there are no plans, it shows the empty view and a cleared
     * map with only the markers.
     */
    private void showPathPlans() {
        if (pathPlans != null && pathPlans.size() != 0) {
            pagerAdapter = new LookForRoutesOneRouteFragmentAdapter(getSupportFragmentManager(), pathPlans);
            pagerAdapter.setItemClickListener(this);
            viewPager.setAdapter(pagerAdapter);
            if (pathPlans != null && pathPlans.size() != 0) {
                LSPathPlan pathPlan = pathPlans.get(routePosition);
                // Evaluated left to right, so routePosition + 1 is added as integers before the
                // text is appended; position 0 gives "1、" followed by the plan text.
                planTitleView.setText(routePosition + 1 + "、" + pathPlan.getPlan());
                distanceView.setText(pathPlan.getDistanceStr() + "");
                durationView.setText(pathPlan.getDurationStr() + "");
                updatePlanItems();
                planItemAdapter = new LookForRoutesOnePlanItemAdapter(LookForRoutesMapActivity.this, planItems);
                planItemList.setAdapter(planItemAdapter);
                // Keeps a long step list from making the drawer taller than the screen.
                if (drawer.getHeight() > screenHeight) {
                    setDrawerHeight(screenHeight);
                }
                if (shouldDrawRoute) {
                    drawRoute();
                }
            }
        }
        else {
            viewPager.setVisibility(View.INVISIBLE);
            emptyView.setVisibility(View.VISIBLE);
            aMap.clear();
            initHomeWatcher();
        }
    }

    /**
     * Back always works. The other buttons only act when no route search is running, as shown by
     * the progress bar.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_back) {
            onBackPressed();
        }
        else if (progressBar == null || progressBar.getVisibility() != View.VISIBLE) {
            // other buttons are ignored while a route search is running
            switch (v.getId()) {
            case R.id.ib_back:
                onBackPressed();
                break;
            case R.id.ib_bus:
                selectRouteType(1);
                break;
            case R.id.ib_drive:
                selectRouteType(2);
                break;
            case R.id.ib_walk:
                selectRouteType(3);
                break;
            case R.id.ib_locate:
                if (myLocation != null) {
                    // Recenters on the user's position at the current zoom, with tilt and bearing
                    // reset to 0, over a 300 ms animation. The completion callbacks, onFinish and
                    // onCancel, do nothing.
                    LatLng latLng = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
                    CameraPosition cameraPosition = new CameraPosition(latLng, aMap.getCameraPosition().zoom, 0, 0);
                    CameraUpdate update = CameraUpdateFactory.newCameraPosition(cameraPosition);
                    aMap.animateCamera(update, 300, this);
                }
                break;
            case R.id.ib_zoom_in:
                aMap.animateCamera(CameraUpdateFactory.zoomIn());
                break;
            case R.id.ib_zoom_out:
                aMap.animateCamera(CameraUpdateFactory.zoomOut());
                break;
            case R.id.tv_navigate:
                openInMapApp(targetPoint, "" + targetName);
                break;
            }
        }
    }

    /**
     * Setup order matters. updatePathPlans must fill pathPlans before the pager adapter is built
     * over it, and updatePlanItems must run before the step adapter is built. lastPageIndex equals
     * routePosition before setCurrentItem, so restoring the page does not trigger a redraw.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.look_for_routes_map);
        mapView = (MapView) findViewById(R.id.mapview);
        // MapView needs each activity lifecycle call forwarded to it. onCreate is forwarded here,
        // and onResume, onPause, onSaveInstanceState and onDestroy below.
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
            uiSettings = aMap.getUiSettings();
            // The map's built-in zoom controls are turned off because the zoom-in and zoom-out
            // buttons of this layout do the same job. Tilt and rotate gestures are also disabled.
            aMap.getUiSettings().setZoomControlsEnabled(false);
            uiSettings.setCompassEnabled(true);
            aMap.getUiSettings().setTiltGesturesEnabled(false);
            aMap.getUiSettings().setRotateGesturesEnabled(false);
            aMap.setOnMapClickListener(this);
            aMap.setOnMarkerClickListener(this);
            aMap.setOnInfoWindowClickListener(this);
            aMap.setInfoWindowAdapter(this);
        }
        aMap.setOnMapLoadedListener(new MapLoadedListener(this));
        // The check task receives its timer and starts running 500 ms after scheduling, then
        // repeats every 300 ms.
        Timer timer = new Timer();
        MapLoadCheckTask task = new MapLoadCheckTask(this, timer);
        timer.scheduleAtFixedRate(task, 500, 300);
        Intent intent = getIntent();
        busPaths = (ArrayList<BusPath>) intent.getSerializableExtra("extra_bus_paths");
        drivePaths = (ArrayList<DrivePath>) intent.getSerializableExtra("extra_drive_paths");
        walkPaths = (ArrayList<WalkPath>) intent.getSerializableExtra("extra_walk_paths");
        busPathPlans = (ArrayList<LSBusPathPlan>) intent.getSerializableExtra("extra_bus_path_plans");
        drivePathPlans = (ArrayList<LSDrivePathPlan>) intent.getSerializableExtra("extra_drive_path_plans");
        walkPathPlans = (ArrayList<LSWalkPathPlan>) intent.getSerializableExtra("extra_walk_path_plans");
        startName = intent.getStringExtra("extra_start_name");
        targetName = intent.getStringExtra("extra_target_name");
        // If the extra is missing, the screen starts on mode 1 (bus) and plan index 0.
        routeType = intent.getIntExtra("extra_route_type", 1);
        routePosition = intent.getIntExtra("extra_route_position", 0);
        lastPageIndex = routePosition;
        startPoint = intent.getParcelableExtra("extra_start_point");
        endPoint = intent.getParcelableExtra("extra_end_point");
        targetPoint = intent.getParcelableExtra("extra_target_point");
        myLocation = intent.getParcelableExtra("extra_my_location");
        updatePathPlans();
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        handler = new MapBoundsHandler(this);
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
        progressBar = (ProgressBar) findViewById(R.id.pb_loading);
        backButton = (ImageView) findViewById(R.id.ib_back);
        busTabIcon = (ImageView) findViewById(R.id.ib_bus);
        driveTabIcon = (ImageView) findViewById(R.id.ib_drive);
        walkTabIcon = (ImageView) findViewById(R.id.ib_walk);
        locateButton = (ImageView) findViewById(R.id.ib_locate);
        zoomInButton = (ImageView) findViewById(R.id.ib_zoom_in);
        zoomOutButton = (ImageView) findViewById(R.id.ib_zoom_out);
        viewPager = (CustomViewPager) findViewById(R.id.vp_routes);
        pagerAdapter = new LookForRoutesOneRouteFragmentAdapter(getSupportFragmentManager(), pathPlans);
        pagerAdapter.setItemClickListener(this);
        viewPager.setAdapter(pagerAdapter);
        drawer = (WrappingSlidingDrawer) findViewById(R.id.drawer);
        planTitleView = (TextView) findViewById(R.id.tv_plan_title);
        distanceView = (TextView) findViewById(R.id.tv_plan_distance);
        durationView = (TextView) findViewById(R.id.tv_plan_duration);
        contentView = findViewById(R.id.ll_plan);
        planItemList = (ListView) findViewById(R.id.lv_items);
        updatePlanItems();
        planItemAdapter = new LookForRoutesOnePlanItemAdapter(LookForRoutesMapActivity.this, planItems);
        planItemList.setAdapter(planItemAdapter);
        viewPager.setOnPageChangeListener(this);
        viewPager.setCurrentItem(routePosition);
        // The header stays empty when the Intent brought no plans for the starting mode.
        if (pathPlans != null && pathPlans.size() > 0) {
            planTitleView.setText(routePosition + 1 + "、" + pathPlans.get(routePosition).getPlan());
            distanceView.setText(pathPlans.get(routePosition).getDistanceStr() + "");
            durationView.setText(pathPlans.get(routePosition).getDurationStr() + "");
        }
        contentView.getViewTreeObserver().addOnPreDrawListener(new MapPreDrawListener(this));
        emptyView = findViewById(R.id.ll_plan_empty);
        navigateButton = (Button) findViewById(R.id.tv_navigate);
        updateTabIcons(routeType);
        drawer.setOnDrawerCloseListener(new MapDrawerCloseListener(this));
        drawer.setOnDrawerOpenListener(new MapDrawerOpenListener(this));
        backButton.setOnClickListener(this);
        busTabIcon.setOnClickListener(this);
        driveTabIcon.setOnClickListener(this);
        walkTabIcon.setOnClickListener(this);
        locateButton.setOnClickListener(this);
        zoomInButton.setOnClickListener(this);
        zoomOutButton.setOnClickListener(this);
        navigateButton.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    /**
     * Tapping empty map hides the open info window and closes the drawer if it is open.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        if (selectedMarker != null) {
            selectedMarker.hideInfoWindow();
        }
        if (drawer != null && drawer.isOpened()) {
            drawer.animateClose();
        }
    }

    /**
     * Returning false leaves the map's default marker handling in place; the marker is only
     * remembered, so a later map tap can hide its info window.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        selectedMarker = marker;
        return false;
    }

    /**
     * Acts only once a swipe has settled, so intermediate pages passed during a drag are never
     * drawn. For example, after a swipe from page 0 to 1 the current item is 1, which differs from
     * lastPageIndex 0. The header, steps and drawer height are refreshed, the route is drawn if
     * allowed, and lastPageIndex becomes 1.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
        case ViewPager.SCROLL_STATE_IDLE: {
            routePosition = viewPager.getCurrentItem();
            if (routePosition != lastPageIndex) {
                LSPathPlan pathPlan = pathPlans.get(routePosition);
                planTitleView.setText(routePosition + 1 + "、" + pathPlan.getPlan());
                distanceView.setText(pathPlan.getDistanceStr() + "");
                durationView.setText(pathPlan.getDurationStr() + "");
                updatePlanItems();
                planItemAdapter = new LookForRoutesOnePlanItemAdapter(LookForRoutesMapActivity.this, planItems);
                planItemList.setAdapter(planItemAdapter);
                if (drawer.getHeight() > screenHeight) {
                    setDrawerHeight(screenHeight);
                }
                if (shouldDrawRoute) {
                    drawRoute();
                }
                lastPageIndex = routePosition;
            }
            break;
        }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * The progress bar is hidden first, so the buttons work again whatever the result. A result
     * whose start differs from startPoint belongs to another query and is dropped. Only rCode 0 is
     * processed, and the cached lists are cleared and refilled in place from the returned paths.
     * With no paths, the same distance hint as in drawRoute is shown.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult result, int rCode) {
        progressBar.setVisibility(View.INVISIBLE);
        if (result == null) {
            result = new BusRouteResult();
        }
        // ignore results of an outdated search
        if (result.getStartPos() == null || !result.getStartPos().equals(startPoint)) {
            return;
        }
        if (rCode == 0) {
            if (result != null && result.getPaths() != null && result.getPaths().size() > 0) {
                if (busPathPlans == null) {
                    busPathPlans = new ArrayList<LSBusPathPlan>();
                }
                busPathPlans.clear();
                if (busPaths != null) {
                    busPaths.clear();
                }
                else {
                    busPaths = new ArrayList<BusPath>();
                }
                for (BusPath path : result.getPaths()) {
                    busPaths.add(path);
                    LSBusPathPlan pathPlan = new LSBusPathPlan(path);
                    busPathPlans.add(pathPlan);
                }
                updatePathPlans();
                showPathPlans();
            }
            else {
                float distance = WelroLioMapUtils.calculateLineDistance(startPoint, endPoint);
                if (distance < 1000) {
                    ShowMessage.show((Context) this, "距离太近，请选择其它交通方式");
                }
                else {
                    ShowMessage.show((Context) this, "距离太远，请选择其它交通方式");
                }
                viewPager.setVisibility(View.INVISIBLE);
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Follows the same pattern as the bus callback, except that a result with another start
     * position, a non-zero rCode or an empty path list all show the empty view.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
        progressBar.setVisibility(View.INVISIBLE);
        if (result == null) {
            result = new DriveRouteResult();
        }
        if (result.getStartPos() == null || !result.getStartPos().equals(startPoint)) {
            showDriveEmpty();
            return;
        }
        if (rCode == 0) {
            if (result != null && result.getPaths() != null && result.getPaths().size() > 0) {
                if (drivePathPlans == null) {
                    drivePathPlans = new ArrayList<LSDrivePathPlan>();
                }
                drivePathPlans.clear();
                if (drivePaths != null) {
                    drivePaths.clear();
                }
                else {
                    drivePaths = new ArrayList<DrivePath>();
                }
                for (DrivePath path : result.getPaths()) {
                    drivePaths.add(path);
                    LSDrivePathPlan pathPlan = new LSDrivePathPlan(path);
                    drivePathPlans.add(pathPlan);
                }
                updatePathPlans();
                updatePlanItems();
                showPathPlans();
            }
            else {
                showDriveEmpty();
            }
        }
        else {
            showDriveEmpty();
        }
    }

    /**
     * Hides the plan cards and shows the empty view, leaving whatever is drawn on the map in
     * place.
     */
    private void showDriveEmpty() {
        viewPager.setVisibility(View.INVISIBLE);
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Same flow as the drive callback, for walking paths, with showWalkEmpty covering an unmatched
     * start, a non-zero code and an empty result.
     */
    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int rCode) {
        progressBar.setVisibility(View.INVISIBLE);
        if (result == null) {
            result = new WalkRouteResult();
        }
        if (result.getStartPos() == null || !result.getStartPos().equals(startPoint)) {
            showWalkEmpty();
            return;
        }
        if (rCode == 0) {
            if (result != null && result.getPaths() != null && result.getPaths().size() > 0) {
                if (walkPathPlans == null) {
                    walkPathPlans = new ArrayList<LSWalkPathPlan>();
                }
                walkPathPlans.clear();
                if (walkPaths != null) {
                    walkPaths.clear();
                }
                else {
                    walkPaths = new ArrayList<WalkPath>();
                }
                for (WalkPath path : result.getPaths()) {
                    walkPaths.add(path);
                    LSWalkPathPlan pathPlan = new LSWalkPathPlan(path);
                    walkPathPlans.add(pathPlan);
                }
                updatePathPlans();
                updatePlanItems();
                showPathPlans();
            }
            else {
                showWalkEmpty();
            }
        }
        else {
            showWalkEmpty();
        }
    }

    private void showWalkEmpty() {
        viewPager.setVisibility(View.INVISIBLE);
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * isShown is true only when the drawer and all its ancestors are visible. In that case back
     * closes the drawer instead of leaving the screen.
     */
    @Override
    public void onBackPressed() {
        if (drawer.isShown()) {
            drawer.animateClose();
        }
        else {
            super.onBackPressed();
        }
    }

    /**
     * The clicked page position is ignored. The drawer shows the plan at routePosition, which the
     * pager keeps in step with the visible card, and the cards are hidden while it is open.
     */
    @Override
    public void onItemClick(int clickPosition) {
        drawer.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.INVISIBLE);
        drawer.animateOpen();
    }

}
