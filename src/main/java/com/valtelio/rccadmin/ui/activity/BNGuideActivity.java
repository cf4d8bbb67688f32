/*
 * Hosts a Baidu turn-by-turn guidance screen. onCreate gets its view from either the common
 * navigation module or the BNRouteGuideManager singleton, chosen by useCommonModule, and every
 * later lifecycle, back, key and configuration callback goes to that same backend. The destination
 * node comes from the launching intent's "routePlanNode" extra. Five seconds after creation, a
 * main-looper handler message draws that node as a custom marker layer, and the navigation
 * listener finishes the activity when guidance ends.
 */
package com.valtelio.rccadmin.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.baidu.navisdk.adapter.BNRouteGuideManager;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviCommonModule;
import com.baidu.navisdk.adapter.NaviModuleFactory;
import com.valtelio.rccadmin.R;

import java.util.ArrayList;
import java.util.List;

public class BNGuideActivity extends Activity{

	private final String logTag = BNGuideActivity.class.getName();

	// 导航终点
	private BNRoutePlanNode routePlanNode = null;


	// 可以使用通用导航模块
	private BaiduNaviCommonModule naviCommonModule = null;

	/**
	 * Chooses the backend in every callback below; it starts as true and is not reassigned in this
	 * class, so the BNRouteGuideManager branches run only if this value is changed.
	 */
	private boolean useCommonModule = true;
	/**
	 * Created by initMessageHandler, which builds it only once.
	 */
	private Handler messageHandler = null;

	/**
	 * Passed to whichever backend builds the view; ending guidance finishes the activity, which
	 * then runs the onDestroy forwarding.
	 */
	private BNRouteGuideManager.OnNavigationListener navigationListener = new BNRouteGuideManager.OnNavigationListener() {
		@Override
		public void onNaviGuideEnd() {
			finish();
		}

		@Override
		public void notifyOtherAction(int actionType, int arg1, int arg2, Object obj) {
			// Action type 0 gets one extra log line; every action type, 0 included, is then logged
			// with its arguments.
			if(actionType == 0) {
				Log.i(logTag, "notifyOtherAction actionType = " + actionType + ",导航到达目的地！");
			}

			Log.i(logTag, "actionType:" + actionType + "arg1:" + arg1 + "arg2:" + arg2 + "obj:" + obj.toString());
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Keeps the display on for as long as this window is visible during guidance.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// The handler must exist before the delayed message is posted at the end of onCreate.
		initMessageHandler();

		View view = null;

		if(useCommonModule) {
			naviCommonModule = NaviModuleFactory.getNaviModuleManager().getNaviCommonModule(
					0, this,
					5,
					navigationListener);
			// If the factory returns no module, view stays null, no content view is set, and the
			// later callbacks skip the module through their null checks.
			if(naviCommonModule != null) {
				naviCommonModule.onCreate();
				view = naviCommonModule.getView();
			}
		} else {
			view = BNRouteGuideManager.getInstance().onCreate(this, navigationListener);
		}

		if (view != null) {
			setContentView(view);
		}

		// The destination is read after the view is built because it is only needed when the
		// delayed marker message fires.
		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				routePlanNode = (BNRoutePlanNode) bundle
						.getSerializable("routePlanNode");
			}
		}

		if(messageHandler != null) {
			// 更新自定义图层
			messageHandler.sendEmptyMessageDelayed(1,
					5000);
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		if(useCommonModule) {
			if(naviCommonModule != null) {
				naviCommonModule.onResume();
			}
		} else {
			BNRouteGuideManager.getInstance().onResume();
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		if(useCommonModule) {
			if(naviCommonModule != null) {
				naviCommonModule.onPause();
			}
		} else {
			BNRouteGuideManager.getInstance().onPause();
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(useCommonModule) {
			if(naviCommonModule != null) {
				naviCommonModule.onDestroy();
			}
		} else {
			BNRouteGuideManager.getInstance().onDestroy();
		}
	}
	@Override
	protected void onStop() {
		super.onStop();
		if(useCommonModule) {
			if(naviCommonModule != null) {
				naviCommonModule.onStop();
			}
		} else {
			BNRouteGuideManager.getInstance().onStop();
		}
	}
	@Override
	public void onBackPressed() {
		if(useCommonModule) {
			if(naviCommonModule != null) {
				// super.onBackPressed is not called, so leaving the screen is left to the backend;
				// the two backends are passed different flags.
				naviCommonModule.onBackPressed(true);
			}
		} else {
			BNRouteGuideManager.getInstance().onBackPressed(false);
		}
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if(useCommonModule) {
			if(naviCommonModule != null) {
				naviCommonModule.onConfigurationChanged(newConfig);
			}
		} else {
			BNRouteGuideManager.getInstance().onConfigurationChanged(newConfig);
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The key code and event go to the module in a Bundle with action 1, and the module
		// reports handling by putting a Boolean "module.ret" into the same bundle. True consumes
		// the key; null, false or a non-Boolean value (its ClassCastException is caught) falls
		// through to the default handling.
		if(useCommonModule && naviCommonModule != null) {
			Bundle params = new Bundle();
			params.putInt("keyCode", keyCode);
			params.putParcelable("event", event);
			naviCommonModule.setModuleParams(1, params);
			try{
				Boolean ret = (Boolean) params.get("module.ret");
				if (ret != null && ret){
					return true;
				}
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onStart() {
		super.onStart();
		if(useCommonModule) {
			if(naviCommonModule != null) {
				naviCommonModule.onStart();
			}
		} else {
			BNRouteGuideManager.getInstance().onStart();
		}
	}

	private void showDestinationMarker() {
		// Builds a one-item list at the destination's coordinates and coordinate type, using the
		// launcher icon; with no destination the items are not replaced, but the layer is still
		// shown.
		List<BNRouteGuideManager.CustomizedLayerItem> items = new ArrayList<BNRouteGuideManager.CustomizedLayerItem>();
		if (routePlanNode != null) {
			items.add(new BNRouteGuideManager.CustomizedLayerItem(routePlanNode.getLongitude(),
					routePlanNode.getLatitude(), routePlanNode.getCoordinateType(),
					ContextCompat.getDrawable(this, R.mipmap.ic_launcher),
					1));
			BNRouteGuideManager.getInstance().setCustomizedLayerItems(items);
		}
		BNRouteGuideManager.getInstance().showCustomizedLayer(true);
	}

	private void initMessageHandler() {
		if(messageHandler == null) {
			// Bound to the main looper so the guide-manager calls run on the UI thread; what 1
			// draws the marker, 2 hides the custom layer, and 3 resets the end node to fixed GCJ02
			// coordinates.
			messageHandler = new Handler(getMainLooper()) {
				@Override
				public void handleMessage(Message msg) {

					if(msg.what == 1) {
						showDestinationMarker();
					} else if(msg.what == 2) {
						BNRouteGuideManager.getInstance().showCustomizedLayer(false);
					} else if(msg.what == 3) {
						BNRouteGuideManager.getInstance().resetEndNodeInNavi(
								new BNRoutePlanNode(116.21142,40.85087,"百度大厦11", null, BNRoutePlanNode.CoordinateType.GCJ02));
					}
				}
			};
		}
	}
}
