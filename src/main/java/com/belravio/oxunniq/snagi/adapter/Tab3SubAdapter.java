package com.belravio.oxunniq.snagi.adapter;

import android.view.View;
import android.widget.ImageView;

import com.belravio.oxunniq.snagi.entity.DataModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.finch.is.formula.R;

import g.b.a.a.a.a;

/**
 * Horizontal image list where tapping an image reports its DataModel.
 */
public class Tab3SubAdapter extends a<DataModel, BaseViewHolder> {
    public Tab3SubAdapter() {
        super(R.layout.tab3_sub_item);
    }
    
    private OnItemClickListener itemClickListener;
    
    /**
     * The view is accepted to fit the click lambda and not used; nothing happens while no listener
     * is set.
     */
    private void notifyItemClick(DataModel dataModel, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(dataModel);
        }
    }
    
    @Override
    protected void j(BaseViewHolder holder, DataModel item) {
        Glide.with(q())
                .load(item.img)
                .Q(R.mipmap.ic_launcher)
                .into((ImageView) holder.findView(R.id.img));
        // Only the image is clickable, not the whole row.
        holder.getView(R.id.img).setOnClickListener(x -> notifyItemClick(item, x));
    }
    
    public Tab3SubAdapter setOnItemClickListener(OnItemClickListener onItemClickListener) {
        itemClickListener = onItemClickListener;
        return this;
    }
    
    /**
     * Reports just the clicked item, so Tab3Adapter can forward it unchanged.
     */
    public interface OnItemClickListener {
        void onItemClick(DataModel item);
    }
}
