/*
 * Pairs a result label with its formatted value so that the pair can be passed between Android
 * components as a Parcelable.
 */
package com.belravio.oxunniq.snagi.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class GeometryCalcResultModel implements Parcelable {
    private String title;
    private String value;

    public int describeContents() {
        return 0;
    }

    public GeometryCalcResultModel(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    /**
     * Writes title, then value. createFromParcel reads them back in the same order, so any change
     * here must be matched there.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.title);
        parcel.writeString(this.value);
    }

    /**
     * Android finds this static CREATOR by name when it rebuilds the object from a parcel.
     */
    public static final Parcelable.Creator<GeometryCalcResultModel> CREATOR = new GeometryCalcResultModel.Creator();

    public static final class Creator implements Parcelable.Creator<GeometryCalcResultModel> {
        public final GeometryCalcResultModel createFromParcel(Parcel in) {
            return new GeometryCalcResultModel(in.readString(), in.readString());
        }

        public final GeometryCalcResultModel[] newArray(int size) {
            return new GeometryCalcResultModel[size];
        }
    }
}
