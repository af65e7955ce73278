package com.belravio.oxunniq.snagi.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.finch.is.formula.R;

/**
 * Binds the sub page views by id; it sets no click listeners.
 */
public class Main1SubFragment_ViewBinding implements Unbinder {
    public Main1SubFragment_ViewBinding(Main1SubFragment target, View source) {
        target.iv = c.c(source, R.id.iv, "field 'iv'", ImageView.class);
        // bg is bound as a plain View and is used only for its background.
        target.bg = c.b(source, R.id.bg, "field 'bg'");
        target.list2 = c.c(source, R.id.list2, "field 'list2'", RecyclerView.class);
        target.list1 = c.c(source, R.id.list1, "field 'list1'", RecyclerView.class);
    }
}
