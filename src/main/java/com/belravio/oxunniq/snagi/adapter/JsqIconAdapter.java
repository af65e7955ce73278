package com.belravio.oxunniq.snagi.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.finch.is.formula.R;

import g.b.a.a.a.a;

/**
 * Each item is a drawable resource id used as the icon background.
 */
public class JsqIconAdapter extends a<Integer, BaseViewHolder> {
    public JsqIconAdapter() {
        super(R.layout.item_jsq);
    }
    
    @Override
    protected void j(BaseViewHolder holder, Integer item) {
        // The Integer is unboxed here, so a null item would throw.
        holder.setBackgroundResource(R.id.iv, item);
    }
}
