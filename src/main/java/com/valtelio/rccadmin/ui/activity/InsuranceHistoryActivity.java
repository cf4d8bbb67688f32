/*
 * Paged list screen for the insurance records of one car, driven by pull-to-refresh and
 * pull-up-to-load-more gestures. Each gesture callback sets page and loadingMore, then asks
 * InsuranceListPresenter for 10 records. The presenter replies through showInsuranceList on
 * success or through showToast otherwise. Both replies read loadingMore to decide whether to
 * replace or extend insuranceList, which the adapter displays directly, so every change is
 * followed by notifyDataSetChanged. initViews must run before initData, because the handler and
 * autoRefresh use the adapter and ids that initViews sets.
 */
package com.valtelio.rccadmin.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.valtelio.rccadmin.R;
import com.valtelio.rccadmin.annotation.ActivityConfig;
import com.valtelio.rccadmin.base.BasePresenter;
import com.valtelio.rccadmin.base.BaseActivity;
import com.valtelio.rccadmin.bean.InsuranceAndInspectionBean;
import com.valtelio.rccadmin.ui.adapter.InsuranceHistoryAdapter;
import com.valtelio.rccadmin.ui.view.InsuranceHistoryView;
import com.valtelio.rccadmin.ui.presenter2.InsuranceListPresenter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrHandler2;

import java.util.ArrayList;
import java.util.List;

@ActivityConfig(layoutId = R.layout.activity_insurance_history, titleId = R.string.insurance_history)
public class InsuranceHistoryActivity extends BaseActivity implements InsuranceHistoryView {

    @BindView(R.id.ptr_classic_header_rotate_view)
    PtrClassicFrameLayout mPtrLayout;
    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.no_message)
    TextView mNoMessage;

    /**
     * Shared with the adapter by reference. It is only cleared and refilled, never reassigned, so
     * the adapter always sees the current rows.
     */
    private List<InsuranceAndInspectionBean> insuranceList = new ArrayList<>();
    private InsuranceHistoryAdapter adapter;
    /**
     * Both come from the starting intent and default to 0 when absent. titleId is also used as the
     * title text resource and is forwarded to the adapter and to every load request.
     */
    private int carInfoId, titleId;
    /**
     * True while the latest request came from a load-more gesture, so its reply is appended rather
     * than replacing the list.
     */
    private boolean loadingMore;
    /**
     * 1-based number of the latest requested page; it stays 0 until the first refresh sets it to
     * 1.
     */
    private int page;

    protected InsuranceListPresenter newPresenter() {
        return new InsuranceListPresenter(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initViews() {
        titleId = getIntent().getIntExtra("title", 0);
        carInfoId = getIntent().getIntExtra("car_info_id", 0);
        titleView.setText(titleId);
        adapter = new InsuranceHistoryAdapter(this, insuranceList, titleId);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        mPtrLayout.setPtrHandler(new PtrHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                return PtrDefaultHandler2.checkContentCanBePulledUp(frame, content, footer);
            }

            // Loads the next page and appends it to the list
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                loadingMore = true;
                page++;
                ((InsuranceListPresenter) presenter).loadInsurance(titleId, carInfoId, page, 10);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler2.checkContentCanBePulledDown(frame, content, header);
            }

            // Reloads the list from the first page
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadingMore = false;
                page = 1;
                ((InsuranceListPresenter) presenter).loadInsurance(titleId, carInfoId, page, 10);
            }
        });
        // Starts the refresh path for the first load, so the first page is fetched with the pull
        // header showing.
        mPtrLayout.autoRefresh();
    }

    @Override
    public void showInsuranceList(List<InsuranceAndInspectionBean> list) {
        // Example: a refresh returning 10 rows leaves 10, and a load-more for page 2 returning 10
        // more leaves 20. refreshComplete then ends the running pull animation.
        if (!loadingMore) {
            insuranceList.clear();
        }
        insuranceList.addAll(list);
        adapter.notifyDataSetChanged();
        mPtrLayout.refreshComplete();
        mNoMessage.setVisibility(View.GONE);

    }

    @Override
    public void showToast(String message) {
        super.showToast(message);
        mPtrLayout.refreshComplete();
        // On a failed refresh the old rows are dropped and the empty-state text appears; on a
        // failed load-more the rows already shown stay.
        if (!loadingMore) {
            insuranceList.clear();
        } else {
            // The page that failed or came back empty is asked for again by the next load-more.
            page--;
        }
        adapter.notifyDataSetChanged();
        if (insuranceList.size() <= 0) {
            mNoMessage.setVisibility(View.VISIBLE);
        }
    }



}
