/*
 * Parcelable pair of ints, a position and a done value, with constructors that default done, or
 * both fields, to zero.
 */
package com.belravio.oxunniq.snagi.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class MathQuestionMenuModel implements Parcelable {
    private int position;
    private int done;

    public int describeContents() {
        return 0;
    }

    public MathQuestionMenuModel(int position, int done) {
        this.position = position;
        this.done = done;
    }

    public final int getDone() {
        return this.done;
    }

    public final int getPosition() {
        return this.position;
    }

    public final void setDone(int done) {
        this.done = done;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    /**
     * Position is written before done, and createFromParcel reads the two values in that same
     * order through the two-argument constructor.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.position);
        parcel.writeInt(this.done);
    }

    /**
     * Convenience form for a new entry at a given position: done starts at 0.
     */
    public MathQuestionMenuModel(int position) {
        this(position, 0);
    }

    /**
     * All-zero default, the same as calling MathQuestionMenuModel(0).
     */
    public MathQuestionMenuModel() {
        this(0, 0);
    }

    /**
     * Android resolves this static CREATOR by name when it rebuilds instances from a parcel.
     */
    public static final Parcelable.Creator<MathQuestionMenuModel> CREATOR = new MathQuestionMenuModel.Creator();

    public static final class Creator implements Parcelable.Creator<MathQuestionMenuModel> {
        public final MathQuestionMenuModel createFromParcel(Parcel in) {
            return new MathQuestionMenuModel(in.readInt(), in.readInt());
        }

        public final MathQuestionMenuModel[] newArray(int size) {
            return new MathQuestionMenuModel[size];
        }
    }
}
