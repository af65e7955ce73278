/*
 * Holds a cylinder's radius r and height h and computes its lateral area, total surface area and
 * volume as formatted strings. Set r and h, optionally confirm that both are positive with check,
 * then call calc and read the getters.
 */
package com.belravio.oxunniq.snagi.entity;

public final class CylinderModel extends BaseGeometryCalcModel {
    private double r;
    private String area1;
    private double h;
    private String area2;
    private String volume;

    public CylinderModel() {
        this.area1 = "";
        this.area2 = "";
        this.volume = "";
    }

    /**
     * area1 is the side surface 2πrh, and area2 adds two end discs of πr² each. With r=1 and h=2
     * the raw values are 4π≈12.57, 6π≈18.85 and a volume of 2π≈6.28 before formatting. An
     * exception is printed and reported as false.
     */
    public boolean calc() {
        boolean result;
        try {
            this.area1 = ScaleUtils.scaleSquareM(2 * Math.PI * this.r * this.h);
            this.area2 = ScaleUtils.scaleSquareM((2 * Math.PI * this.r * this.h) + Math.pow(this.r, 2) * 2 * Math.PI);
            this.volume = ScaleUtils.scaleCubeM(Math.PI * Math.pow(this.r, 2) * this.h);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }

        return result;
    }

    public boolean check() {
        return this.r > 0.0D && this.h > 0.0D;
    }

    /**
     * Clears only r and h, not the computed strings.
     */
    public void clear() {
        this.r = 0.0D;
        this.h = 0.0D;
    }

    public final String getArea1() {
        return this.area1;
    }

    public final String getArea2() {
        return this.area2;
    }

    public final double getH() {
        return this.h;
    }

    public final double getR() {
        return this.r;
    }

    public final String getVolume() {
        return this.volume;
    }

    public final void setArea1(String area1) {
        this.area1 = area1;
    }

    public final void setArea2(String area2) {
        this.area2 = area2;
    }

    public final void setH(double value) {
        this.h = value;
    }

    public final void setR(double value) {
        this.r = value;
    }

    public final void setVolume(String volume) {
        this.volume = volume;
    }
}
