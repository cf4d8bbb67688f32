/*
 * Shows a yes/no prompt with custom text and forwards the user's answer to PromptListener. Each
 * button calls its listener method first and only then closes the dialog. Outside touches are
 * ignored, so the user answers with a button or the back key, and the back key closes the dialog
 * without calling either method.
 */
package com.valtelio.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valtelio.rccadmin.R;

public class PromptDialog {
    private Dialog dialog;
    private PromptListener listener;
    private TextView contentView;
    private TextView confirmView, cancelView;

    public PromptDialog(Context context, PromptListener listener) {
        dialog = new Dialog(context, R.style.common_dialog);
        View view = View.inflate(context, R.layout.dialog_prompts, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        contentView = view.findViewById(R.id.prompts_content);
        confirmView = view.findViewById(R.id.confirm);
        cancelView = view.findViewById(R.id.cancel);
        this.listener = listener;

        bindButtons();
    }

    private void bindButtons() {
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm();
                dismiss();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel();
                dismiss();
            }
        });
    }

    public void setContent(String content) {
        // Null or empty content keeps whatever text the layout already shows.
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface PromptListener {
        void onConfirm();

        void onCancel();
    }
}
