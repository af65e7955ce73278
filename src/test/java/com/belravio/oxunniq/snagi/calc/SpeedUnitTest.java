package com.belravio.oxunniq.snagi.calc;

import static org.junit.Assert.assertEquals;

import com.belravio.oxunniq.snagi.calc.SpeedUnit.MeasureUnit;

import java.math.BigDecimal;

import org.junit.Test;

/** The conversion rule of {@link SpeedUnit}. */
public class SpeedUnitTest {

    private static String convert(String value, MeasureUnit from, MeasureUnit to, int scale) {
        // toPlainString keeps results such as 1000 free of exponent notation.
        return SpeedUnit.convert(new BigDecimal(value), from, to, scale).toPlainString();
    }

    @Test
    public void convertsThroughRealFactorsRoundedHalfUp() {
        assertEquals("3.6", convert("1", MeasureUnit.M_S, MeasureUnit.KM_H, 1));
        assertEquals("340.3", convert("1", MeasureUnit.M_H, MeasureUnit.M_S, 1));
        assertEquals("745.7", convert("1", MeasureUnit.YZML_H, MeasureUnit.W_S, 1));
        assertEquals("1000", convert("1", MeasureUnit.F_M, MeasureUnit.M_M, 0));
        assertEquals("6894.757", convert("1", MeasureUnit.PSI, MeasureUnit.PA, 3));
        // 1 km/h = 0.2777... m/s: the last kept digit rounds up.
        assertEquals("0.278", convert("1", MeasureUnit.KM_H, MeasureUnit.M_S, 3));
        // Zero comes back as plain "0", not padded to nine places.
        assertEquals("0", convert("0", MeasureUnit.DYN, MeasureUnit.KN, 9));
    }

    @Test
    public void roundTripReturnsTheValueAtTheScale() {
        // Each pair goes out into the smaller unit, so the rounding of the way out stays below
        // half a unit of the last place on the way back.
        MeasureUnit[][] pairs = {{MeasureUnit.YL_H, MeasureUnit.KM_H}, {MeasureUnit.BTU_S, MeasureUnit.YZML_H},
                {MeasureUnit.PSI, MeasureUnit.MMHG}, {MeasureUnit.KGF, MeasureUnit.LBF},
                {MeasureUnit.F_M, MeasureUnit.M_M}};
        // BigDecimal.equals also compares scale. This value has exactly nine places with a nonzero
        // last digit, matching the scale of 9.
        BigDecimal value = new BigDecimal("12.345678912");
        for (MeasureUnit[] pair : pairs) {
            BigDecimal there = SpeedUnit.convert(value, pair[0], pair[1], 9);
            assertEquals(pair[0] + "->" + pair[1], value, SpeedUnit.convert(there, pair[1], pair[0], 9));
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesUnitsOfDifferentKinds() {
        // Atmospheres and newtons are units of different kinds.
        SpeedUnit.convert(BigDecimal.ONE, MeasureUnit.ATM, MeasureUnit.N, 9);
    }
}
