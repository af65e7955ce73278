package com.belravio.oxunniq.snagi.entity;

/**
 * 圆模型: any one of diameter d, area and circumference gives the other two.
 */
public final class CircularModel extends BaseGeometryCalcModel {

    private double d;
    private double area;
    private double circumference;
    private String dS = "";
    private String areaS = "";
    private String circumferenceS = "";

    /**
     * Worked example: d=2 gives area π ≈ 3.1416 and circumference 2π ≈ 6.2832. A diameter derived
     * from the area or the circumference is rounded before the third value is derived from it.
     */
    @Override
    public boolean calc() {
        boolean result = false;
        try {
            // Branch order sets precedence: diameter over area, area over circumference.
            if (d > 0) {
                area = ScaleUtils.scale(Math.PI * Math.pow(d / 2, 2));
                circumference = ScaleUtils.scale(Math.PI * d);
            } else if (area > 0) {
                // Area 3.1416 gives d = 2·√1 = 2, and the circumference then comes from the
                // rounded d.
                d = ScaleUtils.scale(2 * Math.sqrt(area / Math.PI));
                circumference = ScaleUtils.scale(Math.PI * d);
            } else if (circumference > 0) {
                // Circumference 6.2832 gives d = 2.
                d = ScaleUtils.scale(circumference / Math.PI);
                area = ScaleUtils.scale(Math.PI * Math.pow(d / 2, 2));
            }
            // With all inputs zero no branch runs, and the zeros are formatted as the result.
            dS = ScaleUtils.scaleM(d);
            areaS = ScaleUtils.scaleSquareM(area);
            circumferenceS = ScaleUtils.scaleM(circumference);
            result = true;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return result;
    }

    /**
     * Valid only when exactly one of diameter, area and circumference is positive.
     */
    @Override
    public boolean check() {
        int count = 0;
        // Negative entries count as absent, and two positive inputs fail even when they agree.
        for (double value : new double[]{d, area, circumference}) {
            if (value > 0) {
                count += 1;
            }
        }
        return count == 1;
    }

    @Override
    public void clear() {
        // Derived values land in the same fields as the inputs, so without this reset a later
        // calc() would pick up the earlier diameter first.
        d = 0;
        area = 0;
        circumference = 0;
    }

    public final String getDS() {
        return dS;
    }

    public final String getAreaS() {
        return areaS;
    }

    public final String getCircumferenceS() {
        return circumferenceS;
    }

    public final void setD(double d) {
        this.d = d;
    }

    public final void setArea(double area) {
        this.area = area;
    }

    public final void setCircumference(double circumference) {
        this.circumference = circumference;
    }
}
