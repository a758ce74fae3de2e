/*
 * Gson bean for one row: each field maps to the short JSON key in its annotation. Being
 * Serializable lets the rows travel in Intent extras between the booking screen and the
 * calculator.
 */
package com.lanretor.krcargo.DataModel.BookingData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One CFT row (packages and dimensions) of a booking, sent in BookingApiData's cft_data.
 */
public class CftDatum implements Serializable {

    /**
     * Boxed types stay null for any key the JSON lacks.
     */
    @SerializedName("pkg")
    @Expose
    private Integer pkg;
    @SerializedName("l")
    @Expose
    private Double l;
    @SerializedName("w")
    @Expose
    private Double w;
    @SerializedName("h")
    @Expose
    private Double h;
    /**
     * "cm" or "inch" when the row is written by CalculatorAddActivity.
     */
    @SerializedName("unit")
    @Expose
    private String unit;
    /**
     * The row's weight in kg, rounded to two places by the calculator, for example 9.26.
     */
    @SerializedName("total")
    @Expose
    private Double total;

    public Integer getPkg() {
        return pkg;
    }

    public void setPkg(Integer pkg) {
        this.pkg = pkg;
    }

    public Double getL() {
        return l;
    }

    public void setL(Double l) {
        this.l = l;
    }

    public Double getW() {
        return w;
    }

    public void setW(Double w) {
        this.w = w;
    }

    public Double getH() {
        return h;
    }

    public void setH(Double h) {
        this.h = h;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Double getTotal() {
        return total;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

}
