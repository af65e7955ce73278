/*
 * Shows Tab3Model sections, each with a title, one of five rotating background and icon styles,
 * and a horizontal nested list of its DataModel entries. Each bind creates a Tab3SubAdapter for
 * the row's inner RecyclerView. Its image clicks are routed through this adapter to the single
 * listener set by setOnItemClickListener, so callers register once, at the outer level.
 */
package com.belravio.oxunniq.snagi.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belravio.oxunniq.snagi.entity.DataModel;
import com.belravio.oxunniq.snagi.entity.Tab3Model;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.finch.is.formula.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class Tab3Adapter extends BaseQuickAdapter<Tab3Model, BaseViewHolder> {
    public Tab3Adapter() {
        super(R.layout.tab3_item);
    }
    
    /**
     * Shared by every nested list; while it is null, inner clicks are dropped.
     */
    private Tab3SubAdapter.OnItemClickListener itemClickListener;
    
    private void notifyItemClick(DataModel dataModel) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(dataModel);
        }
    }
    
    @Override
    protected void convert(BaseViewHolder holder, Tab3Model item) {
        holder.setText(R.id.title, item.title);
        View view = holder.getView(R.id.cl);
        ImageView iv = holder.getView(R.id.iv);
        // getItemPosition(item) finds the item's position, which picks the style below.
        int position = getItemPosition(item);
        int size = 5;
        // Rows cycle through five background and icon styles by position
        int p = position % size;
        // Positions 0 to 6 give styles 1, 5, 4, 3, 2, 1, 5: p 0 uses bg1/iv1, p 1 bg5/iv5, p 2
        // bg4/iv4, p 3 bg3/iv3 and p 4 bg2/iv2.
        if (p == 0) {
            view.setBackgroundResource(R.mipmap.tab3_item_bg1);
            iv.setImageResource(R.mipmap.tab3_item_iv1);
        } else if (p == 4) {
            view.setBackgroundResource(R.mipmap.tab3_item_bg2);
            iv.setImageResource(R.mipmap.tab3_item_iv2);
        } else if (p == 3) {
            view.setBackgroundResource(R.mipmap.tab3_item_bg3);
            iv.setImageResource(R.mipmap.tab3_item_iv3);
        } else if (p == 2) {
            view.setBackgroundResource(R.mipmap.tab3_item_bg4);
            iv.setImageResource(R.mipmap.tab3_item_iv4);
        } else if (p == 1) {
            view.setBackgroundResource(R.mipmap.tab3_item_bg5);
            iv.setImageResource(R.mipmap.tab3_item_iv5);
        }
        
        RecyclerView recyclerView = holder.getView(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // A new inner adapter is made on every bind, so a recycled row drops the previous one
        // together with its listener.
        Tab3SubAdapter adapter = new Tab3SubAdapter();
        recyclerView.setAdapter(adapter);
        // The method reference reads itemClickListener at click time, so a listener set after
        // binding still receives clicks.
        adapter.setOnItemClickListener(this::notifyItemClick);
        
        // Data is handed over last, once the layout manager, adapter and listener are in place.
        adapter.setNewInstance(item.mDataModels);
    }
    
    public Tab3Adapter setOnItemClickListener(Tab3SubAdapter.OnItemClickListener onItemClickListener) {
        // Returns this so the call can be chained onto construction.
        itemClickListener = onItemClickListener;
        return this;
    }
}
