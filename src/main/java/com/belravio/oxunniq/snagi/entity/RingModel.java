/*
 * Computes an annular sector, the part of a ring between an outer and an inner radius cut out by
 * an angle in degrees, and stores its area, perimeter and both arc lengths as strings from the
 * ScaleUtils helpers. Callers set the radii and angle, and check confirms all three are positive;
 * calc does not run check itself. clear zeroes only the inputs and leaves the last results in
 * place.
 */
package com.belravio.oxunniq.snagi.entity;

/**
 * 圆环模型
 */
public final class RingModel extends BaseGeometryCalcModel {

    private double outerRadius;
    private double innerRadius;
    private double angle;
    private String area = "";
    private String circumference = "";
    private String outerArc = "";
    private String innerArc = "";

    @Override
    public boolean calc() {
        try {
            // The ring's area scaled by angle/360, (R² − r²)·π·angle/360; with R=2, r=1 and angle
            // 360 this is 3π ≈ 9.42. check never compares the radii, so r > R gives a negative
            // value.
            area = ScaleUtils.scaleSquareM((Math.pow(outerRadius, 2) - Math.pow(innerRadius, 2)) * Math.PI / 360 * angle);
            // The perimeter is two radial edges plus both arcs: for R=2, r=1 and angle 90 that is
            // 2 + 6π/4 ≈ 6.71.
            circumference = ScaleUtils.scaleM(2 * (outerRadius - innerRadius) + (2 * (outerRadius + innerRadius) * Math.PI / 360) * angle);
            outerArc = ScaleUtils.scaleM(2 * outerRadius * Math.PI / 360 * angle);
            innerArc = ScaleUtils.scaleM(2 * innerRadius * Math.PI / 360 * angle);
            return true;
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean check() {
        return (outerRadius > 0 && innerRadius > 0 && angle > 0);
    }

    @Override
    public void clear() {
        outerRadius = 0;
        innerRadius = 0;
        angle = 0;
    }

    public final double getA() {
        return angle;
    }

    public final String getArea() {
        return area;
    }

    public final String getCircumference() {
        return circumference;
    }

    public final String getL() {
        return innerArc;
    }

    public final String getL1() {
        return outerArc;
    }

    public final double getR() {
        return innerRadius;
    }

    public final double getR1() {
        return outerRadius;
    }

    public final void setA(double angle) {
        this.angle = angle;
    }

    public final void setArea(String area) {
        this.area = area;
    }

    public final void setCircumference(String circumference) {
        this.circumference = circumference;
    }

    public final void setL(String innerArc) {
        this.innerArc = innerArc;
    }

    public final void setL1(String outerArc) {
        this.outerArc = outerArc;
    }

    public final void setR(double innerRadius) {
        this.innerRadius = innerRadius;
    }

    public final void setR1(double outerRadius) {
        this.outerRadius = outerRadius;
    }

}
