/*
 * Shows a full-width drop-down list of search conditions and reports the tapped one through
 * ConditionListener. The constructor inflates the layout and builds the adapter over the caller's
 * list before initViews runs, because initViews attaches that adapter to the list view. On a tap,
 * the window closes, the listener gets the condition at that position, and the adapter is told
 * which row to mark before it redraws.
 */
package com.valtelio.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.valtelio.rccadmin.R;
import com.valtelio.rccadmin.bean.SearchCondition;
import com.valtelio.rccadmin.ui.adapter.ChooseAdapter;

import java.util.List;

public class ConditionPopupWindow extends PopupWindow implements AdapterView.OnItemClickListener {
    private ListView listView;
    private ConditionListener listener;
    private List<SearchCondition> conditions;
    private ChooseAdapter adapter;

    public ConditionPopupWindow(Context context, List<SearchCondition> conditions, ConditionListener listener) {
        super(context);

        View view = View.inflate(context, R.layout.popupwindow_list, null);
        setContentView(view);

        // 修改宽高
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 获取焦点
        setFocusable(true);

        // 设置背景色
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        setBackgroundDrawable(colorDrawable);

        this.conditions = conditions;
        adapter = new ChooseAdapter(context, this.conditions);
        this.listener = listener;

        initViews(view);
        bindListeners();
    }

    private void initViews(View view) {
        listView = view.findViewById(R.id.list_view);
        listView.setAdapter(adapter);
    }

    private void bindListeners() {
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes the same list the adapter was built on, so condition and row stay
        // aligned. The selected mark is set after the listener runs, so it is ready the next time
        // the window is shown.
        dismiss();
        listener.onConditionSelected(conditions.get(position));
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
    }

    public interface ConditionListener {
        void onConditionSelected(SearchCondition condition);
    }
}
