package com.belravio.oxunniq.snagi.adapter;

import android.widget.ImageView;

import com.belravio.oxunniq.snagi.entity.DataModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.finch.is.formula.R;

import g.b.a.a.a.a;

/**
 * Shows an image loaded by Glide, with the launcher icon as placeholder, and a title.
 */
public class Main2Item1Adapter extends a<DataModel, BaseViewHolder> {
    public Main2Item1Adapter() {
        super(R.layout.main2_item1);
    }
    
    
    @Override
    protected void j(BaseViewHolder holder, DataModel item) {
        // Glide is bound to q(), the adapter's context, so loads follow its lifecycle.
        Glide.with(q())
                .load(item.img)
                .Q(R.mipmap.ic_launcher)
                .into((ImageView) holder.findView(R.id.img));
        holder.setText(R.id.title, item.title);
    }
}
