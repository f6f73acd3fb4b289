/*
 * Holds one company profile as a Parcelable so it can pass between screens in Intents or Bundles.
 * Every text setter routes its value through text(), and the Parcel constructor fills fields
 * through those setters, so a profile rebuilt from a parcel also holds no null text. writeToParcel
 * and the Parcel constructor must list the fields in the same order, twelve strings then one byte,
 * or values land in the wrong fields.
 */
package com.norlero.letterheadmaker.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One company profile as stored in the profiles table, keyed by timeStamp. imageName is the logo
 * file: a name under assets logo/ when fromAssest is true, else a file in the app media folder.
 * Text fields are never null; a null given to a setter is stored as "".
 */
public class Employee implements Parcelable {
    /**
     * Starting every text field at "" keeps getters from returning null even on a profile built
     * with the empty constructor.
     */
    private String timeStamp = "";
    private String name = "";
    private String designation = "";
    private String companyName = "";
    private String companyAddress = "";
    private String companyPhone1 = "";
    private String companyPhone2 = "";
    private String companyFax = "";
    private String companyTax = "";
    private String companyWebsite = "";
    private String companyEmail = "";
    private String imageName = "";
    private boolean fromAssest;

    /**
     * Fields are filled afterwards through the setters, as DatabaseHelper's readProfiles does for
     * each row.
     */
    public Employee() {
    }

    protected Employee(Parcel in) {
        setTimeStamp(in.readString());
        setName(in.readString());
        setDesignation(in.readString());
        setCompanyName(in.readString());
        setCompanyAddress(in.readString());
        setCompanyPhone1(in.readString());
        setCompanyPhone2(in.readString());
        setCompanyFax(in.readString());
        setCompanyTax(in.readString());
        setCompanyWebsite(in.readString());
        setCompanyEmail(in.readString());
        setImageName(in.readString());
        // Reads the byte written last by writeToParcel; any nonzero value counts as true.
        fromAssest = in.readByte() != 0;
    }

    /**
     * Android calls this to rebuild profiles from a Parcel; newArray lets it build typed arrays of
     * profiles.
     */
    public static final Creator<Employee> CREATOR = new Creator<Employee>() {
        @Override
        public Employee createFromParcel(Parcel in) {
            return new Employee(in);
        }

        @Override
        public Employee[] newArray(int size) {
            return new Employee[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(timeStamp);
        dest.writeString(name);
        dest.writeString(designation);
        dest.writeString(companyName);
        dest.writeString(companyAddress);
        dest.writeString(companyPhone1);
        dest.writeString(companyPhone2);
        dest.writeString(companyFax);
        dest.writeString(companyTax);
        dest.writeString(companyWebsite);
        dest.writeString(companyEmail);
        dest.writeString(imageName);
        // The boolean goes out as one byte, 1 or 0, since the Parcel constructor reads it back
        // with readByte.
        dest.writeByte((byte) (fromAssest ? 1 : 0));
    }

    /**
     * Maps null to "" so every text field stays non-null; any other value, blank or not, passes
     * through unchanged.
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = text(timeStamp);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = text(name);
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = text(designation);
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = text(companyName);
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = text(companyAddress);
    }

    public String getCompanyPhone1() {
        return companyPhone1;
    }

    public void setCompanyPhone1(String companyPhone1) {
        this.companyPhone1 = text(companyPhone1);
    }

    public String getCompanyPhone2() {
        return companyPhone2;
    }

    public void setCompanyPhone2(String companyPhone2) {
        this.companyPhone2 = text(companyPhone2);
    }

    public String getCompanyFax() {
        return companyFax;
    }

    public void setCompanyFax(String companyFax) {
        this.companyFax = text(companyFax);
    }

    public String getCompanyTax() {
        return companyTax;
    }

    public void setCompanyTax(String companyTax) {
        this.companyTax = text(companyTax);
    }

    public String getCompanyWebsite() {
        return companyWebsite;
    }

    public void setCompanyWebsite(String companyWebsite) {
        this.companyWebsite = text(companyWebsite);
    }

    public String getCompanyEmail() {
        return companyEmail;
    }

    public void setCompanyEmail(String companyEmail) {
        this.companyEmail = text(companyEmail);
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = text(imageName);
    }

    public boolean isFromAssest() {
        return fromAssest;
    }

    public void setFromAssest(boolean fromAssest) {
        this.fromAssest = fromAssest;
    }
}
