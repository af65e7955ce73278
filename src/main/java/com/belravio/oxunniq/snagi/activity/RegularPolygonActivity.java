/*
 * Reads a regular polygon's side count and up to three lengths from four input fields, checks them
 * through one RegularPolygonModel and, on success, opens CalcResultActivity with the area,
 * perimeter, central angle and interior angle. calculate drives the flow. readInputs clears the
 * model and copies each non-empty field into it, converting each length with ScaleUtils.transformM
 * by the unit label beside its field. It returns model.check(), and only then does model.calc run.
 * Either failure shows a tip under the top bar instead.
 */
package com.belravio.oxunniq.snagi.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belravio.oxunniq.snagi.ResIds;
import com.belravio.oxunniq.snagi.entity.GeometryCalcResultModel;
import com.belravio.oxunniq.snagi.entity.RegularPolygonModel;
import com.belravio.oxunniq.snagi.entity.ScaleUtils;
import com.finch.is.formula.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.HashMap;

public final class RegularPolygonActivity extends BaseCalcActivity {
    /**
     * One model serves every calculation; readInputs clears it first so a value from an earlier
     * run does not survive in a field left empty now.
     */
    private final RegularPolygonModel model = new RegularPolygonModel();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_geometry_calc_regular_polygon;
    }

    @Override
    public void calculate() {
        // Both failure branches set topBar and message so they share the single showErrorTip call
        // at the end.
        QMUITopBarLayout topBar;
        final String message;
        if (readInputs()) {
            final boolean calculated = model.calc();
            if (!calculated) {
                topBar = (QMUITopBarLayout) findViewCached(ResIds.topbar);
                message = "计算失败";
            } else {
                // Each result pairs a label with a model value; the return after starting the
                // result screen keeps this path from reaching showErrorTip.
                final ArrayList<GeometryCalcResultModel> list = new ArrayList<>();
                list.add(new GeometryCalcResultModel("面积=", model.getArea()));
                list.add(new GeometryCalcResultModel("周长=", model.getCircumference()));
                list.add(new GeometryCalcResultModel("中心角θ=", model.getCenterD()));
                list.add(new GeometryCalcResultModel("内角α=", model.getInteriorD()));
                CalcResultActivity.Companion.start(context, list, "多边形");
                return;
            }
        } else {
            // check rejected the inputs, so the tip asks for the side count plus any one other
            // value.
            topBar = (QMUITopBarLayout) findViewCached(ResIds.topbar);
            message = "请输入边数和其他任意一个数值进行计算";
        }
        showErrorTip(topBar, message);
    }

    @Override
    public void initListeners() {
        // Only fields two to four have unit labels; field one is the side count, read as a plain
        // integer.
        setUnitClickListeners(new TextView[]{
                (QMUIAlphaTextView) findViewCached(ResIds.qtv_input_unit2),
                (QMUIAlphaTextView) findViewCached(ResIds.qtv_input_unit3),
                (QMUIAlphaTextView) findViewCached(ResIds.qtv_input_unit4)});

        ((QMUITopBarLayout) findViewCached(ResIds.topbar)).addRightTextButton("清除", R.id.topbar_right_btn)
                .setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                ((EditText) findViewCached(ResIds.et_input_value1)).setText("");
                ((EditText) findViewCached(ResIds.et_input_value2)).setText("");
                ((EditText) findViewCached(ResIds.et_input_value3)).setText("");
                ((EditText) findViewCached(ResIds.et_input_value4)).setText("");
            }
        });
    }

    private boolean readInputs() {
        model.clear();
        final EditText editText = (EditText) findViewCached(ResIds.et_input_value1);
        final String string = editText.getText().toString();
        if (!(string.length() > 0)) {
        } else {
            // The side count is parsed as an int with no unit conversion; an empty field skips the
            // setter.
            model.setN(Integer.parseInt(string));
        }
        final EditText editText2 = (EditText) findViewCached(ResIds.et_input_value2);
        final String string2 = editText2.getText().toString();
        if (!(string2.length() > 0)) {
        } else {
            final QMUIAlphaTextView qtvInputUnit2 = (QMUIAlphaTextView) findViewCached(ResIds.qtv_input_unit2);
            // The unit label's current text decides how transformM converts the typed number, so
            // switching the unit changes the stored length.
            model.setA(
                    ScaleUtils.transformM(
                            qtvInputUnit2.getText().toString(), Double.parseDouble(string2)));
        }
        final EditText editText3 = (EditText) findViewCached(ResIds.et_input_value3);
        final String string3 = editText3.getText().toString();
        if (!(string3.length() > 0)) {
        } else {
            final QMUIAlphaTextView qtvInputUnit3 = (QMUIAlphaTextView) findViewCached(ResIds.qtv_input_unit3);
            model.setR1(
                    ScaleUtils.transformM(
                            qtvInputUnit3.getText().toString(), Double.parseDouble(string3)));
        }
        final EditText et_input_value4 = (EditText) findViewCached(ResIds.et_input_value4);
        final String string4 = et_input_value4.getText().toString();
        if (!(string4.length() > 0)) {
        } else {
            final QMUIAlphaTextView qtvInputUnit4 = (QMUIAlphaTextView) findViewCached(ResIds.qtv_input_unit4);
            model.setR(
                    ScaleUtils.transformM(
                            qtvInputUnit4.getText().toString(), Double.parseDouble(string4)));
        }
        // The model, not this method, decides which combinations of filled fields are enough.
        return model.check();
    }

    /**
     * Looks up each id once and keeps the view in viewCache, created on first use; a lookup that
     * returned null is stored but reads back as null, so it is retried next time.
     */
    public View findViewCached(final int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View result = (View) viewCache.get(id);
        if (result == null) {
            result = findViewById(id);
            viewCache.put(id, result);
        }
        return result;
    }

    private HashMap viewCache;
}
