/*
 * Shows each Integer in the list as the background drawable of the item_jsq image view, so the
 * list holds drawable resource ids.
 */
package com.belravio.oxunniq.snagi.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.finch.is.formula.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class JsqIconAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public JsqIconAdapter() {
        super(R.layout.item_jsq);
    }
    
    @Override
    protected void convert(BaseViewHolder holder, Integer item) {
        holder.setBackgroundResource(R.id.iv, item);
    }
}
