/*
 * Binds a list of GeometryCalcResultModel rows into item_geometry_calc_result, showing each row's
 * title and value.
 */
package com.belravio.oxunniq.snagi.adapter;

import com.belravio.oxunniq.snagi.entity.GeometryCalcResultModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.finch.is.formula.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class GeometryCalcResultAdapter extends BaseQuickAdapter<GeometryCalcResultModel,
        BaseViewHolder> {
    public GeometryCalcResultAdapter() {
        super(R.layout.item_geometry_calc_result);
    }
    
    @Override
    protected void convert(BaseViewHolder holder,
                     GeometryCalcResultModel item) {
        holder.setText(R.id.tv_item1, item.getTitle());
        holder.setText(R.id.tv_item2, item.getValue());
        // The divider is hidden only on the last row. With 4 rows, positions 0 to 2 show it and
        // position 3 hides it.
        holder.setVisible(R.id.v_item, getItemPosition(item) != getItemCount() - 1);
    }
}
