/*
 * Shows a vehicle's position on a Baidu map next to the user's own location, and can hand both
 * points to a navigation screen. The activity starts its location client only after location
 * permission is granted. The first fix places the car marker, or centres on the user and starts a
 * timer that reloads the device's GPS every 30 seconds through DeviceGpsPresenter, which answers
 * in showDeviceGps. Each car placement starts a reverse geocode, and its result opens an info
 * window with the address, the distance and a navigation button. The same first fix also sets up
 * the navigation engine once.
 */
package com.valtelio.rccadmin.ui.activity;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BNaviSettingManager;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.valtelio.rccadmin.R;
import com.valtelio.rccadmin.annotation.ActivityConfig;
import com.valtelio.rccadmin.base.BaseActivity;
import com.valtelio.rccadmin.base.BasePresenter;
import com.valtelio.rccadmin.bean.AlarmUserListRps;
import com.valtelio.rccadmin.bean.DeviceGpsRsp;
import com.valtelio.rccadmin.log.DateUtils;
import com.valtelio.rccadmin.log.Logger;
import com.valtelio.rccadmin.log.NumberFormatUtils;
import com.valtelio.rccadmin.ui.view.GpsView;
import com.valtelio.rccadmin.ui.presenter2.DeviceGpsPresenter;

import java.io.File;

import permissions.dispatcher.PermissionRequest;

@ActivityConfig(layoutId = R.layout.activity_car_location, titleId = R.string.car_location)
public class CarLocationActivity extends BaseActivity implements BaiduMap.OnMarkerClickListener, GpsView {

