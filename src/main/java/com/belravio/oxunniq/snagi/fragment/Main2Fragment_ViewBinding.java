/*
 * Binds a Main2Fragment's top bar, banner container and two lists from the layout root, and gives
 * the three menu views click listeners that call target.onClick. The menu views get no fields,
 * because the fragment needs them only as click sources and reads the id from the clicked view.
 * Every lookup is required, so an absent id fails when binding.
 */
package com.belravio.oxunniq.snagi.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.finch.is.formula.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Main2Fragment_ViewBinding implements Unbinder {
    public Main2Fragment_ViewBinding(final Main2Fragment target, View source) {
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
        target.list2 = Utils.findRequiredViewAsType(source, R.id.list2, "field 'list2'", RecyclerView.class);
        // The debounced listeners drop a click that arrives before the main thread handles its
        // next message after an earlier click, so a double tap does not store a view and call
        // showAd twice.
        View view;
        view = Utils.findRequiredView(source, R.id.menu1, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu2, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu3, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Empty: the fragment's fields keep their views after this returns.
     */
    @Override
    @CallSuper
    public void unbind() {
    }
}
