/*
 * Collects inputs for a quadrilateral area calculation in one of two modes, converts them through
 * ScaleUtils into a model, and opens a result screen. initListeners sets the mode on the model and
 * shows the matching input group. calculate calls readInputs, which clears the model and reads
 * only the fields for the model's current type; the model's check and calc then decide between a
 * result screen and an error tip. Every view lookup goes through findCachedViewById, which keeps
 * findViewById results by id.
 */
package com.belravio.oxunniq.snagi.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.belravio.oxunniq.snagi.ResIds;
import com.belravio.oxunniq.snagi.entity.ArbitraryQuadrilateralModel;
import com.belravio.oxunniq.snagi.entity.GeometryCalcResultModel;
import com.belravio.oxunniq.snagi.entity.ScaleUtils;
import com.finch.is.formula.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.HashMap;

public final class ArbitraryQuadrilateralActivity extends BaseCalcActivity {

    /**
     * Created on first use and filled by findCachedViewById, mapping a view id to the view found
     * for it.
     */
    private HashMap viewCache;
    /**
     * One model is reused across calculations: the radio group listener sets its type, and
     * readInputs clears and refills its values before each calculation.
     */
    private ArbitraryQuadrilateralModel quadrilateralModel = new ArbitraryQuadrilateralModel();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_geometry_calc_arbitrary_quadrilateral;
    }


    /**
     * 获取四边形模型
     */
    public static final ArbitraryQuadrilateralModel getModel(ArbitraryQuadrilateralActivity activity){
        // Static accessor that the radio group lambda uses to reach this activity's model.
        return activity.quadrilateralModel;
    }

    /**
     * 读取输入的数据
     */
    private boolean readInputs(){
        // The model is cleared before reading, and empty fields are skipped below, so those inputs
        // keep whatever clear leaves in them.
        quadrilateralModel.clear();
        int type = quadrilateralModel.getType();
        // Type 1 reads one length into D1 and two into H1 and H2; any other type reads D1, D2 and
        // an angle into D.
        if (type == 1) {
            double value;
            String inputValue1 = ((EditText) findCachedViewById(ResIds.et_input_value1)).getText().toString();
            if (inputValue1.length() > 0) {
                // Each length is parsed and passed, with the text of its unit label, to
                // ScaleUtils.transformM, and the result is stored; text that is not a number makes
                // parseDouble throw NumberFormatException.
                value = ScaleUtils.transformM(((QMUIAlphaTextView) findCachedViewById(ResIds.qtv_input_unit1)).getText().toString(), Double.parseDouble(inputValue1));
                quadrilateralModel.setD1(value);
            }

            String inputValue2 = ((EditText) findCachedViewById(ResIds.et_input_value2)).getText().toString();
            if (inputValue2.length() > 0) {
                value = ScaleUtils.transformM(((QMUIAlphaTextView) findCachedViewById(ResIds.qtv_input_unit2)).getText().toString(), Double.parseDouble(inputValue2));
                quadrilateralModel.setH1(value);
            }
            String inputValue3 = ((EditText) findCachedViewById(ResIds.et_input_value3)).getText().toString();
            if (inputValue3.length() > 0) {
                value = ScaleUtils.transformM(((QMUIAlphaTextView) findCachedViewById(ResIds.qtv_input_unit3)).getText().toString(), Double.parseDouble(inputValue3));
                quadrilateralModel.setH2(value);
            }

        } else {
            double value;
            String inputValue4 = ((EditText) findCachedViewById(ResIds.et_input_value4)).getText().toString();
            if (inputValue4.length() > 0) {
                value = ScaleUtils.transformM(((QMUIAlphaTextView) findCachedViewById(ResIds.qtv_input_unit4)).getText().toString(), Double.parseDouble(inputValue4));
                quadrilateralModel.setD1(value);
            }

            String inputValue5 = ((EditText) findCachedViewById(ResIds.et_input_value5)).getText().toString();
            if (inputValue5.length() > 0) {
                value = ScaleUtils.transformM(((QMUIAlphaTextView) findCachedViewById(ResIds.qtv_input_unit5)).getText().toString(), Double.parseDouble(inputValue5));
                quadrilateralModel.setD2(value);
            }

            // The angle is built from the main angle field plus three extra fields, and each field
            // left empty counts as 0.
            String inputValue6 = ((EditText) findCachedViewById(ResIds.et_input_value6)).getText().toString();
            String inputValue61 = ((EditText) findCachedViewById(ResIds.et_input_value6_1)).getText().toString();
            String inputValue62 = ((EditText) findCachedViewById(ResIds.et_input_value6_2)).getText().toString();
            String inputValue63 = ((EditText) findCachedViewById(ResIds.et_input_value6_3)).getText().toString();

            double value1 = 0;
            if (inputValue6.length() > 0) {
                value1 = Double.parseDouble(inputValue6);
            }

            double value2 = 0;
            if (inputValue61.length() > 0) {
                value2 = Double.parseDouble(inputValue61);
            }

            double value3 = 0;
            if (inputValue62.length() > 0) {
                value3 = Double.parseDouble(inputValue62);
            }

            double value4 = 0;
            if (inputValue63.length() > 0) {
                value4 = Double.parseDouble(inputValue63);
            }
            // All four numbers go with the unit label's text to transformDegree. Unlike the
            // lengths, D is always set here, even when every angle field is empty.
            value = ScaleUtils.transformDegree(((QMUIAlphaTextView) findCachedViewById(ResIds.qtv_input_unit6)).getText().toString(), value1, value2, value3, value4);
            quadrilateralModel.setD(value);
        }

        // When check returns false, calculate shows the 输入值不能为空 tip instead of calculating.
        return quadrilateralModel.check();
    }

    /**
     * 计算
     */
    @Override
    public void calculate() {
        // A validation failure and a calculation failure get different tips; only a successful
        // calc opens the result screen.
        if (readInputs()){
            if (quadrilateralModel.calc()) {
                // The result list holds one entry, the area labelled 面积=, and is passed with the
                // title 四边形 to the result activity.
                ArrayList<GeometryCalcResultModel> list = new ArrayList<>();
                list.add(new GeometryCalcResultModel("面积=", quadrilateralModel.getArea()));
                CalcResultActivity.Companion.start(context, list, "四边形");
            } else {
                showErrorTip((QMUITopBarLayout) findCachedViewById(ResIds.topbar), "计算失败");
            }
        } else {
            showErrorTip((QMUITopBarLayout) findCachedViewById(ResIds.topbar), "输入值不能为空");
        }
    }

    /**
     * Wires the listeners: mode switching, unit pickers, the angle unit picker and the clear
     * button.
     */
    @Override
    public void initListeners() {
        ((RadioGroup) findCachedViewById(ResIds.rg_calc_type)).setOnCheckedChangeListener((group, checkedId) -> {
            // A mode change sets the model type so readInputs reads the matching field group, and
            // shows only that group's layout.
            switch (checkedId) {
                case R.id.rb_calc_type1:
                    getModel(this).setType(1);
                    ((LinearLayout) findCachedViewById(ResIds.ll_type_input1)).setVisibility(View.VISIBLE);
                    ((LinearLayout) findCachedViewById(ResIds.ll_type_input2)).setVisibility(View.GONE);
                    break;
                case R.id.rb_calc_type2:
                    getModel(this).setType(2);
                    ((LinearLayout) findCachedViewById(ResIds.ll_type_input1)).setVisibility(View.GONE);
                    ((LinearLayout) findCachedViewById(ResIds.ll_type_input2)).setVisibility(View.VISIBLE);
                    break;
            }
        });

        // The five length unit labels get their unit picker from setUnitClickListeners. The angle
        // unit label gets its own popup, which also receives the angle field and the three extra
        // input rows. The 清除 button added after these empties all nine text fields and leaves the
        // model and the selected mode unchanged.
        setUnitClickListeners(
                (QMUIAlphaTextView) findCachedViewById(ResIds.qtv_input_unit1),
                (QMUIAlphaTextView) findCachedViewById(ResIds.qtv_input_unit2),
                (QMUIAlphaTextView) findCachedViewById(ResIds.qtv_input_unit3),
                (QMUIAlphaTextView) findCachedViewById(ResIds.qtv_input_unit4),
                (QMUIAlphaTextView) findCachedViewById(ResIds.qtv_input_unit5));
        ((QMUIAlphaTextView) findCachedViewById(ResIds.qtv_input_unit6)).setOnClickListener(v -> showDegreeUnitPopup(
                (QMUIAlphaTextView) findCachedViewById(ResIds.qtv_input_unit6),
                (EditText) findCachedViewById(ResIds.et_input_value6),
                (LinearLayout) findCachedViewById(ResIds.ll_input6_1),
                (LinearLayout) findCachedViewById(ResIds.ll_input6_2),
                (LinearLayout) findCachedViewById(ResIds.ll_input6_3)));

        ((QMUITopBarLayout) findCachedViewById(ResIds.topbar)).addRightTextButton("清除", R.id.topbar_right_btn).setOnClickListener(v -> {
            ((EditText) findCachedViewById(ResIds.et_input_value1)).setText("");
            ((EditText) findCachedViewById(ResIds.et_input_value2)).setText("");
            ((EditText) findCachedViewById(ResIds.et_input_value3)).setText("");
            ((EditText) findCachedViewById(ResIds.et_input_value4)).setText("");
            ((EditText) findCachedViewById(ResIds.et_input_value5)).setText("");
            ((EditText) findCachedViewById(ResIds.et_input_value6)).setText("");
            ((EditText) findCachedViewById(ResIds.et_input_value6_1)).setText("");
            ((EditText) findCachedViewById(ResIds.et_input_value6_2)).setText("");
            ((EditText) findCachedViewById(ResIds.et_input_value6_3)).setText("");
        });
    }

    /**
     * 按 id 查找视图，并缓存查找结果
     */
    public View findCachedViewById(int id) {
        // The cache is created on the first lookup.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // Ids are stored as boxed Integer keys. A lookup that finds nothing stores null, so the
        // same id is searched again on the next call.
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
    
}
