/*
 * Solves a sphere from whichever one of three inputs is positive, the radius field, surface area
 * or volume, deriving the other two and formatting all three as strings through the ScaleUtils
 * length, square and cube helpers. check accepts exactly one positive input. After calc fills in
 * the other two, all three are positive, so clear must run before a new input is entered or check
 * fails.
 */
package com.belravio.oxunniq.snagi.entity;

/**
 * 球模型
 */
public final class SphereModel extends BaseGeometryCalcModel {

    private double radius;
    private double area;
    private double volume;
    private String radiusS = "";
    private String areaS = "";
    private String volumeS = "";

    @Override
    public boolean calc() {
        boolean result = false;
        try {
            // The radius field is halved in every formula, so it acts as a diameter: a value of 2
            // gives an area of 4π·1² ≈ 12.57 and a volume of 4π/3 ≈ 4.19.
            if (radius > 0) {
                area = ScaleUtils.scale(4 * Math.PI * Math.pow(radius / 2, 2));
                volume = ScaleUtils.scale(4.188779732810879 * Math.pow(radius / 2, 3));
            } else if (area > 0) {
                radius = ScaleUtils.scale(2 * Math.sqrt(area / (4 * Math.PI)));
                volume = ScaleUtils.scale(4.188779732810879 * Math.pow(radius / 2, 3));
            } else if (volume > 0) {
                // 4.188779732810879 = 4π/3
                radius = ScaleUtils.scale(2 * Math.cbrt(volume / 4.188779732810879));
                area = ScaleUtils.scale(4 * Math.PI * Math.pow(radius / 2, 2));
            }
            // This is reached even when no input is positive; zeros are then formatted and calc
            // still returns true.
            radiusS = ScaleUtils.scaleM(radius);
            areaS = ScaleUtils.scaleSquareM(area);
            volumeS = ScaleUtils.scaleCubeM(volume);
            result = true;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean check() {
        int count = 0;
        // Each of the three inputs is counted once if positive, so zero or two or more positive
        // inputs are rejected.
        for (Double aDouble : new Double[]{radius, area, volume}) {
            if (aDouble > 0) {
                count += 1;
            }
        }
        return count == 1;
    }

    @Override
    public void clear() {
        radius = 0;
        area = 0;
        volume = 0;
    }

    public final double getArea() {
        return area;
    }

    public final String getAreaS() {
        return areaS;
    }

    public final double getR() {
        return radius;
    }

    public final String getRS() {
        return radiusS;
    }

    public final double getVolume() {
        return volume;
    }

    public final String getVolumeS() {
        return volumeS;
    }

    public final void setArea(double area) {
        this.area = area;
    }

    public final void setAreaS(String areaS) {
        this.areaS = areaS;
    }

    public final void setR(double radius) {
        this.radius = radius;
    }

    public final void setRS(String radiusS) {
        this.radiusS = radiusS;
    }

    public final void setVolume(double volume) {
        this.volume = volume;
    }

    public final void setVolumeS(String volumeS) {
        this.volumeS = volumeS;
    }

}
