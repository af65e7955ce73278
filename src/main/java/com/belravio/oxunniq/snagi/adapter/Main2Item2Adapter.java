package com.belravio.oxunniq.snagi.adapter;

import android.widget.ImageView;

import com.belravio.oxunniq.snagi.entity.DataModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.finch.is.formula.R;

import g.b.a.a.a.a;

/**
 * Same binding as Main2Item1Adapter but with the main2_item2 layout.
 */
public class Main2Item2Adapter extends a<DataModel, BaseViewHolder> {
    public Main2Item2Adapter() {
        super(R.layout.main2_item2);
    }
    
    
    @Override
    protected void j(BaseViewHolder holder, DataModel item) {
        Glide.with(q())
                .load(item.img)
                .Q(R.mipmap.ic_launcher)
                .into((ImageView) holder.findView(R.id.img));
        holder.setText(R.id.title, item.title);
    }
}
