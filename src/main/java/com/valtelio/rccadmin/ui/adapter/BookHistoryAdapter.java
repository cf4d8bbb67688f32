/*
 * Gives a list widget one row per BookListRsp.BookListBean, showing its content, book date, action
 * date and action result as text. getView inflates item_book_history only when no recycled row is
 * handed in, and keeps a ViewHolder as that row's tag. bindItem then overwrites all four TextViews
 * for the current position. The list is kept by reference, so getCount reports its size at the
 * time of each call.
 */
package com.valtelio.rccadmin.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtelio.rccadmin.R;
import com.valtelio.rccadmin.bean.BookListRsp;

import java.util.List;

public class BookHistoryAdapter extends BaseAdapter {

    private Context context;
    private List<BookListRsp.BookListBean> bookList;

    @Override
    public Object getItem(int position) {
        return getBook(position);
    }

    public BookHistoryAdapter(Context context, List<BookListRsp.BookListBean> bookList) {
        this.context = context;
        this.bookList = bookList;
    }

    @Override
    public int getCount() {
        return bookList.size();
    }

    public BookListRsp.BookListBean getBook(int position) {
        return bookList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView already holds its ViewHolder tag from an earlier call, so
        // inflating and view lookups happen only for brand-new rows.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_book_history, null);
            ViewHolder viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        bindItem(position, (ViewHolder) convertView.getTag());
        return convertView;
    }

    private void bindItem(int position, ViewHolder viewHolder) {
        BookListRsp.BookListBean book = getBook(position);
        viewHolder.bookContent.setText(book.getContent());
        viewHolder.bookDate.setText(book.getBookDate());
        viewHolder.disposeDate.setText(book.getActionDate());
        viewHolder.disposeTips.setText(book.getActionResult());
    }

    static class ViewHolder {
        @BindView(R.id.book_content)
        TextView bookContent;
        @BindView(R.id.book_date)
        TextView bookDate;
        @BindView(R.id.dispose_date)
        TextView disposeDate;
        @BindView(R.id.dispose_tips)
        TextView disposeTips;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
