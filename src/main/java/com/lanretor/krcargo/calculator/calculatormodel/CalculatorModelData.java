/*
 * Holds one shipment calculator entry (package count, length, width, height, a units string and
 * weight) and lets Android pass it between components as a Parcelable. writeToParcel writes the
 * six fields in a fixed order, and the Parcel constructor reads them back in exactly that order so
 * CREATOR can rebuild an equal object. Any new field must be written and read at the same position
 * in both methods.
 */
package com.lanretor.krcargo.calculator.calculatormodel;

import android.os.Parcel;
import android.os.Parcelable;

public class CalculatorModelData implements Parcelable {

    double width,length,height,weight;
    long packages;
    /**
     * Starts empty, but both constructors overwrite it with whatever value they are given.
     */
    String units="";


    public CalculatorModelData(long packages, double length, double width, double height,String units,double weight) {
        this.packages = packages;
        this.length = length;
        this.width = width;
        this.height = height;
        this.units = units;
        this.weight = weight;
    }


       /**
        * Reads a long, three doubles, a string, then a double. If this order drifts from
        * writeToParcel, every later field is read from the wrong bytes.
        */
       protected CalculatorModelData(Parcel in) {
        packages = in.readLong();
        length = in.readDouble();
        width = in.readDouble();
        height = in.readDouble();
           units = in.readString();
           weight = in.readDouble();
    }

    public long getPackages() {
        return packages;
    }

    public void setPackages(long packages) {
        this.packages = packages;
    }

    public double getLength() {
        return length;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public String getUnits() {
        return units;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    /**
     * Used by Android to rebuild instances from a Parcel, and to allocate arrays of them.
     */
    public static final Creator<CalculatorModelData> CREATOR = new Creator<CalculatorModelData>() {
        @Override
        public CalculatorModelData createFromParcel(Parcel in) {
            return new CalculatorModelData(in);
        }

        @Override
        public CalculatorModelData[] newArray(int size) {
            return new CalculatorModelData[size];
        }
    };


    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Same order as the Parcel constructor reads the fields
        parcel.writeLong(packages);
        parcel.writeDouble(length);
        parcel.writeDouble(width);
        parcel.writeDouble(height);
        parcel.writeString(units);
        parcel.writeDouble(weight);
    }
}
