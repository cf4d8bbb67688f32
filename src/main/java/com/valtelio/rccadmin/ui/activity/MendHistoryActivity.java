/*
 * Shows a car's repair history as a paged list with pull-to-refresh and pull-up loading. initData
 * reads the car id, installs a handler that asks MendListPresenter for pages of 10, and starts a
 * refresh. The presenter answers through showMendList or showToast. The loadingMore flag, set by
 * whichever gesture started the request, tells those callbacks whether to replace the rows or
 * append to them, and pageNumber holds the next page to ask for.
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
import com.valtelio.rccadmin.bean.MendListRsp;
import com.valtelio.rccadmin.ui.adapter.MendHistoryAdapter;
import com.valtelio.rccadmin.ui.view.MendHistoryView;
import com.valtelio.rccadmin.ui.presenter2.MendListPresenter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrHandler2;

import java.util.ArrayList;
import java.util.List;

@ActivityConfig(layoutId = R.layout.activity_mend_history, titleId = R.string.mend_history)
public class MendHistoryActivity extends BaseActivity
        implements MendHistoryView {
    
    @BindView(R.id.ptr_classic_header_rotate_view)
    PtrClassicFrameLayout mPtrLayout;
    
    private MendHistoryAdapter adapter;
    private boolean loadingMore;
    /**
     * The adapter is given this same list, so rows change by mutating it and calling
     * notifyDataSetChanged rather than by replacing it.
     */
    private List<MendListRsp.MendListBean> mendList = new ArrayList<>();
    /**
     * A refresh resets this to 1 and each delivered page adds one, so after the first page arrives
     * the next load-more asks for page 2.
     */
    private int pageNumber;
    
    @BindView(R.id.list_view)
    ListView mListView;
    
    @BindView(R.id.no_message)
    TextView mNoMessage;
    private int carInfoId;
    
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }
    
    protected MendListPresenter newPresenter() {
        return new MendListPresenter(this);
    }
    
    @Override
    protected void initViews() {
        adapter = new MendHistoryAdapter(this, mendList);
        mListView.setAdapter(adapter);
        
        showLoading("");
    }
    
    @Override
    protected void initData() {
        // A missing extra yields car id 0, which is still sent to the presenter.
        carInfoId = getIntent().getIntExtra("car_info_id", 0);
        
        mPtrLayout.setPtrHandler(new PtrHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                return PtrDefaultHandler2.checkContentCanBePulledUp(frame, content, footer);
            }
            
            // load the next page and append it
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                loadingMore = true;
                ((MendListPresenter) presenter).loadMends(carInfoId, pageNumber, 10);
            }
            
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler2.checkContentCanBePulledDown(frame, content, header);
            }
            
            // reload from the first page
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadingMore = false;
                pageNumber = 1;
                ((MendListPresenter) presenter).loadMends(carInfoId, pageNumber, 10);
            }
        });
        
        // The automatic refresh takes the refresh path, so the first request is page 1 with
        // loadingMore false.
        mPtrLayout.autoRefresh();
    }
    
    @Override
    public void showMendList(List<MendListRsp.MendListBean> mends) {
        // Example: page 1 shows 10 rows. A load-more returning 10 more keeps them and appends, for
        // 20, while a refresh clears first and shows only the new 10.
        if (! loadingMore)
            mendList.clear();
        
        mendList.addAll(mends);
        adapter.notifyDataSetChanged();
        // Ends the pull animation of whichever gesture started the request.
        mPtrLayout.refreshComplete();
        pageNumber ++;
        
        mNoMessage.setVisibility(View.GONE);
    }
    
    /**
     * After a refresh any message also empties the list and shows the no-message text; after a
     * load-more the rows stay.
     */
    @Override
    public void showToast(String msg) {
        makeToast(msg);
        mPtrLayout.refreshComplete();
        if (loadingMore)
            return;
        
        mendList.clear();
        adapter.notifyDataSetChanged();
        mNoMessage.setVisibility(View.VISIBLE);
    }
    
}
