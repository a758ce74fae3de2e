/*
 * Gson maps the server's snake_case keys onto camelCase fields. Every field except id is kept as
 * the server's text, so dates and the package count are not parsed here.
 */
package com.lanretor.krcargo.DataModel.BookingListApiData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One row of the booking list. Serializable: the booking details screen gets it in its arguments.
 */
public class Data implements Serializable {

    /**
     * Boxed so a missing id reads as null rather than 0.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("docket_no")
    @Expose
    private String docketNo;
    /**
     * Kept as the server's string; no date parsing or format check happens in this class.
     */
    @SerializedName("booking_date")
    @Expose
    private String bookingDate;
    @SerializedName("consigner")
    @Expose
    private String consigner;
    @SerializedName("origin")
    @Expose
    private String origin;
    @SerializedName("destination")
    @Expose
    private String destination;
    /**
     * Package count, as in the booking's "package" key.
     */
    @SerializedName("package")
    @Expose
    private String _package;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDocketNo() {
        return docketNo;
    }

    public void setDocketNo(String docketNo) {
        this.docketNo = docketNo;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public String getConsigner() {
        return consigner;
    }

    public void setConsigner(String consigner) {
        this.consigner = consigner;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    /**
     * The field has a leading underscore because package is a Java keyword. These accessors drop
     * the underscore, and the JSON key comes from the annotation.
     */
    public String getPackage() {
        return _package;
    }

    public void setPackage(String _package) {
        this._package = _package;
    }

}
