package com.belravio.oxunniq.snagi.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.finch.is.formula.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binds the views by id; no click listeners are set here.
 */
public class Main3Fragment_ViewBinding implements Unbinder {
    public Main3Fragment_ViewBinding(Main3Fragment target, View source) {
        target.topbar = c.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        // fl holds the banner that loadBanner fills.
        target.fl = c.c(source, R.id.fl, "field 'fl'", FrameLayout.class);
        target.list = c.c(source, R.id.list, "field 'list'", RecyclerView.class);
    }
}
