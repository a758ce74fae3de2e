/*
 * Holds one entry of the cft_data JSON array nested in Data. Gson binds each private field to the
 * key in its SerializedName annotation, and the accessors only read and write those fields, with
 * no checks or conversions.
 */
package com.lanretor.krcargo.DataModel.editDataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CftDatum implements Serializable {

    /**
     * pkg, l, w and h are typed Object, so Gson picks their runtime type from the JSON. A bare 12
     * becomes Double 12.0, a quoted "12" stays a String, and null or a missing key leaves null.
     */
    @SerializedName("pkg")
    @Expose
    private Object pkg;
    @SerializedName("l")
    @Expose
    private Object l;
    @SerializedName("w")
    @Expose
    private Object w;
    @SerializedName("h")
    @Expose
    private Object h;
    @SerializedName("unit")
    @Expose
    private String unit;
    @SerializedName("total")
    @Expose
    private String total;

    public Object getPkg() {
        return pkg;
    }

    public void setPkg(Object pkg) {
        this.pkg = pkg;
    }

    public Object getL() {
        return l;
    }

    public void setL(Object l) {
        this.l = l;
    }

    public Object getW() {
        return w;
    }

    public void setW(Object w) {
        this.w = w;
    }

    public Object getH() {
        return h;
    }

    public void setH(Object h) {
        this.h = h;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

}
