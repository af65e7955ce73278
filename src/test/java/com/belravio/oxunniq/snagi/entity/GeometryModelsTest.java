/*
 * Checks each geometry model's two-step contract: check() decides whether the values that have
 * been set are enough and admissible, and calc() derives the rest, returning false when no figure
 * fits. Every case asserts on check() && calc(), so calc runs only after check has passed. Results
 * are then compared as formatted strings with a unit suffix. A value left at 0 counts as not
 * given, and clear() resets a model between cases.
 */
package com.belravio.oxunniq.snagi.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The geometry models' rules: which inputs suffice (check) and what calc derives. */
public class GeometryModelsTest {

    /**
     * Builds a triangle from three sides and three angles in degrees, passing 0 for a value that
     * is not given. The worked cases below fit dA, dB and dY being the angles facing a, b and c.
     */
    private static TriangleModel triangle(double a, double b, double c, double dA, double dB, double dY) {
        TriangleModel t = new TriangleModel();
        t.setA(a);
        t.setB(b);
        t.setC(c);
        t.setDA(dA);
        t.setDB(dB);
        t.setDY(dY);
        return t;
    }

    /**
     * Both of the first triangles are the 3-4-5 right triangle. Sides 3 and 4 with 90° between
     * them give area 3·4/2 = 6. Hypotenuse 5 facing 90° with leg 4 gives the other leg √(25 − 16)
     * = 3. In both cases the circumradius is half of 5, which is 2.5.
     */
    @Test
    public void triangleSolvesFromAnyThreeValuesWithASide() {
        // Two sides and the angle between them, two sides and an angle facing one, a side and two angles.
        for (TriangleModel t : new TriangleModel[]{triangle(3, 4, 0, 0, 0, 90), triangle(5, 4, 0, 90, 0, 0)}) {
            assertTrue(t.check() && t.calc());
            assertEquals("6平方米", t.getArea());
            assertEquals("2.5米", t.getOuterCircleR());
        }
        // Side 2 with two angles of 60° forces the third angle to 60°, so the triangle is
        // equilateral with side 2: area √3 ≈ 1.7321, perimeter 6, inradius 2/(2√3) ≈ 0.5774.
        TriangleModel t = triangle(2, 0, 0, 0, 60, 60);
        assertTrue(t.check() && t.calc());
        assertEquals("1.7321平方米", t.getArea());
        assertEquals("6米", t.getCircumference());
        assertEquals("0.5774米", t.getInternalCircleR());
        // Not three values, or no side.
        assertFalse(triangle(3, 4, 0, 0, 0, 0).check());
        assertFalse(triangle(3, 4, 5, 90, 0, 0).check());
        assertFalse(triangle(0, 0, 0, 60, 60, 60).check());
        // No triangle fits: inequality, angle sum, the facing side too short.
        assertFalse(triangle(1, 2, 5, 0, 0, 0).calc());
        // These pass check but fail calc. The sides 1, 2, 5 fail because 1 + 2 < 5. The angles
        // 100° and 90° fail because together they already exceed 180°.
        assertFalse(triangle(1, 0, 0, 100, 90, 0).calc());
        // With a = 1 facing 60° and b = 3, the sine rule needs sin B = 3·sin 60° ≈ 2.6, which is
        // above 1, so no angle B exists.
        assertFalse(triangle(1, 3, 0, 60, 0, 0).calc());
    }

    @Test
    public void circleAndPolygonDeriveFromOneLength() {
        // An area of 3.1416 means radius 1, so the diameter is 2 and the circumference 2π ≈
        // 6.2832. Adding a diameter on top of the circumference gives two lengths, and check
        // rejects that.
        CircularModel circle = new CircularModel();
        circle.setArea(3.1416);
        assertTrue(circle.check() && circle.calc());
        assertEquals("2米", circle.getDS());
        assertEquals("6.2832米", circle.getCircumferenceS());
        circle.clear();
        circle.setCircumference(6.2832);
        assertTrue(circle.check() && circle.calc());
        assertEquals("3.1416平方米", circle.getAreaS());
        circle.setD(2);
        assertFalse(circle.check());

        // Six sides with the value 1 give perimeter 6, that of a hexagon with side 1. Four sides
        // with 1 give area 4, that of a square with side 2. Adding a second length is rejected,
        // and so is n = 2.
        RegularPolygonModel polygon = new RegularPolygonModel();
        polygon.setN(6);
        polygon.setR1(1);
        assertTrue(polygon.check() && polygon.calc());
        assertEquals("6米", polygon.getCircumference());
        polygon.clear();
        polygon.setN(4);
        polygon.setR(1);
        assertTrue(polygon.check() && polygon.calc());
        assertEquals("4平方米", polygon.getArea());
        assertEquals("90°", polygon.getInteriorD());
        polygon.setA(2);
        assertFalse(polygon.check());
        polygon.clear();
        polygon.setN(2);
        polygon.setA(1);
        assertFalse(polygon.check());
    }

