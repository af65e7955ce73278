package com.belravio.oxunniq.snagi.adapter;

import com.belravio.oxunniq.snagi.entity.GeometryCalcResultModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.finch.is.formula.R;

import g.b.a.a.a.a;

/**
 * Lists title and value pairs with a divider under each row except the last.
 */
public final class GeometryCalcResultAdapter extends a<GeometryCalcResultModel,
        BaseViewHolder> {
    public GeometryCalcResultAdapter() {
        super(R.layout.item_geometry_calc_result, null, 2, null);
    }
    
    @Override
    protected void j(BaseViewHolder holder,
                     GeometryCalcResultModel item) {
        holder.setText(R.id.tv_item1, item.getTitle());
        holder.setText(R.id.tv_item2, item.getValue());
        // The divider is hidden on the final row, e.g. with 4 items only position 3 hides it.
        holder.setVisible(R.id.v_item, z(item) != getItemCount() - 1);
    }
}
