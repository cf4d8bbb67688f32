/*
 * Replays a device's GPS track on a Baidu map. The presenter loads points for the device_id extra
 * at start and again for each date range picked in the calendar dialog, and showGpsPoints resets
 * the replay. It then redraws the line, the start and end markers and the car marker, and fits the
 * bounds 300 ms later. The play box posts replayRunnable on the shared handler; each step moves
 * the camera and car to replayIndex, updates time and speed, and reposts itself after replayDelay,
 * which the speed radio group sets.
 */
package com.valtelio.rccadmin.ui.activity;

import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.valtelio.rccadmin.R;
import com.valtelio.rccadmin.annotation.ActivityConfig;
import com.valtelio.rccadmin.base.BaseActivity;
import com.valtelio.rccadmin.base.BasePresenter;
import com.valtelio.rccadmin.bean.DeviceGpsListRsp;
import com.valtelio.rccadmin.log.DateUtils;
import com.valtelio.rccadmin.ui.view.TrackReplayView;
import com.valtelio.rccadmin.ui.presenter2.TrackReplayPresenter;
import com.valtelio.widget.DateRangeDialog;

import java.util.ArrayList;
import java.util.List;

@ActivityConfig(layoutId = R.layout.activity_track_replay, titleId = R.string.track_replay)
public class TrackReplayActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, TrackReplayView, DateRangeDialog.DateRangeListener {

    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.play_pause)
    CheckBox mPlayPause;
    @BindView(R.id.start_time)
    TextView mStartTime;
    @BindView(R.id.end_time)
    TextView mEndTime;
    @BindView(R.id.cur_time)
    TextView mCurTime;
    @BindView(R.id.cur_speed)
    TextView mCurSpeed;
    @BindView(R.id.replay_speed)
    RadioGroup mReplaySpeed;

    private DateRangeDialog dateRangeDialog;

    /**
     * Read from the device_id extra, or 0 when the extra is missing; used for the first load and
     * for each date-range query.
     */
    private int deviceId;
    /**
     * Created by showGpsPoints and moved by replayRunnable. Play starts only with more than one
     * point, which only showGpsPoints supplies, so the marker exists whenever a step runs.
     */
    private Marker carMarker;

    private BaiduMap baiduMap;

    private List<DeviceGpsListRsp.GpsListBean> gpsPoints = new ArrayList<>();

    /**
     * Milliseconds between replay steps for the slow, middle and fast buttons; a smaller delay
     * replays faster.
     */
    private int[] speedOptions = {800, 500, 300};
    /**
     * Starts at the middle speed, 500 ms per point.
     */
    private int replayDelay = speedOptions[1];

    private Handler handler = new Handler();

    /**
     * Index of the next point to show. Pausing keeps it. stopReplay resets it to 0.
     */
    private int replayIndex;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected TrackReplayPresenter newPresenter() {
        return new TrackReplayPresenter(this);
    }

    @Override
    protected void initViews() {
        rightButton.setImageResource(R.drawable.ic_calendar);
        rightButton.setVisibility(View.VISIBLE);
        deviceId = getIntent().getIntExtra("device_id", 0);
    }

    @Override
    protected void initData() {
        mReplaySpeed.setOnCheckedChangeListener(this);
        baiduMap = mMapView.getMap();
        // With tilt and rotation gestures off, the map stays flat and north-up.
        baiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        baiduMap.getUiSettings().setRotateGesturesEnabled(false);

        ((TrackReplayPresenter) presenter).loadDeviceGps(deviceId);

        //右侧按钮
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // Created on the first click with an empty date and reused after that;
            // showDateRangeDialog replaces it.
            if (dateRangeDialog == null) {
                dateRangeDialog = new DateRangeDialog(TrackReplayActivity.this, TrackReplayActivity.this, "");
            }
            dateRangeDialog.show();
        }
        });
    }

    @OnCheckedChanged(R.id.play_pause)
    public void playPause(boolean check) {
        if (check) {
            // A replay needs at least two points. With fewer, the box is unchecked again, which
            // calls playPause(false) through the binding listener and only removes callbacks.
            if (gpsPoints.size() > 1) {
                // Runs the first step at once from replayIndex, so a paused replay resumes where
                // it stopped.
                handler.post(replayRunnable);    //调用线程或当前的消息队列中
            } else {
                mPlayPause.setChecked(false);
            }
        } else {
            handler.removeCallbacks(replayRunnable);
        }
    }

    @Override
    public void showDateRangeDialog(String date) {
        // Builds a new dialog with the given date, replacing the one cached by the right button.
        dateRangeDialog = new DateRangeDialog(TrackReplayActivity.this, TrackReplayActivity.this, date);
        dateRangeDialog.show();
    }

    @Override
    public void showGpsPoints(List<DeviceGpsListRsp.GpsListBean> data) {
        // The running replay stops first, so no queued step reads the list while it is replaced,
        // and the next play starts at index 0.
        stopReplay();
        // Clears every overlay, including the previous car marker, before the new ones are drawn.
        baiduMap.clear();
        gpsPoints.clear();
        gpsPoints.addAll(data);
        List<LatLng> mapPoints = new ArrayList<>();
        for (DeviceGpsListRsp.GpsListBean gpsRec : gpsPoints) {
            mapPoints.add(new LatLng(gpsRec.getLat(), gpsRec.getLon()));
        }
        drawTrack(mapPoints);    //轨迹线
        // 添加起点覆盖物到地图中
        BitmapDescriptor carBitmap = BitmapDescriptorFactory.fromResource(R.drawable.map_car_marker);
        // Expects at least one point, because get(0) throws IndexOutOfBoundsException on an empty
        // list. The rotation is 360 minus the heading: a direction of 90 gives 270, and 0 gives
        // 360, which is the same as 0.
        OverlayOptions carOption = new MarkerOptions().position(mapPoints.get(0)).icon(carBitmap).anchor(0.5f, 0.5f)
                .rotate(360 - (float) data.get(0).getDirection());
        //这里也需要设置marker到地图上的覆盖物上，设置这个Marker的默认位置
        carMarker = (Marker) baiduMap.addOverlay(carOption);
        /**
         * 显示每次更新的起点时间，终点时间， 当前时间，当前速度
         */
        mStartTime.setText(DateUtils.convertDate("yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm", gpsPoints.get(0).getCreateDate()));
        // data.size() - 1 is also the last index of gpsPoints, since both hold the same points
        // after addAll. Converting yyyy-MM-dd HH:mm:ss to MM-dd HH:mm drops the year and the
        // seconds.
        mEndTime.setText(DateUtils.convertDate("yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm", gpsPoints.get(data.size() - 1).getCreateDate()));
        mCurTime.setText(DateUtils.convertDate("yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm", gpsPoints.get(0).getCreateDate()));
        mCurSpeed.setText(String.format(getString(R.string.car_speed), String.valueOf(gpsPoints.get(0).getSpeed())));
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        // Only later steps get the new delay; a step already posted keeps its old one. Other ids
        // leave replayDelay unchanged.
        switch (checkId) {
            case R.id.speed_slow:
                replayDelay = speedOptions[0];
                break;
            case R.id.speed_middle:
                replayDelay = speedOptions[1];
                break;
            case R.id.speed_fast:
                replayDelay = speedOptions[2];
                break;
        }
    }

    @Override
    public void onDateRangeSelected(String startDate, String endDate) {
        ((TrackReplayPresenter) presenter).queryGps(deviceId, startDate, endDate);
    }

    /**
     * setChecked(false) already triggers playPause(false) when the box was checked; the explicit
     * removeCallbacks covers the case where it was unchecked and no listener fires.
     */
    private void stopReplay() {
        replayIndex = 0;
        mPlayPause.setChecked(false);//播放状态设为false
        handler.removeCallbacks(replayRunnable);
    }

    private void drawTrack(final List<LatLng> points) {
        // The line and the start and end markers need two or more points; with one point only the
        // car marker and the bounds fit remain.
        if (gpsPoints.size() > 1) {
            OverlayOptions ooPolyline = new PolylineOptions().width(10).zIndex(5).color(0xAA00BFFF).points(points);
            baiduMap.addOverlay(ooPolyline);

            BitmapDescriptor startBitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_track_start);
            OverlayOptions startOption = new MarkerOptions().position(points.get(0)).icon(startBitmap);
            baiduMap.addOverlay(startOption);
            BitmapDescriptor endBitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_track_end);
            OverlayOptions endOption = new MarkerOptions().position(points.get(points.size() - 1)).icon(endBitmap);
            baiduMap.addOverlay(endOption);
        }
        // The fit runs 300 ms later on the screen's handler; stopReplay leaves it, onDestroy removes
        // it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();

                for (LatLng point : points) {
                    builder.include(point);
                }
                baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
            }
        }, 300);
    }

    /**
     * Animates only the map centre and keeps the zoom set by the bounds fit.
     */
    private void moveMapTo(LatLng target) {
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(target);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    private Runnable replayRunnable = new Runnable() {
        @Override
        public void run() {
            // replayIndex stays below gpsPoints.size() here: it starts at 0, and the check below
            // stops the replay once it reaches the size.
            LatLng target = new LatLng(gpsPoints.get(replayIndex).getLat(), gpsPoints.get(replayIndex).getLon());
            moveMapTo(target);
            carMarker.setPosition(target);
            carMarker.setRotate(360 - (float) gpsPoints.get(replayIndex).getDirection());
            mCurTime.setText(DateUtils.convertDate("yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm", gpsPoints.get(replayIndex).getCreateDate()));
            mCurSpeed.setText(String.format(getString(R.string.car_speed), String.valueOf(gpsPoints.get(replayIndex).getSpeed())));
            replayIndex++;
            // After the last point, stopReplay resets the index and unchecks play, so the next play
            // starts from the first point.
            if (replayIndex >= gpsPoints.size()) {
                stopReplay();
            } else {
                // replayDelay is read at each step, so a speed change takes effect from the next
                // point.
                handler.postDelayed(this, replayDelay);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Pending steps and the bounds fit are removed before the map is destroyed, because both
        // touch the map.
        handler.removeCallbacksAndMessages(null);
        if (dateRangeDialog != null) {
            dateRangeDialog.dismiss();
        }
        dateRangeDialog = null;
        // MapView's own onDestroy releases the map; the field is then nulled along with the
        // marker.
        mMapView.onDestroy();
        mMapView = null;
        carMarker = null;
        super.onDestroy();
    }
}
