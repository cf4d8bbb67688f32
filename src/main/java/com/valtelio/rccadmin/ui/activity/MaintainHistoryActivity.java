/*
 * Paged, pull-to-refresh list of maintenance records for the car whose id arrives in the
 * "car_info_id" extra. A pull down, including the automatic refresh at start, asks the presenter
 * for page 1 in pages of 10 and replaces the list. A pull up asks for the current page and appends
 * it. Results return through showHistory, which advances the page, and failures through showToast.
 * Tapping a row opens AddMaintainActivity with that record.
 */
package com.valtelio.rccadmin.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.valtelio.rccadmin.R;
import com.valtelio.rccadmin.annotation.ActivityConfig;
import com.valtelio.rccadmin.base.BaseActivity;
import com.valtelio.rccadmin.base.BasePresenter;
import com.valtelio.rccadmin.bean.MaintainListRsp;
import com.valtelio.rccadmin.ui.adapter.MaintainHistoryAdapter;
import com.valtelio.rccadmin.ui.presenter2.MaintainListPresenter;
import com.valtelio.rccadmin.ui.view.MaintainHistoryView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@ActivityConfig(layoutId = R.layout.activity_mend_history, titleId = R.string.maintain_history)
public class MaintainHistoryActivity extends BaseActivity implements MaintainHistoryView {

	@BindView(R.id.list_view)
	ListView mListView;
	@BindView(R.id.no_message)
	TextView mNoMessage;
	@BindView(R.id.ptr_classic_header_rotate_view)
	PtrClassicFrameLayout mPtrLayout;

	private MaintainHistoryAdapter historyAdapter;
	/**
	 * Backing list shared with the adapter. It is cleared and refilled in place so the adapter
	 * keeps seeing the same list.
	 */
	private List<MaintainListRsp.MaintainListBean> historyList = new ArrayList<>();
	/**
	 * Next page to request. A refresh sets it to 1, and each successful page raises it by one, so
	 * after a refresh it is 2.
	 */
	private int currentPage;
	private int carInfoId;
	/**
	 * 判断是否在加载更多
	 */
	private boolean loadingMore;

	@Override
	protected BasePresenter createPresenter() {
		return newPresenter();
	}

	/**
	 * 创建presenter
	 *
	 * @return presenter
	 */
	protected MaintainListPresenter newPresenter() {
		return new MaintainListPresenter(this);
	}

	@Override
	protected void initViews() {
		historyAdapter = new MaintainHistoryAdapter(this, historyList);
		mListView.setAdapter(historyAdapter);

		showLoading("");
	}

	@Override
	protected void initData() {
		// Defaults to 0 when the extra is absent.
		carInfoId = getIntent().getIntExtra("car_info_id", 0);

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Bundle bundle = new Bundle();
				// The record is passed as Serializable under "maintain_history"; the cast fails at
				// run time unless the bean type implements Serializable.
				bundle.putSerializable("maintain_history", (Serializable) historyList.get(position));
				navigateTo(AddMaintainActivity.class, bundle);
			}
		});

		mPtrLayout.setPtrHandler(new PtrHandler2() {
			@Override
			public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
				return in.srain.cube.views.ptr.PtrDefaultHandler2.checkContentCanBePulledUp(frame, content, footer);
			}

			@Override
			public void onLoadMoreBegin(PtrFrameLayout frame) {
				// Marks the request as a load-more so showHistory appends and a failure keeps the
				// rows already shown.
				loadingMore = true;
				((MaintainListPresenter) presenter).loadMaintains(carInfoId, currentPage, 10);
			}

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				return in.srain.cube.views.ptr.PtrDefaultHandler2.checkContentCanBePulledDown(frame, content, header);
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				// Resetting to page 1 with loadingMore false makes showHistory replace the list
				// instead of appending.
				loadingMore = false;
				currentPage = 1;
				((MaintainListPresenter) presenter).loadMaintains(carInfoId, currentPage, 10);
			}
		});

		// 开启自动刷新
		mPtrLayout.autoRefresh();
	}

	/**
	 * Example: a refresh returns page 1 and currentPage becomes 2; a pull up then requests page 2,
	 * appends it and sets currentPage to 3.
	 */
	@Override
	public void showHistory(List<MaintainListRsp.MaintainListBean> maintainList) {
		if (!loadingMore) {
			historyList.clear();
		}
		historyList.addAll(maintainList);
		historyAdapter.notifyDataSetChanged();
		mPtrLayout.refreshComplete();

		currentPage++;
		mNoMessage.setVisibility(View.GONE);
	}

	/**
	 * A failure does not advance the page, so the next pull up asks for the same page. A failed
	 * refresh empties the list and shows the empty message; a failed load-more keeps the list.
	 */
	@Override
	public void showToast(String msg) {
		makeToast(msg);
		mPtrLayout.refreshComplete();

		if (!loadingMore) {
			historyList.clear();
			historyAdapter.notifyDataSetChanged();
			mNoMessage.setVisibility(View.VISIBLE);
		}
	}
}
