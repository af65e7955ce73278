/*
 * Calculator tab: a banner, two grids of guide articles from LessonRepository, and three fixed
 * menu views. Each tap first stores what was chosen, an article in selectedModel or the menu view
 * in clickedView, and then calls showAd. The real action runs later in onAdFinished. There the
 * article wins if both are set; otherwise the menu id picks a calculator screen or a conversion
 * dialog. Both fields are then cleared, so the next ad does not replay an old choice.
 */
package com.belravio.oxunniq.snagi.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belravio.oxunniq.snagi.activity.ArticleDetailActivity;
import com.belravio.oxunniq.snagi.activity.CalcActivity;
import com.belravio.oxunniq.snagi.activity.DensityActivity;
import com.belravio.oxunniq.snagi.activity.LActivity;
import com.belravio.oxunniq.snagi.activity.PowerActivity;
import com.belravio.oxunniq.snagi.activity.PressureActivity;
import com.belravio.oxunniq.snagi.activity.ScienceCalcActivity;
import com.belravio.oxunniq.snagi.activity.SpeedActivity;
import com.belravio.oxunniq.snagi.ad.AdFragment;
import com.belravio.oxunniq.snagi.adapter.Main2Item1Adapter;
import com.belravio.oxunniq.snagi.adapter.Main2Item2Adapter;
import com.belravio.oxunniq.snagi.calc.LessonRepository;
import com.belravio.oxunniq.snagi.decoration.GridSpacingDecoration;
import com.belravio.oxunniq.snagi.entity.DataModel;
import com.finch.is.formula.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * 计算器
 */
public class Main2Fragment extends AdFragment {


    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.list2)
    RecyclerView list2;
    @BindView(R.id.fl)
    FrameLayout fl;
    /**
     * Set by either grid and read, then cleared, in onAdFinished.
     */
    private DataModel selectedModel;
    /**
     * Menu view tapped before the ad; only its id is used afterwards.
     */
    private View clickedView;

    /**
     * 设置list1的网格布局
     */
    private void setupMenuGrid() {
        // The same span count goes to the layout manager and to the decoration, so both work with
        // three columns.
        int spanCount = 3;
        list1.setLayoutManager(new GridLayoutManager(context, spanCount));
        // The spacing values, 0 dp and 10 dp, are converted to pixels for the current screen
        // density.
        list1.addItemDecoration(new GridSpacingDecoration(spanCount, QMUIDisplayHelper.dp2px(context, 0), QMUIDisplayHelper.dp2px(context, 10)));
        Main2Item1Adapter adapter1 = new Main2Item1Adapter();
        list1.setAdapter(adapter1);
        // Passes the typed adapter1 along with the listener's untyped adapter, so the handler can
        // read a DataModel without a cast.
        adapter1.setOnItemClickListener((adapter, view, position) -> onMenuGridClick(adapter1, adapter, view, position));

        adapter1.setNewInstance(LessonRepository.getCalculatorArticles());
    }

    /**
     * 设置list2的网格布局
     */
    private void setupMenuList() {
        int spanCount = 2;
        list2.setLayoutManager(new GridLayoutManager(context, spanCount));
        // Two columns, with 15 dp and 11 dp spacing converted to pixels.
        list2.addItemDecoration(new GridSpacingDecoration(spanCount, QMUIDisplayHelper.dp2px(context, 15), QMUIDisplayHelper.dp2px(context, 11)));
        Main2Item2Adapter adapter = new Main2Item2Adapter();
        list2.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> onMenuListClick(adapter, adapter1, view, position));
        adapter.setNewInstance(LessonRepository.getScientificCalculatorGuides());
    }

    /**
     * list1的点击事件
     */
    private void onMenuGridClick(Main2Item1Adapter adapter1, BaseQuickAdapter<?, ?> adapter, View view, int position) {
        selectedModel = adapter1.getItem(position);
        showAd();
    }

    /**
     * list2的点击事件
     */
    private void onMenuListClick(Main2Item2Adapter adapter1, BaseQuickAdapter<?, ?> adapter, View view, int position) {
        selectedModel = adapter1.getItem(position);
        showAd();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main2;
    }

    @Override
    protected void initViews() {
        super.initViews();
        topbar.setTitle("计算器");
        loadBanner(fl);

        setupMenuGrid();
        setupMenuList();
    }

    /**
     * One handler serves all three menu views. Storing the view keeps its id for use after the ad.
     */
    @OnClick({R.id.menu1, R.id.menu2, R.id.menu3})
    public void onClick(View v) {
        clickedView = v;
        showAd();
    }

    @Override
    protected void onAdFinished() {
        super.onAdFinished();
        // Posted to fl so the navigation runs on the UI thread after the ad callback has returned.
        fl.post(() -> {
            // An article choice takes precedence over a menu tap. If neither is set, nothing opens
            // and the fields are only reset.
            if (selectedModel != null) {
                ArticleDetailActivity.start(context, selectedModel, 0);
            } else if (clickedView != null) {
                switch (clickedView.getId()) {
                    case R.id.menu1:
                        startActivity(new Intent(context, CalcActivity.class));
                        break;
                    case R.id.menu2:
                        // Row order must match the which cases below (0 pressure, 1 speed, 2
                        // energy, 3 force, 4 density). Reordering this array without those cases
                        // opens the wrong screen.
                        String[] items = new String[]{"压力换算", "速度换算", "能量换算", "力换算", "密度换算"};
                        QMUIDialog.MenuDialogBuilder builder;
                        builder = new QMUIDialog.MenuDialogBuilder(context);
                        builder.addItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:
                                        startActivity(new Intent(context, PressureActivity.class));
                                        break;
                                    case 1:
                                        startActivity(new Intent(context, SpeedActivity.class));
                                        break;
                                    case 2:
                                        startActivity(new Intent(context, PowerActivity.class));
                                        break;
                                    case 3:
                                        startActivity(new Intent(context, LActivity.class));
                                        break;
                                    case 4:
                                        startActivity(new Intent(context, DensityActivity.class));
                                        break;
                                    default:
                                        break;
                                }

                                // Dismissed on every path, including an index with no case.
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                        break;
                    case R.id.menu3:
                        startActivity(new Intent(context, ScienceCalcActivity.class));
                        break;
                    default:
                        break;
                }
            }

            // Reset after every ad, whichever branch ran, so each tap leads to at most one action.
            // The dialog's own listener uses neither field, so clearing them here does not affect
            // it.
            selectedModel = null;
            clickedView = null;
        });
    }
}
