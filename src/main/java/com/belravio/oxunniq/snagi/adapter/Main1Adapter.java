/*
 * Renders DataModel entries in main1_item by setting each row's image from the model's icon
 * resource id; no text or click handling is bound here.
 */
package com.belravio.oxunniq.snagi.adapter;

import com.belravio.oxunniq.snagi.entity.DataModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.finch.is.formula.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class Main1Adapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public Main1Adapter() {
        super(R.layout.main1_item);
    }
    
    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        holder.setImageResource(R.id.iv, item.icon);
    }
}
