package com.belravio.oxunniq.snagi.entity;

/**
 * Base of the geometry calculator models: the screen clears the model, sets the entered values,
 * asks check() whether they suffice and then calc() to fill the result strings.
 */
public abstract class BaseGeometryCalcModel {

    /**
     * Computes the results from the inputs; false when the calculation fails.
     */
    public abstract boolean calc();

    /**
     * Whether the inputs set so far are enough for calc().
     */
    public abstract boolean check();

    /**
     * Resets the inputs; the result strings keep their last values.
     */
    public abstract void clear();
}
