/*
 * Shows a list of message beans in an AdapterView, one item_alarm_msg row per bean. getCount and
 * getBean read straight from the list passed in. getView reuses a row when one is offered and
 * keeps its ViewHolder in the view's tag, so bindView can refill title, date, content and
 * signature without looking the views up again.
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
import com.valtelio.rccadmin.bean.MessageListRsp;

import java.util.List;

public class MessageListAdapter extends BaseAdapter {

    /**
     * Held as given, not copied, and read on every getCount and getBean call, so it must not be
     * null.
     */
    private List<MessageListRsp.MessageListBean> messages;
    private Context context;

    public MessageListAdapter(Context context, List<MessageListRsp.MessageListBean> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int i) {
        return getBean(i);
    }

    public MessageListRsp.MessageListBean getBean(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A null view means there is nothing to recycle, so a fresh row is inflated and its holder
        // attached once. A recycled row already carries its holder in its tag.
        if (view == null) {
            view = View.inflate(context, R.layout.item_alarm_msg, null);
            view.setTag(new ViewHolder(view));
        }
        bindView(i, (ViewHolder) view.getTag());
        return view;
    }

    private void bindView(int i, ViewHolder holder) {
        MessageListRsp.MessageListBean bean = getBean(i);
        holder.title.setText(bean.getTitle());
        holder.date.setText(bean.getCreateDate());
        holder.content.setText(bean.getContent());
        holder.sign.setText(bean.getSignature());
    }

    static class ViewHolder {
        @BindView(R.id.msg_title)
        TextView title;
        @BindView(R.id.msg_date)
        TextView date;
        @BindView(R.id.msg_content)
        TextView content;
        @BindView(R.id.msg_sign)
        TextView sign;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
