/*
 * A LitePal-backed record that stores one piece of text content under a long id, so it can be
 * saved and queried through LitePal's persistence methods.
 */
package com.belravio.oxunniq.snagi.entity;

import org.litepal.crud.LitePalSupport;

public final class MathCalcRecordModel extends LitePalSupport {
    private long id;
    private String content;

    /**
     * content starts as an empty string, so getContent returns non-null unless a caller sets null.
     */
    public MathCalcRecordModel() {
        this.content = "";
    }

    public final String getContent() {
        return this.content;
    }

    public final long getId() {
        return this.id;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setId(long value) {
        this.id = value;
    }
}
