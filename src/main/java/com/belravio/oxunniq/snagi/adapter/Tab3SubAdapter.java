/*
 * Shows DataModel entries as images loaded with Glide and reports a tap on an image, with the
 * tapped model, to one OnItemClickListener. Tab3Adapter uses it as the inner list of each row.
 */
package com.belravio.oxunniq.snagi.adapter;

import android.view.View;
import android.widget.ImageView;

import com.belravio.oxunniq.snagi.entity.DataModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.finch.is.formula.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class Tab3SubAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public Tab3SubAdapter() {
        super(R.layout.tab3_sub_item);
    }
    
    private OnItemClickListener itemClickListener;
    
    /**
     * The tapped view is received but only the model reaches the listener; without a listener
     * nothing happens.
     */
    private void notifyItemClick(DataModel dataModel, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(dataModel);
        }
    }
    
    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) holder.findView(R.id.img));
        // A fresh click listener is set on each bind, so a recycled image view reports the model
        // it now shows.
        holder.getView(R.id.img).setOnClickListener(x -> notifyItemClick(item, x));
    }
    
    public Tab3SubAdapter setOnItemClickListener(OnItemClickListener onItemClickListener) {
        itemClickListener = onItemClickListener;
        return this;
    }
    
    /**
     * Callback type that Tab3Adapter also accepts and forwards its inner clicks through.
     */
    public interface OnItemClickListener {
        void onItemClick(DataModel item);
    }
}
