/*
 * Converts a speed typed in one unit into a list of units shown in a RecyclerView, with subclasses
 * able to supply another title and unit set. Three pieces of state drive it: unit is the source
 * unit picked from the tv_dqdw menu, selectedIndex filters the target list picked from the tv_mb
 * menu, and items is the list the MeasuringAdapter was built on. populateItems rebuilds items from
 * selectedIndex, and updateResult pushes the parsed input and source unit into the adapter; the
 * two menus and the input watcher call them after each change. The popup field holds whichever
 * menu was last shown so a pick can dismiss it.
 */
package com.belravio.oxunniq.snagi.activity;

import android.content.Context;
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
import com.belravio.oxunniq.snagi.calc.SpeedUnit.MeasureUnit;
import com.belravio.oxunniq.snagi.entity.namemolde;
import com.belravio.oxunniq.snagi.view.DividerDecoration;
import com.finch.is.formula.R;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;

import java.util.ArrayList;
import java.util.HashMap;

public class SpeedActivity extends AdActivity {
    /**
     * Shared by reference with the adapter, which receives it in the constructor; populateItems
     * clears and refills it in place so the adapter sees each change.
     */
    private final ArrayList<namemolde> items = new ArrayList<>();
    /**
     * Target filter chosen in the tv_mb menu: 0 shows all units, k shows only getUnits()[k - 1];
     * it starts at 0.
     */
    private int selectedIndex;
    /**
     * Source unit of the typed value; set from the tv_dqdw menu and handed to the adapter by
     * updateResult.
     */
    private MeasureUnit unit;
    /**
     * The last menu shown by either label; an item click dismisses it before acting.
     */
    private com.qmuiteam.qmui.widget.popup.QMUIPopup popup;
    private final MeasuringAdapter adapter;

    /**
     * Static accessor for the inherited context field, used by the anonymous listeners below.
     */
    public static final Context getContext(final SpeedActivity activity) {
        return activity.context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_speed;
    }

