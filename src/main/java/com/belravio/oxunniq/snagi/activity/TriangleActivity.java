/*
 * Runs a triangle calculator screen with three side fields and three angle fields, each beside a
 * unit label. calculate calls readInputs, which clears the shared TriangleModel, converts each
 * filled value with ScaleUtils and returns the model's check result. If the check passes and calc
 * succeeds, four labelled results go to CalcResultActivity; otherwise an error tip appears on the
 * top bar. initListeners wires the unit selectors and a clear button. Every view lookup goes
 * through findCachedView, which keeps found views by id in viewCache.
 */
package com.belravio.oxunniq.snagi.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belravio.oxunniq.snagi.ResIds;
import com.belravio.oxunniq.snagi.entity.GeometryCalcResultModel;
import com.belravio.oxunniq.snagi.entity.ScaleUtils;
import com.belravio.oxunniq.snagi.entity.TriangleModel;
import com.finch.is.formula.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Supplies the layout, the calculation and the listeners as overrides of BaseCalcActivity;
 * showErrorTip, showDegreeUnitPopup, setUnitClickListeners and the activity field used in
 * calculate are inherited from it.
 */
public final class TriangleActivity extends BaseCalcActivity {
   /**
    * One model is reused for every calculation, so readInputs must refill it before calculate
    * calls calc and reads the results.
    */
   private final TriangleModel triangleModel = new TriangleModel();
   /**
    * Created on first use by findCachedView and keyed by the boxed int view id.
    */
   private HashMap viewCache;