    /**
     * Log tag for every Logger call in this activity, including the geocoder and navigation
     * callbacks.
     */
    private static final String TAG = "CarLocationActivity";

    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.refresh_animation)
    ImageView mRefreshAnimation;
    @BindView(R.id.refresh_account)
    TextView mRefreshAccount;
    @BindView(R.id.track_date)
    TextView mTrackDate;
    @BindView(R.id.track_speed)
    TextView mTrackSpeed;
    @BindView(R.id.time_count)
    LinearLayout mTimeView;
    @BindView(R.id.track_status)
    LinearLayout mTrackStatus;

    /**
     * Taken from mMapView in initViews, so it is null before that runs.
     */
    private BaiduMap baiduMap;
    private LocationClient locationClient;
    /**
     * Car position: it starts from the "lat_lon" extra, which may be absent, and is replaced on
     * each GPS response. Both the marker and the navigation end point read it.
     */
    private LatLng carLatLng;
    /**
     * Parsed from the optional "user_bean" JSON extra and used only to fill the user and car lines
     * of the info window.
     */
    private AlarmUserListRps.UserListBean userBean;
    /**
     * Zero when the "device_id" extra is missing. The screen then acts as an alarm-location view,
     * with no track status, countdown or periodic reload.
     */
    private int deviceId;

    private LocationReceiver locationListener = new LocationReceiver();
    /**
     * Stays true until the first location fix is handled. onResume reads it so the refresh timer
     * is not started before that fix.
     */
    private boolean firstLocation = true;

    private GeoCoder geoCoder = GeoCoder.newInstance();
    /**
     * Only the reverse-geocode callback drives the UI. A successful result opens the info window
     * at the resolved point, with the address and the semantic description joined without a
     * separator.
     */
    private OnGetGeoCoderResultListener geoCoderListener = new OnGetGeoCoderResultListener() {

        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            if (geoCodeResult != null && geoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                Logger.info(TAG, "GetGeoCodeResult SUCCESS!");
            }
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                Logger.info(TAG, "onGetReverseGeoCodeResult address = " + reverseGeoCodeResult.getAddress()
                        + "..detail = " + reverseGeoCodeResult.getSematicDescription());
                String readableAddress = reverseGeoCodeResult.getAddress() + reverseGeoCodeResult.getSematicDescription();
                showInfoWindow(reverseGeoCodeResult.getLocation(), readableAddress);
            }
        }
    };

    /**
     * Seconds left before the next reload. At zero or below, the next tick reloads.
     */
    private int refreshCountdown;
    private Handler handler = new Handler();
    /**
     * Ticks once a second and reschedules itself before doing anything else. Starting from 0, the
     * first tick loads, sets 30, shows 30 and counts down to 29. The display then falls to 1, and
     * the tick after that reloads again, so a reload happens every 30 ticks. mRefreshAccount is
     * checked for null because a tick can still run after the views are cleared.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, 1000);
            if (refreshCountdown <= 0) {
                ((DeviceGpsPresenter) presenter).loadDeviceGps(deviceId);
                refreshCountdown = 30;
            }
            if (mRefreshAccount != null) {
                mRefreshAccount.setText(String.format(getString(R.string.refresh_account), refreshCountdown));
            }
            refreshCountdown--;
        }
    };

    @Override
    protected BasePresenter createPresenter() {
        // The presenter built here is the one the refresh runnable casts back to
        // DeviceGpsPresenter.
        return newPresenter();
    }

    /**
     * The runnable casts presenter back to DeviceGpsPresenter, so the two types must stay in step.
     */
    protected DeviceGpsPresenter newPresenter() {
        return new DeviceGpsPresenter();
    }

    @Override
    protected void initViews() {
        // Zoom is set to 17 and overlook and rotate gestures are turned off, so users can only pan
        // and zoom.
        baiduMap = mMapView.getMap();
        mMapView.showScaleControl(false);
        UiSettings uiSettings = baiduMap.getUiSettings();
        uiSettings.setOverlookingGesturesEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(17.0f);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    @Override
    protected void initData() {
        String userJson = getIntent().getStringExtra("user_bean");
        if (!TextUtils.isEmpty(userJson)) {
            userBean = new Gson().fromJson(userJson, AlarmUserListRps.UserListBean.class);
        }
        // deviceId must be read before the check below and before onResume, which both branch on
        // it.
        carLatLng = getIntent().getParcelableExtra("lat_lon");
        deviceId = getIntent().getIntExtra("device_id", 0);

        if (deviceId == 0) {
            titleView.setText(R.string.alarm_location);
            mTrackStatus.setVisibility(View.GONE);
        }
        startLocation();
    }

    /**
     * Wires the marker-click and geocode listeners and sets up the location client. It asks for
     * fixes every 3000 ms in bd09ll, the same coordinate type the navigation nodes use. The client
     * is never started here; onLocationPermissionGranted restarts it, so no fix arrives before
     * permission is granted.
     */
    private void startLocation() {
        baiduMap.setOnMarkerClickListener(this);
        geoCoder.setOnGetGeoCodeResultListener(geoCoderListener);
        baiduMap.setMyLocationEnabled(true);
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setIgnoreKillProcess(false);
        option.setIsNeedLocationDescribe(true);
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setScanSpan(3000);
        locationClient.setLocOption(option);
        CarLocationPermissions.requestLocationPermission(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // When returning from the background after the first fix, the countdown is reset to 0 so
        // the first tick reloads at once instead of waiting out the old count.
        if (!firstLocation && deviceId != 0) {
            refreshCountdown = 0;
            handler.post(refreshRunnable);
        }
        if (deviceId != 0) {
            mTimeView.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotating);
            animation.setInterpolator(new LinearInterpolator());
            mRefreshAnimation.startAnimation(animation);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        // Stops the timer so no reloads are requested while the screen is hidden; onResume starts
        // it again.
        handler.removeCallbacks(refreshRunnable);
        mRefreshAnimation.clearAnimation();
    }

    @Override
    protected void onDestroy() {
        // The geocoder and location client are released before the map view is destroyed, so that
        // late callbacks find location display already turned off.
        geoCoder.destroy();
        locationClient.stop();
        baiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        super.onDestroy();
    }

    @OnClick(R.id.car_location)
    public void moveCarLocation() {
        // Nothing happens when no car position has been passed in or loaded yet.
        if (carLatLng != null) {
            moveMapTo(carLatLng.latitude, carLatLng.longitude);
        }
    }

    @OnClick(R.id.people_location)
    public void movePeopleLocation() {
        // getLocationData is null until the first fix has been handed to the map.
        if (baiduMap.getLocationData() != null) {
            moveMapTo(baiduMap.getLocationData().latitude, baiduMap.getLocationData().longitude);
        }
    }

    /**
     * Both checkboxes come through here and are told apart by view id: one toggles the traffic
     * layer, the other switches between satellite and normal maps.
     */
    @OnCheckedChanged({R.id.traffic_status, R.id.satellite_status})
    public void onSwitchChanged(CheckBox checkBox, boolean checked) {
        switch (checkBox.getId()) {
            case R.id.traffic_status:
                baiduMap.setTrafficEnabled(checked);
                break;

            case R.id.satellite_status:
                if (checked) {
                    baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
                } else {
                    baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                }
                break;
        }
    }

    /**
     * Callback from DeviceGpsPresenter with the latest track point. It updates the date and speed
     * labels, replaces carLatLng, then moves and turns the marker by the reported heading.
     */
    @Override
    public void showDeviceGps(DeviceGpsRsp.DeviceGpsBean deviceGpsBean) {
        mTrackDate.setText(DateUtils.convertDate("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm",
                deviceGpsBean.getLastTrackDate()));
        mTrackSpeed.setText(String.format(getString(R.string.car_speed),
                NumberFormatUtils.formatTwoDecimals((float) deviceGpsBean.getLastTrackSpeed())));
        carLatLng = new LatLng(deviceGpsBean.getLastTrackLat(), deviceGpsBean.getLastTrackLon());
        showCarMarker(carLatLng, (float) deviceGpsBean.getLastTrackDirection());
    }

    /**
     * A tap on any marker reverse-geocodes that marker's point, and the result opens the info
     * window. Returning true marks the click as handled.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        ReverseGeoCodeOption option = new ReverseGeoCodeOption().location(marker.getPosition());
        geoCoder.reverseGeoCode(option);
        return true;
    }

    /**
     * 定位到某个坐标
     */
    private void moveMapTo(double latitude, double longitude) {
        LatLng latLng = new LatLng(latitude, longitude);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * 显示车的位置
     */
    private Marker carMarker;

    /**
     * Every call ends with a reverse geocode of carLatLng, so each position update reopens the
     * info window. The geocode uses carLatLng rather than latLng; every caller passes carLatLng
     * itself, so the two match.
     */
    private void showCarMarker(LatLng latLng, float direction) {
        if (carMarker == null) {
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.drawable.map_car_marker);
            // The rotation is 360 minus the heading, so a heading of 90 gives a rotation of 270. A
            // centre anchor makes the icon turn about the car's point. Only the first placement
            // recentres the map; later calls just move and turn the marker.
            OverlayOptions overlayOptions = new MarkerOptions().position(latLng).rotate(360 - direction)
                    .icon(descriptor).anchor(0.5f, 0.5f);
            carMarker = (Marker) baiduMap.addOverlay(overlayOptions);
            moveMapTo(latLng.latitude, latLng.longitude);
        } else {
            carMarker.setPosition(latLng);
            carMarker.setRotate(360 - direction);
        }
        ReverseGeoCodeOption option = new ReverseGeoCodeOption().location(carLatLng);
        geoCoder.reverseGeoCode(option);
    }

    /**
     * Inflates a new window view on each call. Distance runs from the user's current fix to latLng
     * in metres and is shown in kilometres: 2345 m becomes 2.345 before two-decimal formatting. An
     * empty address falls back to the unknown-address text.
     */
    private void showInfoWindow(LatLng latLng, String address) {
        View view = View.inflate(this, R.layout.map_info_window, null);
        TextView name = view.findViewById(R.id.full_name);
        TextView license = view.findViewById(R.id.car_license);
        TextView deviceIdView = view.findViewById(R.id.device_id);
        TextView carBrand = view.findViewById(R.id.car_brand);
        TextView distance = view.findViewById(R.id.distance);
        TextView addressView = view.findViewById(R.id.address);
        TextView startNavigation = view.findViewById(R.id.start_navigation);
        ImageView close = view.findViewById(R.id.close);

        // The user extra is optional; without it the window shows no user or car lines.
        if (userBean != null) {
            name.setText(userBean.getUser().getFullName());
            if (!TextUtils.isEmpty(userBean.getCarInfo().getLicense())) {
                license.setText(userBean.getCarInfo().getLicense());
            }
            deviceIdView.setText(String.format(getString(R.string.map_device_id), userBean.getCarInfo().getSerialNumbers()));
            carBrand.setText(String.format(getString(R.string.map_car_brand), userBean.getCarInfo().getBrandSeries()));
        }
        double distanceMeters = DistanceUtil.getDistance(new LatLng(baiduMap.getLocationData().latitude, baiduMap
                .getLocationData().longitude), latLng);
        String distanceKM = NumberFormatUtils.formatTwoDecimals((float) distanceMeters / 1000f);
        distance.setText(String.format(getString(R.string.car_distance), distanceKM));
        if (TextUtils.isEmpty(address)) {
            addressView.setText(String.format(getString(R.string.car_address), getString(R.string.unknown_address)));
        } else {
            addressView.setText(String.format(getString(R.string.car_address), address));
        }

        startNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startNavigation();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baiduMap.hideInfoWindow();
            }
        });
        // The -40 vertical offset lifts the window above the point so it does not cover the car
        // icon.
        InfoWindow infoWindow = new InfoWindow(view, latLng, -40);
        baiduMap.showInfoWindow(infoWindow);
    }

    /**
     * 开始导航
     */
    private void startNavigation() {
        LatLng startLatLng = new LatLng(baiduMap.getLocationData().latitude, baiduMap.getLocationData().longitude);
        BNRoutePlanNode startNode = new BNRoutePlanNode(startLatLng.longitude, startLatLng.latitude, "起点",
                "起点", BNRoutePlanNode.CoordinateType.BD09LL);
        BNRoutePlanNode endNode = new BNRoutePlanNode(carLatLng.longitude, carLatLng.latitude, "终点",
                "终点", BNRoutePlanNode.CoordinateType.BD09LL);
        Bundle bundle = new Bundle();
        bundle.putSerializable("start", startNode);
        bundle.putSerializable("end", endNode);
        navigateTo(NavigationActivity.class, bundle);
    }

    private String naviDirPath = ".ATSAdminApp/BNSDK";
    private String sdcardPath = null;
    private Handler naviHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

            }
        }
    };

    private BaiduNaviManager.TTSPlayStateListener ttsListener = new BaiduNaviManager.TTSPlayStateListener() {
        @Override
        public void playStart() {
        }

        @Override
        public void playEnd() {
        }
    };

    private void initNavi() {
        // The relative folder is turned into an absolute path under external storage here, after
        // prepareNaviDir has already used its relative form.
        naviDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + naviDirPath;
        BaiduNaviManager.getInstance().init(this, sdcardPath, naviDirPath, new BaiduNaviManager.NaviInitListener() {
            @Override
            public void onAuthResult(int status, String msg) {
                // A non-zero status means the key check failed. The toast is posted to the UI
                // thread from the callback.
                if (0 != status) {
                    final String authinfo = "key校验失败, " + msg;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToastMessage(authinfo);
                        }
                    });
                }
            }

            @Override
            public void initSuccess() {
                // Navigation settings are applied only after the engine reports a successful init.
                configureNavi();
            }

            @Override
            public void initStart() {
                Logger.debug(TAG, "BNavigation initStart ......");
            }

            @Override
            public void initFailed() {
                showToastMessage("百度导航引擎初始化失败");
            }
        }, null, naviHandler, ttsListener);
    }

    /**
     * Returns false when external storage is not mounted or the folder, with its parents, cannot
     * be made; navigation is then left uninitialised.
     */
    private boolean prepareNaviDir() {
        // Also stores the storage root in sdcardPath, which initNavi later passes to the engine.
        sdcardPath = getSdcardPath();
        if (sdcardPath == null) return false;
        File f = new File(sdcardPath, naviDirPath);
        if (!f.exists()) {
            try {
                return f.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * 获取内置SD卡路径
     */
    private String getSdcardPath() {
        if (Environment.getExternalStorageState().equalsIgnoreCase(
                Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().toString();
        } else {
            return null;
        }
    }

    private void configureNavi() {
        // 设置日夜模式
        BNaviSettingManager.setDayNightMode(2);
        // 设置路况条显示
        BNaviSettingManager.setShowTotalRoadConditionBar(1);
        // 设置语音
        BNaviSettingManager.setVoiceMode(1);
        // 设置实时路况
        BNaviSettingManager.setRealRoadCondition(1);
        // 设置自动退出导航页面
        BNaviSettingManager.setIsAutoQuitWhenArrived(true);
        Bundle bundle = new Bundle();
        bundle.putString("tts_app_id", "YOUR_TTS_APP_ID");
        BNaviSettingManager.setNaviSdkParam(bundle);
    }

    /**
     * The client was only configured in startLocation, so this restart is what begins location
     * updates.
     */
    void onLocationPermissionGranted() {
        locationClient.restart();
    }

    void showLocationRationale(PermissionRequest request) {
        showPermissionDialog(R.string.permission_warn, request);
    }

    /**
     * The screen cannot work without the user's position, so it closes after the toast.
     */
    void onLocationPermissionDenied() {
        showToastMessage(getString(R.string.can_not_location_by_permission_denied));
        finish();
    }

    void onLocationPermissionNeverAsk() {
        showPermissionDeniedDialog(getString(R.string.car_location));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to CarLocationPermissions, which decides which of the permission
        // callbacks above to run.
        CarLocationPermissions.onLocationPermissionResult(this, requestCode, grantResults);
    }

    /**
     * 实现定位的监听器
     */
    private class LocationReceiver extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            MyLocationData locationData = new MyLocationData.Builder()
                    .accuracy(location.getRadius()).direction(location.getDirection())
                    .latitude(location.getLatitude()).longitude(location.getLongitude()).build();
            // Feeds the user's own dot, with its accuracy circle and heading. movePeopleLocation
            // and the distance and navigation start points read this data back.
            baiduMap.setMyLocationData(locationData);
            // One-time setup on the first fix. A car position passed in the intent is placed with
            // heading 0, since none is known yet. Without one, the map centres on the user and the
            // refresh timer starts, and the timer's first GPS response will place the car. The
            // navigation engine is set up once here, and only when its storage folder is ready.
            if (firstLocation) {
                firstLocation = false;
                if (carLatLng != null) {
                    showCarMarker(carLatLng, 0);
                } else {
                    moveMapTo(location.getLatitude(), location.getLongitude());
                    handler.post(refreshRunnable);
                }
                if (prepareNaviDir()) {
                    initNavi();
                }
            }
        }
    }
}
