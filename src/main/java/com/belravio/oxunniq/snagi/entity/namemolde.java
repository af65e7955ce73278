package com.belravio.oxunniq.snagi.entity;

import com.belravio.oxunniq.snagi.calc.SpeedUnit.MeasureUnit;

/**
 * One row of a converter's result list: the unit the typed value is shown in.
 */
public final class namemolde {
    /**
     * Set once in the constructor and never changed.
     */
    private final MeasureUnit name;

    public namemolde(MeasureUnit name) {
        this.name = name;
    }

    public MeasureUnit getName() {
        return name;
    }
}
