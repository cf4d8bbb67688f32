/*
 * Home screen that shows alarm and report counts as badges and a bar chart of daily increases, and
 * sends taps to the detail screens. initViews fills thirty placeholder days and draws an empty
 * chart. Every onResume asks the presenter for fresh data, which returns through showMainPageInfo.
 * That call refreshes the badges and, when the server sends days, replaces the chart's labels and
 * counts. Tapping a bar toasts that day's count, and a back press exits only when it follows
 * another within three seconds.
 */
package com.valtelio.rccadmin.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.valtelio.rccadmin.R;
import com.valtelio.rccadmin.annotation.ActivityConfig;
import com.valtelio.rccadmin.app.ATSAdminApp;
import com.valtelio.rccadmin.app.AppManager;
import com.valtelio.rccadmin.base.BaseActivity;
import com.valtelio.rccadmin.base.BasePresenter;
import com.valtelio.rccadmin.bean.AppVersionRsp;
import com.valtelio.rccadmin.bean.MainPageInfoRsp;
import com.valtelio.rccadmin.bean.XAxisValueFormatter;
import com.valtelio.rccadmin.log.DateUtils;
import com.valtelio.rccadmin.log.PushRegistrar;
import com.valtelio.rccadmin.log.VersionUtils;
import com.valtelio.rccadmin.ui.presenter2.MainPagePresenter;
import com.valtelio.rccadmin.ui.view.MainView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

@ActivityConfig(layoutId = R.layout.activity_home, titleId = R.string.app_name)
public class MainActivity extends BaseActivity implements MainView {

	@BindView(R.id.remove_alarm)
	TextView mRemoveAlarmView;
	@BindView(R.id.rollover_alarm)
	TextView mRolloverAlarmView;
	@BindView(R.id.impact_alarm)
	TextView mImpactAlarmView;
	@BindView(R.id.fault_alarm)
	TextView mFaultAlarmView;
	@BindView(R.id.subscribe_report)
	TextView mSubscribeReportView;
	@BindView(R.id.bind_body_num)
	TextView mBindBodyNumView;
	@BindView(R.id.bar_chart)
	BarChart mBarChart;

	/**
	 * Parallel lists indexed by bar position: dayLabels.get(i) labels the bar whose height is
	 * dayCounts.get(i). Both are cleared and refilled together.
	 */
	private List<String> dayLabels = new ArrayList<>();
	private List<Integer> dayCounts = new ArrayList<>();
	/**
	 * Legend text built from the first and last server day. It stays null until server days
	 * arrive, so the legend falls back to the default string.
	 */
	private String dateRangeText;
	/**
	 * Time in milliseconds of the last back press that showed the exit toast; starting at zero
	 * makes the first press always show it.
	 */
	private long lastBackPressTime;
	/**
	 * One badge per counter view, so each refresh updates the existing badge instead of adding
	 * another.
	 */
	private Map<View, Badge> badges = new HashMap<>();

	@Override
	protected BasePresenter createPresenter() {
		return newPresenter();
	}

	/**
	 * 创建presenter
	 *
	 * @return presenter
	 */
	protected MainPagePresenter newPresenter() {
		return new MainPagePresenter();
	}

	/**
	 * Builds thirty labels ending today so the chart has an axis before the server answers.
	 * Example: time starts 29 × 86400 = 2505600 seconds before now, so i = 0 labels the day 29
	 * days ago and i = 29 labels today. Every count starts at 0.
	 */
	@Override
	protected void initViews() {
		ATSAdminApp.getInstance().setMainActivityRunning(true);
		long time = System.currentTimeMillis() / 1000 - (29 * 24 * 60 * 60);
		for (int i = 0; i < 30; i++) {
			String label = DateUtils.formatTimestamp(time + i * 24 * 3600, "dd" + "日");
			dayLabels.add(label);
			dayCounts.add(0);
		}
		setupBarChart();
	}

