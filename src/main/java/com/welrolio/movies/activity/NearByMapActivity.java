/*
 * Shows a map of nearby shops or cinemas around a chosen center point, with numbered markers, a
 * bottom pager with one page per item, and a sliding drawer that lists the goods or group-buy
 * tickets of the selected item. onCreate reads the intent extras and the session location, places
 * the "me" marker and the center marker, then either draws the data it was given or sends a
 * request through AppApi. The onSuccess and onError callbacks pass the results to
 * refreshFoodMarkers or refreshCinemaMarkers. categoryId picks the mode: "29" means cinemas, any
 * other value means goods. Index i in markers matches pager page i, and each marker's object holds
 * its 1-based label. Marker taps, pager swipes and map clicks all keep selectedMarker, the pager
 * and the drawer in step.
 */
package com.welrolio.movies.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMap.CancelableCallback;
import com.amap.api.maps.AMap.OnCameraChangeListener;
import com.amap.api.maps.AMap.OnMapClickListener;
import com.amap.api.maps.AMap.OnMapLongClickListener;
import com.amap.api.maps.AMap.OnMarkerClickListener;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.melnodex.utils.LogUtils;
import com.melnodex.utils.ScreenUtils;
import com.melnodex.utils.ShowMessage;
import com.melnodex.widget.LoadingWidget;
import com.melnodex.widget.PopwindowWidget;
import com.melnodex.widget.SearchTextView;
import com.melnodex.widget.location.WelroLioGeocoderUtils;
import com.welrolio.movies.R;
import com.welrolio.movies.activity.movie.CinemaDetailActivity2;
import com.welrolio.movies.adapter.NearByCategoryPopupAdapter;
import com.welrolio.movies.adapter.NearByMapBottomFragmentAdapter;
import com.welrolio.movies.adapter.NearBySlidingDrawerAdapter;
import com.welrolio.movies.adapter.NearBySlidingDrawerCinemaAdapter;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.entity.movie.Cinema;
import com.welrolio.movies.entity.movie.GroupBuyTicket;
import com.welrolio.movies.fragment.NearByMapBottomFragment.OnPagerItemClickListener;
import com.welrolio.movies.utils.ModelTransferUtil;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.utils.StringFormatUtil;
import com.welrolio.movies.views.CustomViewPager;
import com.welrolio.movies.views.WrappingSlidingDrawer;
import com.welrolio.movies.vo.SearchFandan;
import com.welrolio.movies.vo.SearchResult;
import com.welrolio.movies.vo.SearchResultParams;
import com.welrolio.movies.vo.updatedata.CateUpdate;
import com.welrolio.movies.vo.updatedata.Category;
import com.welrolio.movies.vo.updatedata.CinemaListParams;
import com.welrolio.movies.vo.updatedata.FoodGoods;
import com.welrolio.movies.vo.updatedata.Foods;
import com.welrolio.movies.vo.updatedata.FoodsGoodsList;
import com.welrolio.movies.vo.updatedata.GetGoodsParams;
import com.welrolio.movies.vo.updatedata.MyGoods;
import com.welrolio.movies.vo.updatedata.PagingCinemaList;
import com.welrolio.movies.vo.updatedata.SubCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives its own callbacks for map gestures, marker taps, camera animation, pager paging, view
 * clicks, list item clicks, bottom-pager item clicks and API responses. Many fields are therefore
 * written by one callback and read by another, so the order in which the callbacks fire matters.
 */
