/*
 * Shows a paged list of the users behind one alarm or report kind. The pull handler asks the
 * presenter for page currentPage, 10 rows at a time, and the presenter answers through showUsers
 * on success or showToast on failure. loadingMore is set just before each request and tells those
 * callbacks whether to replace the rows or append to them. Row actions come back from the adapter:
 * clearing a fault goes through the presenter, and a dispose screen is opened for a result, which
 * reloads the list when it returns OK.
 */
package com.valtelio.rccadmin.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.valtelio.rccadmin.R;
import com.valtelio.rccadmin.annotation.ActivityConfig;
import com.valtelio.rccadmin.base.BaseActivity;
import com.valtelio.rccadmin.base.BasePresenter;
import com.valtelio.rccadmin.bean.AlarmUserListRps;
import com.valtelio.rccadmin.ui.adapter.AlarmUserListAdapter;
import com.valtelio.rccadmin.ui.presenter2.AlarmUserPresenter;
import com.valtelio.rccadmin.ui.view.UserListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;

import java.util.ArrayList;
import java.util.List;

/**
 * Users behind one alarm or report kind. The "title" extra is the kind's string resource id;
 * pull down reloads page 1, pull up appends the next page.
 */
@ActivityConfig(layoutId = R.layout.activity_mend_history, titleId = R.string.app_name)
public class AlarmUsersActivity extends BaseActivity implements UserListView, AlarmUserListAdapter.OnAlarmActionListener {

	/**
	 * Request code for the dispose screen; onActivityResult reloads the list only when that screen
	 * returns with this code and RESULT_OK.
	 */
	private static final int REQUEST_DISPOSE = 1;

	@BindView(R.id.list_view)
	ListView mListView;
	@BindView(R.id.no_message)
	TextView mNoMessage;
	@BindView(R.id.ptr_classic_header_rotate_view)
	PtrClassicFrameLayout mPtrLayout;

	private AlarmUserListAdapter userAdapter;
	private List<AlarmUserListRps.UserListBean> userList = new ArrayList<>();
	/**
	 * String resource id of the kind from the extra, or 0 when it is absent; it is also passed to
	 * the adapter and to every load call.
	 */
	private int title;
	/**
	 * Next page to request: reset to 1 on refresh and raised after each successful reply, so once
	 * page 1 has loaded it holds 2 for the next pull up.
	 */
	private int currentPage;
	/**
	 * 判断是否在加载更多
	 */
	private boolean loadingMore;

	@Override
	protected BasePresenter createPresenter() {
		return new AlarmUserPresenter(this);
	}

	@Override
	protected void initViews() {
		// A value of 0 means there is no title extra, and the title view is left unchanged.
		title = getIntent().getIntExtra("title", 0);
		if (title != 0) {
			titleView.setText(title);
		}
		userAdapter = new AlarmUserListAdapter(this, userList, title, this);
		mListView.setAdapter(userAdapter);

		showLoading("");
	}

	@Override
	protected void initData() {
		mPtrLayout.setPtrHandler(new PtrHandler2() {
			@Override
			public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
				return in.srain.cube.views.ptr.PtrDefaultHandler2.checkContentCanBePulledUp(frame, content, footer);
			}

			@Override
			public void onLoadMoreBegin(PtrFrameLayout frame) {
				// Set before the request, so showUsers appends the new page and showToast keeps
				// the rows already shown.
				loadingMore = true;
				((AlarmUserPresenter) presenter).loadAlarmUsers(title, "", "", currentPage, 10, "");
			}

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				return in.srain.cube.views.ptr.PtrDefaultHandler2.checkContentCanBePulledDown(frame, content, header);
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				loadingMore = false;
				// Page 1 is requested with a page size of 10, and currentPage becomes 2 once that
				// reply arrives.
				currentPage = 1;
				((AlarmUserPresenter) presenter).loadAlarmUsers(title, "", "", currentPage, 10, "");
			}
		});

		// 开启自动刷新
		mPtrLayout.autoRefresh();
	}

	@Override
	public void showUsers(List<AlarmUserListRps.UserListBean> users) {
		// A refresh replaces the rows; a load more keeps them and adds the new page after them.
		if (!loadingMore) {
			userList.clear();
		}
		userList.addAll(users);
		userAdapter.notifyDataSetChanged();
		// Ends the header or footer animation, whichever kind of pull started the load.
		mPtrLayout.refreshComplete();

		// Counted only on success, so a failed load more asks for the same page again.
		currentPage++;
		mNoMessage.setVisibility(View.GONE);
	}

	@Override
	public void showToast(String msg) {
		makeToast(msg);
		mPtrLayout.refreshComplete();

		// A failed reload empties the list; a failed append keeps the rows and the page number.
		if (!loadingMore) {
			userList.clear();
			userAdapter.notifyDataSetChanged();
			mNoMessage.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The fault-light reply is only shown; the list stays.
	 */
	@Override
	public void showMessage(String msg) {
		makeToast(msg);
	}

	/**
	 * Adapter callback for one device row; it asks the presenter to clear that device's fault and
	 * passes the submit_now string along with it.
	 */
	@Override
	public void onDeviceClean(int deviceId) {
		((AlarmUserPresenter) presenter).cleanError(getString(R.string.submit_now), deviceId);
	}

	/**
	 * Adapter callback: the adapter builds the dispose intent, and this activity only launches it
	 * for a result.
	 */
	@Override
	public void onDisposeRequested(Intent intent) {
		startActivityForResult(intent, REQUEST_DISPOSE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other request code, or a cancelled return, leaves the list as it is.
		if (requestCode == REQUEST_DISPOSE && resultCode == RESULT_OK) {
			mPtrLayout.autoRefresh();
		}
	}
}
