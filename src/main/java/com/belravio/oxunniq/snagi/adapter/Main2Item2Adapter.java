/*
 * Binds DataModel rows to main2_item2: Glide loads img with the launcher icon as placeholder, and
 * title fills the text view.
 */
package com.belravio.oxunniq.snagi.adapter;

import android.widget.ImageView;

import com.belravio.oxunniq.snagi.entity.DataModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.finch.is.formula.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class Main2Item2Adapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public Main2Item2Adapter() {
        super(R.layout.main2_item2);
    }
    
    
    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        // A new into() on a recycled image view replaces that view's earlier Glide request.
        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) holder.findView(R.id.img));
        holder.setText(R.id.title, item.title);
    }
}
