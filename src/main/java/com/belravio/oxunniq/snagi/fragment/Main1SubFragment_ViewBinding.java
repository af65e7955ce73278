/*
 * Assigns the four view fields of a Main1SubFragment from the layout root, failing at once if an
 * id is absent or of the wrong type. bg is looked up as a plain View, like its field, so no cast
 * is made for it. No click listeners are set here, because the fragment sets taps on its adapters.
 */
package com.belravio.oxunniq.snagi.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finch.is.formula.R;

public class Main1SubFragment_ViewBinding implements Unbinder {
    public Main1SubFragment_ViewBinding(Main1SubFragment target, View source) {
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
        target.list2 = Utils.findRequiredViewAsType(source, R.id.list2, "field 'list2'", RecyclerView.class);
        target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
