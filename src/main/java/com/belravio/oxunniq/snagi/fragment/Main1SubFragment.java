/*
 * One subject page of the home pager, chosen by the int "type" argument that newInstance stores.
 * initViews creates the grid and list adapters before calling loadContent, which needs both: it
 * fills the grid from LessonRepository at once, sets the header images, and reads a JSON asset on
 * a background thread whose parsed rows reach the list through the UI thread. A tap on either list
 * records the item and which list it came from, then shows an ad. onAdFinished opens the article
 * screen with that saved item and source.
 */
package com.belravio.oxunniq.snagi.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belravio.oxunniq.snagi.activity.ArticleDetailActivity;
import com.belravio.oxunniq.snagi.ad.AdFragment;
import com.belravio.oxunniq.snagi.adapter.Main1Adapter;
import com.belravio.oxunniq.snagi.adapter.Main1Item2Adapter;
import com.belravio.oxunniq.snagi.calc.AssetReader;
import com.belravio.oxunniq.snagi.calc.LessonRepository;
import com.belravio.oxunniq.snagi.entity.DataModel;
import com.belravio.oxunniq.snagi.entity.HomeModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.finch.is.formula.R;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class Main1SubFragment extends AdFragment {


    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.list2)
    RecyclerView list2;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.bg)
    View bg;

    private Main1Adapter formulaAdapter;
    private Main1Item2Adapter listAdapter;
    private DataModel selectedData;
    /**
     * Passed to ArticleDetailActivity as its third argument: 0 when the saved item came from the
     * grid, 1 when it came from the list.
     */
    private int selectedType = 0; // 0 = 网格, 1 = 列表

    /**
     * 根据传入的type加载不同的内容
     */
    private void loadContent() {
        // Reads the value written by newInstance; 0 is used if the key is absent.
        int type = getArguments().getInt("type", 0);
        String filePath;

        // Type 0 loads math topics and the algebra file, type 1 physics topics and the classic
        // physics file. Any other value leaves the grid and images as they are and passes an empty
        // path on.
        switch (type) {


            // 数学
            case 0:
                formulaAdapter.setNewInstance(LessonRepository.getMathTopics());
                listAdapter.setHighlighted(true);
                filePath = "formula/algebra.json";
                bg.setBackgroundResource(R.mipmap.main1_top1);
                iv.setImageResource(R.mipmap.math_flag_iv);
                break;
            // 物理
            case 1:
                formulaAdapter.setNewInstance(LessonRepository.getPhysicsTopics());
                listAdapter.setHighlighted(false);
                filePath = "formula/classicphysic.json";
                bg.setBackgroundResource(R.mipmap.main1_top2);
                iv.setImageResource(R.mipmap.physics_flag_iv);
                break;
            default:
                filePath = "";
                break;
        }

        // Reading the asset and parsing it run off the main thread. filePath is assigned once in
        // every branch, which lets the lambda capture it.
        new Thread(() -> {
            loadJson(filePath);
        }).start();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main1_sub;
    }

    /**
     * 使用传入的参数
     *
     * @param type 0-数学  1-物理
     */
    public static Main1SubFragment newInstance(int type) {
        // The type goes into the arguments bundle rather than a field, so it is still there when
        // the fragment manager recreates the fragment.
        Main1SubFragment fragment = new Main1SubFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupGrid();
        setupList();
        loadContent();
    }

    /**
     * 设置网格布局
     */
    private void setupGrid() {
        // Five cells per row.
        list1.setLayoutManager(new GridLayoutManager(context, 5));
        formulaAdapter = new Main1Adapter();
        list1.setAdapter(formulaAdapter);
        formulaAdapter.setOnItemClickListener((adapter, view, position) -> {
            onGridItemClick(adapter, view, position);
        });
    }

    /**
     * 设置列表布局
     */
    private void setupList() {
        list2.setLayoutManager(new LinearLayoutManager(context));
        listAdapter = new Main1Item2Adapter();
        list2.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            onListItemClick(adapter, view, position);
        });
    }

    /**
     * 网格项点击事件
     */
    private void onGridItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        selectedType = 0;
        // Reads from formulaAdapter itself, the same instance the listener was set on, so the item
        // is already typed as DataModel.
        selectedData = formulaAdapter.getItem(position);
        // Navigation waits for onAdFinished. Until then the choice lives in fields, so a second
        // tap before the ad ends replaces it.
        showAd();
    }

    /**
     * 列表项点击事件
     */
    private void onListItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        selectedType = 1;
        selectedData = listAdapter.getItem(position);
        showAd();
    }

    @Override
    protected void onAdFinished() {
        super.onAdFinished();
        // Posting to list1 makes the start run on the UI thread after the ad callback has
        // returned.
        list1.post(new Runnable() {
            @Override
            public void run() {
                ArticleDetailActivity.start(context, selectedData, selectedType);
            }
        });
    }

    /**
     * Runs on the background thread started by loadContent. It parses the file as a JSON array of
     * HomeModel and copies each entry's name into title and its des into content, keeping file
     * order. For example, an array of 3 objects yields 3 DataModel rows in the same order.
     */
    private void loadJson(String filePath) {
        String json = AssetReader.read(filePath);

        Type type = new TypeToken<List<HomeModel>>() {
        }.getType();
        Gson gson = new Gson();
        List<HomeModel> list = gson.fromJson(json, type);

        List<DataModel> dataModels = new ArrayList<>();
        for (HomeModel item : list) {
            DataModel d = new DataModel();
            d.title = item.getName();
            d.content = item.getDes();
            dataModels.add(d);
        }

        // The activity kept at view creation, so a page left meanwhile does not throw.
        activity.runOnUiThread(() -> showItems(dataModels));
    }

    private void showItems(List<DataModel> formulas) {
        // Replaces the list's data instead of appending, so the list shows only this file's
        // entries.
        listAdapter.setNewInstance(formulas);
    }
}
