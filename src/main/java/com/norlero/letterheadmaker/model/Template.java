package com.norlero.letterheadmaker.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One sample letter: its name (e.g. "Apology Letter"), its type (e.g. "Customer") and the path of
 * its HTML file under assets custom/. Two templates are equal when their names are equal, so a
 * list holds each name once when filled through contains().
 */
public class Template implements Parcelable {
    private String name;
    private String type;
    private String path;

    public Template(String name) {
        this(name, "", "");
    }

    public Template(String name, String type, String path) {
        this.name = name;
        this.type = type;
        this.path = path;
    }

    protected Template(Parcel in) {
        name = in.readString();
        type = in.readString();
        path = in.readString();
    }

    public static final Creator<Template> CREATOR = new Creator<Template>() {
        @Override
        public Template createFromParcel(Parcel in) {
            return new Template(in);
        }

        @Override
        public Template[] newArray(int size) {
            return new Template[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(type);
        dest.writeString(path);
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Template)) return false;
        Template other = (Template) o;
        return name == null ? other.name == null : name.equals(other.name);
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }
}
