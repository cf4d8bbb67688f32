/*
 * Shows ObdErrorListRsp.ErrorCodeListBean entries, one row each holding the entry's code and
 * content text. A row is inflated from item_fault_explain only when the widget offers no recycled
 * view, and the new row keeps its ViewHolder as its tag. bindItem rewrites both fields for
 * whichever position the row now shows, so no text from a previous position survives.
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
import com.valtelio.rccadmin.bean.ObdErrorListRsp;
import com.valtelio.widget.AlignTextView;

import java.util.List;

public class FaultExplainAdapter extends BaseAdapter {

    private Context context;
    private List<ObdErrorListRsp.ErrorCodeListBean> errorCodes;

    @Override
    public Object getItem(int position) {
        return getErrorCode(position);
    }

    public FaultExplainAdapter(Context context, List<ObdErrorListRsp.ErrorCodeListBean> errorCodes) {
        this.context = context;
        this.errorCodes = errorCodes;
    }

    @Override
    public int getCount() {
        return errorCodes.size();
    }

    public ObdErrorListRsp.ErrorCodeListBean getErrorCode(int position) {
        return errorCodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they do not stay attached to an entry when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_fault_explain, null);
            // The ViewHolder constructor is private, so holders are created only in this class.
            // Storing one as the tag lets later calls for this row skip the id lookups.
            convertView.setTag(new ViewHolder(convertView));
        }
        bindItem(position, (ViewHolder) convertView.getTag());
        return convertView;
    }

    private void bindItem(int position, ViewHolder viewHolder) {
        ObdErrorListRsp.ErrorCodeListBean errorCode = getErrorCode(position);
        viewHolder.code.setText(errorCode.getCode());
        viewHolder.content.setText(errorCode.getContent());
    }

    static class ViewHolder {
        @BindView(R.id.code)
        TextView code;
        @BindView(R.id.content)
        AlignTextView content;

        private ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
