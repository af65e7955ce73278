/*
 * Holds the three edge lengths of a rectangular box and turns them into formatted strings for the
 * space diagonal, total surface area and volume. Callers set a, b and c, may use check to confirm
 * that all three are positive, then call calc and read the string getters. calc does not call
 * check itself.
 */
package com.belravio.oxunniq.snagi.entity;

public final class CuboidModel extends BaseGeometryCalcModel {
    private double a;
    private String area;
    private double b;
    private double c;
    private String diagonal = "";
    private String volume;

    public CuboidModel() {
        this.area = "";
        this.volume = "";
    }

    /**
     * Computes each result from a, b and c and hands it to ScaleUtils for formatting. For edges 3,
     * 4 and 12 the raw values are diagonal √(9+16+144)=13, area 2·(12+48+36)=192 and volume 144.
     * Any exception prints its trace and returns false, and any result already assigned before the
     * failure stays in place.
     */
    public boolean calc() {
        boolean result;
        try {
            this.diagonal = ScaleUtils.scaleM(Math.sqrt(Math.pow(this.a, 2) + Math.pow(this.b, 2) + Math.pow(this.c, 2)));
            this.area = ScaleUtils.scaleSquareM(2 * (((this.a * this.b) + (this.b * this.c)) + (this.c * this.a)));
            this.volume = ScaleUtils.scaleCubeM((this.a * this.b) * this.c);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }

        return result;
    }

    public boolean check() {
        return this.a > 0.0D && this.b > 0.0D && this.c > 0.0D;
    }

    /**
     * Resets only the three edges; the result strings keep whatever calc last wrote.
     */
    public void clear() {
        this.a = 0.0D;
        this.b = 0.0D;
        this.c = 0.0D;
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

    public final double getC() {
        return this.c;
    }

    public final String getDiagonal() {
        return this.diagonal;
    }

    public final String getVolume() {
        return this.volume;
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

    public final void setC(double value) {
        this.c = value;
    }

    public final void setDiagonal(String diagonal) {
        this.diagonal = diagonal;
    }

    public final void setVolume(String volume) {
        this.volume = volume;
    }
}
