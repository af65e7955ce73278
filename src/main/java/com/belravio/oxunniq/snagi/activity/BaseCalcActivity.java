/*
 * Base screen for the calculator forms. It reads the calculation type passed in the launching
 * intent and sets up the top bar. It then lets the subclass wire its own inputs through
 * initListeners, and routes the calculate button to the subclass's calculate. Its helpers open
 * small list popups anchored to a unit label; picking an entry writes it into that label and
 * closes the popup through the shared mPopup field.
 */
package com.belravio.oxunniq.snagi.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belravio.oxunniq.snagi.ad.AdActivity;
import com.belravio.oxunniq.snagi.entity.GeometryCalcTypeModel;
import com.belravio.oxunniq.snagi.entity.ScaleUtils;
import com.finch.is.formula.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.popup.QMUIBasePopup;
import com.qmuiteam.qmui.widget.popup.QMUINormalPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

public abstract class BaseCalcActivity extends AdActivity {
    /**
     * Type passed under the "Model" extra; its title becomes the top bar title.
     */
    private GeometryCalcTypeModel mTypeModel;
    /**
     * Most recently shown unit popup. Both popup helpers overwrite it, and their item listeners
     * dismiss whatever it holds when an entry is picked.
     */
    private QMUIPopup mPopup;

    @Override
    protected void initViews() {
        GeometryCalcTypeModel typeModel = getIntent().getParcelableExtra("Model");
        // Without a type there is no title or calculation to show, so the screen closes before any
        // view is touched.
        if (typeModel == null) {
            finish();
            return;
        }
        mTypeModel = typeModel;
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        if (topBar != null) topBar.setTitle(mTypeModel.getTitle());
        if (topBar != null) {
            ImageButton navButton = topBar.addLeftBackImageButton();
            if (navButton != null) navButton.setOnClickListener(v -> finish());
        }
        if (topBar != null) topBar.updateBottomSeparatorColor(Color.parseColor("#BFBFBF"));

        // initListeners runs once during setup, before the calculate button gets its listener.
        initListeners();
        QMUIAlphaTextView qibCalc = findViewById(R.id.qib_calc);
        if (qibCalc != null) {
            qibCalc.setOnClickListener(v -> {
                // The keyboard is hidden before calculate runs, so it is closed even when the
                // input fails to parse.
                QMUIKeyboardHelper.hideKeyboard(v);
                // Only NumberFormatException is caught here; any other exception thrown by a
                // subclass's calculate propagates.
                try {
                    calculate();
                } catch (NumberFormatException e) {
                    // A field holding no number, such as a lone ".", cannot be calculated.
                    showErrorTip(v, "计算失败");
                }
            });
        }
    }

    public abstract void calculate();

    public abstract void initListeners();

    /**
     * Each label gets its own listener bound to it, so the chosen unit is written back into the
     * label that was tapped.
     */
    protected final void setUnitClickListeners(TextView... textViews) {
        for (TextView textView : textViews) {
            textView.setOnClickListener(new UnitClickListener(textView, this));
        }
    }

    /**
     * Lists the degree units. Choosing the entry at index 2 hides the single edit field and shows
     * the three layouts; any other entry shows the edit field and hides the three layouts. The
     * caller passes in the views to toggle.
     */
    protected final void showDegreeUnitPopup(TextView textView, EditText edit, LinearLayout layout1, LinearLayout layout2, LinearLayout layout3) {
        // The popup is 55dp wide and at most 140dp tall, and each row uses the item_calc_unit
        // layout.
        QMUIBasePopup listPopup = QMUIPopups.listPopup(context, QMUIDisplayHelper.dp2px(context, 55), QMUIDisplayHelper.dp2px(context, 140),
                new ArrayAdapter<>(context, R.layout.item_calc_unit, ScaleUtils.unitDegree), (parent, view, position, id) -> {
                    // mPopup is already set here, because an entry can only be picked after show
                    // has returned and the popup was stored.
                    mPopup.dismiss();
                    textView.setText(ScaleUtils.unitDegree[position]);
                    if (position == 2) {
                        edit.setVisibility(View.GONE);
                        layout1.setVisibility(View.VISIBLE);
                        layout2.setVisibility(View.VISIBLE);
                        layout3.setVisibility(View.VISIBLE);
                    } else {
                        edit.setVisibility(View.VISIBLE);
                        layout1.setVisibility(View.GONE);
                        layout2.setVisibility(View.GONE);
                        layout3.setVisibility(View.GONE);
                    }
                });
        listPopup.skinManager(com.qmuiteam.qmui.skin.QMUISkinManager.defaultInstance(context));
        QMUINormalPopup popup = (QMUIPopup) listPopup;
        popup.edgeProtection(QMUIDisplayHelper.dp2px(context, 5));
        popup.offsetYIfBottom(-QMUIDisplayHelper.dp2px(context, 12));
        popup.animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
        popup.shadow(true);
        popup.arrow(false);
        popup.radius(0);
        // show anchors the popup to the label and returns it; that instance is what the item
        // listener later dismisses.
        mPopup = ((QMUIPopup) popup).show(textView);
    }

    /**
     * Format 1 picks the square units, 2 the cube units, and any other value, including the 0 sent
     * by UnitClickListener, the plain units.
     */
    protected final void showUnitM(TextView textView, int format) {
        String[] units;
        switch (format) {
            case 1:
                units = ScaleUtils.unitSquareM;
                break;
            case 2:
                units = ScaleUtils.unitCubeM;
                break;
            default:
                units = ScaleUtils.unitM;
        }
        QMUIBasePopup listPopup = QMUIPopups.listPopup(context, QMUIDisplayHelper.dp2px(context, 55), QMUIDisplayHelper.dp2px(context, 140),
                new ArrayAdapter<>(context, R.layout.item_calc_unit, units), (parent, view, position, id) -> {
                    mPopup.dismiss();
                    // The listener captures units, so position indexes the same array the adapter
                    // displays.
                    textView.setText(units[position]);
                });
        listPopup.skinManager(com.qmuiteam.qmui.skin.QMUISkinManager.defaultInstance(context));
        QMUINormalPopup popup = (QMUIPopup) listPopup;
        popup.edgeProtection(QMUIDisplayHelper.dp2px(context, 5));
        popup.offsetYIfBottom(-QMUIDisplayHelper.dp2px(context, 12));
        popup.animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
        popup.shadow(true);
        popup.arrow(false);
        popup.radius(0);
        mPopup = ((QMUIPopup) popup).show(textView);
    }
}