   // Reads the entered sides and angles into the model and returns the model's check result.
   private final boolean readInputs() {
      // Clearing first means each read starts from the model's cleared state rather than from
      // values left by an earlier calculation.
      this.triangleModel.clear();
      EditText et_input_value1 = (EditText)this.findCachedView(ResIds.et_input_value1);
      String s = et_input_value1.getText().toString();
      // An empty side field is skipped, so setA is not called and the model keeps its cleared
      // state for that side. Non-empty text that is not a number makes Double.parseDouble throw
      // NumberFormatException, which this method does not catch.
      if (s.length() > 0) {
         QMUIAlphaTextView qtv_input_unit1 = (QMUIAlphaTextView)this.findCachedView(ResIds.qtv_input_unit1);
         String unit1 = qtv_input_unit1.getText().toString();
         double value = Double.parseDouble(s);
         // The model stores the value after ScaleUtils.transformM has converted it using the unit
         // label's current text, not the raw number that was typed.
         this.triangleModel.setA(ScaleUtils.transformM(unit1, value));
      }

      EditText et_input_value2 = (EditText)this.findCachedView(ResIds.et_input_value2);
      String s2 = et_input_value2.getText().toString();
      if (s2.length() > 0) {
         QMUIAlphaTextView qtv_input_unit2 = (QMUIAlphaTextView)this.findCachedView(ResIds.qtv_input_unit2);
         String unit2 = qtv_input_unit2.getText().toString();
         double value2 = Double.parseDouble(s2);
         this.triangleModel.setB(ScaleUtils.transformM(unit2, value2));
      }

      EditText et_input_value3 = (EditText)this.findCachedView(ResIds.et_input_value3);
      String s3 = et_input_value3.getText().toString();
      if (s3.length() > 0) {
         QMUIAlphaTextView qtv_input_unit3 = (QMUIAlphaTextView)this.findCachedView(ResIds.qtv_input_unit3);
         String unit3 = qtv_input_unit3.getText().toString();
         double value3 = Double.parseDouble(s3);
         this.triangleModel.setC(ScaleUtils.transformM(unit3, value3));
      }

      // Each angle has four fields: the single value field and the _1 to _3 fields. The _1 to _3
      // fields sit in the layouts that showDegreeUnitPopup receives. All four fields are read
      // whichever of them is visible.
      EditText et_input_value4 = (EditText)this.findCachedView(ResIds.et_input_value4);
      String s4 = et_input_value4.getText().toString();
      EditText et_input_value4_1 = (EditText)this.findCachedView(ResIds.et_input_value4_1);
      String s4_1 = et_input_value4_1.getText().toString();
      EditText et_input_value4_2 = (EditText)this.findCachedView(ResIds.et_input_value4_2);
      String s4_2 = et_input_value4_2.getText().toString();
      EditText et_input_value4_3 = (EditText)this.findCachedView(ResIds.et_input_value4_3);
      String s4_3 = et_input_value4_3.getText().toString();
      double angle;
      double degrees;
      double minutes;
      double seconds;
      // An empty part becomes 0.0 instead of being skipped. For example, 30 typed only in the _1
      // field passes angle 0, degrees 30, minutes 0, seconds 0.
      if (s4.length() > 0) {
         angle = Double.parseDouble(s4);
      } else {
         angle = 0.0D;
      }

      if (s4_1.length() > 0) {
         degrees = Double.parseDouble(s4_1);
      } else {
         degrees = 0.0D;
      }

      if (s4_2.length() > 0) {
         minutes = Double.parseDouble(s4_2);
      } else {
         minutes = 0.0D;
      }

      if (s4_3.length() > 0) {
         seconds = Double.parseDouble(s4_3);
      } else {
         seconds = 0.0D;
      }

      QMUIAlphaTextView qtv_input_unit4 = (QMUIAlphaTextView)this.findCachedView(ResIds.qtv_input_unit4);
      String unit4 = qtv_input_unit4.getText().toString();
      // Unlike the sides, setDA is always called, even when all four fields are blank. It gets
      // zeros for the blank parts, converted together with the unit label by
      // ScaleUtils.transformDegree.
      this.triangleModel.setDA(ScaleUtils.transformDegree(unit4, angle, degrees, minutes, seconds));
      EditText et_input_value5 = (EditText)this.findCachedView(ResIds.et_input_value5);
      String s5 = et_input_value5.getText().toString();
      EditText et_input_value5_1 = (EditText)this.findCachedView(ResIds.et_input_value5_1);
      String s5_1 = et_input_value5_1.getText().toString();
      EditText et_input_value5_2 = (EditText)this.findCachedView(ResIds.et_input_value5_2);
      String s5_2 = et_input_value5_2.getText().toString();
      EditText et_input_value5_3 = (EditText)this.findCachedView(ResIds.et_input_value5_3);
      String s5_3 = et_input_value5_3.getText().toString();
      // The locals angle to seconds are reused for the second angle. Every one of them is reassigned
      // on both branches, so nothing carries over from the first angle.
      if (s5.length() > 0) {
         angle = Double.parseDouble(s5);
      } else {
         angle = 0.0D;
      }

      if (s5_1.length() > 0) {
         degrees = Double.parseDouble(s5_1);
      } else {
         degrees = 0.0D;
      }

      if (s5_2.length() > 0) {
         minutes = Double.parseDouble(s5_2);
      } else {
         minutes = 0.0D;
      }

      if (s5_3.length() > 0) {
         seconds = Double.parseDouble(s5_3);
      } else {
         seconds = 0.0D;
      }

      QMUIAlphaTextView qtv_input_unit5 = (QMUIAlphaTextView)this.findCachedView(ResIds.qtv_input_unit5);
      String unit5 = qtv_input_unit5.getText().toString();
      this.triangleModel.setDB(ScaleUtils.transformDegree(unit5, angle, degrees, minutes, seconds));
      // The third angle follows the same four-field pattern and is stored through setDY.
      EditText et_input_value6 = (EditText)this.findCachedView(ResIds.et_input_value6);
      String s6 = et_input_value6.getText().toString();
      EditText et_input_value6_1 = (EditText)this.findCachedView(ResIds.et_input_value6_1);
      String s6_1 = et_input_value6_1.getText().toString();
      EditText et_input_value6_2 = (EditText)this.findCachedView(ResIds.et_input_value6_2);
      String s6_2 = et_input_value6_2.getText().toString();
      EditText et_input_value6_3 = (EditText)this.findCachedView(ResIds.et_input_value6_3);
      String s6_3 = et_input_value6_3.getText().toString();
      if (s6.length() > 0) {
         angle = Double.parseDouble(s6);
      } else {
         angle = 0.0D;
      }

      if (s6_1.length() > 0) {
         degrees = Double.parseDouble(s6_1);
      } else {
         degrees = 0.0D;
      }

      if (s6_2.length() > 0) {
         minutes = Double.parseDouble(s6_2);
      } else {
         minutes = 0.0D;
      }

      if (s6_3.length() > 0) {
         seconds = Double.parseDouble(s6_3);
      } else {
         seconds = 0.0D;
      }

      QMUIAlphaTextView qtv_input_unit6 = (QMUIAlphaTextView)this.findCachedView(ResIds.qtv_input_unit6);
      String unit6 = qtv_input_unit6.getText().toString();
      this.triangleModel.setDY(ScaleUtils.transformDegree(unit6, angle, degrees, minutes, seconds));
      // calculate uses this result to choose its path. When it is false, calc is never attempted
      // and the prompt for missing input is shown.
      return this.triangleModel.check();
   }

