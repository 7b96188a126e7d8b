/*
 * Shows goods for one category as a paged pull-to-refresh list, narrowed by sub-category, with a
 * drawer grid for switching categories and nearby/all buttons for switching the query type. Every
 * query goes through the shared customGoodsParam: handlers change its category, sub-category id,
 * type, offset or coordinates, then call loadData, which sends AppApi.getCustomGoods. The reply
 * returns as CUSTOM_GOODS_JSON. When the session's chosen city equals the located city, device
 * coordinates are used and refreshed by locating; otherwise the city's stored coordinates are
 * reverse-geocoded for the address label. The ProgressBarView shows loading, empty, failure and
 * no-network states, and its retry callbacks reload.
 */
package com.welrolio.movies.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.melnodex.bitmap.PauseOnScrollListener;
import com.melnodex.utils.AppUtils;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshListView;
import com.welrolio.movies.R;
import com.welrolio.movies.adapter.CharacterAdapter;
import com.welrolio.movies.adapter.CharacterClassificationAdapter;
import com.welrolio.movies.adapter.CharacterSubCategoryAdapter;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.entity.AddressEntity;
import com.welrolio.movies.entity.CategoryBean;
import com.welrolio.movies.entity.CategorySub;
import com.welrolio.movies.utils.WelrolioAnimationUtils;
import com.welrolio.movies.utils.LocationUtils;
import com.welrolio.movies.utils.PictureUtils;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.utils.Tools;
import com.welrolio.movies.views.HorizontalListView;
import com.welrolio.movies.views.ProgressBarView;
import com.welrolio.movies.views.ProgressBarView.ProgressBarViewClickListener;
import com.welrolio.movies.vo.CustomGoods;
import com.welrolio.movies.vo.CustomGoodsParam;
import com.welrolio.movies.vo.SearchGoods;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles all click, item-click, paging, refresh, API and retry callbacks itself; the dispatchers
 * switch on view id or Action.
 */
