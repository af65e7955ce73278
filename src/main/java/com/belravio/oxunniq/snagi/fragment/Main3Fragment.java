/*
 * Problem-solving tab: a banner and one vertical list of sections from LessonRepository. Tapping a
 * row saves its DataModel and shows an ad. onAdFinished then opens ArticleDetailActivity with the
 * saved item and type 0. The saved item is never reset, so it always holds the most recently
 * tapped row.
 */
package com.belravio.oxunniq.snagi.fragment;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belravio.oxunniq.snagi.activity.ArticleDetailActivity;
import com.belravio.oxunniq.snagi.ad.AdFragment;
import com.belravio.oxunniq.snagi.adapter.Tab3Adapter;
import com.belravio.oxunniq.snagi.calc.LessonRepository;
import com.belravio.oxunniq.snagi.entity.DataModel;
import com.finch.is.formula.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * 解题思路
 */
public class Main3Fragment extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.fl)
    FrameLayout fl;
    /**
     * Last tapped row, read by onAdFinished.
     */
    private DataModel selectedModel;

    /**
     * 设置列表布局
     */
    private void setupList() {
        list.setLayoutManager(new LinearLayoutManager(context));
        Tab3Adapter adapter = new Tab3Adapter();
        list.setAdapter(adapter);
        // This adapter's listener hands over the DataModel itself rather than a position, so no
        // lookup by index is needed.
        adapter.setOnItemClickListener(model -> {
            onItemSelected(model);
        });

        adapter.setNewInstance(LessonRepository.getProblemSolvingSections());
    }

    /**
     * 点击事件
     */
    private void onItemSelected(DataModel model) {
        selectedModel = model;
        showAd();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main3;
    }

    @Override
    protected void initViews() {
        super.initViews();
        loadBanner(fl);
        topbar.setTitle("解题思路");

        setupList();
    }


    @Override
    protected void onAdFinished() {
        super.onAdFinished();
        fl.post(() -> {
            // Posted to fl so the start runs on the UI thread after the ad callback has returned.
            ArticleDetailActivity.start(context, selectedModel, 0);
        });
    }
}
