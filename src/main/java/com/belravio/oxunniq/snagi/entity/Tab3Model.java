/*
 * A plain holder pairing an icon value and a title with a list of DataModel entries, stored as
 * given.
 */
package com.belravio.oxunniq.snagi.entity;

import java.util.List;

public class Tab3Model {
    public int icon;
    public String title;
    public List<DataModel> mDataModels;

    public Tab3Model(int icon, String title, List<DataModel> dataModels) {
        this.icon = icon;
        this.title = title;
        mDataModels = dataModels;
    }
}
