/*
 * Takes the two semi-axes a and b of an ellipse and produces its area, an approximate perimeter
 * and the distance between its foci as formatted strings. The flow matches the other shape models:
 * set a and b, check that they are positive, call calc, then read the getters.
 */
package com.belravio.oxunniq.snagi.entity;

public final class EllipseModel extends BaseGeometryCalcModel {
    private double a;
    private String area;
    private double b;
    private String circumference;
    private String focalLength;

    public EllipseModel() {
        this.area = "";
        this.circumference = "";
        this.focalLength = "";
    }

    /**
     * Area is πab and the perimeter uses π(1.5(a+b) − √(ab)). The focal distance takes the
     * absolute difference of the squared axes, so either axis may be the longer one. With a=3 and
     * b=4 the area is 12π≈37.70, the perimeter about 22.10 and the focal distance 2√7≈5.29.
     */
    public boolean calc() {
        boolean result;
        try {
            this.area = ScaleUtils.scaleSquareM(this.a * this.b * Math.PI);
            this.circumference = ScaleUtils.scaleM((1.5 * (this.a + this.b) - Math.sqrt(this.a * this.b)) * Math.PI);
            this.focalLength = ScaleUtils.scaleM(2 * Math.sqrt(Math.abs(Math.pow(this.b, 2) - Math.pow(this.a, 2))));
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }

        return result;
    }

    public boolean check() {
        return this.a > 0.0D && this.b > 0.0D;
    }

    /**
     * Only the axes are reset; the result strings remain.
     */
    public void clear() {
        this.a = 0.0D;
        this.b = 0.0D;
    }

    public final double getA() {
        return this.a;
    }

    public final String getArea() {
        return this.area;
    }

    public final double getB() {
        return this.b;
    }

    public final String getCircumference() {
        return this.circumference;
    }

    public final String getFocalLength() {
        return this.focalLength;
    }

    public final void setA(double value) {
        this.a = value;
    }

    public final void setArea(String area) {
        this.area = area;
    }

    public final void setB(double value) {
        this.b = value;
    }

    public final void setCircumference(String circumference) {
        this.circumference = circumference;
    }

    public final void setFocalLength(String focalLength) {
        this.focalLength = focalLength;
    }
}
