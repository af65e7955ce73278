package com.belravio.oxunniq.snagi.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.finch.is.formula.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;

/**
 * Binds the views by id and sends clicks on all four tab views to onClick.
 */
public class Main1Fragment_ViewBinding implements Unbinder {
    public Main1Fragment_ViewBinding(final Main1Fragment target, View source) {
        target.fl = c.c(source, R.id.fl, "field 'fl'", FrameLayout.class);
        target.viewPager = c.c(source, R.id.pager, "field 'viewPager'", QMUIViewPager.class);
        View view;
        // The click listener is set on the same view stored in the field, so onClick receives that
        // view and its id.
        view = c.b(source, R.id.tv1, "field 'tv1' and method 'onClick'");
        target.tv1 = c.a(view, R.id.tv1, "field 'tv1'", TextView.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        view = c.b(source, R.id.tv2, "field 'tv2' and method 'onClick'");
        target.tv2 = c.a(view, R.id.tv2, "field 'tv2'", TextView.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        view = c.b(source, R.id.iv1, "field 'iv1' and method 'onClick'");
        target.iv1 = c.a(view, R.id.iv1, "field 'iv1'", ImageView.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        view = c.b(source, R.id.iv2, "field 'iv2' and method 'onClick'");
        target.iv2 = c.a(view, R.id.iv2, "field 'iv2'", ImageView.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        // topbar is bound last; nothing above uses it.
        target.topbar = c.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    }
}
