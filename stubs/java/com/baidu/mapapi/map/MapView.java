// Stand-in for the Baidu Map SDK's MapView: a layout view holding a BaiduMap; it draws no tiles, and a tap on it stands for a tap on the map's top marker.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.tapTopMarker();
            }
        });
    }

    public BaiduMap getMap() {
        return map;
    }

    /** 比例尺: 替身不画比例尺. */
    public void showScaleControl(boolean show) {
    }

    /** 生命周期: 替身没有要暂停或释放的东西. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
