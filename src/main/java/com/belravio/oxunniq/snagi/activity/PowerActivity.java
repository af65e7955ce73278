/*
 * Converts a power value between seven units. The user types a number, picks the source unit from
 * one popup and the units to show from another, and MeasuringAdapter renders one row per shown
 * unit. Three pieces of state drive the display: unit is the source unit given to the adapter,
 * unitIndex chooses which rows fillUnitItems puts in items, and the adapter's input value comes
 * from the EditText through updateResult. Each popup choice and each non-empty text change runs
 * both fillUnitItems and updateResult, so the rows and values stay in step.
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
import com.belravio.oxunniq.snagi.base.BaseActivity;
import com.belravio.oxunniq.snagi.calc.LessonRepository;
import com.belravio.oxunniq.snagi.calc.SpeedUnit;
import com.belravio.oxunniq.snagi.entity.namemolde;
import com.belravio.oxunniq.snagi.view.DividerDecoration;
import com.finch.is.formula.R;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @描述 功率换算
 */
public final class PowerActivity extends AdActivity {
    /**
     * Rows for the adapter, passed to its constructor and rebuilt by fillUnitItems, which clears
     * it first. initViews never fills it, so no rows show until text is typed or a choice is made
     * in either popup.
     */
    private final ArrayList<namemolde> items = new ArrayList<>();
    /**
     * Source unit of the typed value. It stays W_S until a choice in the tv_dqdw popup, whose
     * switch maps positions to units.
     */
    private SpeedUnit.MeasureUnit unit = SpeedUnit.MeasureUnit.W_S;
    private final MeasuringAdapter adapter = new MeasuringAdapter(items);
    /**
     * Chooses the rows to show: 0 shows all seven units and 1 to 7 show one unit each. The tv_mb
     * popup stores its click position here directly.
     */
    private int unitIndex;
    /**
     * Last popup shown by either label; each item click dismisses it before acting.
     */
    private com.qmuiteam.qmui.widget.popup.QMUIPopup popup;
    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mjdwhs;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout)this.findCachedViewById(ResIds.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PowerActivity.this.finish();
            }
        });
        ((QMUITopBarLayout)this.findCachedViewById(ResIds.topbar)).setTitle("功率转换");
        showBanner((FrameLayout)this.findCachedViewById(ResIds.banner_container), (ViewGroup)this.findViewById(R.id.bannerView2));
        RecyclerView recycler = (RecyclerView)this.findCachedViewById(ResIds.rv);
        recycler.setLayoutManager(new LinearLayoutManager(this.activity));
        recycler.setAdapter(this.adapter);
        // Gives the adapter a source unit before any input arrives.
        this.adapter.setUnit(this.unit);
        ((RecyclerView)this.findCachedViewById(ResIds.rv)).addItemDecoration(new DividerDecoration(this.activity, 0, LessonRepository.dpToPx(this.activity, 0.5F), this.getResources().getColor(R.color.white)));
        ((TextView)this.findCachedViewById(ResIds.tv_mb)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View anchor) {
                // Eight labels: position 0 is the all-units entry and 1 to 7 match the
                // fillUnitItems cases, so the position can serve as unitIndex as is.
                ArrayList units = new ArrayList();
                units.add("全部单位 ");
                units.add("瓦（W）");
                units.add("千瓦(kW)");
                units.add("英制马力(hp)");
                units.add("米制马力(ps)");
                units.add("公斤·米/秒(kg·m/s)");
                units.add("千卡/秒(kcal/s)");
                units.add("英热单位/秒(Btu/s)");
                ArrayAdapter adapter = new ArrayAdapter(PowerActivity.getHostContext(PowerActivity.this), R.layout.simple_list_item, units);
                AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
                    @Override
                    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        com.qmuiteam.qmui.widget.popup.QMUIBasePopup shownPopup = PowerActivity.getPopup(PowerActivity.this);
                        if (shownPopup != null) {
                            shownPopup.dismiss();
                        }

                        // The index must be stored before fillUnitItems reads it; for example,
                        // position 3 leaves a single YZML_H row.
                        PowerActivity.setUnitIndex(PowerActivity.this, position);
                        PowerActivity.this.fillUnitItems();
                        TextView label = (TextView)PowerActivity.this.findCachedViewById(ResIds.tv_mb);
                        label.setText((CharSequence)units.get(position));
                        // Converts with the current value after the rows are rebuilt; if the input
                        // is empty or unparsable this does nothing, and the rows keep the
                        // adapter's last value.
                        PowerActivity.this.updateResult();
                    }
                };
                // The list popup is 150 dp wide and 300 dp tall and prefers to open below the
                // tapped label, with a 5 dp vertical offset when it opens above.
                com.qmuiteam.qmui.widget.popup.QMUINormalPopup listPopup = QMUIPopups.listPopup(PowerActivity.getHostContext(PowerActivity.this), QMUIDisplayHelper.dp2px(PowerActivity.getHostContext(PowerActivity.this), 150), QMUIDisplayHelper.dp2px(PowerActivity.getHostContext(PowerActivity.this), 300), adapter, itemClickListener);
                listPopup.animStyle(com.qmuiteam.qmui.widget.popup.QMUIPopup.ANIM_GROW_FROM_CENTER);
                com.qmuiteam.qmui.widget.popup.QMUIPopup popup = (com.qmuiteam.qmui.widget.popup.QMUIPopup)listPopup;
                popup.preferredDirection(com.qmuiteam.qmui.widget.popup.QMUIPopup.DIRECTION_BOTTOM);
                popup.shadow(true);
                popup.offsetYIfTop(QMUIDisplayHelper.dp2px(PowerActivity.getHostContext(PowerActivity.this), 5));
                popup.skinManager(QMUISkinManager.defaultInstance(PowerActivity.getHostContext(PowerActivity.this)));
                popup.onDismiss(PowerDismissListener.INSTANCE);
                // show returns the popup, which is kept so the item listener can dismiss it.
                PowerActivity.setPopup(PowerActivity.this, popup.show(anchor));
            }
        });
        ((TextView)this.findCachedViewById(ResIds.tv_dqdw)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View anchor) {
                // Seven labels and no all-units entry, so position n is the nth unit, unlike the
                // eight-entry tv_mb list.
                ArrayList units = new ArrayList();
                units.add("瓦(W)");
                units.add("千瓦(kW)");
                units.add("英制马力(hp)");
                units.add("米制马力(ps)");
                units.add("公斤·米/秒(kg·m/s)");
                units.add("千卡/秒(kcal/s)");
                units.add("英热单位/秒(Btu/s)");
                ArrayAdapter adapter = new ArrayAdapter(PowerActivity.getHostContext(PowerActivity.this), R.layout.simple_list_item, units);
                AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
                    @Override
                    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        com.qmuiteam.qmui.widget.popup.QMUIBasePopup shownPopup = PowerActivity.getPopup(PowerActivity.this);
                        if (shownPopup != null) {
                            shownPopup.dismiss();
                        }

                        TextView label = (TextView)PowerActivity.this.findCachedViewById(ResIds.tv_dqdw);
                        label.setText((CharSequence)units.get(position));
                        // Positions 0 to 6 map in list order to W_S, KW_S, YZML_H, MZML_H, GJ_H,
                        // YR_H and BTU_S.
                        switch(position) {
                            case 0:
                                PowerActivity.setUnit(PowerActivity.this, SpeedUnit.MeasureUnit.W_S);
                                break;
                            case 1:
                                PowerActivity.setUnit(PowerActivity.this, SpeedUnit.MeasureUnit.KW_S);
                                break;
                            case 2:
                                PowerActivity.setUnit(PowerActivity.this, SpeedUnit.MeasureUnit.YZML_H);
                                break;
                            case 3:
                                PowerActivity.setUnit(PowerActivity.this, SpeedUnit.MeasureUnit.MZML_H);
                                break;
                            case 4:
                                PowerActivity.setUnit(PowerActivity.this, SpeedUnit.MeasureUnit.GJ_H);
                                break;
                            case 5:
                                PowerActivity.setUnit(PowerActivity.this, SpeedUnit.MeasureUnit.YR_H);
                                break;
                            case 6:
                                PowerActivity.setUnit(PowerActivity.this, SpeedUnit.MeasureUnit.BTU_S);
                        }

                        // updateResult hands the new source unit to the adapter; fillUnitItems
                        // then rebuilds the same rows, as unitIndex is unchanged.
                        PowerActivity.this.updateResult();
                        PowerActivity.this.fillUnitItems();
                    }
                };
                com.qmuiteam.qmui.widget.popup.QMUINormalPopup listPopup = QMUIPopups.listPopup(PowerActivity.getHostContext(PowerActivity.this), QMUIDisplayHelper.dp2px(PowerActivity.getHostContext(PowerActivity.this), 150), QMUIDisplayHelper.dp2px(PowerActivity.getHostContext(PowerActivity.this), 300), adapter, itemClickListener);
                listPopup.animStyle(com.qmuiteam.qmui.widget.popup.QMUIPopup.ANIM_GROW_FROM_CENTER);
                com.qmuiteam.qmui.widget.popup.QMUIPopup popup = (com.qmuiteam.qmui.widget.popup.QMUIPopup)listPopup;
                popup.preferredDirection(com.qmuiteam.qmui.widget.popup.QMUIPopup.DIRECTION_BOTTOM);
                popup.shadow(true);
                popup.offsetYIfTop(QMUIDisplayHelper.dp2px(PowerActivity.getHostContext(PowerActivity.this), 5));
                popup.skinManager(QMUISkinManager.defaultInstance(PowerActivity.getHostContext(PowerActivity.this)));
                popup.onDismiss(UnitDismissListener.INSTANCE);
                PowerActivity.setPopup(PowerActivity.this, popup.show(anchor));
            }
        });
        ((EditText)this.findCachedViewById(ResIds.edinput)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, typing "2" while unit is KW_S rebuilds the rows, then gives the
                // adapter 2.0 with KW_S.
                if (!TextUtils.isEmpty(s)) {
                    PowerActivity.this.fillUnitItems();
                    PowerActivity.this.updateResult();
                } else {
                    // Cleared input redraws the rows with 0.0 in place of the last value; unit and
                    // rows stay as they were.
                    PowerActivity.this.getAdapter().setInputValue(0.0D);
                    PowerActivity.this.getAdapter().notifyDataSetChanged();
                }

            }
        });
    }

    /**
     * Same lookup as in MathFormulaActivity: the first call for an id uses findViewById and stores
     * the view, and a null result is stored and looked up again next time.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Exposes the inherited activity field to the anonymous listeners, which use it as the Context
     * for popups and adapters.
     */
    public static final BaseActivity getHostContext(PowerActivity activity) {
        return activity.activity;
    }

    public final MeasuringAdapter getAdapter() {
        return this.adapter;
    }

    public static final com.qmuiteam.qmui.widget.popup.QMUIPopup getPopup(PowerActivity activity) {
        return activity.popup;
    }

    /**
     * Rebuilds the rows for unitIndex: 0 lists all seven units and 1 to 7 each list one unit.
     */
    public final void fillUnitItems() {
        this.items.clear();
        // A unitIndex outside 0 to 7 matches no case and leaves items empty.
        switch(this.unitIndex) {
            case 0:
                this.items.add(new namemolde(SpeedUnit.MeasureUnit.W_S));
                this.items.add(new namemolde(SpeedUnit.MeasureUnit.KW_S));
                this.items.add(new namemolde(SpeedUnit.MeasureUnit.YZML_H));
                this.items.add(new namemolde(SpeedUnit.MeasureUnit.MZML_H));
                this.items.add(new namemolde(SpeedUnit.MeasureUnit.GJ_H));
                this.items.add(new namemolde(SpeedUnit.MeasureUnit.YR_H));
                this.items.add(new namemolde(SpeedUnit.MeasureUnit.BTU_S));
                break;
            case 1:
                this.items.add(new namemolde(SpeedUnit.MeasureUnit.W_S));
                break;
            case 2:
                this.items.add(new namemolde(SpeedUnit.MeasureUnit.KW_S));
                break;
            case 3:
                this.items.add(new namemolde(SpeedUnit.MeasureUnit.YZML_H));
                break;
            case 4:
                this.items.add(new namemolde(SpeedUnit.MeasureUnit.MZML_H));
                break;
            case 5:
                this.items.add(new namemolde(SpeedUnit.MeasureUnit.GJ_H));
                break;
            case 6:
                this.items.add(new namemolde(SpeedUnit.MeasureUnit.YR_H));
                break;
            case 7:
                this.items.add(new namemolde(SpeedUnit.MeasureUnit.BTU_S));
        }
        // Redrawn here, as updateResult does nothing while the input is empty.
        this.adapter.notifyDataSetChanged();

    }

    /**
     * Parses the whole input as a double and, on success, gives the adapter the value and current
     * unit, then redraws; empty input changes nothing here.
     */
    public final void updateResult() {
        EditText input = (EditText)this.findCachedViewById(ResIds.edinput);
        if (!TextUtils.isEmpty(input.getText())) {
            double value;
            try {
                // Accepts forms such as "1e3", which becomes 1000.0.
                value = Double.parseDouble(input.getText().toString());
            } catch (NumberFormatException e) {
                // Incomplete numbers such as "." or "-" are not converted yet.
                return;
            }
            this.adapter.setInputValue(value);
            this.adapter.setUnit(this.unit);
            this.adapter.notifyDataSetChanged();
        }

    }

    public static final void setPopup(PowerActivity activity, com.qmuiteam.qmui.widget.popup.QMUIPopup popup) {
        activity.popup = popup;
    }

    public static final void setUnitIndex(PowerActivity activity, int unitIndex) {
        activity.unitIndex = unitIndex;
    }

    /**
     * Static setters let the anonymous listeners write private state; setUnit does not redraw, so
     * its caller follows it with updateResult.
     */
    public static final void setUnit(PowerActivity activity, SpeedUnit.MeasureUnit unit) {
        activity.unit = unit;
    }
}
