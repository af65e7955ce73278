package com.belravio.oxunniq.snagi.entity;

/**
 * 四边形模型: type 1 takes diagonal d1 and the heights h1, h2 on it from the two other corners;
 * any other type takes the diagonals d1, d2 and the angle d between them in degrees.
 */
public final class ArbitraryQuadrilateralModel extends BaseGeometryCalcModel {

    /**
     * Starts at 1, so a screen that never calls setType gets the diagonal-and-heights form.
     */
    private int type = 1;
    private double d1;
    private double h1;
    private double h2;
    private double d2;
    private double d;
    /**
     * Empty until the first successful calc(); clear() leaves it as it is.
     */
    private String area = "";

    /**
     * Type 1: d1·(h1 + h2)/2, e.g. d1=4, h1=2, h2=3 gives 10. Other types: d1·d2·sin(d)/2, e.g.
     * d1=4, d2=5, d=90 gives 10.
     */
    @Override
    public boolean calc() {
        try {
            if (type == 1) {
                area = ScaleUtils.scaleSquareM(d1 * (h1 + h2) / 2);
            } else {
                // Math.sin takes radians, so the degree angle is converted first; an angle and its
                // supplement give the same area.
                area = ScaleUtils.scaleSquareM(d1 * d2 * Math.sin(Math.toRadians(d)) / 2);
            }
            return true;
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }
    }

    /**
     * All inputs of the current type must be positive, and the angle below 180°.
     */
    @Override
    public boolean check() {
        if (type == 1) {
            return d1 > 0 && h1 > 0 && h2 > 0;
        }
        // Bounding the angle to (0, 180) keeps sin(d) positive, so a valid input never gives a
        // zero or negative area.
        return d1 > 0 && d2 > 0 && d > 0 && d < 180;
    }

    /**
     * Resets the inputs but keeps the type, which the screen reads right after clearing.
     */
    @Override
    public void clear() {
        d1 = 0;
        h1 = 0;
        h2 = 0;
        d2 = 0;
        d = 0;
    }

    public final int getType() {
        return type;
    }

    public final String getArea() {
        return area;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setD1(double d1) {
        this.d1 = d1;
    }

    public final void setH1(double h1) {
        this.h1 = h1;
    }

    public final void setH2(double h2) {
        this.h2 = h2;
    }

    public final void setD2(double d2) {
        this.d2 = d2;
    }

    public final void setD(double d) {
        this.d = d;
    }
}
