/*
 * Lets the user pick a point on an AMap map and turns it into an address result for the calling
 * screen. onCreate adds a fixed marker at the session's located position and a movable selection
 * marker, placed either there or at the chosen city's centre. placeMarker moves the selection and
 * starts a reverse geocode, and updateAddressViews allows confirming again once the address is in.
 * Confirm asks AppApi which city the marker lies in. onSuccess then either saves a common address,
 * returns the point to a route search, or returns it only if it lies in the session city.
 */
package com.welrolio.movies.activity;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.melnodex.utils.ShowMessage;
import com.melnodex.widget.LoadingWidget;
import com.melnodex.widget.location.WelroLioGeocoderUtils;
import com.welrolio.movies.R;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.ResponseErrorMessage;
import com.welrolio.movies.entity.AddressEntity;
import com.welrolio.movies.entity.NearAddress;
import com.welrolio.movies.entity.UserAddNearAddressResult;
import com.welrolio.movies.vo.CityByLocation;

/**
 * Acts as its own listener for map clicks, button clicks, the camera animation callback and AppApi
 * replies, so every reply to its requests arrives in onSuccess or onError below.
 */
public class SelectPointMapActivity extends BaseActivity implements AMap.CancelableCallback, AMap.OnMapClickListener, AMap.OnMapLongClickListener,
        View.OnClickListener, ApiRequestListener {

    private static final String TAG = SelectPointMapActivity.class.getSimpleName();
    private MapView mapView;
    private ImageView locateButton;
    private TextView confirmButton;
    private ImageView zoomInButton;
    private ImageView zoomOutButton;

    AMap aMap;
    private ImageView backButton;
    TextView addressText;

    private LoadingWidget loadingWidget;

    /**
     * The movable selection marker; placeMarker replaces it, and confirm reads its position at the
     * moment of the tap.
     */
    private Marker marker;
    /**
     * Built when saving a common address and returned to the caller only after the server accepts
     * it.
     */
    private NearAddress newAddress;
    /**
     * Class name of the launching activity, compared in onSuccess to decide where the chosen point
     * goes.
     */
    private String fromActivity;
    private String actionType;
    private String addressType;

    AMapLocation currentLocation;
    /**
     * False while a reverse geocode is pending; confirm is refused until updateAddressViews sets
     * it.
     */
    boolean locationReady;

    private LayoutInflater inflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_point_map);

        Intent intent = getIntent();
        fromActivity = intent.getStringExtra("extra_from");
        actionType = intent.getStringExtra("extra_action");
        addressType = intent.getStringExtra("extra_type");

        // Rebuilds the last located position from the session's latitude and longitude strings;
        // the provider name only labels the Location.
        Location location = new Location("network");
        location.setLatitude(Double.valueOf(mSession.getLocationLat()));
        location.setLongitude(Double.valueOf(mSession.getLocationLng()));
        currentLocation = new AMapLocation(location);

        mapView = (MapView)findViewById(R.id.aaav_amap);
        // The map view needs the activity's lifecycle calls forwarded, starting with this one
        // before the map is fetched; onResume, onPause, onSaveInstanceState and onDestroy forward
        // the rest.
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setOnMapLoadedListener(new SelectPointMapLoadedListener(this));
            // Tilt, rotation and the built-in zoom controls are turned off, so the zoom buttons
            // below are what move the camera in and out.
            aMap.getUiSettings().setTiltGesturesEnabled(false);
            aMap.getUiSettings().setRotateGesturesEnabled(false);
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.setOnMapClickListener(this);
            aMap.setOnMapLongClickListener(this);
        }
        loadingWidget = new LoadingWidget(this, TAG);

        this.backButton = (ImageView) findViewById(R.id.ui_head_ivbtn_back);
        this.confirmButton = (TextView) findViewById(R.id.select_point_confirm);
        this.locateButton = (ImageView) findViewById(R.id.locate_current_point_button);
        this.zoomInButton = (ImageView) findViewById(R.id.zoom_in_button);
        this.zoomOutButton = (ImageView) findViewById(R.id.zoom_out_button);
        this.addressText = (TextView) findViewById(R.id.shop_position_input);

        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        locateButton.setOnClickListener(this);
        zoomInButton.setOnClickListener(this);
        zoomOutButton.setOnClickListener(this);

        View markerView;
        // This local shadows the field but refers to the same object.
        AMapLocation currentLocation = this.currentLocation;

        MarkerOptions currentMarkerOptions = new MarkerOptions();

        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        markerView = inflater.inflate(R.layout.rn_map_overlay_popup, null);
        TextView hellotext = (TextView)markerView.findViewById(R.id.bubble);

        hellotext.setBackgroundResource(R.drawable.ic_shop_position);
        currentMarkerOptions.position(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));

        currentMarkerOptions.perspective(true);
        currentMarkerOptions.draggable(true);
        currentMarkerOptions.icon(BitmapDescriptorFactory.fromView(markerView));
        // This marker shows the located position and is not kept in the marker field, so
        // placeMarker never removes it and it stays put while the selection moves.
        aMap.addMarker(currentMarkerOptions);

        // When the chosen city is the one the device is in, the selection starts at the device;
        // otherwise it starts at the city's stored centre, and if those coordinates cannot be
        // parsed (any exception) it falls back to the device position.
        if(mSession.getCityId().equals(mSession.getLocationCityId())){
            placeMarker(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
        }else{
            try{
                this.placeMarker(new LatLng(Double.valueOf(mSession.getCityLat()), Double.valueOf(mSession.getCityLng())));
            }catch(Exception e){
                this.placeMarker(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
            }
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }


    /**
     * Callbacks for the camera animation started by the locate button; nothing happens when it
     * ends or is cancelled.
     */
    @Override
    public void onFinish() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ui_head_ivbtn_back:
                onBackPressed();
                break;

            case R.id.select_point_confirm:
                // The city lookup uses the marker's coordinates at this moment; the loading widget
                // stays up until onSuccess or onError hides it.
                if (locationReady) {
                    AppApi.getLocationCity(this, this,
                            String.valueOf(marker.getPosition().latitude),
                            String.valueOf(marker.getPosition().longitude));
                    loadingWidget.show(TAG);
                } else {
                    ShowMessage.showToast((Context) this, "正在加载位置信息，请稍后");
                }
                break;

            case R.id.locate_current_point_button:
                if (currentLocation != null) {
                    LatLng currentPoint = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
                    // Recentres on the located position while keeping the current zoom, with tilt
                    // and bearing reset to 0, over 300 ms.
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(currentPoint, aMap.getCameraPosition().zoom, 0, 0));
                    aMap.animateCamera(cameraUpdate, 300, this);
                }
                break;

            case R.id.zoom_in_button:
                aMap.animateCamera(CameraUpdateFactory.zoomIn());
                break;

            case R.id.zoom_out_button:
                aMap.animateCamera(CameraUpdateFactory.zoomOut());
                break;
        }
    }

    @Override
    public void onSuccess(AppApi.Action actionId, Object result) {
        // A null reply only hides the loading widget and leaves the screen open.
        if (result == null) {
            loadingWidget.hide(TAG);
            return;
        }
        switch (actionId) {
            case LOCATION_CITY_JSON:
                if (result instanceof CityByLocation) {
                    CityByLocation cityByLocation = (CityByLocation) result;
                    String cityid = cityByLocation.getCity().getCity_id();
                    String currentCityId = mSession.getCityId();
                    // With no city in the session, a fixed default id is compared instead.
                    if (TextUtils.isEmpty(currentCityId))
                        currentCityId = "2419";
                    AddressEntity addressEntity = new AddressEntity();
                    addressEntity.setLat(String.valueOf(marker.getPosition().latitude));
                    addressEntity.setLng(String.valueOf(marker.getPosition().longitude));
                    addressEntity.setAddress(addressText.getText().toString());
                    addressEntity.setDesc("");
                    addressEntity.setCity_id(cityid);

                    // This branch keeps the loading widget showing; it is hidden when the
                    // add-address reply arrives.
                    if (ModifyCommonAddressActivity.class.getName().equals(fromActivity)) {
                        String latitude = String.valueOf(marker.getPosition().latitude);
                        String longitude = String.valueOf(marker.getPosition().longitude);
                        String addressDesc =addressText.getText().toString();
                        newAddress = new NearAddress();
                        newAddress.setType(addressType);

                        newAddress.setLat(latitude);
                        newAddress.setLng(longitude);
                        newAddress.setCity_id(cityid);
                        newAddress.setAddress(addressDesc);
                        // actionType and addressType come straight from the launching intent's
                        // extras and are passed through unchanged.
                        AppApi.addNearAddress(this, this,
                                mSession.getUserId(), addressType, cityid, latitude, longitude, addressDesc, actionType);
                    } else if (LookForRoutesActivity.class.getName().equals(fromActivity)) {
                        loadingWidget.hide(TAG);
                        // The launching intent is reused as the result, so its original extras go
                        // back along with the chosen address.
                        Intent intent = getIntent();
                        intent.putExtra("extra_map_selected_address", addressEntity);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        // Any other caller gets the point only when the server's city id equals
                        // the session city, or the default id when the session has none; otherwise
                        // a tip naming the session city is shown and the screen stays open.
                        if (cityid != null && cityid.equals(currentCityId)) {
                            loadingWidget.hide(TAG);
                            Intent intent = getIntent();
                            intent.putExtra("extra_map_selected_address", addressEntity);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            loadingWidget.hide(TAG);
                            ShowMessage.show(this, getString(R.string.select_point_cityname_tip, "" + mSession.getCityName()));
                        }
                    }


                }
                break;
            case USER_ADDRESS_ADD_NEAR_JSON:
                if (result instanceof UserAddNearAddressResult) {
                    UserAddNearAddressResult userAddNearAddressResult = (UserAddNearAddressResult) result;
                    // The add counts as successful only when ret equals the string "10000"; any
                    // other value shows a failure toast and keeps the screen open.
                    if (String.valueOf(10000).equals(userAddNearAddressResult.getRet())) {
                        Intent intent = getIntent();
                        intent.putExtra("extra_map_new_address", newAddress);
                        setResult(RESULT_OK, intent);
                        finish();
                        loadingWidget.hide(TAG);
                    } else {
                        loadingWidget.hide(TAG);
                        ShowMessage.showToast((Context) this, "添加地址失败，请稍后重试");
                    }
                }
                break;
        }
    }

    @Override
    public void onError(AppApi.Action actionId, Object result) {
        // Any error hides the loading widget; only ResponseErrorMessage results get their message
        // shown as a toast.
        loadingWidget.hide(TAG);
        if (result instanceof ResponseErrorMessage) {
            ShowMessage.showToast((Context) this, "" + ((ResponseErrorMessage) result).getMessage());
        }
    }

    /** 地址已解析出来：所选的位置可以确认了 */
    final void updateAddressViews() {
        locationReady = true;
    }

    private void placeMarker(LatLng latLng) {
        // Clearing readiness first means a confirm tap during the new lookup is refused rather
        // than sending a point with stale address text.
        locationReady = false;
        addressText.setText("正在加载位置信息...");
        // The geocoder takes longitude before latitude.
        WelroLioGeocoderUtils.reverseGeocode(this, new SelectPointGeocoderListener(this),
                WelroLioGeocoderUtils.GeocoderType.TYPE_AMAP, String.valueOf(latLng.longitude), String.valueOf(latLng.latitude));

        // Only the previous selection marker is removed; the located-position marker from onCreate
        // is untouched.
        if (marker != null) {
            marker.remove();
        }
        View markerView;

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng).snippet("点此选择位置");

        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        markerView = inflater.inflate(R.layout.rn_map_overlay_popup, null);

        TextView hellotext = (TextView)markerView.findViewById(R.id.bubble);

        hellotext.setBackgroundResource(R.drawable.ic_selected_shop_position);

        markerOptions.icon(BitmapDescriptorFactory.fromView(markerView));
        markerOptions.perspective(true);
        markerOptions.draggable(true);
        marker = aMap.addMarker(markerOptions);
    }

    @Override
    public void onMapClick(LatLng latLng) {
    }

    @Override
    public void onMapLongClick(LatLng latLng) {
        placeMarker(latLng);
    }

}
