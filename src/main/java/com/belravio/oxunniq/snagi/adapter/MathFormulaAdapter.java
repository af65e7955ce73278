package com.belravio.oxunniq.snagi.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.finch.is.formula.R;

import g.b.a.a.a.a;

/**
 * Each item is a string that Glide loads into the row's image.
 */
public final class MathFormulaAdapter extends a<String, BaseViewHolder> {
    public MathFormulaAdapter() {
        super(R.layout.item_math_formula, null, 2, null);
    }
    
    @Override
    protected void j(BaseViewHolder holder, String item) {
        Glide.with(q())
                .load(item)
                .into((ImageView) holder.getView(R.id.iv_item));
    }
}
