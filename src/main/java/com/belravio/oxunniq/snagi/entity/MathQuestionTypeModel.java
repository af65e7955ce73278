/*
 * Parcelable summary of one question category: a title plus done, count and type values. Instances
 * are built directly, or through the no-arg constructor that gives empty values, and are rebuilt
 * from a parcel by the Creator.
 */
package com.belravio.oxunniq.snagi.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class MathQuestionTypeModel implements Parcelable {
    private String title;
    private int done;
    private int count;
    private int type;

    public int describeContents() {
        return 0;
    }

    public MathQuestionTypeModel(String title, int done, int count, int type) {
        this.title = title;
        this.done = done;
        this.count = count;
        this.type = type;
    }

    public final int getCount() {
        return this.count;
    }

    public final int getDone() {
        return this.done;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getType() {
        return this.type;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setDone(int done) {
        this.done = done;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setType(int type) {
        this.type = type;
    }

    /**
     * Fields are written in the order title, done, count, type. createFromParcel passes its reads
     * to the four-argument constructor in that same order, so any reordering must be made in both
     * places.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.title);
        parcel.writeInt(this.done);
        parcel.writeInt(this.count);
        parcel.writeInt(this.type);
    }

    /**
     * Gives an empty title rather than null, and zeros for all three ints.
     */
    public MathQuestionTypeModel() {
        this("", 0, 0, 0);
    }

    /**
     * Android looks this static CREATOR up by name when it unparcels the model.
     */
    public static final Parcelable.Creator<MathQuestionTypeModel> CREATOR = new MathQuestionTypeModel.Creator();

    public static final class Creator implements Parcelable.Creator<MathQuestionTypeModel> {
        public final MathQuestionTypeModel createFromParcel(Parcel in) {
            return new MathQuestionTypeModel(in.readString(), in.readInt(), in.readInt(), in.readInt());
        }

        public final MathQuestionTypeModel[] newArray(int size) {
            return new MathQuestionTypeModel[size];
        }
    }
}
