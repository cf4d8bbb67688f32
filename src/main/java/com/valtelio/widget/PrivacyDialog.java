/*
 * Shows a consent dialog that cannot be cancelled. Its text is the privacy_content string with two
 * tappable titles appended, one for the user terms and one for the privacy policy. Each tap, agree
 * and disagree goes to one PrivacyListener. The dialog opens no pages itself; it passes the page
 * address and the title resource id back, and the listener decides what to do with them.
 */
package com.valtelio.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.valtelio.rccadmin.R;

/**
 * First-start consent. The text links to the user terms and the privacy policy; only agree or
 * disagree closes it.
 */
public class PrivacyDialog {
    /**
     * Handed to onLinkClick when the user terms title is tapped.
     */
    private static final String USER_TERMS_URL = "http://docs.example/ws/protocol/UserTerms.html";
    /**
     * Handed to onLinkClick when the privacy policy title is tapped.
     */
    private static final String PRIVACY_POLICY_URL = "http://docs.example/ws/protocol/PrivacyPolicy.html";

    private AlertDialog dialog;

    public PrivacyDialog(Context context, final PrivacyListener listener) {
        SpannableStringBuilder text = new SpannableStringBuilder(context.getString(R.string.privacy_content));
        addLink(context, text, R.string.user_terms, USER_TERMS_URL, listener);
        addLink(context, text, R.string.privacy_policy, PRIVACY_POLICY_URL, listener);
        TextView contentView = new TextView(context);
        // Converts 20 dp to pixels with the screen density, truncated; for example, density 1.5
        // gives 30 px. The bottom padding stays 0.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        contentView.setPadding(padding, padding, padding, 0);
        contentView.setText(text);
        // Without LinkMovementMethod, the ClickableSpans would not receive taps.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());

        // setCancelable(false) blocks the back key and outside taps, so only the two buttons close
        // the dialog; AlertDialog dismisses it after a button's listener runs.
        dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.privacy_title)
                .setView(contentView)
                .setCancelable(false)
                .setPositiveButton(R.string.agree, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onAgree();
                    }
                })
                .setNegativeButton(R.string.disagree, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onDisagree();
                    }
                })
                .create();
    }

    /**
     * Appends "《title》" on a new line; a tap reports the page's url and title.
     */
    private void addLink(Context context, SpannableStringBuilder text, final int titleId, final String url,
                         final PrivacyListener listener) {
        text.append("\n");
        // The start is taken after the newline, so the span covers only the bracketed title.
        int start = text.length();
        text.append("《").append(context.getString(titleId)).append("》");
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later, such as the second link, out of this
        // span.
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Passes the title's resource id, not its resolved text.
                listener.onLinkClick(url, titleId);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * onAgree and onDisagree each follow a button press, and onLinkClick may fire any number of
     * times while the dialog is open.
     */
    public interface PrivacyListener {
        void onAgree();

        void onDisagree();

        void onLinkClick(String url, int titleId);
    }
}
