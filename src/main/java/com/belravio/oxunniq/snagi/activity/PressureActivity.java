/*
 * Like LActivity, overrides only the title and the unit list of the inherited SpeedActivity
 * converter.
 */
package com.belravio.oxunniq.snagi.activity;

import com.belravio.oxunniq.snagi.calc.SpeedUnit.MeasureUnit;

/**
 * 压力换算: SpeedActivity's converter (layout activity_speed) with pressure units.
 */
public class PressureActivity extends SpeedActivity {

    @Override
    protected String getTitleText() {
        return "压力换算";
    }

    @Override
    protected MeasureUnit[] getUnits() {
        // All seven are PRESSURE units; PSI is lbf per square inch, the fraction 4.4482216152605 /
        // 0.00064516 Pa.
        return new MeasureUnit[]{MeasureUnit.PA, MeasureUnit.KPA, MeasureUnit.MPA, MeasureUnit.BAR,
                MeasureUnit.ATM, MeasureUnit.MMHG, MeasureUnit.PSI};
    }
}