    @Test
    public void quadrilateralAreaByType() {
        // Without setType, the area is d1 times the sum of the two heights over 2: 4·(2 + 3)/2 =
        // 10. With only one height set, check fails.
        ArbitraryQuadrilateralModel q = new ArbitraryQuadrilateralModel();
        q.setD1(4);
        q.setH1(2);
        assertFalse(q.check());
        q.setH2(3);
        assertTrue(q.check() && q.calc());
        assertEquals("10平方米", q.getArea());
        // The type survives clear(). Type 2 gives 4·5·sin 30°/2 = 5 from two lengths and an angle,
        // and an angle of 180° fails check.
        q.setType(2);
        q.clear();
        assertEquals(2, q.getType());
        q.setD1(4);
        q.setD2(5);
        q.setD(30);
        assertTrue(q.check() && q.calc());
        assertEquals("5平方米", q.getArea());
        q.setD(180);
        assertFalse(q.check());
    }

    @Test
    public void existingModelsFollowTheirWorkedExamples() {
        // The results are those of a 1×2×2 box: diagonal √(1 + 4 + 4) = 3, surface 2·(2 + 2 + 4) =
        // 16, volume 4.
        CuboidModel cuboid = new CuboidModel();
        cuboid.setA(1);
        cuboid.setB(2);
        assertFalse(cuboid.check());
        cuboid.setC(2);
        assertTrue(cuboid.check() && cuboid.calc());
        assertEquals("3米 16平方米 4立方米", cuboid.getDiagonal() + " " + cuboid.getArea() + " " + cuboid.getVolume());

        // Radius 1 and height 2 give 4π ≈ 12.5664 for the side surface. Adding the two ends, 2π,
        // gives 6π ≈ 18.8496. The volume is 2π.
        CylinderModel cylinder = new CylinderModel();
        cylinder.setR(1);
        assertFalse(cylinder.check());
        cylinder.setH(2);
        assertTrue(cylinder.check() && cylinder.calc());
        assertEquals("12.5664平方米 18.8496平方米 6.2832立方米",
                cylinder.getArea1() + " " + cylinder.getArea2() + " " + cylinder.getVolume());

        // Side 2 and 60° give diagonals 2·2·cos 30° ≈ 3.4641 and 2·2·sin 30° = 2, area 4·sin 60° ≈
        // 3.4641 and perimeter 8.
        DiamondModel diamond = new DiamondModel();
        diamond.setA(2);
        assertFalse(diamond.check());
        diamond.setD(60);
        assertTrue(diamond.check() && diamond.calc());
        assertEquals("3.4641米 2米 3.4641平方米 8米", diamond.getDiagonalD() + " " + diamond.getDiagonalF()
                + " " + diamond.getArea() + " " + diamond.getCircumference());

        // Area 5·3·π ≈ 47.1239. The focal length is 2·√(25 − 9) = 8.
        EllipseModel ellipse = new EllipseModel();
        ellipse.setA(5);
        assertFalse(ellipse.check());
        ellipse.setB(3);
        assertTrue(ellipse.check() && ellipse.calc());
        assertEquals("47.1239平方米 8米", ellipse.getArea() + " " + ellipse.getFocalLength());

        // Radii 2 and 1 over 360° give area π(4 − 1) ≈ 9.4248 and arcs 4π and 2π. The
        // circumference adds two straight edges of length 1: 4π + 2π + 2 ≈ 20.8496.
        RingModel ring = new RingModel();
        ring.setR1(2);
        ring.setR(1);
        assertFalse(ring.check());
        ring.setA(360);
        assertTrue(ring.check() && ring.calc());
        assertEquals("9.4248平方米 20.8496米 12.5664米 6.2832米",
                ring.getArea() + " " + ring.getCircumference() + " " + ring.getL1() + " " + ring.getL());

        // Area 4π and volume 4π/3 belong to radius 1, so the 2 passed to setR acts as a diameter.
        // Setting a volume as well is one value too many.
        SphereModel sphere = new SphereModel();
        sphere.setR(2);
        assertTrue(sphere.check() && sphere.calc());
        assertEquals("12.5664平方米 4.1888立方米", sphere.getAreaS() + " " + sphere.getVolumeS());
        sphere.setVolume(1);
        assertFalse(sphere.check());

        // Type 2 with bases 2 and 8 and height 4 gives area (2 + 8)/2·4 = 20. The side L is √(3² +
        // 4²) = 5, as for equal legs over an overhang of (8 − 2)/2 = 3.
        TrapezoidModel trapezoid = new TrapezoidModel();
        trapezoid.setA(2);
        trapezoid.setB(8);
        assertFalse(trapezoid.check());
        trapezoid.setH(4);
        trapezoid.setType(2);
        assertTrue(trapezoid.check() && trapezoid.calc());
        assertEquals("20平方米 5米", trapezoid.getArea() + " " + trapezoid.getL());

        TrapezoidBodyModel body = new TrapezoidBodyModel();
        body.setA(1);
        body.setA1(1);
        body.setB(1);
        body.setB1(1);
        assertFalse(body.check());
        body.setH(1);
        assertTrue(body.check() && body.calc());
        assertEquals("1立方米", body.getVolume());
    }
}