	@Override
	protected void initData() {
		showLoading("");
		PushRegistrar.registerPush(getApplicationContext());
		mBarChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
			@Override
			public void onValueSelected(Entry entry, Highlight highlight) {
				// The entry's x is the index i given in updateBarChart, so it picks the matching
				// label from dayLabels. Zero-height bars show no toast.
				int count = (int) entry.getY();
				if (count > 0) {
					makeToast(String.format(getString(R.string.day_increase_num), dayLabels.get((int) entry.getX()), count));
				}
			}

			@Override
			public void onNothingSelected() {
			}
		});
	}

	/**
	 * Reloading on every resume, not only once, refreshes the badges and chart when the user
	 * returns from a detail screen.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		((MainPagePresenter) presenter).loadMainPage();
	}

	/**
	 * 设置
	 */
	@OnClick(R.id.main_setting)
	public void clickSetting() {
		navigateTo(SettingActivity.class);
	}

	/**
	 * 搜索用户
	 */
	@OnClick(R.id.main_search)
	public void startUserSearch() {
		navigateTo(UserSearchActivity.class);
	}

	/**
	 * 打开故警跳转
	 */
	@OnClick({R.id.maintain_report, R.id.insurance_report, R.id.inspection_report,
			R.id.remove_alarm, R.id.rollover_alarm, R.id.impact_alarm,
			R.id.fault_alarm, R.id.subscribe_report, R.id.bind_body_num})
	public void startAlarmUsers(View view) {
		// Each of the nine clickable views maps to the title string resource passed to
		// AlarmUsersActivity under the "title" key; the rollover view uses R.string.roll_alarm.
		Bundle bundle = new Bundle();
		switch (view.getId()) {
			case R.id.bind_body_num:
				bundle.putInt("title", R.string.bind_body_num);
				break;

			case R.id.fault_alarm:
				bundle.putInt("title", R.string.fault_alarm);
				break;

			case R.id.impact_alarm:
				bundle.putInt("title", R.string.impact_alarm);
				break;

			case R.id.inspection_report:
				bundle.putInt("title", R.string.inspection_report);
				break;

			case R.id.insurance_report:
				bundle.putInt("title", R.string.insurance_report);
				break;

			case R.id.maintain_report:
				bundle.putInt("title", R.string.maintain_report);
				break;

			case R.id.remove_alarm:
				bundle.putInt("title", R.string.remove_alarm);
				break;

			case R.id.rollover_alarm:
				bundle.putInt("title", R.string.roll_alarm);
				break;

			case R.id.subscribe_report:
				bundle.putInt("title", R.string.subscribe_report);
				break;
		}

		navigateTo(AlarmUsersActivity.class, bundle);
	}

	/**
	 * The first call for a view builds its QBadgeView; later calls, one per resume, update it.
	 */
	private void showBadge(View view, int count) {
		if (!badges.containsKey(view)) {
			badges.put(view, new QBadgeView(this).bindTarget(view));
		}
		badges.get(view)
				.setBadgeNumber(count)
				.setBadgeTextColor(Color.RED)
				.setBadgeBackgroundColor(Color.LTGRAY)
				.setGravityOffset(80, 16, false);
	}

	@Override
	public void showMainPageInfo(MainPageInfoRsp mainPageInfo) {
		// getErrorCount feeds the fault view and getBookCount feeds the subscription view.
		showBadge(mRemoveAlarmView, mainPageInfo.getRemoveCount());
		showBadge(mRolloverAlarmView, mainPageInfo.getRolloverCount());
		showBadge(mImpactAlarmView, mainPageInfo.getImpactCount());
		showBadge(mFaultAlarmView, mainPageInfo.getErrorCount());
		showBadge(mBindBodyNumView, mainPageInfo.getBindCount());
		showBadge(mSubscribeReportView, mainPageInfo.getBookCount());

		// An empty day list keeps the previous labels, counts and legend text, so the chart still
		// shows the placeholder or the last data.
		int length = mainPageInfo.getDayIncreaseCountList().size();
		if (length > 0) {
			dayLabels.clear();
			dayCounts.clear();
			for (MainPageInfoRsp.DayIncreaseCountListBean day : mainPageInfo.getDayIncreaseCountList()) {
				dayLabels.add(DateUtils.convertDate("yyyy-MM-dd", "dd" + "日", day.getDay()));
				dayCounts.add(day.getCount());
			}

			// The range string uses the raw yyyy-MM-dd values of the first and last entries, not
			// the shortened day labels.
			dateRangeText = String.format(
					getString(R.string.from_day_to_day),
					mainPageInfo.getDayIncreaseCountList().get(0).getDay(),
					mainPageInfo.getDayIncreaseCountList().get(length - 1).getDay());

			setupBarChart();
		}
	}

	@Override
	public void showVersionInfo(AppVersionRsp.VersionBean versionInfo) {
		// The update dialog appears only when the server's version code is strictly greater than
		// the installed one; an equal code does nothing.
		if (versionInfo.getVersionCode() > VersionUtils.getVersionCode(this)) {
			showUpdateDialog(versionInfo);
		}
	}

	/**
	 * Applies axis, legend and style settings, then loads dayCounts. It runs once at start and
	 * again whenever server days replace the lists, each time giving the x axis a formatter built
	 * from the current dayLabels.
	 */
	private void setupBarChart() {
		mBarChart.setDrawBarShadow(false);
		mBarChart.setDrawValueAboveBar(true);

		mBarChart.getDescription().setEnabled(false);
		// if more than 60 entries are displayed in the chart, no values will be
		// drawn
		mBarChart.setMaxVisibleValueCount(60);

		// scaling can now only be done on x- and y-axis separately
		mBarChart.setPinchZoom(false);

		mBarChart.setDrawGridBackground(false);

		XAxisValueFormatter xAxisFormatter = new XAxisValueFormatter(dayLabels);
		XAxis xAxis = mBarChart.getXAxis();
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setDrawGridLines(false);
		// Granularity 1 keeps x labels on whole bar indices, and seven forced labels spread across
		// the days.
		xAxis.setGranularity(1f);
		xAxis.setLabelCount(7, true);
		xAxis.setValueFormatter(xAxisFormatter);
		xAxis.setAxisLineColor(Color.rgb(211, 211, 211));

		YAxis leftAxis = mBarChart.getAxisLeft();
		leftAxis.setDrawGridLines(true);
		leftAxis.setLabelCount(6, false);
		// Counts are whole numbers, so the left axis starts at 0 and steps by at least 1.
		leftAxis.setGranularity(1f);
		leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
		leftAxis.setAxisMinimum(0f);
		leftAxis.setAxisLineColor(Color.rgb(211, 211, 211));
		leftAxis.setGridColor(Color.rgb(211, 211, 211));

		YAxis rightAxis = mBarChart.getAxisRight();
		rightAxis.setEnabled(false);

		Legend l = mBarChart.getLegend();
		l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
		l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
		l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
		l.setDrawInside(false);
		l.setForm(Legend.LegendForm.SQUARE);
		l.setFormSize(9f);
		l.setTextSize(11f);
		l.setXEntrySpace(4f);

		updateBarChart(dayCounts);
	}

	/**
	 * Turns the counts into entries at x = 0, 1, 2 and so on. If the chart already holds a data
	 * set, its values and label are swapped in place and the chart recomputes and redraws.
	 * Otherwise a new single-set BarData is built with bar values hidden and each bar 0.7 of an x
	 * step wide.
	 */
	private void updateBarChart(List<Integer> dayRecords) {

		ArrayList<BarEntry> yVals1 = new ArrayList<>();
		for (int i = 0; i < dayRecords.size(); i++) {
			yVals1.add(new BarEntry(i, dayRecords.get(i)));
		}

		String text = getString(R.string.increase_in_day);
		if (!TextUtils.isEmpty(dateRangeText)) {
			text = dateRangeText;
		}

		if (mBarChart.getData() != null && mBarChart.getData().getDataSetCount() > 0) {
			BarDataSet set1 = (BarDataSet) mBarChart.getData().getDataSetByIndex(0);
			set1.setValues(yVals1);
			set1.setLabel(text);
			// Data bounds are recomputed first, then the chart's axes, then invalidate redraws.
			// Without these steps the old scale would stay.
			mBarChart.getData().notifyDataChanged();
			mBarChart.notifyDataSetChanged();
			mBarChart.invalidate();
		} else {
			BarDataSet set1 = new BarDataSet(yVals1, text);
			set1.setDrawIcons(false);
			set1.setColor(Color.rgb(0, 191, 255));

			ArrayList<IBarDataSet> dataSets = new ArrayList<>();
			dataSets.add(set1);

			BarData data = new BarData(dataSets);
			data.setValueTextSize(10f);
			data.setDrawValues(false);
			data.setBarWidth(0.7f);

			mBarChart.setData(data);
		}
	}

	@Override
	protected void onDestroy() {
		// Cleared before super.onDestroy(), together with the exit request.
		ATSAdminApp.getInstance().setMainActivityRunning(false);
		((MainPagePresenter) presenter).exitApp();
		super.onDestroy();
	}

	/**
	 * The first back press, or one 3000 ms or more after the last toast, shows the "press again"
	 * toast and is consumed. Example: a press at 10000 ms shows the toast. A press at 11500 ms has
	 * a gap of 1500 < 3000, so AppManager.exitApp runs and the key then goes on to the default
	 * handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			long now = System.currentTimeMillis();
			if ((now - lastBackPressTime) >= 3000) {
				lastBackPressTime = now;
				Toast.makeText(this, getString(R.string.once_again_to_exit)
						+ getString(R.string.app_name), Toast.LENGTH_SHORT).show();
				return true;
			} else {
				AppManager.exitApp();
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}
