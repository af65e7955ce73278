/*
 * Computes the volume of a solid whose top and bottom faces are rectangles of different sizes, the
 * top measured by A and B and the bottom by A1 and B1, over height H. check requires all five
 * inputs to be positive, and calc does not call it. clear zeroes the inputs but leaves the last
 * volume string.
 */
package com.belravio.oxunniq.snagi.entity;

/**
 * 梯形体模型
 */
public final class TrapezoidBodyModel extends BaseGeometryCalcModel {

    private double topLength;
    private double bottomLength;
    private double topWidth;
    private double bottomWidth;
    private double height;
    private String volume = "";

    @Override
    public boolean calc() {
        try {
            // Prismoid formula (ab + a1b1 + (a+a1)(b+b1))·h/6; with a=b=1, a1=b1=3 and h=6 it
            // gives (1 + 9 + 16)·1 = 26.
            volume = ScaleUtils.scaleCubeM((topLength * topWidth + bottomLength * bottomWidth + ((topLength + bottomLength) * (topWidth + bottomWidth))) * (height / 6));
            return true;
        } catch (Exception exception) {
            // Any exception is printed and reported as false, leaving the previous volume string
            // unchanged.
            exception.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean check() {
        return (topLength > 0 && bottomLength > 0 && topWidth > 0 && bottomWidth > 0 && height > 0);
    }

    @Override
    public void clear() {
        topLength = 0;
        bottomLength = 0;
        topWidth = 0;
        bottomWidth = 0;
        height = 0;
    }

    public final double getA() {
        return topLength;
    }

    public final double getA1() {
        return bottomLength;
    }

    public final double getB() {
        return topWidth;
    }

    public final double getB1() {
        return bottomWidth;
    }

    public final double getH() {
        return height;
    }

    public final String getVolume() {
        return volume;
    }

    public final void setA(double topLength) {
        this.topLength = topLength;
    }

    public final void setA1(double bottomLength) {
        this.bottomLength = bottomLength;
    }

    public final void setB(double topWidth) {
        this.topWidth = topWidth;
    }

    public final void setB1(double bottomWidth) {
        this.bottomWidth = bottomWidth;
    }

    public final void setH(double height) {
        this.height = height;
    }

    public final void setVolume(String volume) {
        this.volume = volume;
    }

}
