/*
 * Assigns the top bar, banner container and list of a Main3Fragment from the layout root. Each
 * lookup is required and type-checked, so a missing or mistyped view fails when binding. No click
 * listeners are attached, because row taps come from the adapter.
 */
package com.belravio.oxunniq.snagi.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finch.is.formula.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Main3Fragment_ViewBinding implements Unbinder {
    public Main3Fragment_ViewBinding(Main3Fragment target, View source) {
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
