/*
 * Wraps a dialog that holds a message and an animated loading indicator. show starts the
 * indicator's fade-in along with the dialog, and a dismiss listener hides it again. The animation
 * therefore stops however the dialog closes, including by the back key, since only outside touches
 * are turned off.
 */
package com.valtelio.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valtelio.rccadmin.R;
import com.wang.avi.AVLoadingIndicatorView;

public class LoadingDialog {
    private Dialog dialog;
    private AVLoadingIndicatorView indicator;
    private TextView messageView;

    public LoadingDialog(Context context) {
        dialog = new Dialog(context, R.style.common_dialog);
        View view = View.inflate(context, R.layout.dialog_common_loading, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        messageView = view.findViewById(R.id.loading);
        indicator = view.findViewById(R.id.indicator);

        bindDismissListener();
    }

    private void bindDismissListener() {
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                indicator.smoothToHide();
            }
        });
    }

    public void setMessage(String message) {
        // Null or empty text leaves the current message in place rather than blanking it.
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
        // The indicator is asked to show even when the dialog is null, and the dismiss listener is
        // its only path back to hidden.
        indicator.smoothToShow();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
