/*
 * Shows each String in the list as an image: Glide uses the string as the image source for
 * iv_item, and no placeholder is set while it loads.
 */
package com.belravio.oxunniq.snagi.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.finch.is.formula.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class MathFormulaAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MathFormulaAdapter() {
        super(R.layout.item_math_formula);
    }
    
    @Override
    protected void convert(BaseViewHolder holder, String item) {
        Glide.with(getContext())
                .load(item)
                .into((ImageView) holder.getView(R.id.iv_item));
    }
}