public class CharacterClassificationActivity extends BaseActivity implements 
                                        View.OnClickListener, 
                                        AdapterView.OnItemClickListener, 
                                        OnLastItemVisibleListener,
                                        OnRefreshListener<ListView>,
                                        ApiRequestListener,
                                        ProgressBarViewClickListener {

    /**
     * Both come from the launching intent. categoryBean must be present, because onCreate reads
     * its category id at once.
     */
    private ArrayList<CategoryBean> categoryBeanList;
    private CategoryBean categoryBean;
    private ImageView backButton;
    private ImageView replacementButton;
    private Button nearbyButton;
    private Button allButton;
    
    /**
     * Horizontal strip of the current category's sub-categories; tapping one reloads with that
     * sub-category's id.
     */
    HorizontalListView categoryListView;
    
    /**
     * 左右翻页扭
     */
    ImageView leftArrow;
    ImageView rightArrow;
    
    /**
     * 修改位置布局
     */
    private ViewGroup modifyLocationLayout;
    
    private View ownerLayout;
    private TextView locationText;
    private ImageView refreshLocationIcon;
    PullToRefreshListView pullListView;
    private ProgressBarView progressView;
    private RelativeLayout drawerContent;
    private GridView gridView;
    private DrawerLayout drawerLayout;
    
    private CharacterClassificationAdapter classificationAdapter;
    private CharacterSubCategoryAdapter subCategoryAdapter;
    
    /**
     * Position of the highlighted sub-category, reset to 0 whenever the category changes.
     */
    private int selectedSubPosition=0;
    /**
     * Last successful reply; its offset becomes the start offset of the next page request.
     */
    private CustomGoods customGoods;
    /**
     * Backing list for the adapter: replaced on a first-page reply and appended to on later pages.
     */
    private List<SearchGoods> goods;
    /**
     * Holds every query parameter; handlers mutate it in place and loadData sends it whole.
     */
    private CustomGoodsParam customGoodsParam;
    
    private PictureUtils pictureUtils = null;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_character_classification);
        
        pictureUtils = PictureUtils.getInstance(this);
        
        Intent mIntent = getIntent();
        categoryBean = (CategoryBean) mIntent.getSerializableExtra("categoryBean");
        categoryBeanList = (ArrayList<CategoryBean>) mIntent.getSerializableExtra("categoryBeanList");
        
        goods = new ArrayList<SearchGoods>();
        // Starts with the session's device coordinates; updateLocationParams then swaps in the
        // city's stored coordinates when the chosen city is not the located city.
        customGoodsParam = new CustomGoodsParam(mSession.getCityId(), categoryBean.getCate_id() + "" , "1", "0", mSession.getLocationLng(), mSession.getLocationLat(), 0);
        updateLocationParams();
        
        backButton = (ImageView) findViewById(R.id.action_left_btn);
        replacementButton = (ImageView) findViewById(R.id.action_right_btn);
        nearbyButton = (Button) findViewById(R.id.btn_nearby);
        allButton = (Button) findViewById(R.id.btn_all);
        categoryListView = (HorizontalListView) findViewById(R.id.list_category);
        leftArrow = (ImageView) findViewById(R.id.action_left_arrow);
        rightArrow = (ImageView) findViewById(R.id.action_right_arrow);
        modifyLocationLayout  = (ViewGroup) findViewById(R.id.layout_modify_location);
        ownerLayout = findViewById(R.id.layout_owner);
        locationText = (TextView) findViewById(R.id.tv_location);
        refreshLocationIcon = (ImageView) findViewById(R.id.iv_refresh_location);
        drawerContent = (RelativeLayout) findViewById(R.id.drawer_content);
        progressView = (ProgressBarView) findViewById(R.id.progressView);
        pullListView = (PullToRefreshListView) findViewById(R.id.list_common);
        // Image loading is paused while the list scrolls.
        pullListView.setOnScrollListener(new PauseOnScrollListener(pictureUtils));
        gridView = (GridView) findViewById(R.id.grid_menu);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        
        backButton.setOnClickListener(this);
        replacementButton.setOnClickListener(this);
        refreshLocationIcon.setOnClickListener(this);
        drawerContent.setOnClickListener(this);
        nearbyButton.setOnClickListener(this);
        allButton.setOnClickListener(this);
        modifyLocationLayout.setOnClickListener(this);
        gridView.setOnItemClickListener(this);
        categoryListView.setOnItemClickListener(this);
        progressView.setClickListener(this);
        categoryListView.setOnScrollStateChangedListener(new CharacterScrollStateListener(this));
        pullListView.setOnItemClickListener(new CharacterItemClickListener(this));
        pullListView.setOnRefreshListener((OnRefreshListener<ListView>) this);
        pullListView.setOnLastItemVisibleListener((OnLastItemVisibleListener) this);
        
        subCategoryAdapter = new CharacterSubCategoryAdapter(mContext, categoryBean, selectedSubPosition);
        categoryListView.bindAdapter(subCategoryAdapter);
        
        // The right arrow is made visible only when there are more than four sub-categories; with
        // four or fewer it keeps its layout visibility.
        if (subCategoryAdapter.getCount()>4) {
            rightArrow.setVisibility(View.VISIBLE);
        }
        
        gridView.setAdapter(new CharacterAdapter(mContext, categoryBeanList));
        
        classificationAdapter = new CharacterClassificationAdapter(mContext, goods, pictureUtils);
        pullListView.setAdapter(classificationAdapter);
        
        // The owner layout is shown only when the chosen city is the located city.
        if (mSession.getCityId().equals(mSession.getLocationCityId())) {
        	ownerLayout.setVisibility(View.VISIBLE);
		} else {
			ownerLayout.setVisibility(View.GONE);
		}
        //设置地址
        locationText.setText(mSession.getLocationAddress());
        //设置地址,并不是从定位过来
        if (!mSession.getCityId().equals(mSession.getLocationCityId())) {
            // For a city other than the located one, the stored city coordinates are parsed and
            // reverse-geocoded for the label. The result arrives as LOCATION_ADDGRESS, which
            // updates the label but does not reload, because loading already starts below.
            double latitude = 0;
            double longitude = 0;
            boolean parsed = true;
            // A missing or malformed coordinate string throws here. onError with LOCATION then
            // sets the fallback label and coordinates and loads with the progress view.
            try {
                latitude = Double.parseDouble(mSession.getCityLat());
                longitude = Double.parseDouble(mSession.getCityLng());
            } catch (Exception e) {
                onError(Action.LOCATION, null);
                parsed = false;
            }
            if (parsed) {
                LocationUtils locationUtils = new LocationUtils();
                locationUtils.getLocationFromPoint(mContext, this, new LatLonPoint(latitude, longitude), 0);
            }
        }
        
        // With network, the located city starts locating, and its list loads once the address
        // reply arrives. Any other city loads at once without hiding the list. Without network,
        // only the no-network view is shown.
        if (AppUtils.isNetworkAvailable(mContext)) {
            progressView.showLoading(getString(R.string.nbs_loading));
            if (mSession.getCityId().equals(mSession.getLocationCityId())) {
                startLocating();
            } else {
                loadData(false);
            }
        } else {
            progressView.showNoNetwork(getString(R.string.retry_net_no), getString(R.string.retry_net_msg));
        }
        
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the address picker opened from the modify-location layout. A returned
        // address resets the offset, takes the address's coordinates and reloads; break then falls
        // through to super. With no data or no address the method returns without calling super.
        // Other codes go straight to super.
        switch (requestCode) {
            case 1:
                if (data != null) {
                    Serializable serializable = data.getSerializableExtra("extra_select_address");
                    if (serializable != null) {
                        AddressEntity mAddressEntity = (AddressEntity) serializable;
                        locationText.setText(mAddressEntity.getAddress());
                        customGoodsParam.setOffset(0);
                        customGoodsParam.setLat(mAddressEntity.getLat());
                        customGoodsParam.setLng(mAddressEntity.getLng());
                        loadData(true);
                        break;
                    }
                }
                return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        RecordUtils.onPageStartAndResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        RecordUtils.onPageEndAndPause(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_left_btn:
                RecordUtils.onEvent(this, "character_back");
                onBackPressed();
                break;
            case R.id.action_right_btn:
                 RecordUtils.onEvent(this, "character_replacement");
                drawerLayout.openDrawer(drawerContent);
                break;
            case R.id.btn_nearby:
                RecordUtils.onEvent(this, "character_select_near");
                // Switching mode resets to the first page before selectType reloads.
                customGoodsParam.setOffset(0);
                selectType(false, true);
                break;
            case R.id.btn_all:
                RecordUtils.onEvent(this, "character_select_near");
                customGoodsParam.setOffset(0);
                selectType(true, false);
                break;
            case R.id.layout_modify_location:
                RecordUtils.onEvent(this, "character_modify_location");
                Intent intentAddress = new Intent(this, ModifyAddressActivity.class);
                // Code 1 matches the branch in onActivityResult.
                startActivityForResult(intentAddress, 1);
                break;
            case R.id.iv_refresh_location:
                RecordUtils.onEvent(this, "character_refresh_location");
                customGoodsParam.setOffset(0);
                // Locating spins the refresh icon. The LOCATION_ADDGRESS reply reloads from offset
                // 0 only when the chosen city is the located city.
                startLocating();
                break;
            case R.id.drawer_content:
                drawerLayout.closeDrawers();
                break;
        }
    }
    
    /**
     * Sends the current customGoodsParam. With progress true, the full-screen loading view
     * replaces the list; with false, the list stays on screen, as for pull-to-refresh, paging and
     * the first load for a non-located city. Without network, the no-network view is shown in
     * either case.
     */
    private void loadData(boolean progress) {
        if (AppUtils.isNetworkAvailable(mContext)) {
            if (progress) {
                progressView.showLoading(getString(R.string.nbs_loading));
                setListVisible(false);
            }
            AppApi.getCustomGoods(mContext, this, customGoodsParam);
        } else {
            progressView.showNoNetwork(getString(R.string.retry_net_no), getString(R.string.retry_net_msg));
        }
    }
    
    /**
     * Each button is disabled while its own mode is active. All mode (type "2") enables nearby and
     * shows the modify-location layout; nearby mode (type "1") enables all and hides it. Every
     * caller passes exactly one true flag. The method always reloads with progress, using whatever
     * offset the caller set.
     */
    private void selectType(boolean isClickAll, boolean isClickNearby){
            nearbyButton.setEnabled(isClickAll);
            allButton.setEnabled(isClickNearby);
            if (isClickAll) {
                customGoodsParam.setType("2");
                modifyLocationLayout.setVisibility(View.VISIBLE);
            }
            if (isClickNearby) {
                customGoodsParam.setType("1");
                modifyLocationLayout.setVisibility(View.GONE);
            }
            loadData(true);
    }

    @Override
    public void onSuccess(Action action, Object data) {
        switch (action) {
            case CUSTOM_GOODS_JSON:
                // Runs for every reply, including empty lists and data that is not a CustomGoods.
                stopRefreshDelayed();
                if (data != null && data instanceof CustomGoods) {
                    customGoods = (CustomGoods) data;
                    List<SearchGoods> list = customGoods.getGoods_list();
                    if (list != null && list.size()>0) {
                        setListVisible(true);
                        int pageSize = customGoods.getPage_size();
                        int currentTotalPage = 0;
                        if (customGoods.getGoods_list()!=null) 
                            currentTotalPage = customGoods.getGoods_list().size();
                        int count = customGoods.getCount();
                        if (currentTotalPage == pageSize) {
                            int next = goods.size() + pageSize;
                            if (next > count){
                                next = count;
                            }
                        }
                        // The reply's offset marks where the next page starts, so a value no
                        // greater than page_size means a first page. Example: with page_size 20,
                        // offset 20 replaces the list and offset 40 appends to it.
                        if (customGoods.getOffset()<=customGoods.getPage_size()) {
                            goods.clear();
                            goods.addAll(list);
                        } else {
                    		goods.addAll(list);
                        }
                        // Paging stops once the next start reaches the total. Example: count 45
                        // with offset 60 disables load-more, while offset 40 keeps it on.
                        if (customGoods.getOffset() >= customGoods.getCount()) {
                            pullListView.setLoadMoreEnabled(false);
                        } else {
                            pullListView.setLoadMoreEnabled(true);
                        }
                        classificationAdapter.setGoods(goods);
                        //如果是第一次翻页加载，设置位置为最上面
                        if (customGoods.getOffset()==customGoods.getPage_size()) {
                            pullListView.getRefreshableView().setSelection(0);
                        }
                        progressView.reset();
                        // The modify-location layout follows the mode and is visible only for type
                        // "2".
                        if ("2".equals(customGoodsParam.getType())) {
                            modifyLocationLayout.setVisibility(View.VISIBLE);
                        } else {
                            modifyLocationLayout.setVisibility(View.GONE);
                        }
                    } else {
                        // An empty reply leaves goods untouched and hides the list behind the
                        // message; this also happens when a later page comes back empty.
                        progressView.showMessage("暂无团购数据，请更换别的吧");
                        modifyLocationLayout.setVisibility(View.GONE);
                        classificationAdapter.setGoods(goods);
                        setListVisible(false);
                    }
                }
                break;
                
            case LOCATION_ADDGRESS:
                // Address resolved, so the spinning icon stops. Outside the located city, the
                // label gets the modify_near prefix before the address.
                WelrolioAnimationUtils.stopRotate(mContext, refreshLocationIcon);
                String loc="";
                if (!mSession.getCityId().equals(mSession.getLocationCityId())) {
                    loc = getString(R.string.modify_near);
                }
                locationText.setText(loc + data.toString());
                // Resets the coordinates to the session values, replacing any address picked
                // through the modify-location screen.
                updateLocationParams();
                // Only the located city reloads here; for another city, onCreate has already
                // loaded.
                if (mSession.getCityId().equals(mSession.getLocationCityId())) {
                    loadData(true);
                }
                break;
        }
    }

    @Override
    public void onError(Action action, Object data) {
        switch (action) {
            // The failure view's retry reaches loadFailure, which reloads with progress.
            case CUSTOM_GOODS_JSON:
                stopRefreshDelayed();
                modifyLocationLayout.setVisibility(View.GONE);
                setListVisible(false);
                progressView.showFailure("加载失败", "重新加载");
                break;

            // Both location failures show the generic near-location label and fall back to session
            // coordinates.
            case LOCATION:
            case LOCATION_ADDGRESS:
                WelrolioAnimationUtils.stopRotate(mContext, refreshLocationIcon);
                locationText.setText(R.string.near_location);
                updateLocationParams();
                // If the usual source left either coordinate empty, the other source is tried:
                // city coordinates for the located city, device coordinates for any other, each
                // passed through Tools.notShowEmptyCharacter.
                if (TextUtils.isEmpty(customGoodsParam.getLat())||TextUtils.isEmpty(customGoodsParam.getLng())) {
                    if (mSession.getCityId().equals(mSession.getLocationCityId())) {
                        customGoodsParam.setLat(Tools.notShowEmptyCharacter(mSession.getCityLat()));
                        customGoodsParam.setLng(Tools.notShowEmptyCharacter(mSession.getCityLng()));
                    } else {
                    	customGoodsParam.setLat(Tools.notShowEmptyCharacter(mSession.getLocationLat()));
                    	customGoodsParam.setLng(Tools.notShowEmptyCharacter(mSession.getLocationLng()));
                    }
                }
                // Loads even if both sources were empty, so a list request always follows a
                // location failure.
                loadData(true);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object object;
        // The drawer grid and the sub-category strip share this listener and are told apart by
        // parent id.
        switch (parent.getId()) {
            case R.id.grid_menu:
                RecordUtils.onEvent(this, "character_choice");
                object = parent.getItemAtPosition(position);
                CategoryBean categoryBean = (CategoryBean) object;
                this.categoryBean = categoryBean;
                
                // Switching category resets the highlight to position 0, the sub-category id to
                // "0" and the offset to 0. It hides the left arrow, closes the drawer and forces
                // nearby mode through selectType, which reloads.
                selectedSubPosition = 0;
                subCategoryAdapter.updateData(categoryBean, selectedSubPosition);
                categoryListView.bindAdapter(subCategoryAdapter);
                leftArrow.setVisibility(View.GONE);
                if (subCategoryAdapter.getCount() > 4) {
                    rightArrow.setVisibility(View.VISIBLE);
                } else {
                    rightArrow.setVisibility(View.GONE);
                }
                
                customGoodsParam.setCate_id(categoryBean.getCate_id() + "");
                customGoodsParam.setId("0");
                customGoodsParam.setOffset(0);
                drawerLayout.closeDrawers();
                selectType(false, true);
                break;
            case R.id.list_category:
                // A sub-category picked in the strip: its id filters the query, the highlight
                // moves to it and the list reloads from offset 0.
                object = parent.getItemAtPosition(position);
                CategorySub categorySub = (CategorySub) object;
                selectedSubPosition = position;
                customGoodsParam.setId(categorySub.getId() + "");
                customGoodsParam.setOffset(0);
                subCategoryAdapter.updateData(this.categoryBean, position);
                loadData(true);
                break;
        }
    }
    
    /**
     * 加载头尾数据
     */
    @Override
    public final void onLastItemVisible() {
        //加载数据
        RecordUtils.onEvent(this, "character_pull_downtoup_refresh");
        // The last reply's offset is the next start; before any reply, the current offset is
        // reused. Loading keeps the list on screen.
        if(customGoods!=null){
            customGoodsParam.setOffset(customGoods.getOffset());
        }
        loadData(false);
    }
    
    /**
     * 刷新数据
     */
    @Override
    public final void onRefresh() {
        RecordUtils.onEvent(this, "character_pull_uptodown_refresh");
        // Pull-down restarts from offset 0, so the reply replaces the list.
        customGoodsParam.setOffset(0);
        loadData(false);
    }
    
    /**
     * Starts a location request with this activity as listener. onSuccess stops the spin for
     * LOCATION_ADDGRESS, and onError stops it for LOCATION or LOCATION_ADDGRESS.
     */
    private void startLocating() {
        LocationUtils locationUtils = new LocationUtils();
        locationUtils.getLocation(this, this, false, true);
        WelrolioAnimationUtils.startRotate(mContext, refreshLocationIcon);
    }
    
    /**
     * 更新位置
     */
    private void updateLocationParams() {
        // The located city uses device coordinates; any other city uses the city's stored
        // coordinates. Values are copied as they stand, possibly empty, which is why onError
        // checks them.
        if (mSession.getCityId().equals(mSession.getLocationCityId())) {
            customGoodsParam.setLat(mSession.getLocationLat());
            customGoodsParam.setLng(mSession.getLocationLng());
        } else {
            customGoodsParam.setLat(mSession.getCityLat());
            customGoodsParam.setLng(mSession.getCityLng());
        }
    }
    
    private void setListVisible(boolean isVisible) {
        if (isVisible) {
            pullListView.setVisibility(View.VISIBLE);
        } else {
            pullListView.setVisibility(View.GONE);
        }
    }
    
    /**
     * Deferred 100 ms through the list's handler, so it runs after the current reply has been
     * handled.
     */
    private void stopRefreshDelayed() {
        pullListView.postDelayed(new CharacterRefreshRunnable(this), 100L);
    }

    /**
     * All three ProgressBarView retry callbacks reload the current query with the full progress
     * view, whatever state was shown.
     */
    @Override
    public void loadDataEmpty() {
        loadData(true);
    }

    @Override
    public void loadFailure() {
        loadDataEmpty();
    }

    @Override
    public void loadFailureNoNet() {
        loadDataEmpty();
    }
}