    @Override
    protected void initViews() {
        final QMUITopBarLayout topBar = (QMUITopBarLayout) findViewCached(ResIds.topbar);
        topBar.setTitle(getTitleText());
        ((TextView) findViewCached(ResIds.tv_dqdw)).setText(getUnits()[0].getLabel());
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                SpeedActivity.this.finish();
            }
        });
        showBanner((FrameLayout) findViewCached(ResIds.banner_container), (ViewGroup) findViewById(R.id.bannerView2));
        final RecyclerView rv = (RecyclerView) findViewCached(ResIds.rv);
        rv.setLayoutManager(new LinearLayoutManager(this.context));
        rv.setAdapter(this.adapter);
        // The adapter learns the source unit up front; updateResult sets it again whenever a value
        // is pushed.
        this.adapter.setUnit(this.unit);
        ((RecyclerView) findViewCached(ResIds.rv)).addItemDecoration(new DividerDecoration(this.context, 0, LessonRepository.dpToPx(this.context, 0.5F), this.getResources().getColor(R.color.white)));
        final TextView tvMb = (TextView) findViewCached(ResIds.tv_mb);
        tvMb.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                // The target menu puts an all-units entry first, so a pick at position i maps
                // straight onto selectedIndex: 0 is all, 2 is getUnits()[1].
                final ArrayList units = new ArrayList();
                units.add("全部单位 ");
                for (MeasureUnit u : getUnits()) units.add(u.getLabel());

                final ArrayAdapter adapter = new ArrayAdapter(SpeedActivity.getContext(SpeedActivity.this), R.layout.simple_list_item, units);
                final AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {
                    @Override
                    public final void onItemClick(AdapterView<?> e, View v, int i, long d) {
                        final com.qmuiteam.qmui.widget.popup.QMUIBasePopup shownPopup = popup;
                        if (shownPopup != null)
                            shownPopup.dismiss();

                        // populateItems redraws the refreshed list, also with an empty input,
                        // and updateResult then converts the input into it.
                        SpeedActivity.this.selectedIndex = i;
                        SpeedActivity.this.populateItems();

                        final TextView targetLabel = (TextView) findViewCached(ResIds.tv_mb);
                        // units.get(i) gives the label at the same position, including the
                        // all-units entry.
                        targetLabel.setText((CharSequence) units.get(i));
                        SpeedActivity.this.updateResult();
                    }
                };

                final com.qmuiteam.qmui.widget.popup.QMUINormalPopup menuPopup = QMUIPopups.listPopup(SpeedActivity.getContext(SpeedActivity.this), QMUIDisplayHelper.dp2px(SpeedActivity.getContext(SpeedActivity.this), 150), QMUIDisplayHelper.dp2px(SpeedActivity.getContext(SpeedActivity.this), 300), adapter, itemListener);
                menuPopup.animStyle(com.qmuiteam.qmui.widget.popup.QMUIPopup.ANIM_GROW_FROM_CENTER);
                menuPopup.preferredDirection(com.qmuiteam.qmui.widget.popup.QMUIPopup.DIRECTION_BOTTOM);
                menuPopup.shadow(true);
                menuPopup.offsetYIfTop(QMUIDisplayHelper.dp2px(SpeedActivity.getContext(SpeedActivity.this), 5));
                ((com.qmuiteam.qmui.widget.popup.QMUIPopup) menuPopup).skinManager(QMUISkinManager.defaultInstance(SpeedActivity.getContext(SpeedActivity.this)));
                ((com.qmuiteam.qmui.widget.popup.QMUIPopup) menuPopup).onDismiss(UnitMenuDismissListener.INSTANCE);
                // Keep the shown popup so the item listener can dismiss it; both menus write this
                // same field.
                popup = ((com.qmuiteam.qmui.widget.popup.QMUIPopup) menuPopup).show(view);
            }
        });

        ((TextView) findViewCached(ResIds.tv_dqdw)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                final ArrayList units = new ArrayList();
                // No all-units entry here, so the position indexes getUnits() directly: picking
                // position 2 sets unit to getUnits()[2], which is KM_H in this class.
                for (MeasureUnit u : getUnits()) units.add(u.getLabel());

                ArrayAdapter adapter = new ArrayAdapter(SpeedActivity.getContext(SpeedActivity.this), R.layout.simple_list_item, units);
                AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {
                    @Override
                    public final void onItemClick(AdapterView<?> e, View vc, int index, long id) {
                        com.qmuiteam.qmui.widget.popup.QMUIBasePopup shownPopup = popup;
                        if (shownPopup != null)
                            shownPopup.dismiss();

                        TextView sourceLabel = (TextView) SpeedActivity.this.findViewCached(ResIds.tv_dqdw);
                        sourceLabel.setText((CharSequence) units.get(index));

                        unit = getUnits()[index];
                        // updateResult runs before populateItems here; populateItems then
                        // redraws the rebuilt list.
                        updateResult();
                        populateItems();
                    }
                };

                com.qmuiteam.qmui.widget.popup.QMUINormalPopup menuPopup = QMUIPopups.listPopup(SpeedActivity.getContext(SpeedActivity.this), QMUIDisplayHelper.dp2px(SpeedActivity.getContext(SpeedActivity.this), 150), QMUIDisplayHelper.dp2px(SpeedActivity.getContext(SpeedActivity.this), 300), adapter, itemListener);
                menuPopup.animStyle(com.qmuiteam.qmui.widget.popup.QMUIPopup.ANIM_GROW_FROM_CENTER);
                menuPopup.preferredDirection(com.qmuiteam.qmui.widget.popup.QMUIPopup.DIRECTION_BOTTOM);
                menuPopup.shadow(true);
                menuPopup.offsetYIfTop(QMUIDisplayHelper.dp2px(SpeedActivity.getContext(SpeedActivity.this), 5));
                ((com.qmuiteam.qmui.widget.popup.QMUIPopup) menuPopup).skinManager(QMUISkinManager.defaultInstance(SpeedActivity.getContext(SpeedActivity.this)));
                ((com.qmuiteam.qmui.widget.popup.QMUIPopup) menuPopup).onDismiss(UnitPopupDismissListener.INSTANCE);
                popup = ((com.qmuiteam.qmui.widget.popup.QMUIPopup) menuPopup).show(v);
            }
        });

        ((EditText) findViewCached(ResIds.edinput)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field sets the adapter's input to 0 instead of calling
                // updateResult, which skips an empty field and would leave the old result showing.
                if (TextUtils.isEmpty(s)) {
                    SpeedActivity.this.getAdapter().setInputValue(0.0D);
                    SpeedActivity.this.getAdapter().notifyDataSetChanged();
                } else {
                    // Any other edit rebuilds the list and then pushes the parsed value; if the
                    // text does not parse, the list is still rebuilt but the adapter keeps its
                    // previous value.
                    SpeedActivity.this.populateItems();
                    SpeedActivity.this.updateResult();
                }
            }
        });
    }

    /**
     * Same lazy per-id cache as in RegularPolygonActivity: the map is made on first call, and a
     * lookup that returned null is tried again next time.
     */
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    private HashMap viewCache;

    public final MeasuringAdapter getAdapter() {
        return this.adapter;
    }

    /**
     * Rebuilds items in place for selectedIndex: 0 gives all units, and 1..n give the unit at
     * getUnits()[selectedIndex - 1]. Any other value leaves the list empty.
     */
    public final void populateItems() {
        // Clearing first means repeated calls never duplicate rows.
        this.items.clear();
        final MeasureUnit[] units = getUnits();
        // With the six units below, selectedIndex 3 keeps only i = 2, KM_H, while selectedIndex 0
        // keeps all six.
        for (int i = 0; i < units.length; i++) {
            if (this.selectedIndex == 0 || this.selectedIndex == i + 1)
                this.items.add(new namemolde(units[i]));
        }
        // The adapter holds this same list, so a refresh is all it needs.
        this.adapter.notifyDataSetChanged();
    }

    /**
     * The input is parsed only when it is non-empty. An incomplete number, such as a lone "." or
     * "-", is skipped until more is typed.
     */
    public final void updateResult() {
        EditText edinput = (EditText) findViewCached(ResIds.edinput);
        if (!TextUtils.isEmpty(edinput.getText())) {
            final double value;
            try {
                value = Double.parseDouble(edinput.getText().toString());
            } catch (NumberFormatException e) {
                // Returning leaves the adapter's earlier value and unit in place.
                return;
            }
            this.adapter.setInputValue(value);
            // The unit is set on every update so a source unit newly chosen from the menu reaches
            // the adapter together with the value.
            this.adapter.setUnit(this.unit);
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * The source unit starts as getUnits()[0], matching the first entry of the source-unit menu.
     */
    public SpeedActivity() {
        this.unit = getUnits()[0];
        // items is already set by its field initializer when this runs, so the adapter is built on
        // that same list.
        this.adapter = new MeasuringAdapter(this.items);
    }

    /**
     * Title of the top bar; PressureActivity and LActivity give their own.
     */
    protected String getTitleText() {
        return "速度转换";
    }

    /**
     * The units of this converter in menu order; the first is the initial source unit.
     */
    protected MeasureUnit[] getUnits() {
        // Each call builds a new array; the menus and populateItems depend on its order staying
        // the same between calls, since menu positions index into a fresh call.
        return new MeasureUnit[]{MeasureUnit.M_S, MeasureUnit.KM_S, MeasureUnit.KM_H,
                MeasureUnit.M_H, MeasureUnit.YL_H, MeasureUnit.YC_S};
    }
}
