/*
 * Lists MathCalcRecordModel entries in item_math_calc_record, one text line per record taken from
 * getContent(), with no click or styling logic.
 */
package com.belravio.oxunniq.snagi.adapter;

import com.belravio.oxunniq.snagi.entity.MathCalcRecordModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.finch.is.formula.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class MathCalcRecordAdapter extends BaseQuickAdapter<MathCalcRecordModel,
        BaseViewHolder> {
    public MathCalcRecordAdapter() {
        super(R.layout.item_math_calc_record);
    }
    
    @Override
    protected void convert(BaseViewHolder holder,
                     MathCalcRecordModel item) {
        holder.setText(R.id.tv_item, item.getContent());
    }
}
