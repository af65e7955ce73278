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
import com.belravio.oxunniq.snagi.ad.BaseAdActivity;
import com.belravio.oxunniq.snagi.adapter.MeasuringAdapter;
import com.belravio.oxunniq.snagi.base.BaseActivity;
import com.belravio.oxunniq.snagi.calc.LessonRepository;
import com.belravio.oxunniq.snagi.calc.SpeedUnit.MeasureUnit;
import com.belravio.oxunniq.snagi.entity.namemolde;
import com.belravio.oxunniq.snagi.view.ListDividerDecoration;
import com.finch.is.formula.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.popup.d_2;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Speed conversion screen. selectedIndex picks which target units are listed, unit is the source
 * unit, and the adapter renders items against the typed value.
 */
public final class SpeedActivity extends BaseAdActivity {
    private final ArrayList<namemolde> items = new ArrayList<>();
    private int selectedIndex;
    private MeasureUnit unit;
    private com.qmuiteam.qmui.widget.popup.c popup;
    /**
     * Built in the constructor over the same items list, so populateItems changes what the adapter
     * shows without setting a new list.
     */
    private final MeasuringAdapter adapter;

    public static final BaseActivity getContext(final SpeedActivity activity) {
        return activity.mContext;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_speed;
    }

    @Override
    protected void initViews() {
        final QMUITopBarLayout topBar = (QMUITopBarLayout) findViewCached(ResIds.topbar);
        topBar.v("速度转换");
        topBar.q().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                SpeedActivity.this.finish();
            }
        });
        showBanner((FrameLayout) findViewCached(ResIds.banner_container), (ViewGroup) findViewById(R.id.bannerView2));
        final RecyclerView rv = (RecyclerView) findViewCached(ResIds.rv);
        rv.setLayoutManager(new LinearLayoutManager(this.mContext));
        final RecyclerView rv2 = (RecyclerView) findViewCached(ResIds.rv);
        rv2.setAdapter(this.adapter);
        this.adapter.setUnit(this.unit);
        ((RecyclerView) findViewCached(ResIds.rv)).k(new ListDividerDecoration(this.mContext, 0, LessonRepository.dpToPx(this.mContext, 0.5F), this.getResources().getColor(R.color.white)));
        final TextView tvMb = (TextView) findViewCached(ResIds.tv_mb);
        tvMb.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                // Index 0 is "all units", so the other entries sit one position later than in the
                // source-unit menu; populateItems relies on this offset.
                final ArrayList units = new ArrayList();
                units.add("全部单位 ");
                units.add("米/秒");
                units.add("千米/秒");
                units.add("千米/时");
                units.add("马赫");
                units.add("英里/时");
                units.add("英寸/秒");

                final ArrayAdapter aa = new ArrayAdapter(SpeedActivity.getContext(SpeedActivity.this), R.layout.simple_list_item, units);
                final AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {
                    @Override
                    public final void onItemClick(AdapterView<?> e, View v, int i, long d) {
                        final com.qmuiteam.qmui.widget.popup.a shownPopup = popup;
                        if (shownPopup != null)
                            shownPopup.b();

                        // populateItems runs before updateResult so the refreshed list is what
                        // gets notified. With an empty input updateResult does nothing, and the
                        // new items are not redrawn until the next change.
                        SpeedActivity.this.selectedIndex = i;
                        SpeedActivity.this.populateItems();

                        final TextView targetLabel = (TextView) findViewCached(ResIds.tv_mb);
                        targetLabel.setText((CharSequence) units.get(i));
                        SpeedActivity.this.updateResult();
                    }
                };

                final com.qmuiteam.qmui.widget.popup.b menuPopup = d_2.a(SpeedActivity.getContext(SpeedActivity.this), g.e.a.p.f_2.a(SpeedActivity.getContext(SpeedActivity.this), 150), g.e.a.p.f_2.a(SpeedActivity.getContext(SpeedActivity.this), 300), aa, itemListener);
                menuPopup.E(3);
                menuPopup.N(1);
                menuPopup.S(true);
                menuPopup.M(g.e.a.p.f_2.a(SpeedActivity.getContext(SpeedActivity.this), 5));
                ((com.qmuiteam.qmui.widget.popup.c) menuPopup).k(g.e.a.n.h_2.h(SpeedActivity.getContext(SpeedActivity.this)));
                ((com.qmuiteam.qmui.widget.popup.c) menuPopup).g(UnitMenuDismissListener.INSTANCE);
                popup = ((com.qmuiteam.qmui.widget.popup.c) menuPopup).W(view);
            }
        });

        ((TextView) findViewCached(ResIds.tv_dqdw)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // These indices 0..5 match the switch below; any new entry needs a matching case,
                // or unit keeps its previous value.
                final ArrayList units = new ArrayList();
                units.add("米/秒");
                units.add("千米/秒");
                units.add("千米/时");
                units.add("马赫");
                units.add("英里/时");
                units.add("英寸/秒");

                ArrayAdapter aa = new ArrayAdapter(SpeedActivity.getContext(SpeedActivity.this), R.layout.simple_list_item, units);
                AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {
                    @Override
                    public final void onItemClick(AdapterView<?> e, View vc, int index, long id) {
                        com.qmuiteam.qmui.widget.popup.a shownPopup = popup;
                        if (shownPopup != null)
                            shownPopup.b();

                        TextView sourceLabel = (TextView) SpeedActivity.this.findViewCached(ResIds.tv_dqdw);
                        sourceLabel.setText((CharSequence) units.get(index));

                        // Index 3 maps to M_H and index 4 to YL_H, following the order of the
                        // labels above.
                        switch (index) {
                            case 0:
                                unit = MeasureUnit.M_S;
                                break;
                            case 1:
                                unit = MeasureUnit.KM_S;
                                break;
                            case 2:
                                unit = MeasureUnit.KM_H;
                                break;
                            case 3:
                                unit = MeasureUnit.M_H;
                                break;
                            case 4:
                                unit = MeasureUnit.YL_H;
                                break;
                            case 5:
                                unit = MeasureUnit.YC_S;
                        }
                        // updateResult runs before populateItems here, so the notify happens
                        // before the item list is rebuilt.
                        updateResult();
                        populateItems();
                    }
                };

                com.qmuiteam.qmui.widget.popup.b menuPopup = d_2.a(SpeedActivity.getContext(SpeedActivity.this), g.e.a.p.f_2.a(SpeedActivity.getContext(SpeedActivity.this), 150), g.e.a.p.f_2.a(SpeedActivity.getContext(SpeedActivity.this), 300), aa, itemListener);
                menuPopup.E(3);
                menuPopup.N(1);
                menuPopup.S(true);
                menuPopup.M(g.e.a.p.f_2.a(SpeedActivity.getContext(SpeedActivity.this), 5));
                ((com.qmuiteam.qmui.widget.popup.c) menuPopup).k(g.e.a.n.h_2.h(SpeedActivity.getContext(SpeedActivity.this)));
                ((com.qmuiteam.qmui.widget.popup.c) menuPopup).g(UnitPopupDismissListener.INSTANCE);
                popup = ((com.qmuiteam.qmui.widget.popup.c) menuPopup).W(v);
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
                // An empty field resets the adapter to 0 and redraws it directly, because
                // updateResult skips empty input.
                if (TextUtils.isEmpty(s)) {
                    SpeedActivity.this.getAdapter().setInputValue(0.0D);
                    SpeedActivity.this.getAdapter().notifyDataSetChanged();
                } else {
                    SpeedActivity.this.populateItems();
                    SpeedActivity.this.updateResult();
                }
            }
        });
    }

    /**
     * Same lazy id cache as the other screens: a null result is stored but looked up again on
     * every call.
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
     * Rebuilds items in place for selectedIndex: 0 gives all six units, and 1..6 give one unit
     * each. Any other value leaves the list empty.
     */
    public final void populateItems() {
        this.items.clear();
        switch (this.selectedIndex) {
            case 0:
                this.items.add(new namemolde(MeasureUnit.M_S));
                this.items.add(new namemolde(MeasureUnit.KM_S));
                this.items.add(new namemolde(MeasureUnit.KM_H));
                this.items.add(new namemolde(MeasureUnit.M_H));
                this.items.add(new namemolde(MeasureUnit.YL_H));
                this.items.add(new namemolde(MeasureUnit.YC_S));
                break;
            case 1:
                this.items.add(new namemolde(MeasureUnit.M_S));
                break;
            case 2:
                this.items.add(new namemolde(MeasureUnit.KM_S));
                break;
            case 3:
                this.items.add(new namemolde(MeasureUnit.KM_H));
                break;
            case 4:
                this.items.add(new namemolde(MeasureUnit.M_H));
                break;
            case 5:
                this.items.add(new namemolde(MeasureUnit.YL_H));
                break;
            case 6:
                this.items.add(new namemolde(MeasureUnit.YC_S));
        }
    }

    /**
     * The input is parsed only when it is non-empty. Text that is not a number, such as a lone
     * ".", makes parseDouble throw.
     */
    public final void updateResult() {
        EditText edinput = (EditText) findViewCached(ResIds.edinput);
        if (!TextUtils.isEmpty(edinput.getText())) {
            this.adapter.setInputValue(Double.parseDouble(edinput.getText().toString()));
            this.adapter.setUnit(this.unit);
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * The source unit starts as M_S, matching the first entry of the source-unit menu.
     */
    public SpeedActivity() {
        this.unit = MeasureUnit.M_S;
        this.adapter = new MeasuringAdapter(this.items);
    }
}
