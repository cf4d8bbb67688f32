/*
 * Lists explanations for the OBD error code passed in the "error_code" extra. initData reads the
 * code and asks ObdErrorPresenter to load it, and the presenter answers through showErrorCodes,
 * which fills the list. The list's empty view doubles as a retry button that repeats the same
 * request.
 */
package com.valtelio.rccadmin.ui.activity;

import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtelio.rccadmin.R;
import com.valtelio.rccadmin.annotation.ActivityConfig;
import com.valtelio.rccadmin.base.BaseActivity;
import com.valtelio.rccadmin.base.BasePresenter;
import com.valtelio.rccadmin.bean.ObdErrorListRsp;
import com.valtelio.rccadmin.ui.adapter.FaultExplainAdapter;
import com.valtelio.rccadmin.ui.view.FaultView;
import com.valtelio.rccadmin.ui.presenter2.ObdErrorPresenter;

import java.util.List;

@ActivityConfig(layoutId = R.layout.activity_fault_explain, titleId = R.string.fault_explain)
public class FaultExplainActivity extends BaseActivity implements FaultView {

    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.empty_list_view)
    TextView mEmptyView;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected ObdErrorPresenter newPresenter() {
        return new ObdErrorPresenter(this);
    }

    @Override
    protected void initViews() {
        // With no adapter, or an empty one, the list shows mEmptyView, which is also the tap
        // target for refresh.
        mListView.setEmptyView(mEmptyView);

    }

    private String errorCode;

    @Override
    protected void initData() {
        errorCode = getIntent().getStringExtra("error_code");
        loadErrorCodes();
    }

    @Override
    public void showErrorCodes(List<ObdErrorListRsp.ErrorCodeListBean> faults) {
        // Each response builds a new adapter that replaces the old one, rather than adding to it.
        FaultExplainAdapter adapter = new FaultExplainAdapter(this, faults);
        mListView.setAdapter(adapter);
    }

    @OnClick(R.id.empty_list_view)
    public void refresh() {
        loadErrorCodes();
    }

    private void loadErrorCodes() {
        // A missing or empty code sends no request, so the list stays on its empty view and taps
        // on it do nothing.
        if (!TextUtils.isEmpty(errorCode)) {
            ((ObdErrorPresenter) presenter).loadObdErrors(errorCode);
        }
    }
}
