/*
 * Shows one input amount converted into every unit in the list. Each row holds a target unit, and
 * SpeedUnit.convert turns inputValue from the chosen source unit into it.
 */
package com.belravio.oxunniq.snagi.adapter;

import com.belravio.oxunniq.snagi.calc.SpeedUnit;
import com.belravio.oxunniq.snagi.entity.namemolde;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.finch.is.formula.R;

import java.math.BigDecimal;
import java.util.ArrayList;

public class MeasuringAdapter extends BaseQuickAdapter<namemolde, BaseViewHolder> {
    private double inputValue = 0;
    private SpeedUnit.MeasureUnit unit = SpeedUnit.MeasureUnit.EG_G;
    
    public MeasuringAdapter(ArrayList<namemolde> list) {
        super(R.layout.item_measuring, list);
    }
    
    @Override
    protected void convert(BaseViewHolder holder, namemolde item) {
        // The row's target unit and 9 go to SpeedUnit.convert; stripTrailingZeros then
        // toPlainString print 1.500000000 as 1.5, with no exponent notation.
        BigDecimal bigDecimal = SpeedUnit.convert(new BigDecimal(inputValue), unit, item.getName(), 9);
        holder.setText(R.id.tv_num, bigDecimal.stripTrailingZeros().toPlainString());
        holder.setText(R.id.tv_name, item.getName().getLabel());
        
    }
    
    public void setUnit(SpeedUnit.MeasureUnit unit) {
        // Neither setter refreshes the rows, so a caller must call notifyDataSetChanged afterwards
        // for a new unit or value to show.
        this.unit = unit;
    }
    
    public void setInputValue(double inputValue) {
        this.inputValue = inputValue;
    }
}
