/*
 * Binds DataModel rows to main2_item1: Glide loads the item's img into the image view, with the
 * launcher icon shown until the load finishes, and the title fills the text view.
 */
package com.belravio.oxunniq.snagi.adapter;

import android.widget.ImageView;

import com.belravio.oxunniq.snagi.entity.DataModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.finch.is.formula.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class Main2Item1Adapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public Main2Item1Adapter() {
        super(R.layout.main2_item1);
    }
    
    
    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        // Glide is bound to getContext(), the adapter's context, so loads follow its lifecycle.
        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) holder.findView(R.id.img));
        // Glide loads asynchronously, so the title is set at once without waiting for the image.
        holder.setText(R.id.title, item.title);
    }
}
