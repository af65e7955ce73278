/*
 * Overrides only the title and the unit list of the inherited converter; everything else comes
 * from SpeedActivity.
 */
package com.belravio.oxunniq.snagi.activity;

import com.belravio.oxunniq.snagi.calc.SpeedUnit.MeasureUnit;

/**
 * 力换算: SpeedActivity's converter (layout activity_speed) with force units.
 */
public class LActivity extends SpeedActivity {

    @Override
    protected String getTitleText() {
        return "力换算";
    }

    @Override
    protected MeasureUnit[] getUnits() {
        // All five are FORCE units, so SpeedUnit.convert accepts any pair.
        return new MeasureUnit[]{MeasureUnit.N, MeasureUnit.KN, MeasureUnit.KGF, MeasureUnit.LBF,
                MeasureUnit.DYN};
    }
}
