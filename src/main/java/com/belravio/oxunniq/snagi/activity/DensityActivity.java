/*
 * Runs a density conversion screen where the user types a value, picks a source unit and picks a
 * filter for which rows the list shows. The field items is the same list the MeasuringAdapter was
 * built with, so refreshItems rebuilds it in place from unitIndex and notifies the adapter.
 * updateResult parses the input and pushes the value and the current unit to the adapter. Both
 * popups and the text watcher drive those two methods, and they share the unit, unitIndex and
 * popup fields.
 */
package com.belravio.oxunniq.snagi.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belravio.oxunniq.snagi.ResIds;
import com.belravio.oxunniq.snagi.ad.AdActivity;
import com.belravio.oxunniq.snagi.adapter.MeasuringAdapter;
import com.belravio.oxunniq.snagi.calc.LessonRepository;
import com.belravio.oxunniq.snagi.calc.SpeedUnit;
import com.belravio.oxunniq.snagi.entity.namemolde;
import com.belravio.oxunniq.snagi.view.DividerDecoration;
import com.finch.is.formula.R;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;

import java.util.ArrayList;
import java.util.HashMap;

public final class DensityActivity extends AdActivity {
    private HashMap<Integer, View> viewCache;
    /**
     * The adapter holds this exact list, so it must only be cleared and refilled, never
     * reassigned.
     */
    private final ArrayList<namemolde> items = new ArrayList<>();
    private final MeasuringAdapter adapter = new MeasuringAdapter(items);
    /**
     * Only the most recently shown popup is kept, and its item listener dismisses it through this
     * field.
     */
    private QMUIPopup popup;
    /**
     * The default L_M matches position 0 of the source-unit popup and is given to the adapter in
     * initViews.
     */
    private SpeedUnit.MeasureUnit unit = SpeedUnit.MeasureUnit.L_M;
    /**
     * Position in the filter popup: 0 lists all three units, and 1 to 3 list one each. Rows appear
     * only after the first refreshItems call, which comes from a popup pick or from typing.
     */
    private int unitIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_volume;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) findViewCached(ResIds.topBar)).setTitle("密度转换");
        ((QMUITopBarLayout) findViewCached(ResIds.topBar)).addLeftBackImageButton().setOnClickListener(view -> finish());
        showBanner(
                (FrameLayout) findViewCached(ResIds.flBanner),
                (ViewGroup) findViewById(R.id.bannerView2)
        );
        RecyclerView rv = (RecyclerView) findViewCached(ResIds.rv);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        // The adapter receives a unit before any value is typed.
        adapter.setUnit(unit);

        // Draws a 0.5 dp white divider between rows, converted to pixels with dpToPx.
        rv.addItemDecoration(new DividerDecoration(
                activity,
                0,
                LessonRepository.dpToPx(activity, 0.5f),
                getResources().getColor(R.color.white)));
        TextView tvMb = (TextView) findViewCached(ResIds.tvMb);
        tvMb.setOnClickListener(view -> {
            ArrayList<String> items = new ArrayList<>();
            // Position 0 means all units, and positions 1 to 3 line up with the single-unit cases
            // in refreshItems.
            items.add("全部单位 ");
            items.add("千克/立方厘米（kg/cm³）");
            items.add("千克/立方分米（kg/dm³）");
            items.add("千克/立方米（kg/m³）");
            final ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.simple_list_item, items);

            AdapterView.OnItemClickListener listener = (parent, view1, position, id) -> {
                if (popup != null) {
                    popup.dismiss();
                }
                // The position is stored as is. For example, picking position 2 makes refreshItems
                // list only the F_M row.
                unitIndex = position;
                refreshItems();
                TextView tvMb1 = (TextView) findViewCached(ResIds.tvMb);

                // Here items is the lambda's local label list, which shadows the field, so the
                // label shows the picked text.
                tvMb1.setText(items.get(position));
                updateResult();
            };
            popup = QMUIPopups.listPopup(activity, QMUIDisplayHelper.dp2px(activity, 150), QMUIDisplayHelper.dp2px(activity, 300), adapter, listener)
                    .animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER)
                    .preferredDirection(QMUIPopup.DIRECTION_BOTTOM)
                    .shadow(true)
                    .offsetYIfTop(QMUIDisplayHelper.dp2px(activity, 5))
                    .skinManager(QMUISkinManager.defaultInstance(activity))
                    .onDismiss(DensityPopupDismissListener.INSTANCE)
                    .show(view);
        });

        TextView tvDqdw = (TextView) findViewCached(ResIds.tvDqdw);
        tvDqdw.setOnClickListener(view -> {
            ArrayList<String> items = new ArrayList<>();
            items.add("千克/立方厘米（kg/cm³）");
            items.add("千克/立方分米（kg/dm³）");
            items.add("千克/立方米（kg/m³）");
            final ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.simple_list_item, items);

            AdapterView.OnItemClickListener listener = (parent, view1, position, id) -> {
                if (popup != null) {
                    popup.dismiss();
                }
                TextView tvDqdw1 = (TextView) findViewCached(ResIds.tvDqdw);

                tvDqdw1.setText(items.get(position));
                // Positions 0 to 2 follow the order of the labels above. There is no default, so
                // any other position keeps the previous unit.
                switch (position) {
                    case 0:
                        unit = SpeedUnit.MeasureUnit.L_M;
                        break;
                    case 1:
                        unit = SpeedUnit.MeasureUnit.F_M;
                        break;
                    case 2:
                        unit = SpeedUnit.MeasureUnit.M_M;
                        break;
                }
                // This popup updates first and then rebuilds rows, the reverse of the filter
                // popup. Both paths end with a redraw.
                updateResult();
                refreshItems();
            };
            popup = QMUIPopups.listPopup(activity, QMUIDisplayHelper.dp2px(activity, 150), QMUIDisplayHelper.dp2px(activity, 300), adapter, listener)
                    .animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER)
                    .preferredDirection(QMUIPopup.DIRECTION_BOTTOM)
                    .shadow(true)
                    .offsetYIfTop(QMUIDisplayHelper.dp2px(activity, 5))
                    .skinManager(QMUISkinManager.defaultInstance(activity))
                    .onDismiss(DensityUnitPopupDismissListener.INSTANCE)
                    .show(view);
        });

        EditText edinput = (EditText) findViewCached(ResIds.edInput);
        edinput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Non-empty text rebuilds the rows and pushes the parsed value to the adapter.
                if (!TextUtils.isEmpty(editable)) {
                    refreshItems();

                    updateResult();
                } else {
                    // When the text is cleared, the adapter's input is set to 0.0 and the list
                    // redraws without rebuilding rows.
                    getAdapter().setInputValue(0.0);
                    getAdapter().notifyDataSetChanged();
                }
            }
        });
    }

    // Looks up views by id once and keeps them for later calls.
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public final MeasuringAdapter getAdapter() {
        return adapter;
    }


    /**
     * Rebuilds the adapter's rows for the current filter and redraws them, as updateResult does
     * nothing while the input is empty.
     */
    public final void refreshItems() {
        items.clear();
        // The switch turns the filter position into rows. For example, unitIndex 0 adds L_M, F_M
        // and M_M, while 3 adds only M_M; any other value leaves the list empty.
        switch (unitIndex) {
            case 0:

                items.add(new namemolde(SpeedUnit.MeasureUnit.L_M));
                items.add(new namemolde(SpeedUnit.MeasureUnit.F_M));
                items.add(new namemolde(SpeedUnit.MeasureUnit.M_M));
                break;
            case 1:

                items.add(new namemolde(SpeedUnit.MeasureUnit.L_M));
                break;
            case 2:
                items.add(new namemolde(SpeedUnit.MeasureUnit.F_M));
                break;
            case 3:
                items.add(new namemolde(SpeedUnit.MeasureUnit.M_M));
                break;
            default:
                break;
        }
        adapter.notifyDataSetChanged();
    }

    public final void updateResult() {
        EditText edinput = (EditText) findViewCached(ResIds.edInput);
        // Empty input leaves the adapter's value and unit as they were.
        if (!TextUtils.isEmpty(edinput.getText())) {
            double value;
            try {
                value = Double.parseDouble(edinput.getText().toString());
            } catch (NumberFormatException e) {
                // Incomplete numbers such as "." or "-" are not converted yet.
                return;
            }
            adapter.setInputValue(value);
            // The unit is set again on each update so the latest source-unit pick takes effect.
            adapter.setUnit(unit);
            adapter.notifyDataSetChanged();
        }
    }
}