public class NearByMapActivity extends BaseFragmentActivity implements OnPageChangeListener, OnClickListener, OnItemClickListener, CancelableCallback, OnCameraChangeListener, OnMapClickListener, OnMapLongClickListener,
        OnMarkerClickListener, ApiRequestListener, OnPagerItemClickListener {

    private static final String TAG = NearByMapActivity.class.getSimpleName();
    
    /**
     * Stays true until the first window focus, when onWindowFocusChanged clamps the drawer height
     * once.
     */
    private boolean firstFocus = true;
    
    /**
     * These defaults mean "all categories". onCreate overwrites them from the intent, and when
     * either extra is missing it resets both values together.
     */
    private String categoryId = "0", categoryName = "全部分类";
    /**
     * When this is non-empty, the find-around button and category changes go through searchKeyword
     * instead of the plain goods or cinema requests.
     */
    private String keyword;

    private View categoryAnchor, emptyView;
    private View drawerToggleButton;

    private ImageView backButton, listButton, zoomInButton, zoomOutButton, locateButton, bottomAnchor;

    private TextView distanceText, nameText, findAroundText;
    TextView addressText, categoryText;

    private SearchTextView searchView;

    private MapView mapView;

    CustomViewPager viewPager;
    private WrappingSlidingDrawer drawer;
    private ListView drawerList;

    private NearByMapBottomFragmentAdapter bottomAdapter;
    private NearBySlidingDrawerAdapter goodsAdapter;
    private NearBySlidingDrawerCinemaAdapter cinemaAdapter;
    private NearByCategoryPopupAdapter categoryAdapter;
    private LayoutInflater inflater;

    private PopupWindow categoryPopup;

    private LoadingWidget loadingWidget;

    AMap aMap;
    /**
     * foodsList and cinemaList hold the current results for the two modes, and each refresh clears
     * the other list. goodsList and groupBuyList back the drawer adapters and are refilled for
     * each selected item.
     */
    private ArrayList<Foods> foodsList = new ArrayList<Foods>();
    private ArrayList<FoodGoods> goodsList = new ArrayList<FoodGoods>();
    private ArrayList<GroupBuyTicket> groupBuyList = new ArrayList<GroupBuyTicket>();
    private ArrayList<Cinema> cinemaList = new ArrayList<Cinema>();

    /**
     * Entry i is the marker for item i of the active list. An entry is null when that item's
     * coordinates were empty or did not parse, so readers must check for null.
     */
    ArrayList<Marker> markers;

    /**
     * These are read only when building detail intents, and are passed only when both are
     * non-empty and not the literal text "null".
     */
    String selectedLat, selectedLng;
    private Foods selectedFoods;
    private Cinema selectedCinema;
    private Marker selectedMarker;
    /**
     * Its position is the origin for every goods, cinema and keyword request. Each call to
     * onMapPointSelected replaces it.
     */
    Marker centerMarker;
    private Marker myLocationMarker;

    /**
     * drawerOpen decides whether clearSelection and onMarkerClick animate the drawer closed.
     * drawerToggled is set when the user presses the toggle button.
     */
    boolean drawerOpen, addressResolved, drawerToggled, cameraChanging;
    /**
     * refreshFoodMarkers and refreshCinemaMarkers post message 1 to this handler after 500 ms.
     * onCreate builds it before either of them can run.
     */
    Handler refreshHandler;

    /**
     * Builds a fresh marker icon view from the map_marker layout, using the highlight or normal
     * background and the given label. The inflater is created on first use because several methods
     * share it.
     */
    private View createMarkerView(String text, boolean isSelected) {
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }

        View view = inflater.inflate(R.layout.map_marker, null);
        TextView indexText = (TextView)view.findViewById(R.id.index_text);
        if (isSelected) {
            indexText.setBackgroundResource(R.drawable.map_marker_highlight);
        } else {
            indexText.setBackgroundResource(R.drawable.map_marker_normal);
        }
        indexText.setText(text);
        return view;
    }

    /**
     * Returns null when either coordinate string is empty or when parsing or adding the marker
     * throws. The label and the stored object are both index + 1, so index 0 becomes "1". Other
     * code turns the object back into a pager position by subtracting one.
     */
    private Marker createMarker(String lat, String lng, int index, boolean isSelected) {
        Marker marker = null;
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng))
            return marker;
        try {
            double latDouble = Double.parseDouble(lat);
            double lngDouble = Double.parseDouble(lng);
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(latDouble, lngDouble));
            markerOptions.perspective(true);
            markerOptions.draggable(true);
            View view = createMarkerView(String.valueOf(index + 1), isSelected);
            markerOptions.icon(BitmapDescriptorFactory.fromView(view));
            marker = aMap.addMarker(markerOptions);
            marker.setObject(String.valueOf(index + 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return marker;
    }

    // 限制抽屉高度不超过底部栏以下的可见区域
    private void initHomeWatcher() {
        int anchorTop = bottomAnchor.getBottom();
        int windowHeight = getResources().getDisplayMetrics().heightPixels;

        LayoutParams params = drawer.getLayoutParams();
        // Worked example: with a window 1920 px tall, an anchor bottom at 300 and a 60 px status
        // bar, the visible height is 1560. A drawer measured at 1700 is clamped to 1560, while one
        // measured at 900 keeps its layout params unchanged.
        int visibleHeight = windowHeight - anchorTop - ScreenUtils.getStatusBarHeight(this);
        if (drawer.getHeight() >= visibleHeight) {
            params.height = visibleHeight;
        }
        drawer.setLayoutParams(params);
    }

    /**
     * Fills the name and distance labels and the drawer list for the item at this position in the
     * active mode. The drawer becomes INVISIBLE, not GONE, when the list is empty or the item has
     * no goods or tickets, so it keeps its layout space.
     */
    private void showItemDetails(int position) {
        if ("29".equals(categoryId)) {
            if(cinemaList == null||cinemaList.size()==0){
                drawer.setVisibility(View.INVISIBLE);
                return;
            }
            selectedCinema = cinemaList.get(position);
            nameText.setText(""+selectedCinema.getCinemaName());
            distanceText.setText(""+selectedCinema.getDistance());
            // The item's tickets are copied into groupBuyList, so that the drawer click handler
            // can look up a goods id by the drawer row position.
            List<GroupBuyTicket> mygoodsList = selectedCinema.getGroupBuy();
            if (mygoodsList != null && mygoodsList.size() > 0) {
                groupBuyList.clear();
                groupBuyList.addAll(mygoodsList);
                cinemaAdapter = new NearBySlidingDrawerCinemaAdapter(NearByMapActivity.this, groupBuyList);
                // The height goes back to WRAP_CONTENT because initHomeWatcher may have fixed it
                // to a pixel value sized for an earlier, longer list.
                LayoutParams params = drawer.getLayoutParams();
                params.height = LayoutParams.WRAP_CONTENT;
                drawer.setLayoutParams(params);
                drawerList.setAdapter(cinemaAdapter);
                drawer.requestLayout();
                drawer.setVisibility(View.VISIBLE);
            } else {
                drawer.setVisibility(View.INVISIBLE);
            }
        } else {
            if (foodsList != null && foodsList.size() != 0) {
                Foods foods = foodsList.get(position);
                selectedFoods = foods;
                nameText.setText("" + foods.getFd_name());
                // Shop distances are formatted through StringFormatUtil, while cinema distances
                // above are shown as the model returns them.
                distanceText.setText("" + StringFormatUtil.getDistanceStr(foods.getDistance()));
                ArrayList<FoodGoods> mygoodsList = foods.getGoods_list();
                if (mygoodsList != null && mygoodsList.size() > 0) {
                    goodsList.clear();
                    goodsList.addAll(mygoodsList);
                    goodsAdapter = new NearBySlidingDrawerAdapter(NearByMapActivity.this, goodsList);
                    LayoutParams params = drawer.getLayoutParams();
                    params.height = LayoutParams.WRAP_CONTENT;
                    drawer.setLayoutParams(params);
                    drawerList.setAdapter(goodsAdapter);
                    drawer.requestLayout();
                    drawer.setVisibility(View.VISIBLE);
                } else {
                    drawer.setVisibility(View.INVISIBLE);
                }
            } else {
                drawer.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Clears addressResolved and shows the loading text while the reverse geocode runs. Note that
     * the geocoder receives longitude before latitude. The old center marker is removed first, so
     * only one center marker exists at a time.
     */
    private void onMapPointSelected(LatLng location) {
        addressResolved = false;
        addressText.setText("正在加载位置信息...");
        WelroLioGeocoderUtils.reverseGeocode(this, new NearByGeocoderListener(this), WelroLioGeocoderUtils.GeocoderType.TYPE_AMAP,
                String.valueOf(location.longitude), String.valueOf(location.latitude));
        if (centerMarker != null) {
            centerMarker.remove();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        // The center marker uses the same layout as the item markers but the map_selected
        // background and no label. Its object is therefore never set, and it is told apart from
        // item markers by position only.
        View markerView = inflater.inflate(R.layout.map_marker, null);
        TextView indexText = (TextView) markerView.findViewById(R.id.index_text);
        indexText.setBackgroundResource(R.drawable.map_selected);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(location);
        markerOptions.icon(BitmapDescriptorFactory.fromView(markerView));
        markerOptions.perspective(true);
        markerOptions.draggable(true);
        centerMarker = aMap.addMarker(markerOptions);
    }

    /**
     * Keeps the current zoom, resets tilt and bearing to 0, and animates for 300 ms with this
     * activity as the callback. Empty strings return early. Non-numeric text makes Double.valueOf
     * throw, because nothing here catches it.
     */
    private void animateCameraTo(String lat, String lng) {
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
            return;
        }
        double latitude = Double.valueOf(lat);
        double longitude = Double.valueOf(lng);
        LatLng latLng = new LatLng(latitude, longitude);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, aMap.getCameraPosition().zoom, 0f, 0f));
        aMap.animateCamera(cameraUpdate, 300, this);
    }

    /**
     * Shows the loading widget under TAG and requests goods for the city and category at the given
     * point. The result arrives in onSuccess or onError under GOODS_NEW_JSON.
     */
    private void loadGoodsList(String categoryId,String lat,String lng) {
        GetGoodsParams params = new GetGoodsParams(session.getCityId(), categoryId, "5");
        params.setLat(lat);
        params.setLng(lng);
        params.setIs_map("1");
        loadingWidget.show(TAG);
        AppApi.getGoodsNew(this, this, params);
    }

    /**
     * 刷新商家标签
     * 
     * @param fdList
     */
    private void refreshFoodMarkers(ArrayList<Foods> fdList) {

        // Clearing cinemaList keeps the two modes exclusive, since onItemClick and the list button
        // check which list has data.
        emptyView.setVisibility(View.GONE);

        if(cinemaList!=null&&cinemaList.size()>0){
            cinemaList.clear();
        }
        // 清空marker
        if (markers != null && markers.size() > 0) {
            // Markers must be removed from the map before the list is cleared, because once the
            // references are gone they can no longer be removed.
            for (Marker marker : markers) {
                if (marker != null) marker.remove();
            }
        }
        markers.clear();

        // A new adapter is built so that the pager pages match the refreshed foodsList.
        bottomAdapter = new NearByMapBottomFragmentAdapter(getSupportFragmentManager(), foodsList);
        bottomAdapter.setOnPagerItemClickListener(this);
        viewPager.setAdapter(bottomAdapter);
        // 设置抽屉的数据
        if (fdList != null && fdList.size()>0) {
            Foods fd =fdList.get(0);
            ArrayList<FoodGoods> gList = fd.getGoods_list();
            if (gList != null) {
                goodsList.addAll(gList);
            }
            goodsAdapter.notifyDataSetChanged();
        }
        // 设置底部Item
        showItemDetails(0);

        // 创建标注点
        if(fdList!=null&&fdList.size()>0){
            // Worked example: with three shops, the markers get the labels 1, 2 and 3, and only
            // marker 1 is highlighted and becomes selectedMarker, which matches page 0 and
            // showItemDetails(0) above. When the list is empty, no markers are drawn and nothing
            // is posted to the handler.
            int n=fdList.size();
            for(int i=0;i<n;i++){
                Foods fd = fdList.get(i);
                if (i == 0) {
                    selectedMarker = createMarker(fd.getLat(), fd.getLng(), i, true);
                    markers.add(selectedMarker);
                } else {
                    Marker marker = createMarker(fd.getLat(), fd.getLng(), i, false);
                    markers.add(marker);
                }
            }
            refreshHandler.sendEmptyMessageDelayed(1, 500);
        }
    }

    /**
     * 隐藏底部详情并取消选中的marker
     */
    private void clearSelection() {
        // 如果底部Item条显示则隐藏
        if (viewPager != null && viewPager.getVisibility() == View.VISIBLE) {
            viewPager.setVisibility(View.GONE);
        }
        // 如果抽屉已经打开则关闭抽屉
        if (drawer != null && drawerOpen == true) {
            drawer.animateClose();
        }
        if (emptyView != null) {
            emptyView.getVisibility();
        }
        // 如果选中的marker不为null则设置未选中状态
        if (selectedMarker != null) {
            
            View markerView = createMarkerView(selectedMarker.getObject().toString(), false);
            selectedMarker.setIcon(BitmapDescriptorFactory.fromView(markerView));
            selectedMarker = null;
        }
    }

    /**
     * Requires centerMarker, whose position is sent with longitude first. The category, keyword
     * and the session's city and area go into the params, and the response is handled under
     * SEARCH_JSON.
     */
    private void searchKeyword(String keyword, String categoryId) {
        loadingWidget.show(TAG);
        SearchResultParams searchParams = new SearchResultParams(String.valueOf(centerMarker.getPosition().longitude), String.valueOf(centerMarker
                .getPosition().latitude), session.getCityArea(), categoryId, "5", "20", session.getCityId(), "0", "", "", "", keyword);
        AppApi.searchGoodsAndCinemas(this, searchParams, this);
    }

    /**
     * 刷新电影标签
     */
    private void refreshCinemaMarkers(ArrayList<Cinema> cinemaList) {

        if(foodsList!=null&&foodsList.size()>0){
            foodsList.clear();
        }
        // The adapter is swapped before showItemDetails(0) runs, so the first cinema's tickets
        // fill the drawer even before the markers are redrawn.
        bottomAdapter = new NearByMapBottomFragmentAdapter(getSupportFragmentManager(), this.cinemaList, (byte) 0);
        bottomAdapter.setOnPagerItemClickListener(this);
        viewPager.setAdapter(bottomAdapter);
        showItemDetails(0);
        // 清空所有的marker
        if (markers != null && markers.size() > 0) {
            for (Marker marker : markers) {
                if (marker != null) marker.remove();
            }
        }
        // 重新创建标注点
        markers.clear();
        // Uses the same labelling as the shop markers: cinema i gets the label i + 1, and cinema 0
        // starts out selected.
        if(cinemaList!=null&&cinemaList.size()>0){
            int n=cinemaList.size();
            for(int i=0;i<n;i++){
                Cinema cinema=cinemaList.get(i);
                if (i == 0) {
                    selectedMarker = createMarker(cinema.getLatitude(), cinema.getLongitude(), i, true);
                    markers.add(selectedMarker);
                } else {
                    Marker marker = createMarker(cinema.getLatitude(), cinema.getLongitude(), i, false);
                    markers.add(marker);
                }
            }
            refreshHandler.sendEmptyMessageDelayed(1, 500);
        }
    }

    /**
     * 加载周边影院
     */
    void loadNearbyCinemas() {
        // 执行查找动作
        loadingWidget.show(TAG);
        CinemaListParams cinemaListParams = new CinemaListParams(session.getCityId(), "5");
        cinemaListParams.setLat(""+centerMarker.getPosition().latitude);
        cinemaListParams.setLng(""+centerMarker.getPosition().longitude);
        AppApi.getCinemaList(this, this, cinemaListParams);
    }

    /**
     * Request code 01 is the int 1, the same code that onClick uses when it starts SearchActivity.
     * A returned keyword always searches with category "0", whatever category is currently chosen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (data != null) {
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                case 01:
                    keyword = data.getStringExtra("extra_keyword");
                    searchView.setSearchText(keyword);
                    loadingWidget.show(TAG);
                    searchKeyword(keyword, "0");
                    break;
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        RecordUtils.onEvent(this, "near_by_map_back");
        super.onBackPressed();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
    }

    @Override
    public void onCancel() {

    }

    /**
     * All view clicks of the screen, the popup and the drawer header arrive here and are told
     * apart by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.map_back:
            onBackPressed();
            break;
        // The current keyword is passed in so SearchActivity can show it, and the flag asks it to
        // return a keyword through onActivityResult.
        case R.id.map_search:
            Intent intent = new Intent(this, SearchActivity.class);
            if (!TextUtils.isEmpty(keyword)) {
                intent.putExtra("extra_keyword", keyword);
            }
            intent.putExtra("extra_is_get_keyword", true);
            startActivityForResult(intent, 01);
            break;
        case R.id.map_zoom_in:
            RecordUtils.onEvent(this, "near_by_map_scale_add");
            aMap.animateCamera(CameraUpdateFactory.zoomIn());
            break;
        case R.id.map_zoom_out:
            RecordUtils.onEvent(this, "near_by_map_scale_reduce");
            aMap.animateCamera(CameraUpdateFactory.zoomOut());
            break;
        case R.id.map_loc_icon:
            RecordUtils.onEvent(this, "near_by_map_location");
            // This only moves the camera to the session location. centerMarker stays where it was,
            // so the next search still uses the old center.
            String latStr = "", lngStr = "";
            latStr = session.getLocationLat();
            lngStr = session.getLocationLng();
            animateCameraTo(latStr, lngStr);
            break;
        case R.id.map_find_around:
            RecordUtils.onEvent(this, "near_by_map_findaround");
            // With a keyword, find-around searches all categories, and resets the label, the field
            // and the adapter's selection to "0" so the three agree.
            if (!TextUtils.isEmpty(keyword)) {
                searchKeyword(keyword, "0");
                categoryText.setText("全部分类");
                categoryId = "0";
                categoryAdapter.setSelectedId(categoryId);
            } else {
                if ("29".equals(categoryId)) {
                    loadNearbyCinemas();
                } else {
                    loadGoodsList(categoryId, ""+centerMarker.getPosition().latitude, ""+centerMarker.getPosition().longitude);
                }
            }
            break;
        case R.id.map_category:
            RecordUtils.onEvent(this, "near_by_map_category");
            // The popup is built once and reused. The root view and the mask both dismiss it
            // through the category_popup_mask and category_popup_wrapper cases below.
            if (categoryPopup == null) {
                LayoutInflater inflater = LayoutInflater.from(this);
                View view = inflater.inflate(R.layout.category_popwindow_layout, null);
                View maskView = view.findViewById(R.id.category_popup_mask);
                view.setOnClickListener(this);
                maskView.setOnClickListener(this);
                ListView categoryList = (ListView) view.findViewById(R.id.category_list);
                categoryList.setAdapter(categoryAdapter);
                categoryList.setOnItemClickListener(this);
                categoryPopup = new PopwindowWidget(view, new NearByPopupDismissListener(this));
            }
            // Categories come from the session when they are cached. Otherwise they are fetched,
            // and onSuccess fills them in under UPDATE_DATA_JSON.
            if (categoryAdapter.getCount() <= 0) {
                if (session.getCategories() != null) {
                    categoryAdapter.setCategories(session.getCategories(), categoryId);
                } else {
                    AppApi.updateData(this, NearByMapActivity.this, session.getCityId());
                }
            }
            // The arrow on the category label points up while the popup is open.
            categoryText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_top, 0);
            categoryPopup.showAsDropDown(categoryAnchor);
            break;
        case R.id.drawer_toggle:
            drawerToggled = true;
            drawer.animateToggle();
            break;
        case R.id.drawer_address_name:
            // The name label opens the selected shop's detail in goods mode, or the selected
            // cinema's detail in cinema mode. Both checks need a selection that showItemDetails
            // has made.
            if(!"29".equals(categoryId)&&foodsList!=null&& foodsList.size()>0&&selectedFoods!=null){
                intent = new Intent(this, ShopDetailActivity.class);
                intent.putExtra("extra_from", "extra_from_map");
                intent.putExtra("address_id", selectedFoods.getFd_id());
                startActivity(intent);
            }
            if ("29".equals(categoryId)&&cinemaList!=null&&cinemaList.size()>0&&selectedCinema!=null) {
                Intent cinemaIntent = new Intent(this, CinemaDetailActivity2.class);
                cinemaIntent.putExtra("cinema", selectedCinema);
                startActivity(cinemaIntent);
            }
           
            break;
        case R.id.map_nearby_list:
            RecordUtils.onEvent(this, "near_by_map_list");
            // The whole active list is passed to the list screen. The address label goes along
            // only after addressResolved is set, and otherwise a fixed fallback title is used.
            if ("29".equals(categoryId)) {
                if(cinemaList!=null&&cinemaList.size()!=0){
                    intent = new Intent(this, NearbyMapListActivity.class);
                    intent.putExtra("extra_cinema_list", cinemaList);
                    intent.putExtra("extra_address_name", addressResolved == true ? addressText.getText().toString() : "周边");
                    startActivity(intent);
                }else{
                    ShowMessage.showToast(this, "请先获取周边数据");     
                }
            } else {
                if(foodsList!=null&&foodsList.size()!=0){
                    intent = new Intent(this, NearbyMapListActivity.class);
                    intent.putExtra("extra_shop_goods_list", foodsList);
                    intent.putExtra("extra_address_name", addressResolved == true ? addressText.getText().toString() : "周边");
                    startActivity(intent);
                }else{
                    ShowMessage.showToast(this, "请先获取周边数据");     
                }
            }
            break;
        case R.id.category_popup_mask:
        case R.id.category_popup_wrapper:
            if (categoryPopup != null && categoryPopup.isShowing()) {
                categoryPopup.dismiss();
            }
            break;
        }
    }

    /**
     * The order here matters. mapView.onCreate runs before getMap, the markers list and
     * refreshHandler exist before any refresh, and onMapPointSelected sets centerMarker before the
     * initial request reads its position.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.near_by_map_layout);

        mapView = (MapView) findViewById(R.id.near_by_map);
        mapView.onCreate(savedInstanceState);

        // Turns off tilt, rotation and the built-in zoom controls, and registers this activity for
        // map clicks, long clicks, marker clicks and camera changes.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setOnMapLoadedListener(new NearByMapLoadedListener(this));
            aMap.getUiSettings().setTiltGesturesEnabled(false);
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.getUiSettings().setRotateGesturesEnabled(false);
            aMap.setOnMarkerClickListener(this);
            aMap.setOnMapClickListener(this);
            aMap.setOnMapLongClickListener(this);
            aMap.setOnCameraChangeListener(this);
        }

        backButton = (ImageView) findViewById(R.id.map_back);
        listButton = (ImageView) findViewById(R.id.map_nearby_list);
        searchView = (SearchTextView) findViewById(R.id.map_search);
        searchView.setSearchHint("搜索团购、商家、位置");
        viewPager = (CustomViewPager) findViewById(R.id.map_viewpager);
        drawer = (WrappingSlidingDrawer) findViewById(R.id.map_drawer);
        nameText = (TextView) findViewById(R.id.drawer_address_name);
        distanceText = (TextView) findViewById(R.id.drawer_distance);
        drawerList = (ListView) findViewById(R.id.map_drawer_list);
        zoomInButton = (ImageView) findViewById(R.id.map_zoom_in);
        zoomOutButton = (ImageView) findViewById(R.id.map_zoom_out);
        locateButton = (ImageView) findViewById(R.id.map_loc_icon);
        addressText = (TextView) findViewById(R.id.map_address_name);
        drawerToggleButton = findViewById(R.id.drawer_toggle);
        emptyView = findViewById(R.id.map_empty);
        categoryText = (TextView) findViewById(R.id.map_select_category);
        findAroundText = (TextView) findViewById(R.id.map_find_around);
        bottomAnchor = (ImageView) findViewById(R.id.map_bottom_bar);
        categoryAnchor = findViewById(R.id.map_category);

        loadingWidget = new LoadingWidget(this, TAG);

        Intent intent = getIntent();
        ArrayList<Foods> shopList = (ArrayList<Foods>) intent.getSerializableExtra("extra_shop_list");
        ArrayList<Cinema> cinemaListExtra=(ArrayList<Cinema>) intent.getSerializableExtra("extra_cinema_list");
        keyword = getIntent().getStringExtra("keyword");
        categoryId = intent.getStringExtra("extra_category_id");
        String extraLat = intent.getStringExtra("extra_select_lat");
        String extraLng = intent.getStringExtra("extra_select_lng");
        categoryId = intent.getStringExtra("extra_category_id");
        categoryName = intent.getStringExtra("extra_category_name");
        // If either the id or the name extra is missing, both fall back to the all-categories
        // defaults, so that the label and the id always agree.
        if (categoryId == null || categoryName == null) {
            categoryId = "0";
            categoryName = "全部分类";
        }
        if (shopList != null && shopList.size() > 0) {
            foodsList.addAll(shopList);
        }
        
        if (cinemaListExtra != null && cinemaListExtra.size() > 0) {
            this.cinemaList.addAll(cinemaListExtra);
        }

        markers = new ArrayList<Marker>();

        bottomAdapter = new NearByMapBottomFragmentAdapter(getSupportFragmentManager(), foodsList);
        bottomAdapter.setOnPagerItemClickListener(this);
        goodsAdapter = new NearBySlidingDrawerAdapter(this, goodsList);
        cinemaAdapter=new NearBySlidingDrawerCinemaAdapter(this, groupBuyList);
        categoryAdapter = new NearByCategoryPopupAdapter(this);

        // These fixed coordinates are used only when the session location does not parse. The "me"
        // marker below parses the same strings again, so a parse failure throws there and no "me"
        // marker is created.
        double lat = 40.0066;
        double lng = 116.484;
        try {
            lat = Double.valueOf(session.getLocationLat());
            lng = Double.valueOf(session.getLocationLng());
        } catch (Exception e) {
            LogUtils.logError(e.toString());
        }
        String latStr = session.getLocationLat();
        String lngStr = session.getLocationLng();

        try {
            if (inflater == null) {
                inflater = LayoutInflater.from(this);
            }
            View markerView = inflater.inflate(R.layout.map_marker, null);
            TextView indexText = (TextView) markerView.findViewById(R.id.index_text);
            indexText.setBackgroundResource(R.drawable.ic_baidu_me);
            double latDouble = Double.valueOf(latStr);
            double lngDouble = Double.valueOf(lngStr);
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(latDouble, lngDouble));
            markerOptions.perspective(true);
            markerOptions.draggable(true);
            markerOptions.icon(BitmapDescriptorFactory.fromView(markerView));
            myLocationMarker = aMap.addMarker(markerOptions);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Choosing the center: when the chosen city differs from the located city, the city's own
        // coordinates are used. Otherwise the coordinates from the intent are used when both are
        // present, and otherwise the device location, or the fallback coordinates above.
        if (!session.getCityId().equals(session.getLocationCityId())) {
            onMapPointSelected(new LatLng(Double.valueOf(session.getCityLat()), Double.valueOf(session.getCityLng())));
        } else if (!TextUtils.isEmpty(extraLat) && !TextUtils.isEmpty(extraLng)) {
            onMapPointSelected(new LatLng(Double.valueOf(extraLat), Double.valueOf(extraLng)));
        } else {
            onMapPointSelected(new LatLng(lat, lng));
        }
        refreshHandler = new NearByMapHandler(this);
        categoryText.setText(categoryName);
        categoryAdapter.setSelectedId(categoryId);

        if (!TextUtils.isEmpty(keyword)) {
            searchView.setSearchText(keyword);
        }

        viewPager.setAdapter(bottomAdapter);

        // The drawer list starts with the adapter that matches the starting mode. showItemDetails
        // later swaps in new adapters.
        if ("29".equals(categoryId)) {
            drawerList.setAdapter(cinemaAdapter);
        } else {
            drawerList.setAdapter(goodsAdapter);
        }

        drawer.setOnDrawerOpenListener(new NearByDrawerOpenListener(this));
        drawer.setOnDrawerCloseListener(new NearByDrawerCloseListener(this));
        viewPager.setOnPageChangeListener(this);

        backButton.setOnClickListener(this);
        listButton.setOnClickListener(this);
        searchView.setOnClickListener(this);
        nameText.setOnClickListener(this);
        zoomInButton.setOnClickListener(this);
        zoomOutButton.setOnClickListener(this);
        locateButton.setOnClickListener(this);
        drawerToggleButton.setOnClickListener(this);
        categoryAnchor.setOnClickListener(this);
        findAroundText.setOnClickListener(this);
        drawerList.setOnItemClickListener(this);
        // 有传入的数据则直接刷新对应的marker，电影分类无数据时查询周边影院，否则按关键字或分类查询
        if(!"29".equals(categoryId)&&foodsList!=null&&foodsList.size()>0){
            refreshFoodMarkers(foodsList);
        }else if("29".equals(categoryId)&&this.cinemaList!=null&&this.cinemaList.size()>0){
            refreshCinemaMarkers(this.cinemaList);
        }else if("29".equals(categoryId)&&(this.cinemaList==null||this.cinemaList.size()==0)){
            loadNearbyCinemas();
        }else if(!TextUtils.isEmpty(keyword)) {
            searchKeyword(keyword, categoryId);
        } else {
            loadGoodsList(categoryId,""+centerMarker.getPosition().latitude,""+centerMarker.getPosition().longitude);
        }
    }

    /**
     * The MapView lifecycle calls here and in onPause, onResume and onSaveInstanceState forward
     * the activity's events, as the map SDK requires.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * On a failed goods or search request, the shop list is emptied and redrawn, which removes the
     * markers and empties the pager. A failed cinema request does the same for cinemas and shows a
     * toast. Any other action only hides the loading widget.
     */
    @Override
    public void onError(AppApi.Action action, Object obj) {
        Log.i("info", "地图请求数据失败");
        loadingWidget.hide(TAG);
        switch (action) {
        case GOODS_NEW_JSON:
        case SEARCH_JSON:
            // 清空之前所有的marker
            foodsList.clear();
            refreshFoodMarkers(foodsList);
            break;
        case MOVIE_GET_CINEMA_RECOMMEND_JSON:
        case GET_CINEMA_LIST2_JSON:
            //清除所有影院数据
            cinemaList.clear();
            refreshCinemaMarkers(cinemaList);
            ShowMessage.showToast(this, "获取电影数据失败");
            break;
        }
    }

    @Override
    public void onFinish() {

    }

    /**
     * Called when a bottom pager item is clicked. In goods mode it opens the first goods of the
     * shop at that position, with the selected shop's id. In cinema mode it opens that cinema's
     * detail screen.
     */
    @Override
    public void onItemClick(int position) {
        ArrayList<FoodGoods> listGood = null;
        if (foodsList != null && foodsList.size() > 0) {
            listGood = foodsList.get(position).getGoods_list();
            if (listGood != null && listGood.size() > 0) {
                Intent intent = new Intent();
                intent.setClass(this, GoodsDetailActivity.class);
                intent.putExtra("myGoods", (MyGoods) listGood.get(0));
                intent.putExtra("fd_id", selectedFoods.getFd_id());
                if (!TextUtils.isEmpty(selectedLat) && !TextUtils.isEmpty(selectedLng) && !"null".equals(selectedLat) && !"null".equals(selectedLng)) {
                    intent.putExtra("lat", selectedLat);
                    intent.putExtra("lng", selectedLng);
                }

                startActivity(intent);
            }
        }
        if (cinemaList!= null && cinemaList.size() > 0) {
            Cinema cinema=cinemaList.get(position);
            Intent intent = new Intent(this, CinemaDetailActivity2.class);
            intent.putExtra("cinema", cinema);
            startActivity(intent);
        }
        
    }

    /**
     * Handles both the drawer list and the category popup list, which are told apart by the parent
     * view's id.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = null;
        switch (parent.getId()) {
        case R.id.map_drawer_list:
            RecordUtils.onEvent(this,"near_by_map_goods_select");
            // Goods rows open their detail screen from goodsList with the selected shop's id.
            // Cinema rows pass only the ticket's goods id, which comes from groupBuyList at the
            // same row position.
            if(!"29".equals(categoryId)&& foodsList!=null&& foodsList.size()>0&& goodsList !=null && goodsList.size()>0){
                intent = new Intent();
                intent.setClass(this, GoodsDetailActivity.class);
                intent.putExtra("myGoods", (MyGoods) goodsList.get(position));
                intent.putExtra("fd_id", selectedFoods.getFd_id());
                if (!TextUtils.isEmpty(selectedLat) && !TextUtils.isEmpty(selectedLng) && !"null".equals(selectedLat) && !"null".equals(selectedLng)) {
                    intent.putExtra("lat", selectedLat);
                    intent.putExtra("lng", selectedLng);
                }
                startActivity(intent);
            }
            if ("29".equals(categoryId)&&cinemaList!= null && cinemaList.size() > 0) {
                String goods_id=groupBuyList.get(position).getGoods_id();
                intent = new Intent();
                intent.setClass(this, GoodsDetailActivity.class);
                intent.putExtra("goods_id", goods_id);
                if (!TextUtils.isEmpty(selectedLat) && !TextUtils.isEmpty(selectedLng) && !"null".equals(selectedLat) && !"null".equals(selectedLng)) {
                    intent.putExtra("lat", selectedLat);
                    intent.putExtra("lng", selectedLng);
                }
                startActivity(intent);
            }
            break;
        case R.id.category_list:
            String selectedId = categoryAdapter.getCategoryId(position);
            categoryAdapter.setSelectedId(selectedId);
            categoryPopup.dismiss();
            // An item can be a top-level Category or a SubCategory. Either one sets the label and
            // the new id, and any other item keeps the id "0".
            Object object = categoryAdapter.getItem(position);
            String str = "0";
            if (object instanceof Category) {
                Category category = (Category) object;
                categoryText.setText(""+category.getCategory_name());
                str = category.getCategory_id();
            }
            if (object instanceof SubCategory) {
                SubCategory category = (SubCategory) object;
                categoryText.setText(""+category.getSubcategory_name());
                str = category.getSubcategory_id();
            }

            // A reload happens only when the id actually changes. A keyword search takes priority,
            // then cinema mode for "29", and otherwise goods around the center.
            if (!str.equals(categoryId)) {
                categoryId = str;
                if (!TextUtils.isEmpty(keyword)) {
                    searchKeyword(keyword, categoryId);
                } else if ("29".equals(categoryId)) {
                    loadNearbyCinemas();
                } else {
                    loadGoodsList(categoryId, String.valueOf(centerMarker.getPosition().latitude), String.valueOf(centerMarker.getPosition().longitude));
                }
            }
            break;
        }
    }

    /**
     * The drawer height is clamped before opening so that it cannot grow past the visible area.
     * Nothing happens while the drawer is hidden.
     */
    @Override
    public void onItemMoreViewClick(int position) {
        RecordUtils.onEvent(this, "near_by_map_more_open");
        // 点击更多时展开抽屉
        if (drawer.getVisibility() == View.VISIBLE) {
            initHomeWatcher();
            drawer.animateOpen();
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        clearSelection();
    }

    /**
     * A long press drops the current selection and moves the search center to the pressed point,
     * which also starts a reverse geocode. No new request is sent until the user asks for one.
     */
    @Override
    public void onMapLongClick(LatLng latLng) {
        clearSelection();
        onMapPointSelected(latLng);
    }

    /**
     * The three kinds of marker are told apart by comparing positions. Every path returns false,
     * so the map still runs its default marker handling.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {

        // 点击我的位置标志
        if(myLocationMarker!=null&& marker.getPosition().equals(myLocationMarker.getPosition())){
            return false;
        }
        // 点击当前位置标注
        if (centerMarker != null && marker.getPosition().equals(centerMarker.getPosition())) {
            clearSelection();
        } else {
            RecordUtils.onEvent(this, "near_by_map_marker-click");
            // 再次点击已选中的覆盖物，重新显示其详情
            if (selectedMarker != null && marker.getPosition().equals(selectedMarker.getPosition())) {
                // The stored label minus one gives the pager page. For example, marker "3" maps to
                // page 2.
                int position = Integer.valueOf(selectedMarker.getObject().toString());
                if (foodsList != null) {
                    foodsList.size();
                }
                viewPager.setCurrentItem(position - 1);
                if(viewPager.getVisibility()!=View.VISIBLE){
                    viewPager.setVisibility(View.VISIBLE);
                }
                emptyView.setVisibility(View.GONE);
            } else {
                // The old highlight is redrawn with the normal icon before the tapped marker is
                // highlighted, so that at most one item marker looks selected. The page change has
                // smoothScroll set to false, so it jumps straight to the page.
                if (selectedMarker != null) {
                    View markerView = createMarkerView(selectedMarker.getObject().toString(), false);
                    selectedMarker.setIcon(BitmapDescriptorFactory.fromView(markerView));
                }
                View markerView = createMarkerView(marker.getObject().toString(), true);
                marker.setIcon(BitmapDescriptorFactory.fromView(markerView));
                selectedMarker = marker;
                int position = Integer.valueOf(selectedMarker.getObject().toString());
                viewPager.setCurrentItem(position - 1, false);

                showItemDetails(position - 1);

                if(viewPager.getVisibility()!=View.VISIBLE){
                    viewPager.setVisibility(View.VISIBLE);
                }
                emptyView.setVisibility(View.GONE);

                // The drawer closes because its contents now belong to the newly selected item.
                if (drawerOpen == true && drawer != null) {
                    drawer.animateClose();
                }
            }
        }
        return false;
    }

    /**
     * Acts only when a swipe settles. It highlights the marker at the current page, brings it to
     * the top, centers the camera on it at the same zoom and refreshes the details. A null marker
     * or no current selection means nothing is done.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
        case ViewPager.SCROLL_STATE_IDLE:
            int position = viewPager.getCurrentItem();
            Marker marker = markers.get(position);
            if (marker != null && selectedMarker != null) {
                View markerView = createMarkerView(selectedMarker.getObject().toString(), false);
                selectedMarker.setIcon(BitmapDescriptorFactory.fromView(markerView));
                markerView = createMarkerView(marker.getObject().toString(), true);
                marker.setIcon(BitmapDescriptorFactory.fromView(markerView));
                selectedMarker = marker;
                selectedMarker.setToTop();
                animateCameraTo(String.valueOf(selectedMarker.getPosition().latitude), String.valueOf(selectedMarker.getPosition().longitude));
                showItemDetails(position);
            }
            break;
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
        RecordUtils.onPageEnd(TAG);
        RecordUtils.onPause(this);
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        RecordUtils.onPageStart(TAG);
        RecordUtils.onResume(this);
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * A null result hides the loading widget, shows a toast and returns before the switch. Each
     * case hides the loading widget itself.
     */
    @Override
    public void onSuccess(AppApi.Action action, Object obj) {
        if (obj == null) {
            loadingWidget.hide(TAG);
            ShowMessage.showToast(this, "暂无数据");
            return;
        }
        switch (action) {
        case UPDATE_DATA_JSON:
            if (obj instanceof CateUpdate) {
                CateUpdate cateUpdate = (CateUpdate) obj;
                // Fills the category popup when onClick asked for categories because none were
                // cached in the session. The current categoryId is passed so that it shows as
                // selected.
                categoryAdapter.setCategories(cateUpdate.getUpdate_data().getCategories().getCategory(), categoryId);
            }
            break;
        case GOODS_NEW_JSON:
            if (obj == null) {
                loadingWidget.hide(TAG);
                ShowMessage.showToast(this, "该地区暂无本团购数据");
                return;
            }
            try {
                // Any exception while reading the goods result leaves an empty shop list and no
                // markers, not the previous results.
                if (obj instanceof FoodsGoodsList) {
                    FoodsGoodsList foodsGoodsList = (FoodsGoodsList) obj;
                    ArrayList<Foods> fdList = foodsGoodsList.getFd_list();
                    if (fdList != null && fdList.size() > 0) {
                        try {
                            foodsList.clear();
                            foodsList.addAll(fdList);
                            refreshFoodMarkers(foodsList);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else{
                        foodsList.clear();
                        refreshFoodMarkers(foodsList);
                    }
                }
            } catch (Exception e) {
                // 清除所有的商家数据
                foodsList.clear();
                refreshFoodMarkers(foodsList);
            }
            loadingWidget.hide(TAG);
            break;
        case SEARCH_JSON:
            if (obj == null) {
                loadingWidget.hide(TAG);
                // 清空之前所有的marker
                foodsList.clear();
                refreshFoodMarkers(foodsList);
                ShowMessage.showToast(this, "该地区暂无本团购数据");
                return;
            }

            if (obj != null && obj instanceof SearchResult) {
                // 查找的是商品
                SearchResult searchResult = (SearchResult) obj;
                try {
                    // Only results with result_type 1 and list_type 3 are shown as shops. Any
                    // other combination clears the map and shows a toast.
                    if (searchResult != null && searchResult.getResult_type() == 1 && searchResult.getList_type() == 3) {
                        List<SearchFandan> searchFandans = searchResult.getFd_list();
                        if (searchFandans == null || searchFandans.size() == 0) {
                            ShowMessage.showToast(this, "暂无该团购数据");
                            loadingWidget.hide(TAG);
                            return;
                        }
                        List<SearchFandan> newSearchFandans = null;
                        // At most 20 entries are kept. For example, 35 results become the first
                        // 20, which are converted into Foods before the markers are redrawn.
                        if (searchFandans.size() > 20) {
                            newSearchFandans = searchFandans.subList(0, 20);
                        } else {
                            newSearchFandans = searchFandans;
                        }
                        ArrayList<Foods> fdList = ModelTransferUtil.transferSearchGoodsToFoodGoods(newSearchFandans);
                        foodsList.clear();
                        foodsList.addAll(fdList);
                        refreshFoodMarkers(foodsList);
                    } else {
                        // 清空之前所有的marker
                        foodsList.clear();
                        refreshFoodMarkers(foodsList);
                        ShowMessage.showToast(this, "该地区暂无本团购数据");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    foodsList.clear();
                    refreshFoodMarkers(foodsList);
                    ShowMessage.showToast(this, "请求数据异常");
                }
            }
            loadingWidget.hide(TAG);
            break;
        // 影院列表
        case GET_CINEMA_LIST2_JSON:
            if (obj == null) {
                //清除所有影院数据
                cinemaList.clear();
                refreshCinemaMarkers(cinemaList);
                loadingWidget.hide(TAG);
                ShowMessage.showToast(this, "该地区暂无电影数据");
                return;
            }
            if (obj != null) {
                PagingCinemaList pagingCinemaList = (PagingCinemaList) obj;
                List<Cinema> cinemas = pagingCinemaList.getItems();
                List<Cinema> newCinemas = null;
                // Like search, at most 20 cinemas are kept. addAll copies the sublist's elements
                // into the field, which the adapters and markers then use.
                if (cinemas.size() > 20) {
                    newCinemas = cinemas.subList(0, 20);
                } else {
                    newCinemas = cinemas;
                }
                this.cinemaList.clear();
                this.cinemaList.addAll(newCinemas);
                refreshCinemaMarkers(this.cinemaList);
                loadingWidget.hide(TAG);
            }
            break;
        }
    }
    /**
     * The drawer can only be clamped after layout, when the anchor's bottom and the drawer's
     * height are known. firstFocus limits this to the first focus event.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        boolean focus = firstFocus;
        if (bottomAnchor != null && firstFocus == true) {
            initHomeWatcher();
            firstFocus = false;
        }
    }

}
