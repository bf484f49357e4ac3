/*
 * Card style: a type name and a ratio, written to a Parcel and rebuilt from one. rect uses 0.75
 * and list uses 0; only ratios above 1 count as landscape.
 */
package com.fongmi.android.tv.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Style implements Parcelable {

    private final String type;
    private final float ratio;

    public Style(String type, float ratio) {
        this.type = type;
        this.ratio = ratio;
    }

    public static Style rect() {
        return new Style("rect", 0.75f);
    }

    public static Style list() {
        return new Style("list", 0);
    }

    public boolean isList() {
        return "list".equals(type);
    }

    public boolean isLand() {
        // A ratio of exactly 1 is not landscape.
        return ratio > 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, type then ratio, must match the reads in createFromParcel.
        dest.writeString(type);
        dest.writeFloat(ratio);
    }

    public static final Creator<Style> CREATOR = new Creator<>() {
        @Override
        public Style createFromParcel(Parcel in) {
            return new Style(in.readString(), in.readFloat());
        }

        @Override
        public Style[] newArray(int size) {
            return new Style[size];
        }
    };
}
