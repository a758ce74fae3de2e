/*
 * Holds one entry of a booking's cft_data list: four loosely typed values under the keys pkg, l, w
 * and h, plus unit and total as text. No value is computed here.
 */
package com.lanretor.krcargo.DataModel.EditbookingDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CftDatum implements Serializable
{

    /**
     * Typed Object, as are l, w and h, so Gson picks the runtime type from the JSON. With default
     * settings a number such as 4 arrives as Double 4.0, a string as String, and null stays null,
     * so callers must check the type before casting.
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