   @Override
   protected int getLayoutId() {
      return R.layout.activity_geometry_calc_triangle;
   }

   @Override
   public void calculate() {
      QMUITopBarLayout topBar;
      String message;
      // There are two failure paths. A false readInputs gives the prompt asking for any three
      // values, at least one of them a side. A false calc gives the calculation-failed message.
      // Both paths end at the single showErrorTip call on the top bar.
      if (this.readInputs()) {
         if (this.triangleModel.calc()) {
            // The results are label/value pairs read from the model after calc: area, perimeter,
            // incircle radius r and circumcircle radius R. They are passed to CalcResultActivity
            // with the triangle title.
            ArrayList<GeometryCalcResultModel> modelsList = new ArrayList<>();
            modelsList.add(new GeometryCalcResultModel("面积=", this.triangleModel.getArea()));
            modelsList.add(new GeometryCalcResultModel("周长=", this.triangleModel.getCircumference()));
            modelsList.add(new GeometryCalcResultModel("内圆半径r=", this.triangleModel.getInternalCircleR()));
            modelsList.add(new GeometryCalcResultModel("外圆半径R=", this.triangleModel.getOuterCircleR()));
            CalcResultActivity.Companion.start(this.activity, modelsList, "三角形");
            // Returning here skips the shared showErrorTip call at the end of the method.
            return;
         }

         topBar = (QMUITopBarLayout)this.findCachedView(ResIds.topbar);
         message = "计算失败";
      } else {
         topBar = (QMUITopBarLayout)this.findCachedView(ResIds.topbar);
         message = "请输入任意三个数值进行计算，必须有一条边的数值";
      }

      this.showErrorTip(topBar, message);
   }

