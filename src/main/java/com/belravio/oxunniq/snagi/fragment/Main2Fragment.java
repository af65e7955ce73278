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
import com.qmuiteam.qmui.widget.dialog.b;

import g.b.a.a.a.a;
import g.e.a.p.f_2;

/**
 * 计算器
 */
public class Main2Fragment extends AdFragment {


    @BindView
    QMUITopBarLayout topbar;
    @BindView
    RecyclerView list1, list2;
    @BindView
    FrameLayout fl;
    /**
     * Only one of selectedModel and clickedView is meant to be acted on per ad; both are cleared
     * once it finishes.
     */
    private DataModel selectedModel;
    private View clickedView;

    /**
     * 设置list1的网格布局
     */
    private void setupMenuGrid() {
        // Three columns; the same count goes to the spacing decoration so the gaps line up with
        // the grid.
        int spanCount = 3;
        list1.setLayoutManager(new GridLayoutManager(context, spanCount));
        // Spacing values are given in dp and converted to pixels for this context.
        list1.k(new GridSpacingDecoration(spanCount, f_2.a(context, 0), f_2.a(context, 10)));
        Main2Item1Adapter adapter1 = new Main2Item1Adapter();
        list1.setAdapter(adapter1);
        adapter1.Q((adapter, view, position) -> onMenuGridClick(adapter1, adapter, view, position));

        adapter1.L(LessonRepository.getCalculatorArticles());
    }

    /**
     * 设置list2的网格布局
     */
    private void setupMenuList() {
        int spanCount = 2;
        list2.setLayoutManager(new GridLayoutManager(context, spanCount));
        list2.k(new GridSpacingDecoration(spanCount, f_2.a(context, 15), f_2.a(context, 11)));
        Main2Item2Adapter adapter = new Main2Item2Adapter();
        list2.setAdapter(adapter);
        adapter.Q((adapter1, view, position) -> onMenuListClick(adapter, adapter1, view, position));
        adapter.L(LessonRepository.getScientificCalculatorGuides());
    }

    /**
     * list1的点击事件
     */
    private void onMenuGridClick(Main2Item1Adapter adapter1, a adapter, View view, int position) {
        // A list tap only records the item; navigation waits for onAdFinished.
        selectedModel = adapter1.y(position);
        showAd();
    }

    /**
     * list2的点击事件
     */
    private void onMenuListClick(Main2Item2Adapter adapter1, a adapter, View view, int position) {
        selectedModel = adapter1.y(position);
        showAd();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main2;
    }

    @Override
    protected void initViews() {
        super.initViews();
        topbar.v("计算器");
        loadBanner(fl);

        setupMenuGrid();
        setupMenuList();
    }

    @OnClick
    public void onClick(View v) {
        // The clicked view is stored, and its id picks the screen once the ad finishes.
        clickedView = v;
        showAd();
    }

    @Override
    protected void onAdFinished() {
        super.onAdFinished();
        fl.post(() -> {
            // A selected article wins over a stored menu click when both are set.
            if (selectedModel != null) {
                ArticleDetailActivity.start2(context, selectedModel, 0);
            } else if (clickedView != null) {
                switch (clickedView.getId()) {
                    case R.id.menu1:
                        startActivity(new Intent(context, CalcActivity.class));
                        break;
                    case R.id.menu2:
                        // The order of this array must match the which cases below, for example
                        // index 2 opens PowerActivity.
                        String[] items = new String[]{"压力换算", "速度换算", "能量换算", "力换算", "密度换算"};
                        b.b_2 builder;
                        builder = new b.b_2(context);
                        builder.D(items, new DialogInterface.OnClickListener() {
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

                                // The dialog is dismissed after any choice, including an index
                                // with no case.
                                dialog.dismiss();
                            }
                        });
                        builder.v();
                        break;
                    case R.id.menu3:
                        startActivity(new Intent(context, ScienceCalcActivity.class));
                        break;
                    default:
                        break;
                }
            }

            // Clearing both stops a later ad from repeating this navigation.
            selectedModel = null;
            clickedView = null;
        });
    }
}
