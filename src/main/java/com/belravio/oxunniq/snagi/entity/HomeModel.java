package com.belravio.oxunniq.snagi.entity;

/**
 * One formula of the home lists as read by Gson: its name and a short HTML description.
 */
public class HomeModel {
    /**
     * There are no setters; Gson fills these fields by name through reflection.
     */
    private String name;
    private String des;

    public String getName() {
        return name;
    }

    public String getDes() {
        return des;
    }
}