   @Override
   public void initListeners() {
      // The inherited setUnitClickListeners handles the three side unit labels together. Each
      // angle unit gets its own listener instead, because its popup also needs that angle's value
      // field and three layouts.
      TextView[] unitViews = new TextView[3];
      QMUIAlphaTextView unitView = (QMUIAlphaTextView)this.findCachedView(ResIds.qtv_input_unit1);
      unitViews[0] = unitView;
      unitView = (QMUIAlphaTextView)this.findCachedView(ResIds.qtv_input_unit2);
      unitViews[1] = unitView;
      unitView = (QMUIAlphaTextView)this.findCachedView(ResIds.qtv_input_unit3);
      unitViews[2] = unitView;
      this.setUnitClickListeners(unitViews);
      ((QMUIAlphaTextView)this.findCachedView(ResIds.qtv_input_unit4)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            // Views are looked up through the cache only when the label is clicked, so the
            // listener keeps no view references of its own.
            TriangleActivity activity = TriangleActivity.this;
            QMUIAlphaTextView unitView = (QMUIAlphaTextView)activity.findCachedView(ResIds.qtv_input_unit4);
            EditText valueInput = (EditText)TriangleActivity.this.findCachedView(ResIds.et_input_value4);
            LinearLayout layout1 = (LinearLayout)TriangleActivity.this.findCachedView(ResIds.ll_input4_1);
            LinearLayout layout2 = (LinearLayout)TriangleActivity.this.findCachedView(ResIds.ll_input4_2);
            LinearLayout layout3 = (LinearLayout)TriangleActivity.this.findCachedView(ResIds.ll_input4_3);
            activity.showDegreeUnitPopup(unitView, valueInput, layout1, layout2, layout3);
         }
      });
      ((QMUIAlphaTextView)this.findCachedView(ResIds.qtv_input_unit5)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            TriangleActivity activity = TriangleActivity.this;
            QMUIAlphaTextView unitView = (QMUIAlphaTextView)activity.findCachedView(ResIds.qtv_input_unit5);
            EditText valueInput = (EditText)TriangleActivity.this.findCachedView(ResIds.et_input_value5);
            LinearLayout layout1 = (LinearLayout)TriangleActivity.this.findCachedView(ResIds.ll_input5_1);
            LinearLayout layout2 = (LinearLayout)TriangleActivity.this.findCachedView(ResIds.ll_input5_2);
            LinearLayout layout3 = (LinearLayout)TriangleActivity.this.findCachedView(ResIds.ll_input5_3);
            activity.showDegreeUnitPopup(unitView, valueInput, layout1, layout2, layout3);
         }
      });
      ((QMUIAlphaTextView)this.findCachedView(ResIds.qtv_input_unit6)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            TriangleActivity activity = TriangleActivity.this;
            QMUIAlphaTextView unitView = (QMUIAlphaTextView)activity.findCachedView(ResIds.qtv_input_unit6);
            EditText valueInput = (EditText)TriangleActivity.this.findCachedView(ResIds.et_input_value6);
            LinearLayout layout1 = (LinearLayout)TriangleActivity.this.findCachedView(ResIds.ll_input6_1);
            LinearLayout layout2 = (LinearLayout)TriangleActivity.this.findCachedView(ResIds.ll_input6_2);
            LinearLayout layout3 = (LinearLayout)TriangleActivity.this.findCachedView(ResIds.ll_input6_3);
            activity.showDegreeUnitPopup(unitView, valueInput, layout1, layout2, layout3);
         }
      });
      ((QMUITopBarLayout)this.findCachedView(ResIds.topbar)).addRightTextButton("清除", R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            ((EditText)TriangleActivity.this.findCachedView(ResIds.et_input_value1)).setText("");
            ((EditText)TriangleActivity.this.findCachedView(ResIds.et_input_value2)).setText("");
            ((EditText)TriangleActivity.this.findCachedView(ResIds.et_input_value3)).setText("");
            ((EditText)TriangleActivity.this.findCachedView(ResIds.et_input_value4)).setText("");
            ((EditText)TriangleActivity.this.findCachedView(ResIds.et_input_value5)).setText("");
            ((EditText)TriangleActivity.this.findCachedView(ResIds.et_input_value6)).setText("");
            ((EditText)TriangleActivity.this.findCachedView(ResIds.et_input_value4_1)).setText("");
            ((EditText)TriangleActivity.this.findCachedView(ResIds.et_input_value4_2)).setText("");
            ((EditText)TriangleActivity.this.findCachedView(ResIds.et_input_value4_3)).setText("");
            ((EditText)TriangleActivity.this.findCachedView(ResIds.et_input_value5_1)).setText("");
            ((EditText)TriangleActivity.this.findCachedView(ResIds.et_input_value5_2)).setText("");
            ((EditText)TriangleActivity.this.findCachedView(ResIds.et_input_value5_3)).setText("");
            ((EditText)TriangleActivity.this.findCachedView(ResIds.et_input_value6_1)).setText("");
            ((EditText)TriangleActivity.this.findCachedView(ResIds.et_input_value6_2)).setText("");
            ((EditText)TriangleActivity.this.findCachedView(ResIds.et_input_value6_3)).setText("");
         }
      });
   }

   // Looks up a view by id once and keeps it for later calls.
   public View findCachedView(int id) {
      // The map may stay null until the first lookup, so this check must come before any get or
      // put.
      if (this.viewCache == null) {
         this.viewCache = new HashMap<>();
      }

      View view = (View)this.viewCache.get(id);
      // A miss falls through to findViewById and stores whatever it returns. If that is null, the
      // next get misses again and the search repeats. For example, the first lookup of
      // ResIds.topbar calls findViewById, and every later lookup returns the stored view without
      // searching.
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }
}
