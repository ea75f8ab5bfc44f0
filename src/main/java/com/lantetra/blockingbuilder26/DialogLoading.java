/*
 * Shows a small borderless dialog with a large spinner and a white "Loading Ads..." label under
 * it, built entirely in code. The constructor removes the title bar and then calls initViewDialog,
 * which builds a RelativeLayout holding both views and sets it as the content. dptopx converts the
 * dp sizes to pixels for the current screen.
 */
package com.lantetra.blockingbuilder26;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DialogLoading extends Dialog {
    private TextView txtLoad;
    private ProgressBar progress;
    private RelativeLayout rootView;
    Context context;

    public DialogLoading(Context context) {
        super(context, android.R.style.Theme_Dialog);
        this.context = context;
        // requestFeature must come before setContentView, which is why it runs before
        // initViewDialog.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        initViewDialog(context);
    }

    /**
     * Converts dp to pixels using the display density and rounds the result; for example, at
     * density 2.0, 40 dp becomes 80 px.
     */
    private int dptopx(int dp) {
        Resources r = context.getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    private void initViewDialog(Context context) {
        try {
            //Init ViewRoot
            rootView = new RelativeLayout(context);
            ViewGroup.LayoutParams paramsroot = new ViewGroup.LayoutParams(dptopx(40), dptopx(40));
            rootView.setLayoutParams(paramsroot);
            //Init ProgressBar
            progress = new ProgressBar(context, null, android.R.attr.progressBarStyleLarge);
            RelativeLayout.LayoutParams paramprogress = new RelativeLayout.LayoutParams(dptopx(41), dptopx(41));
            paramprogress.addRule(RelativeLayout.CENTER_HORIZONTAL);
            progress.setLayoutParams(paramprogress);
            // The label's BELOW rule refers to this same id 11, so the two values must change
            // together.
            progress.setId(11);
            rootView.addView(progress);

            //Init TextView
            txtLoad = new TextView(context);
            RelativeLayout.LayoutParams paramstxtLoad = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The label is centered in the root and also placed below the spinner, with a 5 dp top
            // margin.
            paramstxtLoad.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            paramstxtLoad.addRule(RelativeLayout.BELOW, 11);
            paramstxtLoad.setMargins(0, dptopx(5), 0, 0);
            txtLoad.setLayoutParams(paramstxtLoad);
            txtLoad.setText("Loading Ads...");
            txtLoad.setTextColor(Color.parseColor("#FFFFFF"));
            // The size is in dip rather than sp, so the label does not follow the user's font
            // scale setting.
            txtLoad.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);

            rootView.addView(txtLoad);

            setContentView(rootView);

        } catch (Exception e) {
        }
    }
}
