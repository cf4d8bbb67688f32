/*
 * Shows a vehicle's OBD readings as a fixed list of named rows with value ranges. initViews builds
 * one row for each entry of the obd_title and obd_range arrays and puts the serial numbers from
 * the intent in the first row. initData installs a refresh-only pull handler and starts a refresh
 * that asks ObdDataPresenter2 for the device's data. showObdData writes each reading into a fixed
 * row position and ends the pull animation, and showToast ends it on error.
 */
package com.valtelio.rccadmin.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.valtelio.rccadmin.R;
import com.valtelio.rccadmin.annotation.ActivityConfig;
import com.valtelio.rccadmin.base.BasePresenter;
import com.valtelio.rccadmin.base.BaseActivity;
import com.valtelio.rccadmin.bean.CarObdRsp;
import com.valtelio.rccadmin.bean.ObdData;
import com.valtelio.rccadmin.ui.adapter.ObdDataAdapter;
import com.valtelio.rccadmin.ui.view.ObdDataView;
import com.valtelio.rccadmin.ui.presenter2.ObdDataPresenter2;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrHandler2;

import java.util.ArrayList;
import java.util.List;

@ActivityConfig(layoutId = R.layout.activity_obd_data, titleId = R.string.car_obd)
public class ObdDataActivity extends BaseActivity implements ObdDataView {
    
    @BindView(R.id.ptr_classic_header_rotate_view)
    PtrClassicFrameLayout mPtrLayout;
    
    private ObdDataAdapter adapter;
    private int deviceId;
    /**
     * Row order follows obd_title: index 0 holds the serial number and indexes 1 to 18 are filled
     * by showObdData. So obd_title needs at least 19 entries, and obd_range needs at least as many
     * entries as obd_title.
     */
    private List<ObdData> obdItems = new ArrayList<>();
    
    @BindView(R.id.list_view)
    ListView mListView;
    
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }
    
    protected ObdDataPresenter2 newPresenter() {
        return new ObdDataPresenter2();
    }
    
    @Override
    protected void initViews() {
        String[] names = getResources().getStringArray(R.array.obd_title);
        String[] ranges = getResources().getStringArray(R.array.obd_range);
        // May be null when the extra is absent, and is stored unchanged in row 0.
        String serialNumbers = getIntent().getStringExtra("serialNumbers");
        
        for (int i = 0; i < names.length; i ++) {
            ObdData data = new ObdData();
            data.setName(names[i]);
            data.setRange(ranges[i]);
            if (i == 0)
                data.setValue(serialNumbers);
            obdItems.add(data);
        }
        
        adapter = new ObdDataAdapter(this, obdItems);
        mListView.setAdapter(adapter);
    }
    
    @Override
    protected void initData() {
        // A missing extra gives device id 0.
        deviceId = getIntent().getIntExtra("device_id", 0);
        
        mPtrLayout.setPtrHandler(new PtrHandler2() {
            // loading more is not supported here
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                return false;
            }
            
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
            }
            
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler2.checkContentCanBePulledDown(frame, content, header);
            }
            
            // Every refresh reloads the whole reading. Rows are only updated in place, never added
            // or removed.
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                ((ObdDataPresenter2) presenter).loadObdData(deviceId);
            }
        });
        
        // Starts the first load without waiting for a user pull.
        mPtrLayout.autoRefresh();
    }
    
    @Override
    public void showObdData(CarObdRsp.CarObdBean data) {
        // Values are rendered with String.valueOf, without any unit or formatting.
        obdItems.get(1).setValue(String.valueOf(data.getSpeed()));
        // Row 2 gets one fixed string when engine revs are 0 and another otherwise, taken from the
        // same value that row 3 shows. For example, 0 revs selects the first string and 800 revs
        // the second.
        if (data.getEngineRevs() == 0)
            obdItems.get(2).setValue("关");
        else
            obdItems.get(2).setValue("开");
        obdItems.get(3).setValue(String.valueOf(data.getEngineRevs()));
        obdItems.get(4).setValue(String.valueOf(data.getEngineWaterTemperature()));
        obdItems.get(5).setValue(String.valueOf(data.getCurMileage()));
        obdItems.get(6).setValue(String.valueOf(data.getBatteryVoltage()));
        obdItems.get(7).setValue(String.valueOf(data.getControlModelVoltage()));
        obdItems.get(8).setValue(String.valueOf(data.getLightErrorMileage()));
        obdItems.get(9).setValue(String.valueOf(data.getBurnsInput()));
        obdItems.get(10).setValue(String.valueOf(data.getAtmosphericPressure()));
        obdItems.get(11).setValue(String.valueOf(data.getEngineLoad()));
        obdItems.get(12).setValue(String.valueOf(data.getShortRevision()));
        obdItems.get(13).setValue(String.valueOf(data.getLongRevision()));
        obdItems.get(14).setValue(String.valueOf(data.getIntakeManifoldPressure()));
        obdItems.get(15).setValue(String.valueOf(data.getFireAngle()));
        obdItems.get(16).setValue(String.valueOf(data.getAirTemperature()));
        obdItems.get(17).setValue(String.valueOf(data.getAirTraffic()));
        obdItems.get(18).setValue(String.valueOf(data.getThrottleValveLocation()));
        // One notify covers all 18 changed rows.
        adapter.notifyDataSetChanged();
        
        mPtrLayout.refreshComplete();
    }
    
    @Override
    public void showToast(String msg) {
        super.showToast(msg);
        // Without this, the refresh header would stay shown after a failed load.
        mPtrLayout.refreshComplete();
    }
}
