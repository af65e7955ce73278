/*
 * Describes one geometry calculator entry as an icon resource id plus a title, and is Parcelable
 * so it can travel in intents or bundles. The static Companion builds the fixed menu: a list of
 * rows, each row an array of three entries.
 */
package com.belravio.oxunniq.snagi.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.finch.is.formula.R;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class GeometryCalcTypeModel implements Parcelable {
    public static final GeometryCalcTypeModel.Companion Companion = new GeometryCalcTypeModel.Companion();
    /**
     * Holds an Android resource id taken from R.mipmap, not image data.
     */
    private int icon;
    private String title;

    public int describeContents() {
        return 0;
    }

    public GeometryCalcTypeModel(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setIcon(int icon) {
        this.icon = icon;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    /**
     * The int goes first and the string second. createFromParcel must read them in that same
     * order, or the icon and title would be misread.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.icon);
        parcel.writeString(this.title);
    }

    /**
     * Android looks up this static CREATOR by name when it unparcels an entry.
     */
    public static final Parcelable.Creator<GeometryCalcTypeModel> CREATOR = new GeometryCalcTypeModel.Creator();

    public static final class Creator implements Parcelable.Creator<GeometryCalcTypeModel> {
        public final GeometryCalcTypeModel createFromParcel(Parcel in) {
            return new GeometryCalcTypeModel(in.readInt(), in.readString());
        }

        public final GeometryCalcTypeModel[] newArray(int size) {
            return new GeometryCalcTypeModel[size];
        }
    }

    /**
     * Singleton holder reached through the static Companion field; its private constructor stops
     * other code from creating more instances.
     */
    public static final class Companion {
        /**
         * Builds a fresh list of new objects on each call: seven rows of three entries, twenty-one
         * in all, with icons ic_geometry_calc01 to ic_geometry_calc21 in reading order. The
         * two-dimensional array is passed as the vararg, so each list element is one three-entry
         * row. Changing a row's length changes the shape of the result.
         */
        public final ArrayList<GeometryCalcTypeModel[]> getAll() {
            return CollectionsKt.arrayListOf(new GeometryCalcTypeModel[][]{{new GeometryCalcTypeModel(R.mipmap.ic_geometry_calc01, "\u4e09\u89d2\u5f62"), new GeometryCalcTypeModel(R.mipmap.ic_geometry_calc02, "\u76f4\u89d2\u4e09\u89d2\u5f62"), new GeometryCalcTypeModel(R.mipmap.ic_geometry_calc03, "\u957f\u65b9\u5f62")}, {new GeometryCalcTypeModel(R.mipmap.ic_geometry_calc04, "\u5706\u5f27\u5f62"), new GeometryCalcTypeModel(R.mipmap.ic_geometry_calc05, "\u5706\u5f62"), new GeometryCalcTypeModel(R.mipmap.ic_geometry_calc06, "\u6b63\u591a\u8fb9\u5f62")}, {new GeometryCalcTypeModel(R.mipmap.ic_geometry_calc07, "\u5e73\u884c\u56db\u8fb9\u5f62"), new GeometryCalcTypeModel(R.mipmap.ic_geometry_calc08, "\u692d\u5706"), new GeometryCalcTypeModel(R.mipmap.ic_geometry_calc09, "\u7403\u4f53")}, {new GeometryCalcTypeModel(R.mipmap.ic_geometry_calc10, "\u68af\u5f62"), new GeometryCalcTypeModel(R.mipmap.ic_geometry_calc11, "\u83f1\u5f62"), new GeometryCalcTypeModel(R.mipmap.ic_geometry_calc12, "\u5706\u73af")}, {new GeometryCalcTypeModel(R.mipmap.ic_geometry_calc13, "\u56db\u8fb9\u5f62"), new GeometryCalcTypeModel(R.mipmap.ic_geometry_calc14, "\u6b63\u65b9\u4f53"), new GeometryCalcTypeModel(R.mipmap.ic_geometry_calc15, "\u957f\u65b9\u4f53")}, {new GeometryCalcTypeModel(R.mipmap.ic_geometry_calc16, "\u5706\u67f1"), new GeometryCalcTypeModel(R.mipmap.ic_geometry_calc17, "\u5706\u9525"), new GeometryCalcTypeModel(R.mipmap.ic_geometry_calc18, "\u5706\u53f0")}, {new GeometryCalcTypeModel(R.mipmap.ic_geometry_calc19, "\u6954\u4f53"), new GeometryCalcTypeModel(R.mipmap.ic_geometry_calc20, "\u68f1\u9525"), new GeometryCalcTypeModel(R.mipmap.ic_geometry_calc21, "\u68af\u5f62\u4f53")}});
        }

        private Companion() {
        }
    }
}
