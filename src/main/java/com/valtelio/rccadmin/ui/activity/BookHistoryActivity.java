/*
 * Shows one user's booking history in a pull-to-refresh list, ten rows per page. Pulling down,
 * including the automatic refresh at start, resets to page 1 and reloads, while pulling up
 * requests the next page. The presenter answers with showBookList on success or showToast on
 * failure. The shared loadingMore flag tells both callbacks whether to replace or keep the current
 * rows, and pageIndex advances only after a successful load.
 */
package com.valtelio.rccadmin.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.valtelio.rccadmin.R;
import com.valtelio.rccadmin.annotation.ActivityConfig;
import com.valtelio.rccadmin.base.BaseActivity;
import com.valtelio.rccadmin.base.BasePresenter;
import com.valtelio.rccadmin.bean.BookListRsp;
import com.valtelio.rccadmin.ui.adapter.BookHistoryAdapter;
import com.valtelio.rccadmin.ui.view.BookHistoryView;
import com.valtelio.rccadmin.ui.presenter2.BookListPresenter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrHandler2;

import java.util.ArrayList;
import java.util.List;

@ActivityConfig(layoutId = R.layout.activity_book_history, titleId = R.string.subscribe_history)
public class BookHistoryActivity extends BaseActivity implements BookHistoryView {

    @BindView(R.id.ptr_classic_header_rotate_view)
    PtrClassicFrameLayout mPtrLayout;
    @BindView(R.id.list_view)
    ListView mListView;

    private BookHistoryAdapter bookHistoryAdapter;
    /**
     * The same list instance is handed to the adapter and only mutated in place, so
     * notifyDataSetChanged is enough to redraw it.
     */
    private List<BookListRsp.BookListBean> bookList = new ArrayList<>();

    private int userId;
    private int pageIndex;
    private boolean loadingMore;

    @Override
    protected BasePresenter createPresenter() {
        // Goes through the protected newPresenter so a subclass can supply another
        // BookListPresenter; the casts in initData depend on the presenter being one.
        return newPresenter();
    }

    protected BookListPresenter newPresenter() {
        return new BookListPresenter(this);
    }

    @Override
    protected void initViews() {
        bookHistoryAdapter = new BookHistoryAdapter(this, bookList);
        mListView.setAdapter(bookHistoryAdapter);
    }

    @Override
    protected void initData() {
        // Falls back to user id 0 when the "user_id" extra is absent.
        userId = getIntent().getIntExtra("user_id", 0);

        mPtrLayout.setPtrHandler(new PtrHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                return PtrDefaultHandler2.checkContentCanBePulledUp(frame, content, footer);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // pageIndex already points past the last loaded page, because showBookList
                // increments it after each success.
                loadingMore = true;
                ((BookListPresenter) presenter).loadBooks(userId, pageIndex, 10);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler2.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadingMore = false;
                pageIndex = 1;
                ((BookListPresenter) presenter).loadBooks(userId, pageIndex, 10);
            }
        });
        // Starts the pull-down path, so the first request is always page 1 with loadingMore false.
        mPtrLayout.autoRefresh();
    }

    @Override
    public void showBookList(List<BookListRsp.BookListBean> list) {
        // Replaces the rows when loadingMore is false and appends them when it is true. For
        // example, after the page-1 reset, pageIndex becomes 2, and the next appending load asks
        // for page 2.
        if(!loadingMore){
            bookList.clear();
        }
        bookList.addAll(list);
        bookHistoryAdapter.notifyDataSetChanged();
        mPtrLayout.refreshComplete();
        pageIndex ++;
    }

    @Override
    public void showToast(String msg) {
        makeToast(msg);
        mPtrLayout.refreshComplete();
        // A failed refresh empties the list so stale rows are not shown, while a failed load-more
        // keeps the rows and leaves pageIndex unchanged, so the next pull-up retries the same
        // page.
        if(!loadingMore){
            bookList.clear();
        }
        bookHistoryAdapter.notifyDataSetChanged();
    }
}
