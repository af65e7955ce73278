/*
 * Computes a trapezoid's area from its two bases and height. Unless type is left at its default of
 * 1, it also computes the leg length of the isosceles trapezoid with those measurements. check
 * requires the three lengths to be positive; clear resets them but not type or the result strings.
 */
package com.belravio.oxunniq.snagi.entity;

/**
 * 梯形模型
 */
public final class TrapezoidModel extends BaseGeometryCalcModel {

    private double upperBase;
    private double lowerBase;
    private double height;
    private int type = 1;
    private String area = "";
    private String slantSide = "";

    @Override
    public boolean calc() {
        boolean result = true;
        try {
            // With type 1 the slant side is not recomputed, so it keeps whatever value it held
            // before, initially empty.
            if (type != 1) {
                // 按等腰梯形计算腰长：√(((下底-上底)/2)² + 高²)
                slantSide = ScaleUtils.scaleM(Math.sqrt(Math.pow((lowerBase - upperBase) / 2, 2) + Math.pow(height, 2)));
            }
            // For bases 2 and 8 and height 4, the area is 10·4/2 = 20, and for other types the leg
            // is √(3² + 4²) = 5.
            area = ScaleUtils.scaleSquareM((upperBase + lowerBase) * height / 2);
        } catch (Exception exception) {
            exception.printStackTrace();
            result = false;
        }
        return result;
    }

    @Override
    public boolean check() {
        return (upperBase > 0 && lowerBase > 0 && height > 0);
    }

    @Override
    public void clear() {
        upperBase = 0;
        lowerBase = 0;
        height = 0;
    }

    public final double getA() {
        return upperBase;
    }

    public final String getArea() {
        return area;
    }

    public final double getB() {
        return lowerBase;
    }

    public final double getH() {
        return height;
    }

    public final String getL() {
        return slantSide;
    }

    public final int getType() {
        return type;
    }

    public final void setA(double upperBase) {
        this.upperBase = upperBase;
    }

    public final void setArea(String area) {
        this.area = area;
    }

    public final void setB(double lowerBase) {
        this.lowerBase = lowerBase;
    }

    public final void setH(double height) {
        this.height = height;
    }

    public final void setL(String slantSide) {
        this.slantSide = slantSide;
    }

    public final void setType(int type) {
        this.type = type;
    }

}
