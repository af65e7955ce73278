package com.belravio.oxunniq.snagi.entity;

/**
 * 正多边形模型: side count n and any one of side a, circumscribed radius (setR1) and inscribed
 * radius (setR), as in RingModel where R1 is the outer and r the inner radius.
 */
public final class RegularPolygonModel extends BaseGeometryCalcModel {

    private int n;
    private double a;
    private double outerRadius;
    private double innerRadius;
    private String area = "";
    private String circumference = "";
    private String centerD = "";
    private String interiorD = "";

    /**
     * The side comes from a = 2R·sin(180°/n) or a = 2r·tan(180°/n). Worked example: n=6, a=1 gives
     * area 6/(4·tan30°) ≈ 2.5981, circumference 6, central angle 60° and interior angle 120°.
     */
    @Override
    public boolean calc() {
        try {
            // Since n becomes a double here, an n of zero gives Infinity instead of an
            // ArithmeticException; check() requires n ≥ 3.
            double half = Math.PI / n;
            double side = a;
            // Branch order sets precedence: side over circumscribed over inscribed radius.
            if (side <= 0 && outerRadius > 0) {
                // n=6, R=1 gives side 2·sin30° = 1.
                side = 2 * outerRadius * Math.sin(half);
            } else if (side <= 0) {
                // n=4, r=1 gives side 2·tan45° = 2.
                side = 2 * innerRadius * Math.tan(half);
            }
            area = ScaleUtils.scaleSquareM(n * side * side / (4 * Math.tan(half)));
            circumference = ScaleUtils.scaleM(n * side);
            centerD = ScaleUtils.scaleDegreesS(360.0 / n);
            // n=6 gives (6−2)·180/6 = 120; the 180.0 keeps the division in double, so n=7 gives
            // about 128.57, not 128.
            interiorD = ScaleUtils.scaleDegreesS((n - 2) * 180.0 / n);
            return true;
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }
    }

    /**
     * Needs at least 3 sides and exactly one positive length among a, R and r.
     */
    @Override
    public boolean check() {
        int count = 0;
        for (double value : new double[]{a, outerRadius, innerRadius}) {
            if (value > 0) {
                count += 1;
            }
        }
        return n >= 3 && count == 1;
    }

    @Override
    public void clear() {
        // Unlike the quadrilateral type, the side count is reset too, so it must be set again
        // before check().
        n = 0;
        a = 0;
        outerRadius = 0;
        innerRadius = 0;
    }

    public final String getArea() {
        return area;
    }

    public final String getCircumference() {
        return circumference;
    }

    public final String getCenterD() {
        return centerD;
    }

    public final String getInteriorD() {
        return interiorD;
    }

    public final void setN(int n) {
        this.n = n;
    }

    public final void setA(double a) {
        this.a = a;
    }

    public final void setR1(double outerRadius) {
        this.outerRadius = outerRadius;
    }

    public final void setR(double innerRadius) {
        this.innerRadius = innerRadius;
    }
}
