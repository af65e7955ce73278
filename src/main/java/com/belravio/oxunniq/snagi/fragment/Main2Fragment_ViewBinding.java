package com.belravio.oxunniq.snagi.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.finch.is.formula.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binds the views by id; menu1, menu2 and menu3 have no fields and only send clicks to onClick.
 */
public class Main2Fragment_ViewBinding implements Unbinder {
    public Main2Fragment_ViewBinding(final Main2Fragment target, View source) {
        target.fl = c.c(source, R.id.fl, "field 'fl'", FrameLayout.class);
        target.topbar = c.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.list1 = c.c(source, R.id.list1, "field 'list1'", RecyclerView.class);
        target.list2 = c.c(source, R.id.list2, "field 'list2'", RecyclerView.class);
        View view;
        // The "method 'onClick'" text is only the label used when the view cannot be found.
        view = c.b(source, R.id.menu1, "method 'onClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        view = c.b(source, R.id.menu2, "method 'onClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        view = c.b(source, R.id.menu3, "method 'onClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
    }
}
