/*
 * Shows a list of geometry calculation results. Companion.start puts the results and a title into
 * the intent. initViews reads them back, titles the top bar with that title followed by "计算", and
 * hands the list to a GeometryCalcResultAdapter in a vertical RecyclerView. Views are fetched
 * through the same lazy id-to-view cache as the calculator screen.
 */
package com.belravio.oxunniq.snagi.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belravio.oxunniq.snagi.ResIds;
import com.belravio.oxunniq.snagi.ad.AdActivity;
import com.belravio.oxunniq.snagi.adapter.GeometryCalcResultAdapter;
import com.belravio.oxunniq.snagi.entity.GeometryCalcResultModel;
import com.finch.is.formula.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 几何计算结果
 */
public final class CalcResultActivity extends AdActivity {

    /**
     * Static holder for start, the way to open this screen with its extras.
     */
    public static final Companion Companion = new Companion();
    private HashMap viewCache;
    private GeometryCalcResultAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_geometry_calc_result;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) this.getView(ResIds.topBar)).setTitle(this.getIntent().getStringExtra("title") + "计算");
        ((QMUITopBarLayout) this.getView(ResIds.topBar)).addLeftBackImageButton().setOnClickListener(
                v -> finish());
        ((QMUITopBarLayout) this.getView(ResIds.topBar)).updateBottomSeparatorColor(Color.parseColor("#BFBFBF"));

        this.mAdapter = new GeometryCalcResultAdapter();
        RecyclerView recyclerView = (RecyclerView) this.getView(ResIds.recycler_geometry_calc_result);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(this.mAdapter);

        // A missing "Result" extra becomes an empty list, so the adapter always receives a list.
        ArrayList list = this.getIntent().getParcelableArrayListExtra("Result");
        if (list == null) {
            list = new ArrayList();
        }

        this.mAdapter.setNewInstance(list);
    }

    /**
     * Same cache as in CalcActivity: each id is looked up once, and an id that resolves to null is
     * looked up again.
     */
    public View getView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        return view;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The keys "Result" and "title" must match the ones initViews reads; a null context starts
         * nothing.
         */
        public final void start(Context context, ArrayList<GeometryCalcResultModel> result, String title) {
            if (context != null) {
                context.startActivity(new Intent(context, CalcResultActivity.class).putParcelableArrayListExtra("Result", result).putExtra("title", title));
            }
        }
    }
}
