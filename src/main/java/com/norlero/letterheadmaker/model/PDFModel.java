/*
 * Value object for one saved file that can travel in a Parcel; its four fields are set once by a
 * constructor and only read afterwards. writeToParcel and the Parcel constructor keep the same
 * order, name, file, lastModified, size, and must change together.
 */
package com.norlero.letterheadmaker.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One saved file in the downloads list: its name, full path, last-modified time in milliseconds
 * and readable size text.
 */
public class PDFModel implements Parcelable {
    private String name;
    private String file;
    private long lastModified;
    private String size;

    public PDFModel(String name, String file, long lastModified, String size) {
        this.name = name;
        this.file = file;
        this.lastModified = lastModified;
        this.size = size;
    }

    protected PDFModel(Parcel in) {
        name = in.readString();
        file = in.readString();
        lastModified = in.readLong();
        size = in.readString();
    }

    public static final Creator<PDFModel> CREATOR = new Creator<PDFModel>() {
        @Override
        public PDFModel createFromParcel(Parcel in) {
            return new PDFModel(in);
        }

        @Override
        public PDFModel[] newArray(int size) {
            return new PDFModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(file);
        dest.writeLong(lastModified);
        dest.writeString(size);
    }

    public String getName() {
        return name;
    }

    public String getFile() {
        return file;
    }

    public String getSize() {
        return size;
    }

    /**
     * The raw millisecond value, which compares correctly as a number for sorting by date, unlike
     * the formatted text.
     */
    public long getLongDateAndTime() {
        return lastModified;
    }

    /**
     * The last-modified time as text, e.g. "16 Dec 2024, 04:52 PM".
     */
    public String getDateAndTime() {
        // A new formatter is built on each call, so the text follows the device's current default
        // locale and time zone; hh is the 12-hour clock, so the a pattern adds AM or PM.
        return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(new Date(lastModified));
    }
}
