package com.belravio.oxunniq.snagi.adapter;

import com.belravio.oxunniq.snagi.entity.DataModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.finch.is.formula.R;

import g.b.a.a.a.a;

/**
 * Shows one icon per DataModel using its icon resource id.
 */
public class Main1Adapter extends a<DataModel, BaseViewHolder> {
    public Main1Adapter() {
        super(R.layout.main1_item);
    }
    
    @Override
    protected void j(BaseViewHolder holder, DataModel item) {
        holder.setImageResource(R.id.iv, item.icon);
    }
}
