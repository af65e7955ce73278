/*
 * A row stored through LitePal, holding an id, an integer time value and a day string that keeps a
 * fixed default until setToday assigns one, each with a getter and setter.
 */
package com.belravio.oxunniq.snagi.entity;

import org.litepal.crud.LitePalSupport;

public final class StudyTimeRecordModel extends LitePalSupport {

    private long id;

    private int time;

    private String today = "19000101";

    public final long getId() {
        return id;
    }

    public final int getTime() {
        return time;
    }

    public final String getToday() {
        return today;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setTime(int time) {
        this.time = time;
    }

    public final void setToday(String today) {
        this.today = today;
    }

}
