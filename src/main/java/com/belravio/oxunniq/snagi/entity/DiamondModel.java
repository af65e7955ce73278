/*
 * Computes the diagonals, area and perimeter of a rhombus from its side length a and the angle d,
 * which calc treats as degrees. Inputs come in through setA and setD, check requires both to be
 * positive, and calc fills four string fields that the getters expose.
 */
package com.belravio.oxunniq.snagi.entity;

public final class DiamondModel extends BaseGeometryCalcModel {
    private double a;
    private String area;
    private String circumference;
    private double d;
    private String diagonalD;
    private String diagonalF;

    public DiamondModel() {
        this.area = "";
        this.circumference = "";
        this.diagonalD = "";
        this.diagonalF = "";
    }

    /**
     * Halving the angle splits the rhombus into right triangles, so the diagonals are 2a·cos(d/2)
     * and 2a·sin(d/2) and the area is a²·sin d. For a=2 and d=60 this gives diagonals of about
     * 3.464 and exactly 2, an area of about 3.464 and a perimeter of 8. Failures print a trace and
     * return false.
     */
    public boolean calc() {
        boolean result;
        try {
            this.diagonalD = ScaleUtils.scaleM(2 * this.a * Math.cos(Math.toRadians(this.d / 2)));
            this.diagonalF = ScaleUtils.scaleM(2 * this.a * Math.sin(Math.toRadians(this.d / 2)));
            this.area = ScaleUtils.scaleSquareM(this.a * this.a * Math.sin(Math.toRadians(this.d)));
            this.circumference = ScaleUtils.scaleM(4 * this.a);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }

        return result;
    }

    /**
     * Only positivity is tested; d has no upper bound here.
     */
    public boolean check() {
        return this.a > 0.0D && this.d > 0.0D;
    }

    /**
     * Resets a and d; the four result strings are left unchanged.
     */
    public void clear() {
        this.a = 0.0D;
        this.d = 0.0D;
    }

    public final double getA() {
        return this.a;
    }

    public final String getArea() {
        return this.area;
    }

    public final String getCircumference() {
        return this.circumference;
    }

    public final double getD() {
        return this.d;
    }

    public final String getDiagonalD() {
        return this.diagonalD;
    }

    public final String getDiagonalF() {
        return this.diagonalF;
    }

    public final void setA(double value) {
        this.a = value;
    }

    public final void setArea(String area) {
        this.area = area;
    }

    public final void setCircumference(String circumference) {
        this.circumference = circumference;
    }

    public final void setD(double value) {
        this.d = value;
    }

    public final void setDiagonalD(String diagonalD) {
        this.diagonalD = diagonalD;
    }

    public final void setDiagonalF(String diagonalF) {
        this.diagonalF = diagonalF;
    }
}
