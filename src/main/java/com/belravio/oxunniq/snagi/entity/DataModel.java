package com.belravio.oxunniq.snagi.entity;

import java.io.Serializable;

/**
 * One article or topic: a title, its content (an asset path or inline HTML), an image URL or icon
 * resource and a short description. Serializable so it can travel in an Intent.
 */
public class DataModel implements Serializable {
    public String title;
    public String content;
    public String img;
    public String des;
    /**
     * Zero unless the icon constructor set it; that constructor leaves img null.
     */
    public int icon;

    public DataModel() {
    }

    /**
     * A topic with an icon resource.
     */
    public DataModel(String title, String content, int icon) {
        this.title = title;
        this.content = content;
        this.icon = icon;
    }

    /**
     * An article with an image URL.
     */
    public DataModel(String title, String content, String img) {
        this.title = title;
        this.content = content;
        this.img = img;
    }

    /**
     * An article with an image URL and a summary; note the image comes before the content.
     */
    public DataModel(String title, String img, String content, String des) {
        this.title = title;
        // The order differs from the three-argument image constructor, and both middle parameters
        // are Strings, so swapped arguments still compile.
        this.img = img;
        this.content = content;
        this.des = des;
    }
}
