/*
 * Collects up to three circle values from text fields, converts each to base units using the unit
 * label beside it, and stores them in one reused CircularModel. calculate first fills and checks
 * the model, then calls calc and, on success, opens CalcResultActivity with three label/value
 * rows. If the check fails it asks the user for a value, and if calc fails it shows a failure tip.
 * Views are looked up through findViewCached, which keeps the lookups in a map for the life of the
 * activity.
 */
package com.belravio.oxunniq.snagi.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belravio.oxunniq.snagi.ResIds;
import com.belravio.oxunniq.snagi.entity.CircularModel;
import com.belravio.oxunniq.snagi.entity.GeometryCalcResultModel;
import com.belravio.oxunniq.snagi.entity.ScaleUtils;
import com.finch.is.formula.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.HashMap;

public final class CircularActivity extends BaseCalcActivity {
    private HashMap<Integer, View> viewCache;
    /**
     * One model instance serves every calculation, so fillModelFromInputs must reset it before
     * filling it again.
     */
    private final CircularModel model = new CircularModel();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_geometry_calc_circular;
    }

    /**
     * Each non-empty field is parsed, scaled by the unit text of its label and stored, while empty
     * fields stay unset. The result of model.check() decides which of calculate's two paths is
     * taken.
     */
    private boolean fillModelFromInputs() {
        // Without this reset, a field the user has emptied since the last calculation would keep
        // its old value in the model.
        model.clear();

        EditText etInput1 = (EditText) findViewCached(ResIds.et_input_value1);
        String valueString = etInput1.getText().toString();
        if (valueString.length() > 0) {
            TextView tvUnit1 = (QMUIAlphaTextView) findViewCached(ResIds.qtv_input_unit1);
            String unit = tvUnit1.getText().toString();
            model.setD(ScaleUtils.transformM(unit, Double.parseDouble(valueString)));
        }
        EditText etInput2 = (EditText) findViewCached(ResIds.et_input_value2);
        valueString = etInput2.getText().toString();
        if (valueString.length() > 0) {
            TextView tvUnit2 = (QMUIAlphaTextView) findViewCached(ResIds.qtv_input_unit2);
            String unit = tvUnit2.getText().toString();
            // The second field uses the square-unit transform, while the first and third use
            // transformM.
            model.setArea(ScaleUtils.transformSquareM(unit, Double.parseDouble(valueString)));
        }
        EditText etInput3 = (EditText) findViewCached(ResIds.et_input_value3);
        valueString = etInput3.getText().toString();
        if (valueString.length() > 0) {
            TextView tvUnit3 = (QMUIAlphaTextView) findViewCached(ResIds.qtv_input_unit3);
            String unit = tvUnit3.getText().toString();
            model.setCircumference(ScaleUtils.transformM(unit, Double.parseDouble(valueString)));
        }

        return model.check();
    }

    @Override
    public void calculate() {
        // A false result here means the inputs failed the model's check, which is separate from
        // calc failing below.
        if (fillModelFromInputs()) {
            if (model.calc()) {
                ArrayList<GeometryCalcResultModel> models = new ArrayList<>();
                models.add(new GeometryCalcResultModel("直径=", model.getDS()));
                models.add(new GeometryCalcResultModel("面积=", model.getAreaS()));
                models.add(new GeometryCalcResultModel("周长=", model.getCircumferenceS()));
                // The rows keep the order they are added in, and the final string is passed as the
                // screen title.
                CalcResultActivity.Companion.start(context, models, "圆");
            } else {
                showErrorTip((QMUITopBarLayout) findViewCached(ResIds.topbar), "计算失败");
            }
        } else {
            showErrorTip((QMUITopBarLayout) findViewCached(ResIds.topbar), "请输入任意一个数值进行计算");
        }
    }

    @Override
    public void initListeners() {
        // The first and third unit labels share one click setup, while the second gets its own
        // handler that passes 1 to showUnitM.
        setUnitClickListeners(new TextView[]{
                (QMUIAlphaTextView) findViewCached(ResIds.qtv_input_unit1),
                (QMUIAlphaTextView) findViewCached(ResIds.qtv_input_unit3)});
        findViewCached(ResIds.qtv_input_unit2).setOnClickListener(v -> {
            QMUIAlphaTextView textView = (QMUIAlphaTextView) findViewCached(ResIds.qtv_input_unit2);
            showUnitM(textView, 1);
        });
        ((QMUITopBarLayout) findViewCached(ResIds.topbar)).addRightTextButton("清除", R.id.topbar_right_btn)
                .setOnClickListener(v -> {
                    ((EditText) findViewCached(ResIds.et_input_value1)).setText("");
                    ((EditText) findViewCached(ResIds.et_input_value2)).setText("");
                    ((EditText) findViewCached(ResIds.et_input_value3)).setText("");
                });
    }

    // Looks up views by id once and keeps them for later calls.
    public View findViewCached(int id) {
        // The map is created on first use.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A null lookup is stored, but because a null value reads as a miss, the next call looks
        // it up again.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
