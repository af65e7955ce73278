/*
 * Binds DataModel rows to main1_item2 with a title, an HTML-rendered description and a background
 * whose variant is shared by all rows.
 */
package com.belravio.oxunniq.snagi.adapter;

import android.text.Html;

import com.belravio.oxunniq.snagi.entity.DataModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.finch.is.formula.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class Main1Item2Adapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    /**
     * One flag for the whole adapter: true gives every row main1_item_bg1, false gives every row
     * main1_item_bg2.
     */
    private boolean highlighted;
    
    public Main1Item2Adapter() {
        super(R.layout.main1_item2);
    }
    
    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        holder.setText(R.id.title, item.title);
        holder.setText(R.id.des, Html.fromHtml(item.content));
        holder.getView(R.id.cl).setBackgroundResource(highlighted ? R.mipmap.main1_item_bg1 :
                R.mipmap.main1_item_bg2);
    }
    
    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        // All rows are rebound because convert reads the flag only at bind time.
        notifyDataSetChanged();
    }
}
