/*
 * Shows one formula entry. initViews reads the "result" and "model" intent extras and closes the
 * screen when either is missing or empty; otherwise it sets up the top bar and posts a
 * LoadContentTask on it. That task and ParseContentAction load the content off the UI thread. They
 * then fill either the list or the text view, reaching back into this activity through its static
 * accessors and findCachedViewById. findCachedViewById keeps each looked-up view by id.
 */
package com.belravio.oxunniq.snagi.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.belravio.oxunniq.snagi.ResIds;
import com.belravio.oxunniq.snagi.ad.AdActivity;
import com.finch.is.formula.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;

/**
 * @描述 数学公式～
 */
public final class MathFormulaActivity extends AdActivity {
    /**
     * Empty until initViews copies the "model" extra in; an empty value means no title and the
     * screen closes.
     */
    private String model = "";
    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_math_formula;
    }

    @Override
    protected void initViews() {
        String result = getIntent().getStringExtra("result");
        String model = getIntent().getStringExtra("model");
        // A missing model extra falls back to the current field, which is empty on first entry, so
        // the screen then finishes.
        if (model == null) {
            model = this.model;
        }
        this.model = model;
        if (this.model.length() == 0 || result == null || result.length() == 0) {
            finish();
        } else {
            ((QMUITopBarLayout)this.findCachedViewById(ResIds.topbar)).setTitle(this.model);
            ((QMUITopBarLayout)this.findCachedViewById(ResIds.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    MathFormulaActivity.this.finish();
                }
            });
            ((QMUITopBarLayout)this.findCachedViewById(ResIds.topbar)).updateBottomSeparatorColor(Color.parseColor("#BFBFBF"));
            ((QMUITopBarLayout)this.findCachedViewById(ResIds.topbar)).post(new LoadContentTask(this, result));
        }

    }

    /**
     * The map is created on first use and keyed by the boxed id. A null lookup result is stored as
     * null and so is looked up again on the next call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Static accessors let the helper task classes in this package read the context and model and
     * drive the loading dialog.
     */
    public static final Context getHostContext(MathFormulaActivity activity) {
        return activity.context;
    }

    public static final String getModel(MathFormulaActivity activity) {
        return activity.model;
    }

    public static final void dismissProgress(MathFormulaActivity activity) {
        activity.dismissLoadingDialog();
    }

    public static final void showMessage(MathFormulaActivity activity, String loading) {
        activity.showLoading(loading);
    }
}
