package com.belravio.oxunniq.snagi.calc;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Units of the converter screens (speed, power, density, pressure, force) and the conversion
 * between two units of one kind.
 */
public final class SpeedUnit {

    private SpeedUnit() {
    }

    /** The kinds of quantity; only units of one kind convert into each other. */
    private enum Kind {
        /**
         * MASS has only the gram, so EG_G converts only into itself.
         */
        SPEED, POWER, DENSITY, PRESSURE, FORCE, MASS
    }

    /**
     * A unit: its kind, its label and its size in the kind's base unit (m/s, W, kg/m³, Pa, N, g),
     * kept as the exact fraction factor / per.
     */
    public enum MeasureUnit {
        M_S(Kind.SPEED, "米/秒", "1"),
        KM_S(Kind.SPEED, "千米/秒", "1000"),
        /**
         * The size is factor / per: km/h is 1000/3600 m/s, about 0.2778, kept exact rather than as
         * a rounded decimal.
         */
        KM_H(Kind.SPEED, "千米/时", "1000", "3600"),
        /** Mach, at the speed of sound in air at 15 °C. */
        M_H(Kind.SPEED, "马赫", "340.3"),
        YL_H(Kind.SPEED, "英里/时", "1609.344", "3600"),
        YC_S(Kind.SPEED, "英寸/秒", "0.0254"),

        W_S(Kind.POWER, "瓦(W)", "1"),
        KW_S(Kind.POWER, "千瓦(kW)", "1000"),
        YZML_H(Kind.POWER, "英制马力(hp)", "745.69987158227022"),
        MZML_H(Kind.POWER, "米制马力(ps)", "735.49875"),
        GJ_H(Kind.POWER, "公斤·米/秒(kg·m/s)", "9.80665"),
        YR_H(Kind.POWER, "千卡/秒(kcal/s)", "4186.8"),
        BTU_S(Kind.POWER, "英热单位/秒(Btu/s)", "1055.05585262"),

        L_M(Kind.DENSITY, "千克/立方厘米（kg/cm³）", "1000000"),
        F_M(Kind.DENSITY, "千克/立方分米（kg/dm³）", "1000"),
        M_M(Kind.DENSITY, "千克/立方米（kg/m³）", "1"),

        PA(Kind.PRESSURE, "帕(Pa)", "1"),
        KPA(Kind.PRESSURE, "千帕(kPa)", "1000"),
        MPA(Kind.PRESSURE, "兆帕(MPa)", "1000000"),
        BAR(Kind.PRESSURE, "巴(bar)", "100000"),
        ATM(Kind.PRESSURE, "标准大气压(atm)", "101325"),
        MMHG(Kind.PRESSURE, "毫米汞柱(mmHg)", "133.322387415"),
        /**
         * psi is lbf per square inch: 4.4482216152605 N / 0.00064516 m² ≈ 6894.76 Pa.
         */
        PSI(Kind.PRESSURE, "磅力/平方英寸(psi)", "4.4482216152605", "0.00064516"),

        N(Kind.FORCE, "牛(N)", "1"),
        KN(Kind.FORCE, "千牛(kN)", "1000"),
        KGF(Kind.FORCE, "千克力(kgf)", "9.80665"),
        LBF(Kind.FORCE, "磅力(lbf)", "4.4482216152605"),
        DYN(Kind.FORCE, "达因(dyn)", "0.00001"),

        /** Gram: MeasuringAdapter's unit until a screen sets its own. */
        EG_G(Kind.MASS, "克(g)", "1");

        private final Kind kind;
        private final String label;
        private final BigDecimal factor;
        private final BigDecimal per;

        MeasureUnit(Kind kind, String label, String factor) {
            this(kind, label, factor, "1");
        }

        MeasureUnit(Kind kind, String label, String factor, String per) {
            this.kind = kind;
            this.label = label;
            // Built from strings, so BigDecimal holds the decimal exactly and not a double's
            // binary approximation.
            this.factor = new BigDecimal(factor);
            this.per = new BigDecimal(per);
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * Converts value from one unit into another of the same kind, rounded once (HALF_UP) to scale
     * decimal places.
     *
     * @throws IllegalArgumentException if the units are of different kinds
     */
    public static BigDecimal convert(BigDecimal value, MeasureUnit from, MeasureUnit to, int scale) {
        if (from.kind != to.kind) {
            throw new IllegalArgumentException("Cannot convert " + from + " to " + to);
        }
        // Computes value·from.factor·to.per / (from.per·to.factor). All the multiplying comes
        // first, so only the single division rounds. Example: 36 km/h to m/s is 36·1000·1 /
        // (3600·1) = 10.
        BigDecimal numerator = value.multiply(from.factor).multiply(to.per);
        BigDecimal result = numerator.divide(from.per.multiply(to.factor), scale, RoundingMode.HALF_UP);
        // A zero result is plain 0: Android's stripTrailingZeros keeps a zero's scale ("0.000000000").
        return result.signum() == 0 ? BigDecimal.ZERO : result;
    }
}
