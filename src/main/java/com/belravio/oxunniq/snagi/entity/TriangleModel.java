package com.belravio.oxunniq.snagi.entity;

/**
 * 三角形模型: sides a, b, c and the angles dA, dB, dY (degrees) opposite them; any three of the
 * six, at least one a side, solve the triangle. A value of 0 counts as not entered.
 */
public final class TriangleModel extends BaseGeometryCalcModel {

    private double a;
    private double b;
    private double c;
    private double dA;
    private double dB;
    private double dY;
    private String area = "";
    private String circumference = "";
    private String internalCircleR = "";
    private String outerCircleR = "";

    /**
     * Finds the missing sides, then area by Heron, r = area/s and R = abc/(4·area). Worked
     * example: a=3, b=4, c=5 gives area 6, circumference 12, r=1 and R=2.5. Two sides and an angle
     * opposite one of them take the acute solution. Returns false when no triangle fits.
     */
    @Override
    public boolean calc() {
        try {
            double[] s = {a, b, c};
            double[] d = {dA, dB, dY};
            int angles = 0;
            for (double value : d) {
                // An angle of 180 or more cannot be in a triangle, so it fails here before the
                // angles are counted.
                if (value >= 180) {
                    return false;
                }
                if (value > 0) {
                    angles += 1;
                }
            }
            // With no angle given the three sides go straight to Heron below; check() rules out
            // three angles, which would fix the shape but not the size.
            if (angles == 2) {
                // Two angles and a side: the third angle, then every side by the law of sines.
                int i = d[0] <= 0 ? 0 : (d[1] <= 0 ? 1 : 2);
                // The missing angle is what the other two leave of 180: dA=30 and dB=60 give
                // dY=90.
                d[i] = 180 - d[(i + 1) % 3] - d[(i + 2) % 3];
                if (d[i] <= 0) {
                    return false;
                }
                // The first positive side sets the scale for all three.
                int known = s[0] > 0 ? 0 : (s[1] > 0 ? 1 : 2);
                // The law-of-sines ratio side/sin(opposite angle): a=1 with dA=30 gives 2, so an
                // angle of 90 faces a side of 2.
                double ratio = s[known] / Math.sin(Math.toRadians(d[known]));
                for (int m = 0; m < 3; m++) {
                    s[m] = ratio * Math.sin(Math.toRadians(d[m]));
                }
            } else if (angles == 1) {
                // j and k are the other two corners in cyclic order, so s[j] and s[k] are the
                // sides next to angle i.
                int i = d[0] > 0 ? 0 : (d[1] > 0 ? 1 : 2);
                int j = (i + 1) % 3;
                int k = (i + 2) % 3;
                if (s[i] <= 0) {
                    // The angle between the two given sides: the law of cosines.
                    s[i] = Math.sqrt(s[j] * s[j] + s[k] * s[k] - 2 * s[j] * s[k] * Math.cos(Math.toRadians(d[i])));
                } else {
                    // The angle faces a given side: the other given side's angle by the law of sines.
                    int other = s[j] > 0 ? j : k;
                    int third = other == j ? k : j;
                    // The sine of the angle opposite the other given side; above 1 no angle exists
                    // and no triangle fits.
                    double sin = s[other] * Math.sin(Math.toRadians(d[i])) / s[i];
                    if (sin > 1) {
                        return false;
                    }
                    d[third] = 180 - d[i] - Math.toDegrees(Math.asin(sin));
                    if (d[third] <= 0) {
                        return false;
                    }
                    // The last side by the same ratio, s[i]/sin(d[i]).
                    s[third] = s[i] * Math.sin(Math.toRadians(d[third])) / Math.sin(Math.toRadians(d[i]));
                }
            }
            double half = (s[0] + s[1] + s[2]) / 2;
            double size = Math.sqrt(half * (half - s[0]) * (half - s[1]) * (half - s[2]));
            // Sides that break the triangle inequality give NaN or 0 here.
            if (!(size > 0)) {
                return false;
            }
            // Results are written only on success; a false return leaves the previous strings in
            // place.
            area = ScaleUtils.scaleSquareM(size);
            circumference = ScaleUtils.scaleM(2 * half);
            internalCircleR = ScaleUtils.scaleM(size / half);
            outerCircleR = ScaleUtils.scaleM(s[0] * s[1] * s[2] / (4 * size));
            return true;
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }
    }

    /**
     * Valid only when exactly three of the six values are positive and one of them is a side.
     */
    @Override
    public boolean check() {
        int count = 0;
        for (double value : new double[]{a, b, c, dA, dB, dY}) {
            if (value > 0) {
                count += 1;
            }
        }
        // At least one side is needed because three angles alone give no size.
        return count == 3 && (a > 0 || b > 0 || c > 0);
    }

    /**
     * Only the inputs are reset; the result strings keep their last values.
     */
    @Override
    public void clear() {
        a = 0;
        b = 0;
        c = 0;
        dA = 0;
        dB = 0;
        dY = 0;
    }

    public final String getArea() {
        return area;
    }

    public final String getCircumference() {
        return circumference;
    }

    public final String getInternalCircleR() {
        return internalCircleR;
    }

    public final String getOuterCircleR() {
        return outerCircleR;
    }

    public final void setA(double a) {
        this.a = a;
    }

    public final void setB(double b) {
        this.b = b;
    }

    public final void setC(double c) {
        this.c = c;
    }

    public final void setDA(double dA) {
        this.dA = dA;
    }

    public final void setDB(double dB) {
        this.dB = dB;
    }

    public final void setDY(double dY) {
        this.dY = dY;
    }
}
