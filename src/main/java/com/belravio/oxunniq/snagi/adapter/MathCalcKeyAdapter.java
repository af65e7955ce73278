/*
 * Fills a key grid with the strings from CalculatorKeys.instance and gives one key a distinct
 * green background.
 */
package com.belravio.oxunniq.snagi.adapter;

import com.belravio.oxunniq.snagi.calc.CalculatorKeys;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.finch.is.formula.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Key grid filled from CalculatorKeys' keys at construction.
 */
public final class MathCalcKeyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MathCalcKeyAdapter() {
        super(R.layout.item_math_calc_key, CalculatorKeys.instance.getKeys());
    }
    
    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_item, item);
        // Only adapter position 23 gets bg_math_calc_green and every other key uses
        // bg_math_calc_num, so reordering the key list moves the green key.
        holder.setBackgroundResource(R.id.tv_item,
                holder.getAdapterPosition() == 23 ? R.drawable.bg_math_calc_green : R.drawable.bg_math_calc_num);
    }
}
